// Stand-in for CognitoCachingCredentialsProvider of the AWS Android SDK (cloud sign-in service, not rebuilt): holds the pool it names.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

/**
 * Names the identity pool whose credentials the S3 client would use; the local S3 stand-in needs
 * none, so nothing is fetched.
 */
public class CognitoCachingCredentialsProvider {

    /**
     * Every argument is ignored, unlike the SDK, which caches Cognito credentials.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
