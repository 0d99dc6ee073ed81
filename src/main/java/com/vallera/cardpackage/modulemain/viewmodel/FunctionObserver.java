/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, and onChanged passes each new
 * value straight to that function. Equality and hash code follow the wrapped function, so two
 * adapters around the same function count as equal.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// 将单参数函数适配为 LiveData 观察者
final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(final Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object o) {
        // An object matches if it is both an Observer and a FunctionAdapter and its delegate
        // function equals this one, so it need not be another FunctionObserver.
        return o instanceof Observer && o instanceof FunctionAdapter
                && Objects.equals(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object p0) {
        function.invoke(p0);
    }
}
