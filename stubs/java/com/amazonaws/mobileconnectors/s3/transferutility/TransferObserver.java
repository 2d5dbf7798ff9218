// Stand-in for TransferObserver of the AWS Android SDK (S3 transfer utility).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports one finished transfer to the listener set on it: IN_PROGRESS, the full byte count and
 * COMPLETED, or the error and FAILED. The reports are posted to the main thread, as the SDK
 * delivers them there.
 */
public class TransferObserver {

    private final int id;

    private final long bytesTotal;

    private final Exception error;

    TransferObserver(int id, long bytesTotal, Exception error) {
        this.id = id;
        this.bytesTotal = bytesTotal;
        this.error = error;
    }

    public void setTransferListener(TransferListener listener) {
        // Replays a finished transfer each time a listener is set, unlike the SDK, which reports
        // live progress.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStateChanged(id, TransferState.IN_PROGRESS);
            if (error == null) {
                listener.onProgressChanged(id, bytesTotal, bytesTotal);
                listener.onStateChanged(id, TransferState.COMPLETED);
            } else {
                listener.onError(id, error);
                listener.onStateChanged(id, TransferState.FAILED);
            }
        });
    }
}
