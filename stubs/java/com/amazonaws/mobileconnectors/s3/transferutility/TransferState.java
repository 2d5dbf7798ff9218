// Stand-in for TransferState of the AWS Android SDK (S3 transfer utility).
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Where a transfer stands.
 */
public enum TransferState {
    /**
     * The SDK's enum has more states, such as WAITING and CANCELED.
     */
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
