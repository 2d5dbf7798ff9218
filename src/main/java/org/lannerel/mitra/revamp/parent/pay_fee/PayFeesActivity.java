/*
 * Shows one of three fee pages (pay, summary or payment details) in a WebView, using URLs fetched
 * from the school API, and runs Razorpay checkout when the page asks for it. onCreate reads the
 * intent extras, and loadPaymentData's callback stores the URL for the pay_fee_module extra in
 * currentUrl before configureWebView loads it. The page talks back through the JavascriptBridge
 * registered as "Android", which can close the screen, open PaymentStatusActivity or start
 * checkout. Razorpay reports to onPaymentSuccess, which posts the payment to a second API and then
 * reloads currentUrl. Links to other hosts or non-web schemes are passed to other apps through
 * intents.
 */
package org.lannerel.mitra.revamp.parent.pay_fee;

import remote.api.ApiClient;
import remote.api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import app.api.NetworkReceiver;
import app.api.SelectionListener;
import app.util.SchoolUtils;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.pay_fee.model.PaymentRequestBody;
import org.lannerel.mitra.revamp.parent.pay_fee.model.PaymentSuccessModel;
import org.lannerel.mitra.revamp.parent.pay_fee.model.RazorpayOrderData;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayFeesActivity extends AppCompatActivity implements SelectionListener, PaymentResultWithDataListener {

    /**
     * Prefix for the PDF viewer. PayWebViewClient appends a PDF link to it and loads the result
     * inside the main WebView.
     */
    private final String pdfViewerUrl = "https://docs.google.com/viewer?url=";
    private WebView webView;
    private LinearLayout progressLayout;
    private String studentId;
    private String schoolToken;
    private String actionType = "";
    /**
     * Read from the pay_fee_module extra, default 0. In loadPaymentData, 0 picks the pay URL, 1
     * the summary URL and 2 the fee detail URL, and any other value leaves currentUrl as it was.
     */
    private int moduleType = 0;
    private ApiService apiService;
    /**
     * Created only in onPaymentSuccess, against a different base URL from apiService.
     */
    private ApiService transportApiService;
    private ImageView loadingImage;
    private LinearLayout retryLayout;
    private TextView payFeeText;
    private NetworkReceiver receiver;
    /**
     * Set by the first back press and cleared by a delayed post 2000 ms later. Only a second press
     * inside that window reaches super.onBackPressed.
     */
    boolean backPressedOnce = false;
    /**
     * The page chosen by loadPaymentData. Every configureWebView call reloads it, and
     * PayWebViewClient compares link hosts against its host to decide what stays in the WebView.
     */
    private String currentUrl = "";
    /**
     * Set in startRazorpayCheckout before the checkout opens, then read in onPaymentSuccess to
     * send the amount to the status screen.
     */
    private String amountText = "";

    /**
     * SelectionListener callback from the NetworkReceiver built with this activity. It shows a
     * timed snackbar, anchored to the WebView, for both going offline and coming back online.
     */
    @Override
    public void onConnectivityChanged(boolean online) {
        SchoolUtils.showTimedSnackbar(online ? "We are back online" : "Oops! No internet Connection", online, webView);
    }

    private void showPayFeeText() {
        payFeeText.setVisibility(View.VISIBLE);
    }


    /**
     * Applies the settings, installs the JS bridge and both clients, then loads currentUrl and
     * shows the WebView. It runs after the URL fetch succeeds and again after a payment result,
     * and each run registers the bridge and clients on the same WebView again.
     */
    private void configureWebView() {

        webView.getSettings().setAllowContentAccess(true);
        // Pages loaded from file URLs get no cross-origin or other-file access, but file and
        // content access themselves stay on.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Remote debugging of page contents is on only when the installed app carries the
        // debuggable flag.
        webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        String androidOSVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookies set by frames or requests from other hosts are kept for this WebView too.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Blocks plain-HTTP subresources on HTTPS pages. The try block logs any exception the
        // setter throws and carries on with setup.
        try {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        // Only the @JavascriptInterface methods of JavascriptBridge can be called by page scripts,
        // through the global name Android.
        webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                final WebView newWebView = new WebView(PayFeesActivity.this);
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setSupportZoom(true);
                newWebView.getSettings().setBuiltInZoomControls(true);
                newWebView.getSettings().setDatabaseEnabled(true);
                newWebView.getSettings().setDomStorageEnabled(true);
                newWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                newWebView.getSettings().setSupportMultipleWindows(true);

                view.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                // Must come after setWebView, because the framework loads the popup into whatever
                // WebView the transport holds when the message arrives.
                resultMsg.sendToTarget();

                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (url.endsWith(".pdf")) {
                            try {
                                FileInputStream inputStream = new FileInputStream(new File(url));
                                return new WebResourceResponse("application/pdf", "utf-8", inputStream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Hand PDF links to an external viewer
                        if (url.endsWith(".pdf")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            // Returns false after starting the viewer intent, so the popup also
                            // goes on to load the PDF URL.
                            return false;
                        }

                        // Any URL with http anywhere in it, not only at the start, is loaded by
                        // the popup itself.
                        if (url.startsWith("http") || url.contains("http")) {
                            return false;
                        }

                        Uri uri = Uri.parse(url);
                        final PackageManager packageManager = getPackageManager();
                        Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
                        if (browseIntent.resolveActivity(packageManager) != null) {
                            startActivity(browseIntent);
                            return true;
                        }

                        try {
                            // Parses intent: URIs. Adding BROWSABLE and clearing the component and
                            // selector limits the match to browsable activities instead of
                            // whatever explicit target the URI names.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                                return true;
                            }

                            // The fallback is loaded in the main WebView, not the popup, and only
                            // when isWebUrl accepts its scheme.
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            if (isWebUrl(fallbackUrl)) {
                                webView.loadUrl(fallbackUrl);
                                return true;
                            }

                            // Last resort is the store listing for the package named in the intent
                            // URI, if any app can open market links.
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent.getPackage()));
                            if (marketIntent.resolveActivity(packageManager) != null) {
                                startActivity(marketIntent);
                                return true;
                            }

                        } catch (URISyntaxException e) {
                            Toast.makeText(PayFeesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                        return true;
                    }
                });

                return true;
            }
        });

        //set currentUrl in webView
        webView.loadUrl(currentUrl);
        webView.setVisibility(View.VISIBLE);
    }


    /**
     * Application View Methods
     */
    private void initViews() {
        retryLayout = findViewById(R.id.parent_retry_layout);
        moduleType = getIntent().getIntExtra("pay_fee_module", 0);
        schoolToken = getIntent().getStringExtra("school_token");
        actionType = getIntent().getStringExtra("action_type");
        studentId = getIntent().getStringExtra("student_id");
        progressLayout = findViewById(R.id.progressLayout);
        loadingImage = findViewById(R.id.loadingImage);
        webView = findViewById(R.id.pay_fee_webview);
        apiService = ApiClient.getInstance().create(ApiService.class);

        payFeeText = findViewById(R.id.pay_fee_text);
        // Only picks the loading icon. An action type matching none of the three keeps the image
        // from the layout.
        if (actionType.equalsIgnoreCase("Pay Fees")) {
            loadingImage.setImageResource(R.drawable.pay_fee_ic);
        } else if (actionType.equalsIgnoreCase("Fee Summary")) {
            loadingImage.setImageResource(R.drawable.fee_summary_ic);
        } else if (actionType.equalsIgnoreCase("Payment Details")) {
            loadingImage.setImageResource(R.drawable.payment_details_ic);
        }

        loadPaymentData();
        // Loads the Checkout SDK ahead of any initiateRzpSdk call from the page.
        Checkout.preload(getApplicationContext());
    }

    /**
     * Shows the loading state, hides the retry view and message, and requests the URLs with a
     * "Token token=" authorization header. The result is delivered later on the callback, so
     * currentUrl is not set when this method returns.
     */
    private void loadPaymentData() {
        progressLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        payFeeText.setVisibility(View.GONE);
        apiService.getPayFeeUrl("Token token=" + schoolToken, studentId)
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                        // Requires status "true" and all three URLs non-blank, even though only
                        // one is used. For example, a response missing just the summary URL shows
                        // the pay-fee message even for module 0.
                        if (response.body() != null && response.body().getStatus().equals("true")
                                && !SchoolUtils.isBlank(response.body().getPay_fee_url()) && !SchoolUtils.isBlank(response.body().getFee_detail_url()) && !SchoolUtils.isBlank(response.body().getFee_summary_url())) {
                            if (moduleType == 0) {
                                currentUrl = response.body().getPay_fee_url();
                                // A pay URL containing grayquest is handed to an external app. If
                                // one resolves, the early return skips configureWebView and the
                                // progress view stays up. If none resolves or an exception occurs,
                                // the same URL is loaded in the WebView instead.
                                if (!SchoolUtils.isBlank(currentUrl) && currentUrl.contains("grayquest")) {
                                    try {
                                        Uri uri = Uri.parse(currentUrl);
                                        final PackageManager packageManager = getPackageManager();
                                        Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        if (browseIntent.resolveActivity(packageManager) != null) {
                                            startActivity(browseIntent);
                                            return;
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(PayFeesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (moduleType == 1) {
                                currentUrl = response.body().getFee_summary_url();
                            } else if (moduleType == 2) {
                                currentUrl = response.body().getFee_detail_url();
                            }

                            configureWebView();
                        } else {
                            showPayFeeText();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        showPayFeeText();
                        Toast.makeText(PayFeesActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
        // Set again on every fetch. Downloads are not saved by the app but handed to an
        // ACTION_VIEW intent.
        webView.setDownloadListener(((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimeType, contentLength);
        }));
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Uses only the URL. The user agent, disposition, MIME type and length are ignored.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Handler() with no looper uses the main thread's looper here, so the reset runs on the UI
        // thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop unregisters the receiver made here. onResume makes one only if this field is
        // still null.
        receiver = new NetworkReceiver(this);
    }

    @Override
    protected void onStop() {
        // Skips unregistering when no receiver was ever created.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onStop();

    }

    /**
     * ACTIVITY LIFECYCLE METHODS
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fees);
        initViews();
        // Set after initViews because retryLayout is assigned there. A tap repeats the whole fetch
        // through onRetryClick.
        retryLayout.setOnClickListener(this::onRetryClick);

    }

    /**
     * VIEW ACTIONS
     */
    private void onRetryClick(View v) {
        loadPaymentData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.receiver == null) {
            this.receiver = new NetworkReceiver(this);
        }

    }


    /**
     * CLASSES
     */
    private class PayWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            progressLayout.setVisibility(View.GONE);
            if (!SchoolUtils.isNetworkAvailable(PayFeesActivity.this)) {
                SchoolUtils.showTimedSnackbar("Oops! No internet Connection", false, webView);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matches any URL ending in pdf, with or without a dot, and reloads it through the
            // viewer prefix instead of opening it directly.
            if (url.endsWith("pdf")) {
                webView.loadUrl(pdfViewerUrl + url);
                return true;
            }

            if (url.startsWith("http") && Objects.equals(Uri.parse(url).getHost(), Uri.parse(currentUrl).getHost())) {
                return false;
            }


            Uri uri = Uri.parse(url);
            final PackageManager packageManager2 = getPackageManager();
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (browseIntent.resolveActivity(packageManager2) != null) {
                startActivity(browseIntent);
                return true;
            }

            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }

                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (isWebUrl(fallbackUrl)) {
                    webView.loadUrl(fallbackUrl);
                    return true;
                }

                Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + intent.getPackage()));
                if (marketIntent.resolveActivity(packageManager2) != null) {
                    startActivity(marketIntent);
                    return true;
                }

            } catch (URISyntaxException e) {
                Toast.makeText(PayFeesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
            // A URL that nothing handles is not loaded.
            return true;
        }


    }

    /**
     * Its methods run when page scripts call them, on a WebView thread rather than the UI thread.
     * That is why finishPayment posts configureWebView through runOnUiThread.
     */
    public class JavascriptBridge {

        private final Context context;

        public JavascriptBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void finishTask(String jsonPart) {
            PaymentSuccessModel model = new Gson().fromJson(jsonPart, PaymentSuccessModel.class);
            // Close the activity when the payment succeeded or no student is set
            if (model.isStatus().equalsIgnoreCase("true") || studentId == null) {
                PayFeesActivity.this.finish();
            }
        }

        @JavascriptInterface
        public void paymentCallback(String jsonPart) {
            Log.e("Payment data", jsonPart);
            PaymentSuccessModel model = new Gson().fromJson(jsonPart, PaymentSuccessModel.class);
            if (model.isStatus().equalsIgnoreCase("true")) {
                Intent intent = new Intent(PayFeesActivity.this, PaymentStatusActivity.class);
                intent.putExtra("PAYMENT_MODEL", model);
                if (model.getResult() != null && model.getResult().getAmount() != null) {
                    intent.putExtra("amount", model.getResult().getAmount());
                }
                if (model.getResult() != null && model.getResult().getPaymentId() != null) {
                    intent.putExtra("paymentId", model.getResult().getPaymentId());
                }
                startActivity(intent);
                PayFeesActivity.this.finish();
            }
        }

        @JavascriptInterface
        public void finishPayment(String jsonPart) {
            if (!SchoolUtils.isBlank(jsonPart)) {
                DefaultResponseModel defaultResponseModel = new Gson().fromJson(jsonPart, DefaultResponseModel.class);
                if (defaultResponseModel.getStatus().equalsIgnoreCase("true")) {
                    Toast.makeText(context, "Payment done successfully", Toast.LENGTH_LONG).show();
                    runOnUiThread(PayFeesActivity.this::configureWebView);
                } else {
                    Toast.makeText(context, "Payment failed,please try again", Toast.LENGTH_LONG).show();
                }
            }
        }

        @JavascriptInterface
        public void openGrayQuest(String url) {
            Uri uri = Uri.parse(url);
            final PackageManager packageManager = getPackageManager();
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (browseIntent.resolveActivity(packageManager) != null) {
                startActivity(browseIntent);
            } else {
                Toast.makeText(PayFeesActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }


        }

        @JavascriptInterface
        public void maketoast(boolean finish, String message) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            if (finish) {
                PayFeesActivity.this.finish();
            }
        }

        @JavascriptInterface
        public void initiateRzpSdk(String jsonPart) {
            if (!SchoolUtils.isBlank(jsonPart)) {
                RazorpayOrderData razorData = new Gson().fromJson(jsonPart, RazorpayOrderData.class);
                if (razorData.getStatus()) {
                    startRazorpayCheckout(razorData);
                }
            }
        }
    }

    /**
     * Builds the checkout options from the page's order data, using Razorpay's flat keys such as
     * theme.color and prefill.email. Any exception while building or opening, including a missing
     * nested object, is only logged, and checkout does not open.
     */
    private void startRazorpayCheckout(RazorpayOrderData razorData) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(razorData.getOptions().getKey());
        checkout.setImage(R.drawable.logo);
        String subdomain;
        try {
            JSONObject options = new JSONObject();
            options.put("name", razorData.getOptions().getName());
            options.put("description", razorData.getOptions().getDescription());
            options.put("image", razorData.getOptions().getImage());
            options.put("order_id", razorData.getOptions().getOrderId());
            options.put("theme.color", razorData.getOptions().getTheme().getColor());
            options.put("currency", razorData.getOptions().getCurrency());
            if (razorData.getOptions() != null && razorData.getOptions().getCallbackUrl() != null) {
                subdomain = razorData.getOptions().getCallbackUrl().split("pay/onFeePayement")[0];
            }
            // Stored before the amount is added to the options and before checkout opens, so
            // onPaymentSuccess can send this amount divided by 100 as text.
            amountText = razorData.getOptions().getAmount() / 100 + "";
            options.put("amount", razorData.getOptions().getAmount());
            // The prefill email and contact are added only when present. Order id, name, currency
            // and the other keys are put without checks.
            if (razorData.getOptions().getPrefill() != null && razorData.getOptions().getPrefill().getEmail() != null) {
                options.put("prefill.email", razorData.getOptions().getPrefill().getEmail());
            }
            if (razorData.getOptions().getPrefill() != null && razorData.getOptions().getPrefill().getContact() != null) {
                options.put("prefill.contact", razorData.getOptions().getPrefill().getContact());
            }
            checkout.open(this, options);

        } catch (Exception e) {
            Log.e("RazorPay", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        webView.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        Log.e("Razorpay success", paymentData.toString());
        transportApiService = ApiClient.forBaseUrl("https://transport.fee-portal.example/").create(ApiService.class);
        PaymentRequestBody body = new PaymentRequestBody(true, paymentData.getOrderId(), paymentData.getPaymentId(), paymentData.getSignature());
        transportApiService.makePayment(body).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("true")) {
                    Log.e("PaymentUpdate", response.toString());
                    Toast.makeText(PayFeesActivity.this, "Payment Successfully updated", Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(PayFeesActivity.this, PaymentStatusActivity.class);
                    intent.putExtra("amount", amountText);
                    intent.putExtra("orderId", paymentData.getOrderId());
                    intent.putExtra("paymentId", paymentData.getPaymentId());
                    startActivity(intent);

                } else {
                    Log.e("Payment Failed", response.toString());
                }
                configureWebView();
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                Log.e("PaymentUpdate", t.toString());
                configureWebView();
            }

        });

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.e("Razorpay error", paymentData.toString());
    }
}
