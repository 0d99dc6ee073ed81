/*
 * Shared mini-game tap callback that checks the game is non-null and logs its name; it starts no
 * game.
 */
package app.home;

import kotlin.Unit;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MiniGameClickHandler extends Lambda implements Function1 {
    public static final MiniGameClickHandler INSTANCE = new MiniGameClickHandler();

    MiniGameClickHandler() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        // Casts the untyped argument to MiniGameModel, so any other type throws
        // ClassCastException.
        invoke((MiniGameModel) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(MiniGameModel miniGameModel) {
        Intrinsics.checkNotNullParameter(miniGameModel, "game");
        Logger.info("HomeTabFragment", "Mini game clicked: " + miniGameModel.getMiniGameName());
    }
}
