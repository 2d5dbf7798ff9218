/*
 * Shows a web page for any dashboard module that has one. onCreate reads the url, token and module
 * name from the intent, then setupViews configures the toolbar, the WebView settings and a loader
 * that follows page loads, and loadPage opens the url. A blank url closes the screen with a toast.
 * Back first walks the page history, and onDestroy releases the WebView.
 */
package org.lannerel.mitra.revamp.parent.liveclass;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.laxmi.school.R;

import app.api.UiUtils;
import app.util.SchoolUtils;

/**
 * Web screen for the dashboards' web modules (live classes, books, progress report and the like).
 * Every caller passes the page in "live_class_url" and the module name in "action_type"; the school
 * token, when given, goes with the request in the same header form as the API calls.
 */
public class LiveClassWebview extends AppCompatActivity {

    private WebView webView;
    private ProgressBar loader;
    private Toolbar toolbar;
    /**
     * Set once from the intent in readIntent; loadPage reads them after the views exist.
     */
    private String liveClassUrl;
    private String schoolToken;
    private String actionType;

    private void readIntent() {
        // Only the url is needed to show something; the token and the module name are optional.
        liveClassUrl = getIntent().getStringExtra("live_class_url");
        schoolToken = getIntent().getStringExtra("school_token");
        actionType = getIntent().getStringExtra("action_type");
    }

    private void setupViews() {
        toolbar = findViewById(R.id.live_class_toolbar);
        loader = findViewById(R.id.live_class_loader);
        webView = findViewById(R.id.live_class_webview);

        // With no module name, the toolbar keeps the title from the layout.
        if (!SchoolUtils.isBlank(actionType)) {
            toolbar.setTitle(actionType);
        }
        // The toolbar's navigation closes the screen at once, while the device's back button first
        // steps back through the pages.
        toolbar.setNavigationOnClickListener(v -> finish());

        WebSettings webSettings = webView.getSettings();
        // Module pages need script and DOM storage to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Overview mode with a wide viewport fits a desktop-width page to the screen, and zoom
        // stays available through pinch with the on-screen buttons hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Class pages play audio and video without a tap first.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown at the start of every navigation, redirects included.
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Redirects finish too, so the loader is hidden after the last page of a chain.
                loader.setVisibility(View.GONE);
            }
        });
    }

    private void loadPage() {
        if (SchoolUtils.isBlank(liveClassUrl)) {
            // Callers check the url before starting this screen; a blank one only ends up here
            // from an incomplete module record.
            UiUtils.showToast(this, getString(R.string.url_not_available));
            finish();
            return;
        }
        // A blank token sends the page without any Authorization header.
        if (!SchoolUtils.isBlank(schoolToken)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Token token=" + schoolToken);
            // The header map goes with this first load only; links followed inside the page load
            // without this code adding it again.
            webView.loadUrl(liveClassUrl, headers);
        } else {
            webView.loadUrl(liveClassUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class_webview);
        readIntent();
        setupViews();
        loadPage();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources before the activity goes; the null check covers a
            // screen closed before the views were found.
            webView.destroy();
        }
        super.onDestroy();
    }
}
