// Stand-in for com.facebook.internal.DialogFeature from the Facebook SDK (an outside service that is
// not rebuilt here). Only the members app.share.CameraEffectShareType implements are declared.
package com.facebook.internal;

public interface DialogFeature {
    String getAction();

    int getMinVersion();
}
