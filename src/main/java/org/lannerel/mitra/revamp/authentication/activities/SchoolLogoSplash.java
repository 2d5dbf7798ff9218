/*
 * Shows the school's saved name and logo for a short time, then opens the screen that matches the
 * user's login code. setupViews reads the launch extras and, when the name or logo URL is blank,
 * navigates at once. Otherwise it starts a Picasso load alongside a 3-second timer. A successful
 * load cancels the timer; if the timer expires first, it cancels the load and shows the name
 * instead. Both paths call scheduleNavigation, which waits 2.5 seconds before navigateToDashboard.
 * onDestroy clears pending handler messages, the timer, the Picasso tag and the session's context.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.ElAdminDashboard;
import org.lannerel.mitra.revamp.director.DirectorActivityNew;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;
import org.lannerel.mitra.revamp.principal.activities.TransportDetails;
import org.lannerel.mitra.revamp.staff_module.ElStaffDashboard;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;
import org.lannerel.mitra.revamp.transport.ElRouteListActivity;
import org.lannerel.mitra.revamp.visitorentry.SelectVisitorActivity;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

public class SchoolLogoSplash extends AppCompatActivity{
    private CountDownTimer countDownTimer;
    private AppCompatTextView footerText,centerText;
    private AppCompatTextView titleText;
    private ImageView logoImage;
    /**
     * Cleared only on a successful load, so the timer's onFinish does nothing once the logo is up
     * and navigation is not scheduled twice.
     */
    private boolean waitingForImage = true;
    private SessionPrefs session;
    private Handler handler;
    /**
     * Hold time after the logo or fallback text appears; with the 3000 ms timeout, the longest
     * wait before navigating is about 5.5 seconds.
     */
    private int delayMillis = 2500;
    private Boolean payFees = false;
    /**
     * Defaults to -1 when the extra is absent, which reaches the default branch and opens the
     * login screen.
     */
    private int loginCode;
    private String schoolName, logoUrl;
    String edumaxVideo;

    private void setupViews() {
        loginCode = getIntent().getIntExtra("intent_login_code", -1);
        payFees = getIntent().getBooleanExtra("is_pay_fees", false);
        if(getIntent().hasExtra("is_edumax_video"))
            edumaxVideo = getIntent().getStringExtra("is_edumax_video");
        centerText = findViewById(R.id.school_logo_splash_center_text);
        session = new SessionPrefs(this);
        logoImage = findViewById(R.id.school_logo_splash_image_iv);
        footerText = findViewById(R.id.school_logo_splash_footer);
        titleText = findViewById(R.id.school_logo_splash_title);

        schoolName = session.getSchoolName();
        logoUrl = session.getSchoolLogo();
        if (!SchoolUtils.isBlank(schoolName) && !SchoolUtils.isBlank(logoUrl)) {
            titleText.setText(schoolName);
            centerText.setText(schoolName);
            // A width of 300 with height 0 scales to 300 px wide and keeps the aspect ratio. The
            // "school_logo" tag lets the timer, navigateToDashboard and onDestroy cancel this
            // request by name.
            Picasso
                    .get()
                    .load(logoUrl)
                    .resize(300, 0)
                    .tag("school_logo")
                    .into(logoImage, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            // No navigation happens here on failure; the timer below still expires
                            // after 3 s, swaps in the name and schedules navigation.
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess() {
                            waitingForImage = false;
                            // Picasso can call onSuccess synchronously on a memory-cache hit,
                            // before the timer below is created, so the timer may still be null;
                            // the cleared flag then keeps its later onFinish from acting.
                            if(countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            scheduleNavigation();
                        }
                    });
            // If the logo has not loaded in time, show the school name instead and move on.
            countDownTimer =  new CountDownTimer(3000,1000) {
                // Ticks every second but does nothing; only the 3-second onFinish matters.
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if(waitingForImage){
                        Picasso.get().cancelTag("school_logo");
                        scheduleNavigation();
                        centerText.setVisibility(View.VISIBLE);
                        logoImage.setVisibility(View.INVISIBLE);
                    }
                }
            }.start();
        }else{
            // With no name or logo there is nothing to show, so the splash delay is skipped
            // entirely.
            navigateToDashboard();
        }

    }

    /**
     * Maps loginCode to a destination: 0 goes to ward selection for step-parent values 0 and 1, 1
     * to admin, 2 to director, 3 to teacher, 4 to principal, 5 to transport details, 6 to visitor
     * entry, 7 and 8 to the route list, and 9 to staff; any other code opens login. Only ward
     * selection, teacher and staff get extras.
     */
    private void navigateToDashboard(){
        Intent intent = null;
        switch (loginCode) {
            case 0:
                if (session.getStepParent() == 0) {
                    intent = new Intent(SchoolLogoSplash.this, WardSelectionActivity.class).putExtra("is_pay_fees", payFees).putExtra("is_edumax_video",edumaxVideo);
                } else if (session.getStepParent() == 1) {
                    intent = new Intent(SchoolLogoSplash.this, WardSelectionActivity.class).putExtra("is_pay_fees",payFees).putExtra("is_edumax_video",edumaxVideo);
                } else {
                    // For any other step-parent value, this leaves the switch with no activity
                    // started, yet the splash still finishes below.
                    break;
                }
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(SchoolLogoSplash.this, ElAdminDashboard.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(SchoolLogoSplash.this, DirectorActivityNew.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(SchoolLogoSplash.this,
                        ElTeacherDashboard.class).putExtra("is_edumax_video",edumaxVideo);
                startActivity(intent);

                break;
            case 4:
                intent = new Intent(SchoolLogoSplash.this, ElPrincipalDashboard.class);
                startActivity(intent);

                break;
            case 5:
                intent = new Intent(SchoolLogoSplash.this, TransportDetails.class);
                startActivity(intent);

                break;
            case 6:
                intent = new Intent(SchoolLogoSplash.this, SelectVisitorActivity.class);
                startActivity(intent);

                break;
            case 7:
            case 8:
                intent = new Intent(SchoolLogoSplash.this, ElRouteListActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(SchoolLogoSplash.this, ElStaffDashboard.class).putExtra("is_edumax_video",edumaxVideo);
                startActivity(intent);
                break;
            default:
                intent = new Intent(SchoolLogoSplash.this, LoginActivityRe.class);
                startActivity(intent);
        }
        Picasso.get().cancelTag("school_logo");
        // Finishing removes the splash from the back stack, so Back from the dashboard does not
        // return here.
        finish();
    }

    private void scheduleNavigation(){
        // A new Handler on each call, bound to the calling thread's looper, which is the main
        // thread for both callers.
        handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                navigateToDashboard();
            }
        };
        handler.postDelayed(r, delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_logo_splash);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null){
            // A null token removes every pending message, so a delayed navigateToDashboard cannot
            // start an activity after this one is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        Picasso.get().cancelTag("school_logo");

        if(session != null){
            session.releaseContext();
        }
    }

    @Override
    public void onPause() {
        if(handler!= null){ handler.removeCallbacks(null);}
        super.onPause();
    }
}
