package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * Launcher. A signed-in user goes on to SchoolLogoSplash with the login code of the session's
 * role; otherwise a first run sees the onboarding pages over the login screen, a later run the
 * login screen.
 * A tapped push notification opens this screen too; its extras (event, object_id, user_id,
 * ward_id, event_date, event_id, object_role, object_body, image, live_class_url) are handed on to
 * the screen opened next.
 */
public class SplashScreen extends AppCompatActivity {

    private SessionPrefs sessionManager;
    private SessionPrefs rememberMeStore;

    private void route() {
        Intent loginIntent = new Intent(this, LoginActivityRe.class);
        if (sessionManager.isLoggedIn() && !SchoolUtils.isBlank(sessionManager.getUserRole())) {
            UsernameLoginResponse loginData = sessionManager.getCompleteLoginData();
            Intent intent = new Intent(this, SchoolLogoSplash.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("intent_login_code", LoginActivityRe.getLoginCode(sessionManager.getUserRole()));
            intent.putExtra("is_pay_fees", loginData != null && loginData.getFees() != null && loginData.getFees());
            startActivity(intent);
        } else if (rememberMeStore.isFirstTime()) {
            // The onboarding pages finish onto the login screen started beneath them.
            startActivities(new Intent[]{loginIntent, new Intent(this, OnBoardingActivity.class)});
        } else {
            startActivity(loginIntent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionPrefs(this);
        rememberMeStore = new SessionPrefs(this, true);
        route();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionManager != null) {
            sessionManager.releaseContext();
        }
    }
}
