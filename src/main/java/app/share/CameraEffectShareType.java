package app.share;

import platform.PlatformFeature;

/**
 * 分享类型
 */
public enum CameraEffectShareType implements PlatformFeature {
    SHARE_CAMERA_EFFECT(20170417);
    private final int version;

    CameraEffectShareType(int version) {
        this.version = version;
    }

    /**
     * Every constant shares this single action string.
     */
    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    /**
     * Each constant carries its own version number.
     */
    @Override
    public int getVersion() {
        return this.version;
    }
}
