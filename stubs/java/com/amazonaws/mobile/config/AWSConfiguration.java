// Stand-in for AWSConfiguration of the AWS Android SDK: the app's AWS settings, of which the local stand-ins need none.
package com.amazonaws.mobile.config;

/**
 * The AWS settings handed to the transfer utility.
 */
public class AWSConfiguration {
}
