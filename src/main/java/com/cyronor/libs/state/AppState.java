package com.cyronor.libs.state;

/**
 * The app-wide state of MainActivity, kept by its companion object.
 */
public abstract class AppState {
}
