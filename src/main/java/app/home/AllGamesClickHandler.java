/*
 * Stateless zero-argument callback, shared through INSTANCE, that logs the all-games tap and opens
 * the popular games screen through RouterManger.
 */
package app.home;

import kotlin.Unit;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import logging.Logger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AllGamesClickHandler extends Lambda implements Function0 {
    public static final AllGamesClickHandler INSTANCE = new AllGamesClickHandler();

    AllGamesClickHandler() {
        super(0);
    }

    /**
     * Runs the click action and returns Unit, as Function0 requires.
     */
    @Override 
    public Object invoke() {
        onAllGamesClick();
        return Unit.INSTANCE;
    }

    public final void onAllGamesClick() {
        Logger.info("HomeTabFragment", "All games clicked");
        RouterManger.getInstance().build("/main/PopularGamesActivity").navigation();
    }
}
