/*
 * Opens a tapped merchant's page: the merchant URL gains a lang query parameter from the device
 * language and is sent to the promotion web screen. Merchants without a URL are ignored.
 */
package app.home;

import kotlin.Unit;

import android.net.Uri;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MerchantClickHandler extends Lambda implements Function1 {
    public static final MerchantClickHandler INSTANCE = new MerchantClickHandler();

    MerchantClickHandler() {
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        openMerchant((GetMerchantsRes.DataDTO.MerchantListDTO) obj);
        return Unit.INSTANCE;
    }

    public final void openMerchant(GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO) {
        Intrinsics.checkNotNullParameter(merchantListDTO, "merchant");
        String merchantUrl = merchantListDTO.merchantUrl;
        // A null merchantUrl returns quietly, with no log and no navigation.
        if (merchantUrl != null) {
            Logger.info("HomeTabFragment", "Opening merchant URL: " + merchantUrl);
            Uri.Builder buildUpon = Uri.parse(merchantListDTO.merchantUrl).buildUpon();
            // appendQueryParameter keeps the existing query and adds lang at the end, so ?id=1
            // becomes ?id=1&lang=en for language en; a lang already present is not replaced but
            // repeated.
            buildUpon.appendQueryParameter("lang", DeviceUtils.getLanguageCode());
            RouterManger.getInstance().build("/main/PromotionWebActivity").withString("EXTRA_WEB_URL", buildUpon.toString()).navigation();
        }
    }
}
