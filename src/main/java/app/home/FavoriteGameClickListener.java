/*
 * Handles a tap on a favorite mini game: it logs the game, then opens web games in a web game
 * screen with their URL and an orientation value, and passes every other game as a serialized
 * model to the mini game proxy route. HomeProfileFragment hands its single shared INSTANCE to the
 * favorites adapter.
 */
package app.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FavoriteGameClickListener extends Lambda implements Function1 {
    public static final FavoriteGameClickListener INSTANCE = new FavoriteGameClickListener();
    
    FavoriteGameClickListener() {
        super(1);
    }
    
    /**
     * Generic Function1 entry point: it casts the argument to MiniGameModel, so a value of any
     * other type throws ClassCastException, and returns Unit because the callback has no result.
     */
    @Override 
    public Object invoke(Object obj) {
        invoke((MiniGameModel) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(MiniGameModel game) {
        Intrinsics.checkNotNullParameter(game, "game");
        Logger.debug("HomeProfileFragment", "Favorite game clicked: " + game.getMiniGameName() + ", appId: " + game.getMiniGameAppid());
        
        if (game.isWebMiniGame()) {
            
            RouterManger.Builder builder = RouterManger.getInstance().build("/games/miniGameWeb");
            // isHorizontal is a boxed Boolean, so a null value fails the check below before any
            // navigation starts; otherwise true sends 6 and false sends -1 as the orientation
            // extra.
            Boolean isHorizontal = game.isHorizontal;
            Intrinsics.checkNotNullExpressionValue(isHorizontal, "isHorizontal");
            builder.withInt("EXTRA_SCREEN_ORIENTATION", isHorizontal.booleanValue() ? 6 : -1).withString("EXTRA_WEB_URL", game.webUrl).navigation();
        } else {
            
            ARouter.getInstance().build("/game/miniGameProxy").withSerializable("EXTRA_MINI_GAME_MODEL", game).navigation();
        }
        Logger.debug("HomeProfileFragment", "Navigating to MiniGameProxyActivity with MiniGameModel: " + game.getMiniGameName());
    }
}
