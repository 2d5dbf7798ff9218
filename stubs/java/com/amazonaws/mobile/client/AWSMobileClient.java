// Stand-in for AWSMobileClient of the AWS Android SDK (cloud sign-in service, not rebuilt).
package com.amazonaws.mobile.client;

import com.amazonaws.mobile.config.AWSConfiguration;

/**
 * Process-wide AWS client; it only hands out the (empty) configuration.
 */
public final class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    /**
     * Empty, unlike the SDK's, which is read from awsconfiguration.json.
     */
    private final AWSConfiguration configuration = new AWSConfiguration();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
