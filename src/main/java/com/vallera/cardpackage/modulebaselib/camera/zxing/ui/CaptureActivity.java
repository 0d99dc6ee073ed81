package com.vallera.cardpackage.modulebaselib.camera.zxing.ui;

import android.hardware.Camera;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import camera.CameraManager;
import event.EventBus;
import event.ScanBackEvent;

/**
 * A QR scanner screen: while it is in front the back camera's preview frames are decoded; the first
 * code found is posted as a ScanBackEvent and the screen closes. A frame without a code is skipped.
 * Subclasses make the binding (createBinding, setBinding) and set up their views in initViews.
 */
public abstract class CaptureActivity<VB extends ViewBinding> extends BaseZxingActivity<VB> {

    protected abstract void createBinding();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void inflateBinding() {
        createBinding();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    public void initListeners2() {
    }

    /** The action button switches the torch. */
    protected void handleActionClick() {
        CameraManager.getInstance().toggleTorch();
    }

    /** Scans again from the next frame. */
    @Override
    public void onRefresh() {
        CameraManager.getInstance().open(this::onPreviewFrame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraManager.getInstance().open(this::onPreviewFrame);
    }

    @Override
    protected void onPause() {
        CameraManager.getInstance().close();
        super.onPause();
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null || isFinishing()) {
            return;
        }
        CameraManager.getInstance().close();
        EventBus.getDefault().post(new ScanBackEvent(text));
        finish();
    }

    /** The QR code in an NV21 frame, or null when it holds none. */
    static String decode(byte[] frame, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
