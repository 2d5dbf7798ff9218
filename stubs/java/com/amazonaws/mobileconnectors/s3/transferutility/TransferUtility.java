// Stand-in for TransferUtility of the AWS Android SDK (cloud storage, not rebuilt): uploads land in the local S3 folder.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads files into the default bucket through the S3 client. Each upload is done before
 * upload() returns; its observer then reports the outcome.
 */
public class TransferUtility {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final AmazonS3Client s3Client;

    private final String defaultBucket;

    TransferUtility(AmazonS3Client s3Client, String defaultBucket) {
        this.s3Client = s3Client;
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A failed copy is not thrown; it is reported to the observer's listener.
     */
    public TransferObserver upload(String key, File file) {
        // The copy runs on the caller's thread, unlike the SDK, which queues the upload in a
        // background service.
        Exception error = null;
        try {
            s3Client.putObject(defaultBucket, key, file);
        } catch (Exception e) {
            error = e;
        }
        return new TransferObserver(NEXT_ID.getAndIncrement(), file.length(), error);
    }

    /**
     * Uploads finish inside upload(), so no transfer is left to cancel.
     */
    public void cancelAllWithType(TransferType type) {
    }

    public static class Builder {

        private AmazonS3Client s3Client;

        private String defaultBucket;

        Builder() {
        }

        public Builder context(Context context) {
            return this;
        }

        /**
         * Ignored, so unlike the SDK no default bucket or region comes from the configuration.
         */
        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public Builder defaultBucket(String defaultBucket) {
            this.defaultBucket = defaultBucket;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client, defaultBucket);
        }
    }
}
