/*
 * Builds the gate's home screen from the stored session: the school name, the logo, and four tiles
 * that each start another screen. Only the visitors log receives extras, which are the school id
 * and auth token taken from the session. Logout asks for confirmation first, then calls
 * session.logout() and closes the screen.
 */
package org.lannerel.mitra.revamp.visitorentry;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortHistoryActivity;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * Home screen of the gate (security role): escort a child out with a parent, register a visitor,
 * the visitors log (calendar icon), and the parents' visits of the day (to check them out).
 */
public class SelectVisitorActivity extends AppCompatActivity {

    /**
     * The session is kept as a field because the logout and visitors-log actions read it after
     * onCreate.
     */
    private SessionPrefs session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_visitor);
        // The null check is needed because getSupportActionBar returns null when the theme has no
        // action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        session = new SessionPrefs(this);
        TextView schoolName = findViewById(R.id.visitor_entry_schoolname);
        schoolName.setText(session.getSchoolName());
        ImageView logo = findViewById(R.id.visitor_entry_logo);
        // A blank logo leaves the layout's own image; otherwise the placeholder covers both
        // loading and failure.
        if (!SchoolUtils.isBlank(session.getSchoolLogo())) {
            Picasso.get().load(session.getSchoolLogo()).placeholder(R.drawable.school_placeholder).error(R.drawable.school_placeholder).into(logo);
        }

        findViewById(R.id.childEscortCard).setOnClickListener(v -> startActivity(new Intent(this, ChildEscortActivity.class)));
        findViewById(R.id.vendorCard).setOnClickListener(v -> startActivity(new Intent(this, VisitorEntryActivity.class)));
        findViewById(R.id.visitor_entry_calender_ic).setOnClickListener(v -> openVisitorHistory());
        findViewById(R.id.checkoutCard).setOnClickListener(v -> startActivity(new Intent(this, ChildEscortHistoryActivity.class)));
        findViewById(R.id.visitor_entry_logout_ic).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Do you want to logout?")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The session is cleared before the screen closes; finish closes only this
                    // screen.
                    session.logout();
                    finish();
                })
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    private void openVisitorHistory() {
        // The token is passed exactly as stored, without the "Token token=" prefix the other
        // requests add.
        startActivity(new Intent(this, VisitorHistory.class)
                .putExtra("school_id", session.getUserDetails().get("school_id"))
                .putExtra("school_token", session.getUserDetails().get("auth_token")));
    }
}
