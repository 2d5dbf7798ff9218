/*
 * Opens the library screen. It reads school, role, user and class values from the launching intent
 * and fills blank ones from the stored session. It then reduces the role to "teacher" or
 * "student", passes these values to a BookIssueViewModel to load books, and builds the tabs from
 * that role. Students get two tab pages and everyone else gets one, and the header title doubles
 * as the back button.
 */
package org.lannerel.mitra.revamp.library_module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import library.issuedbooks.ui.TabFragmentAdapter;

import app.library.books.ClassBooksFragment;
import app.library.books.IssuedBooksFragment;

import viewmodel.BookIssueViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.binding.ActivityLibraryBooksBinding;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

public final class LibraryBooks extends AppCompatActivity {
    private ActivityLibraryBooksBinding binding;
    private BookIssueViewModel viewModel;
    /**
     * Nothing assigns the query, so fetchBooks always gets "" as its search text.
     */
    private String query = "";
    private String role = "";
    private String schoolId = "";
    private String userId = "";
    private String standardName = "";

    /**
     * Must run after binding is set. Every session fallback sits inside the intent check, so with
     * no intent every value stays empty, the role is never normalized, and setupTabs shows a
     * single page.
     */
    private final void initData() {
        binding.header.labelText.setText(getString(org.laxmi.school.R.string.library));
        viewModel = ViewModelProviders.of(this).get(BookIssueViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("school_id")) {
                String stringExtra = intent.getStringExtra("school_id");
                schoolId = stringExtra != null ? stringExtra : "";
            }
            if (intent.hasExtra("role")) {
                String stringExtra2 = intent.getStringExtra("role");
                role = stringExtra2 != null ? stringExtra2 : "";
            }
            if (intent.hasExtra("user_id")) {
                String stringExtra3 = intent.getStringExtra("user_id");
                userId = stringExtra3 != null ? stringExtra3 : "";
            }
            if (intent.hasExtra("standard_name")) {
                String stringExtra4 = intent.getStringExtra("standard_name");
                this.standardName = stringExtra4 != null ? stringExtra4 : "";
            }
            // An empty or missing role extra falls back to the role saved in the session.
            if (SchoolUtils.isBlank(role)) {
                this.role = new SessionPrefs(this).getUserRole();
            }
            // Only "Teacher" is matched ignoring case; "school admin" in lower case fails the
            // exact checks and is treated as a student, as is an empty role.
            CharSequence charSequence = this.role;
            // Staff roles browse the library as a teacher, everyone else as a student.
            if (charSequence != null && charSequence.length() != 0
                    && ("Teacher".equalsIgnoreCase(this.role) || "School Admin".equals(this.role) || "School Principal".equals(this.role))) {
                // Teachers fall back to the session user id, students to the separate student user
                // id.
                if (SchoolUtils.isBlank(userId)) {
                    this.userId = new SessionPrefs(this).getUserId();
                }
                this.role = "teacher";
            } else {
                String str = "";
                SessionPrefs sessionManager = new SessionPrefs(this);
                this.role = "student";
                if (SchoolUtils.isBlank(userId)) {
                    this.userId = sessionManager.getKeyStudentUserId();
                }
                // A class name is only filled in for students; a null stored standard becomes an
                // empty string.
                if (SchoolUtils.isBlank(this.standardName)) {
                    String studentStandard = sessionManager.getKeyStandard();
                    if (studentStandard != null) {
                        str = studentStandard;
                    }
                    this.standardName = str;
                }
            }
        }
        // Role and ids are final here, before the fetch and before setupTabs, which branches on
        // the normalized role.
        viewModel.fetchBooks(query, userId, role, schoolId);
        viewModel.setStandardName(this.standardName);
        setupTabs();
    }

    private final void bindBackButton() {
        binding.header.labelText.setOnClickListener(view -> onBackClick(this, view));
    }

    private static final void onBackClick(LibraryBooks activity, View view) {
        activity.onBackPressed();
    }

    /**
     * For "student" the pages are IssuedBooksFragment and then ClassBooksFragment; for any other
     * role only IssuedBooksFragment.
     */
    private final void setupTabs() {
        List fragments;
        if ("student".equals(this.role)) {
            fragments = Arrays.asList(new Fragment[]{new IssuedBooksFragment(), new ClassBooksFragment()});
        } else {
            fragments = Collections.singletonList(new IssuedBooksFragment());
        }
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this, fragments);
        binding.viewPager.setAdapter(tabFragmentAdapter);
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;
        TabLayoutMediator.TabConfigurationStrategy strategy = (tab, position) -> configureTab(this, tab, position);
        new TabLayoutMediator(tabLayout, viewPager, strategy).attach();
    }

    /**
     * Labels go by position: 0 gets library_books, 1 gets my_books, and any other position keeps
     * no text. For a student, the IssuedBooksFragment page therefore reads library_books and the
     * ClassBooksFragment page reads my_books.
     */
    private static final void configureTab(LibraryBooks activity, TabLayout.Tab tab, int position) {
        int i;
        if (position != 0) {
            if (position != 1) {
                return;
            }
            i = org.laxmi.school.R.string.my_books;
        } else {
            i = org.laxmi.school.R.string.library_books;
        }
        tab.setText(activity.getString(i));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored before initData, which writes into the header and view pager.
        ActivityLibraryBooksBinding inflate = ActivityLibraryBooksBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        initData();
        bindBackButton();
    }
}
