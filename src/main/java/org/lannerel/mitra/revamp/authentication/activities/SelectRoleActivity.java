/*
 * Lists the roles saved in the session through RoleWardAdapter in a vertical RecyclerView, and
 * offers logout behind a confirmation dialog. The adapter receives this activity as its
 * LoadingListener, so it can show or hide the loading animation while it works.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

import app.adapter.RoleWardAdapter;
import app.binding.SelectRoleBinding;
import app.util.SessionPrefs;

public class SelectRoleActivity extends AppCompatActivity implements RoleWardAdapter.LoadingListener {
    private RecyclerView roleList;
    private RoleWardAdapter adapter;
    private TextView logoutButton;
    private SessionPrefs session;
    private SelectRoleBinding binding;
    private Boolean payFees = false;

    private void setupRoles() {
        // Uses false as the default when the extra is absent; the value is only handed to the
        // adapter.
        payFees = getIntent().getBooleanExtra("is_pay_fees", payFees);
        session = new SessionPrefs(this);
        roleList = findViewById(R.id.select_role_recyclerview);
        logoutButton = findViewById(R.id.role_logout);

        roleList.setLayoutManager(new LinearLayoutManager(this));
        // With a null or empty role list, no adapter is set and the list stays blank, but the
        // logout button still works.
        if (session.getRoleList() != null && session.getRoleList().size() > 0) {
            adapter = new RoleWardAdapter(this, session.getRoleList(), payFees, this);
            roleList.setAdapter(adapter);
        } else {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    private void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.logout));
        alertDialog.setMessage(getString(R.string.logout_confirm_msg));
        alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.yes),
                (dialog, which) -> logout(dialog, which)
        );
        alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                (dialog, which) -> dismissDialog(dialog, which)
        );
        alertDialog.show();
    }

    private void logout(DialogInterface dialog, int which) {
        // Everything after logout is left to SessionPrefs; this activity neither finishes nor
        // navigates here.
        session.logout();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLogoutClicked(View v) {
        showLogoutDialog();
    }

    private void setupListeners() {
        logoutButton.setOnClickListener(v -> onLogoutClicked(v));
    }

    @Override
    public void setLoading(Boolean loading) {
        if (binding != null) {
            // GONE rather than INVISIBLE, so the animation takes no layout space when hidden.
            binding.loadingAnimation.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupRoles, because the adapter created there may call
        // setLoading, which reads it.
        binding = SelectRoleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupRoles();
        setupListeners();
    }
}
