package camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

/**
 * Process-wide camera state for the scanner. It holds the framing rect, the part of the preview
 * that is scanned: ViewfinderView sets it when it lays out and draws the viewfinder around it. It
 * also owns the back camera while a scanner shows its preview.
 */
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Rect framingRect;
    private Camera camera;
    /** The preview's target; a camera without one starts no preview and delivers no frames. */
    private SurfaceTexture previewTexture;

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

    /**
     * Opens the back camera (once) and starts its preview into an off-screen texture; each frame
     * goes to {@code callback}. False when the device has no back camera or it cannot be opened.
     */
    public synchronized boolean open(Camera.PreviewCallback callback) {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                return false;
            }
            if (camera == null) {
                return false;
            }
            try {
                previewTexture = new SurfaceTexture(0);
                camera.setPreviewTexture(previewTexture);
            } catch (IOException e) {
                close();
                return false;
            }
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
        return true;
    }

    public synchronized void close() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            previewTexture.release();
            previewTexture = null;
        }
    }

    /** Switches the torch; returns whether it is on now (false without an open camera). */
    public synchronized boolean toggleTorch() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return on;
    }
}
