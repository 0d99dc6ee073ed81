/*
 * Featured-game shop callback: it rejects a null game, logs the tap and opens the promotion web
 * screen at the game's shopUrl with KEY_WEB_NEED_SENSOR set true.
 */
package app.home;

import kotlin.Unit;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FeaturedGameShopClickHandler extends Lambda implements Function1 {
    public static final FeaturedGameShopClickHandler INSTANCE = new FeaturedGameShopClickHandler();

    FeaturedGameShopClickHandler() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        invoke((MiniGameModel) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(MiniGameModel miniGameModel) {
        Intrinsics.checkNotNullParameter(miniGameModel, "game");
        Logger.info("HomeTabFragment", "Featured game shop clicked");
        // The URL goes through unchanged, with the same route and extras that
        // MiniGameShopClickHandler sends; only the log text differs.
        RouterManger.getInstance().build("/main/PromotionWebActivity").withBoolean("KEY_WEB_NEED_SENSOR", true).withString("EXTRA_WEB_URL", miniGameModel.shopUrl).navigation();
    }
}
