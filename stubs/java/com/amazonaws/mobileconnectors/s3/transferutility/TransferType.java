// Stand-in for TransferType of the AWS Android SDK (S3 transfer utility).
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Direction of a transfer.
 */
public enum TransferType {
    /**
     * The SDK also has DOWNLOAD and ANY.
     */
    UPLOAD
}
