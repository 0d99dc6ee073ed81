/*
 * Adapts a Kotlin one-argument function into an AndroidX LiveData Observer, passing each changed
 * value to that function. Equality and hash code follow the wrapped function, so two adapters
 * built around the same function count as the same observer.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   LiveDataObserver(Function1 function1) {
      Intrinsics.checkNotNullParameter(function1, "function");
      this.function = function1;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Another object is equal only if it is both an Observer and a FunctionAdapter whose
      // delegate equals this function; hashCode uses the same delegate, which keeps the two
      // consistent.
      return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate())
              : false;
   }

   @Override
   public final int hashCode() {
      return getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
