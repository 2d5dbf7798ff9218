/*
 * Retrofit callback for the push-token registration that VerifyOtpActivity.sendFcmTokenToServer
 * sends. A body whose status equals "true", ignoring case, is only logged, and a failure only
 * prints its stack trace, so the user never sees the outcome.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.util.Log;

import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FcmTokenCallback implements Callback<DefaultResponseModel> {

    final VerifyOtpActivity activity;

    FcmTokenCallback(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")) {
            Log.e("Firebase", "success");
        }
    }

    @Override
    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
        t.printStackTrace();
    }
}
