package com.vallera.cardpackage.modulepay.ui.fragment;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to a LiveData Observer. Two wrappers of the same function compare
 * equal and hash alike, so LiveData treats them as one observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // FunctionObserver.
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash to stay consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}
