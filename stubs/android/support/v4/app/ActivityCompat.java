// Stand-in for android.support.v4.app.ActivityCompat from the old Android support library, which
// com.alibaba:arouter-api 1.5.2 was compiled against (_ARouter.startActivity calls it for every
// activity route). A Gradle build rewrites that reference to AndroidX with Jetifier; this build has
// no Jetifier, so this class forwards the two calls ARouter makes to androidx.core.app.ActivityCompat.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    protected ActivityCompat() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode,
            Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
