// Stand-in for Regions of the AWS Android SDK.
package com.amazonaws.regions;

/**
 * AWS regions the code names.
 */
public enum Regions {
    /**
     * The SDK's enum lists many more regions.
     */
    AP_SOUTH_1
}
