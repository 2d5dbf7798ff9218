/*
 * Screen that only inflates the activity_create_account_role_select layout; no other behaviour is
 * set up when it is created.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.laxmi.school.R;

public final class CreateAccountRoleSelect extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account_role_select);
    }
}
