/*
 * Promotion tap callback shared through INSTANCE; it rejects null, logs the promotion's string
 * form and navigates nowhere.
 */
package app.home;

import kotlin.Unit;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PromotionClickHandler extends Lambda implements Function1 {
    public static final PromotionClickHandler INSTANCE = new PromotionClickHandler();

    PromotionClickHandler() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        // Takes a plain Object, so whatever item type the adapter sends is accepted without a
        // cast.
        onPromotionClick(obj);
        return Unit.INSTANCE;
    }

    public final void onPromotionClick(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "promotion");
        Logger.info("HomeTabFragment", "Promotion clicked: " + obj);
    }
}
