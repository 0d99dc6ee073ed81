package camera;

import android.graphics.Rect;

/**
 * Process-wide camera state for the scanner. It holds the framing rect, the part of the preview
 * that is scanned: ViewfinderView sets it when it lays out and draws the viewfinder around it.
 */
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Rect framingRect;

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until a viewfinder has been laid out.
     */
    public synchronized Rect getFramingRect() {
        return framingRect;
    }

    public synchronized void setFramingRect(Rect framingRect) {
        this.framingRect = framingRect;
    }
}
