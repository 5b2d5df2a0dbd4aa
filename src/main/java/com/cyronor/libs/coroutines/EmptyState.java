/*
 * A job state with no listener list, whose flag answers isActive and picks the Active or New label
 * in its text form.
 */
package com.cyronor.libs.coroutines;

import com.cyronor.libs.text.StringHelper;

public final class EmptyState implements JobState {
    public final boolean value;

    public EmptyState(boolean value) {
        this.value = value;
    }

    @Override
    public final ListNode getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.value;
    }

    @Override
    public final String toString() {
        return StringHelper.appendTail(new StringBuilder("Empty{"), this.value ? "Active" : "New", "}");
    }
}
