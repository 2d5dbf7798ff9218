package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.parent.awards.AwardsActivity;
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity;
import org.lannerel.mitra.revamp.parent.exam.ExamMarksActivity;
import org.lannerel.mitra.revamp.parent.feedback.FeedbackCommitActivity;
import org.lannerel.mitra.revamp.parent.gems.GemsActivity;
import org.lannerel.mitra.revamp.parent.homeWork.HomeWorkActivity;
import org.lannerel.mitra.revamp.parent.improvement.ImprovementActivity;
import org.lannerel.mitra.revamp.parent.scholarships.ScholarshipsActivity;
import org.lannerel.mitra.revamp.parent.sms_alert.SmsAlertActivity;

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
            String event = getIntent().getStringExtra("event");
            Class<?> eventScreen = eventScreen(event);
            if (eventScreen != null) {
                // A tapped push opens its event's screen, whose back (NF_KEY) rebuilds the dashboard.
                intent.setClass(this, eventScreen)
                        .putExtra("NF_KEY", true)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("parent_id", sessionManager.getUserDetails().get("user_id"))
                        .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                        .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
                        // As the bell: MARKS opens the exam of its event id, the shared screen the scholarships or competitions.
                        .putExtra("marks", getIntent().getStringExtra("event_id"))
                        .putExtra("Tag", "COMPETITION".equals(event) ? "Competition" : "Scholarships");
            }
            startActivity(intent);
        } else if (rememberMeStore.isFirstTime()) {
            // The onboarding pages finish onto the login screen started beneath them.
            startActivities(new Intent[]{loginIntent, new Intent(this, OnBoardingActivity.class)});
        } else {
            startActivity(loginIntent);
        }
        finish();
    }

    /** The screen of a push message's event, as the bell opens it; null for none. */
    private static Class<?> eventScreen(String event) {
        if (event == null) {
            return null;
        }
        switch (event) {
            case "ALERT": return SmsAlertActivity.class;
            case "GEMS": return GemsActivity.class;
            case "BULLETIN": return BulletinBoardActivity.class;
            case "MARKS": return ExamMarksActivity.class;
            case "HOMEWORK": return HomeWorkActivity.class;
            case "FEEDBACK": return FeedbackCommitActivity.class;
            case "SCHOLARSHIP":
            case "COMPETITION": return ScholarshipsActivity.class;
            case "AWARDS": return AwardsActivity.class;
            case "IMPROVEMENT": return ImprovementActivity.class;
            default: return null;
        }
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
