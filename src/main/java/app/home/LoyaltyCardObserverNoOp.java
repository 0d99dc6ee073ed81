/*
 * Loyalty-card list callback that the home tab registers as a LiveData observer; it accepts every
 * list it receives and acts on none of them.
 */
package app.home;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LoyaltyCardObserverNoOp extends Lambda implements Function1 {
    public static final LoyaltyCardObserverNoOp INSTANCE = new LoyaltyCardObserverNoOp();

    LoyaltyCardObserverNoOp() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List list) {
        
    }
}
