/*
 * One-argument banner callback shared through INSTANCE; it logs the tapped banner's title and
 * opens nothing.
 */
package app.home;

import kotlin.Unit;

import com.vallera.cardpackage.modulemain.model.BannerItem;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BannerClickHandler extends Lambda implements Function1 {
    public static final BannerClickHandler INSTANCE = new BannerClickHandler();

    BannerClickHandler() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // BannerItem.
        onBannerClick((BannerItem) obj);
        return Unit.INSTANCE;
    }

    public final void onBannerClick(BannerItem bannerItem) {
        // A null banner throws here, before getTitle is read.
        Intrinsics.checkNotNullParameter(bannerItem, "banner");
        Logger.info("HomeTabFragment", "Banner clicked: " + bannerItem.getTitle());
    }
}
