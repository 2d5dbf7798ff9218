/*
 * Shows HTML text passed in the "ck_resources" extra as styled text, and tapping the card goes
 * back. onCreate inflates the binding before calling loadResources and setupListeners, because
 * both use it.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ResourcePageBinding;

public final class CkResourcePage extends AppCompatActivity {

    private ResourcePageBinding binding;
    private String resourceText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResourcePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadResources();
        setupListeners();
    }

    private Spanned formatHtml(String str) {
        // From API 24 the two-argument form with compact mode is used; older versions only have
        // the single-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(str);
    }

    private void loadResources() {
        String content = null;
        Intent intent = getIntent();
        if (intent != null)
            content = intent.getStringExtra("ck_resources");
        // A missing intent or extra becomes empty text, so formatHtml never receives null.
        if (content == null)
            content = "";
        resourceText = content;
        binding.titleText.setText(formatHtml(resourceText));
    }

    private void setupListeners() {
        binding.cardView.setOnClickListener(v -> onBackPressed());
    }

}
