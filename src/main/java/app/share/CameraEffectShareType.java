/*
 * Describes the camera-effect share request to the Facebook SDK as a DialogFeature, with a fixed
 * platform action string and the constant's constructor number as minimum version.
 */
package app.share;

import com.facebook.internal.DialogFeature;

/**
 * 分享类型
 */
public enum CameraEffectShareType implements DialogFeature {
    SHARE_CAMERA_EFFECT(20170417);
    private final int version;

    CameraEffectShareType(int version) {
        this.version = version;
    }

    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    @Override
    public int getMinVersion() {
        return this.version;
    }
}
