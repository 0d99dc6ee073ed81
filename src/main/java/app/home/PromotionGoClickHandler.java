/*
 * Zero-argument callback for the promotions go action, shared through INSTANCE; it writes one log
 * line and opens no screen.
 */
package app.home;

import kotlin.Unit;

import logging.Logger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PromotionGoClickHandler extends Lambda implements Function0 {
    public static final PromotionGoClickHandler INSTANCE = new PromotionGoClickHandler();

    PromotionGoClickHandler() {
        super(0);
    }

    @Override 
    public Object invoke() {
        // Returns Unit, as Function0 requires.
        onPromotionGoClick();
        return Unit.INSTANCE;
    }

    public final void onPromotionGoClick() {
        Logger.info("HomeTabFragment", "Promotion go clicked");
    }
}
