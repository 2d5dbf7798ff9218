package org.lannerel.mitra.revamp.authentication.activities;

import android.util.Log;

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Callback for the push-token upload. It only logs the outcome and does not change the screen.
 */
class FcmTokenCallback implements ApiCallback<DefaultResponseModel> {

    final VerifyOtpActivity activity;

    FcmTokenCallback(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<DefaultResponseModel> call, ApiResponse<DefaultResponseModel> response) {
        // A null status in a non-null body throws here.
        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")) {
            Log.e("Firebase", "success");
        }
    }

    @Override
    public void onFailure(ApiCall<DefaultResponseModel> call, Throwable t) {
        t.printStackTrace();
    }
}
