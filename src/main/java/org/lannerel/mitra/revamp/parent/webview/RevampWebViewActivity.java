/*
 * Shows a link from the launching intent in a WebView and, when the is_image extra is set, also
 * loads it into an ImageView with Picasso. setupViews must run first in onCreate, because it
 * copies the intent extras into the fields that the title logic, loadPage and the save handler
 * read later. The action and activity types decide the title and whether the save button appears.
 * Saving builds a folder path under example_academy and rejects it unless isInsideAppFolder
 * confirms the path and file name stay inside that folder. It then creates the directory on
 * devices below Android Q and hands the download to FileDownloader.
 */
package org.lannerel.mitra.revamp.parent.webview;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.homeWork.model.Homework;

import app.api.UiUtils;
import download.FileDownloader;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

public class RevampWebViewActivity extends AppCompatActivity {

    private TextView titleView;
    private ImageView imageView;
    private Toolbar toolbar;
    /**
     * Read and then cleared by onPageStarted, so when it is true only the next page start skips
     * showing the progress card.
     */
    private boolean suppressProgress;
    private CardView progressCard;
    private WebView webView;
    private TextView saveButton;
    private Homework homework;
    private SessionPrefs helper;
    /**
     * All of these are filled from intent extras in setupViews and shared with the title logic and
     * the save click handler.
     */
    private String link, documentName, actionType, activityType, homeworkDate, date;
    private boolean isImage;

    private void setupViews() {
        titleView = findViewById(R.id.tittle);
        imageView = findViewById(R.id.revamp_webview_imageview);
        toolbar = findViewById(R.id.revampWebViewToolbar);
        progressCard = findViewById(R.id.progressCardView);
        saveButton = findViewById(R.id.save_homework);
        // If any read here throws, the string fields fall back to empty or single-space values,
        // while activityType and isImage keep whatever had already been read.
        try {
            link = getIntent().getStringExtra("link");
            documentName = getIntent().getStringExtra("documentName");
            actionType = getIntent().getStringExtra("action_type");
            activityType = getIntent().getStringExtra("activity_type");
            isImage = getIntent().getBooleanExtra("is_image", false);
            homeworkDate = getIntent().getStringExtra("homework_date");
            date = getIntent().getStringExtra("date");
            Log.e("LINK>>>", link);
        } catch (Exception e) {
            link = "";
            documentName = "";
            actionType = "";
            homeworkDate = " ";
            date = " ";
        }
        // A non-blank action type selects typed behaviour. A blank one only sets the title, with
        // no save button.
        if (!SchoolUtils.isBlank(actionType)) {
            // doubt_files shows the save button for any non-blank action type, not only for
            // downloads.
            if (activityType.equalsIgnoreCase("doubt_files")) {

                saveButton.setVisibility(View.VISIBLE);
                titleView.setText(documentName);
            }
            if (actionType.equalsIgnoreCase("download") && activityType.equalsIgnoreCase("homework")) {

                saveButton.setVisibility(View.VISIBLE);

                // Gson parses the homeworkModel JSON extra into a Homework. The save handler later
                // reads its subject, attachment name and attachment location.
                homework = new GsonBuilder().create().fromJson(getIntent().getStringExtra("homeworkModel"), Homework.class);
                titleView.setText(homework.getSubject());

            } else if (actionType.equalsIgnoreCase("download") && activityType.equalsIgnoreCase("edoc") ||
                    actionType.equalsIgnoreCase("notification") ||
                    actionType.equalsIgnoreCase("download") && activityType.equalsIgnoreCase("bulletin")) {
                // Because && binds tighter than ||, a notification action matches here whatever
                // the activity type is, while edoc and bulletin need the download action.
                saveButton.setVisibility(View.VISIBLE);
                titleView.setText(documentName);

            }

        } else {

            // With no action type, the title falls back to the link when the document name is
            // blank, for example a null name with link "u" gives the title "u".
            titleView.setText(SchoolUtils.isBlank(documentName) ? link : documentName);
        }
        // The image is loaded in addition to the WebView page, which also loads the same link.
        if (isImage) {
            Picasso.get().load(link).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Destroys the WebView after the default back handling has run. Finishing through the
        // toolbar arrow does not go through this path.
        webView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revamp_web_view);

        helper = new SessionPrefs(RevampWebViewActivity.this);

        // Must run before anything below reads link, documentName or the type fields.
        setupViews();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toolbar title is only replaced when a document name was supplied.
        if (!SchoolUtils.isBlank(documentName)) {

            toolbar.setTitle(documentName);
        }

        webView = findViewById(R.id.revamp_webView);

        webView.setInitialScale(1);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSaveFormData(false);
        // This client is replaced when loadPage installs its own client a few lines below, so its
        // URL override does not apply to later loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // loadPage later sets built-in zoom controls to true, which overrides the false set here.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        loadPage(link);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is saved on this click unless UiUtils.checkPermission returns true for
                // write-external-storage with request code 4.
                if (UiUtils.checkPermission(RevampWebViewActivity.this, 4, "storage", Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String path;

                    if (activityType.equalsIgnoreCase("homework")) {

                        // For example, homeworkDate "d1" and subject "Math" give
                        // "/example_academy/Homework/d1/Math".
                        path = "/example_academy" + "/Homework/" + homeworkDate + "/" + homework.getSubject();
                        Log.e("homeworkFilePath>>>>", path);
                        // A subject or attachment name containing ".." segments that climb out of
                        // example_academy makes this fail, so no directory is made and no download
                        // starts.
                        if (!isInsideAppFolder(path, homework.getAttachmentName())) {
                            Snackbar.make(v, "Unable to save this file", Snackbar.LENGTH_SHORT).show();
                            return;
                        }

                        // On Android Q and above the path sits under the app's own downloads
                        // directory and no directory is created here. Below Q it sits under the
                        // shared external storage root and is created if missing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + path);

                        } else {
                            File dirFile = new File(Environment.getExternalStorageDirectory() + path);
                            if (!dirFile.exists()) {
                                // Directory does not exist, create it
                                dirFile.mkdirs(); // Create the directory
                            }
                        }
                        Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();
                        // FileDownloader receives the attachment name and the relative folder
                        // path, and fetches the homework's attachment location rather than the
                        // page link.
                        new FileDownloader(RevampWebViewActivity.this, homework.getAttachmentName(), path).download(homework.getAttachmentLocation());
                    } else if (activityType.equalsIgnoreCase("edoc")) {
                        // Edoc files are grouped by the date extra, for example date "d1" gives
                        // "/example_academy/edoc/d1".
                        path = "/example_academy" + "/" + activityType + "/" + date;
                        if (!isInsideAppFolder(path, documentName)) {
                            Snackbar.make(v, "Unable to save this file", Snackbar.LENGTH_SHORT).show();
                            return;
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + path);

                        } else {
                            File dirFile = new File(Environment.getExternalStorageDirectory() + path);
                            if (!dirFile.exists()) {
                                // Directory does not exist, create it
                                dirFile.mkdirs(); // Create the directory
                            }
                        }

                        Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();
                        new FileDownloader(RevampWebViewActivity.this, documentName, path).download(link);

                    } else if (activityType.equalsIgnoreCase("doubt_files")) {
                        // Doubt files use a single folder with no date level.
                        path = "/example_academy" + "/" + activityType;
                        if (!isInsideAppFolder(path, documentName)) {
                            Snackbar.make(v, "Unable to save this file", Snackbar.LENGTH_SHORT).show();
                            return;
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + path);
                        } else {
                            File dirFile = new File(Environment.getExternalStorageDirectory() + path);
                            if (!dirFile.exists()) {
                                // Directory does not exist, create it
                                dirFile.mkdirs(); // Create the directory
                            }
                        }
                        Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();

                        new FileDownloader(RevampWebViewActivity.this, documentName, path).download(link);
                    } else if (activityType.equalsIgnoreCase("bulletin") || actionType.equalsIgnoreCase("notification")) {


                        // The date level is added only when activityType equals "bulletin".
                        // Otherwise the folder is just the activity type.
                        if (activityType.equalsIgnoreCase("bulletin"))
                            path = "/example_academy" + "/" + activityType + "/" + date;
                        else
                            path = "/example_academy" + "/" + activityType;

                        // A notification action only reaches this branch when activityType is not
                        // homework, edoc or doubt_files, because those are tested first. In that
                        // case the folder is named after whatever the activity type is.
                        if (!isInsideAppFolder(path, documentName)) {
                            Snackbar.make(v, "Unable to save this file", Snackbar.LENGTH_SHORT).show();
                            return;
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + path);

                        } else {
                            File dirFile = new File(Environment.getExternalStorageDirectory() + path);
                            if (!dirFile.exists()) {
                                // Directory does not exist, create it
                                dirFile.mkdirs(); // Create the directory
                            }
                        }
                        Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();

                        new FileDownloader(RevampWebViewActivity.this, documentName, path).download(link);
                    }


                }
            }
        });

    }

    /**
     * Resolves base plus path plus file name to a canonical path and accepts it only if it lies
     * strictly below base/example_academy. The trailing separator rejects the folder itself and
     * siblings such as example_academy2. For example, path "/example_academy/edoc/x" with file
     * name "../../../a" becomes base/a and returns false. A null file name checks the folder
     * alone, and an IOException counts as outside.
     */
    private boolean isInsideAppFolder(String path, String fileName) {
        File base = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                : Environment.getExternalStorageDirectory();
        try {
            String root = new File(base, "example_academy").getCanonicalPath();
            File target = new File(base, path);
            if (fileName != null) {
                target = new File(target, fileName);
            }
            return target.getCanonicalPath().startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is created in onCreate, and the check covers the case where the activity is
        // destroyed before that assignment ran.
        if (helper != null) {
            helper.releaseContext();
        }


    }


    /**
     * Installs a client that shows the progress card when a page starts and hides it when a page
     * finishes, enables JavaScript, DOM storage and zoom with a single-column layout, then loads
     * the url.
     */
    protected void loadPage(String url) {

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow navigations itself inside this view.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressCard.setVisibility(View.GONE);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // A suppressed start still clears the flag, so only one page start is ever skipped
                // per time the flag is set.
                if (!suppressProgress) {
                    progressCard.setVisibility(View.VISIBLE);

                }
                suppressProgress = false;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(url);


    }


}
