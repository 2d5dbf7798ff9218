// Stand-in for CodeScanner of code-scanner (com.budiyev.android.codescanner; no registry here serves it). No camera: plain stand-in.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;

import java.util.List;

/**
 * Holds the scanner settings and callbacks. This machine has no camera, so a preview never
 * delivers frames and no code is ever decoded; the settings are only kept.
 */
public final class CodeScanner {

    private final Context context;

    private final CodeScannerView scannerView;

    private int cameraId = -1;

    private List<BarcodeFormat> formats;

    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;

    private ScanMode scanMode = ScanMode.SINGLE;

    private boolean autoFocusEnabled = true;

    private boolean flashEnabled;

    private DecodeCallback decodeCallback;

    private ErrorCallback errorCallback;

    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    /**
     * -1 stands for the back camera.
     */
    public void setCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    /**
     * Only stored; the library applies it to the camera.
     */
    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        // Only stored; the library switches the camera's torch.
        this.flashEnabled = flashEnabled;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Marks the preview as running. Without a camera no frame arrives, so neither callback fires.
     */
    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
