package com.cyronor.libs.coroutines;

import com.cyronor.libs.scheduling.DefaultDispatcher;

public abstract class Defaults {
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;

    static {
        // Touches the settings class so that it is initialized together with this one.
        int value = RuntimeSettings.value;
    }
}
