// Stand-in for TransferListener of the AWS Android SDK (S3 transfer utility).
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Hears the state and progress of one transfer.
 */
public interface TransferListener {
    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
