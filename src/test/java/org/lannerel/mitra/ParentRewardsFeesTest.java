/*
 * Drives a parent's journeys through the app's screens: signing in by OTP and picking a child,
 * opening rewards, clearing the notifications, the intro video, bus tracking and paying a fee.
 * Each test steps the shared host by view ids or visible texts and then checks the current
 * screen's name or its texts. The fee tests read the pay page's order straight from the URL the
 * WebView last loaded. They then hand that order to the page's JavaScript bridge themselves, so
 * checkout runs without the page's script. One paid checkout is later checked in the principal's
 * fee report.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannerel.mitra.revamp.parent.pay_fee.PayFeesActivity;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The parent's rewards, the bell's Clear All, the intro video and Pay Fees, from the
 * sign-in, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentRewardsFeesTest extends AppTest {
    /** From the login screen: the parent's OTP sign-in and the child picked. */
    private void parentPicks(String child) throws Exception {
        // Assumes the host is already on the login screen; callers either open it first or rely on
        // the sign-in starting there.
        host.step("type:login_re_mobile_et=9876500001");
        host.step("tap:login_re_login_btn");
        // The otp step is given the same mobile number that was typed above, not a code.
        host.step("otp:otp_view=9876500001");
        host.step("tap:text=Verify");
        host.step("tap:text=" + child);
        // Gives the chosen child's next screen time to load before callers read it.
        host.settle(2000);
    }

    @Test
    public void rewardsListedAndACardScratchedStaysScratched() throws Exception {
        parentPicksDiya();
        host.step("tap:el_dash_reward_ic");
        assertEquals("RewardListPage", screen());
        assertTrue(host.texts().contains("10% off school shoes"));
        assertTrue(host.texts().contains("Free book cover set"));
        host.step("tap:text=10% off school shoes");
        assertEquals("ScratchCardPage", screen());
        host.step("tap:scratchCard_outer_layout");
        assertEquals("RewardDetailPage", screen());
        assertTrue(host.texts().contains("SHOE10GV"));
        host.step("back");
        assertEquals("RewardListPage", screen());
        // Tapping the same reward a second time skips the scratch card, so the scratched state was
        // kept after going back.
        host.step("tap:text=10% off school shoes");
        assertEquals("RewardDetailPage", screen());
    }

    @Test
    public void clearAllEmptiesTheBellsList() throws Exception {
        parentPicksDiya();
        host.step("tap:el_dash_bell_ic");
        String award = "Diya won the first prize in the inter-school quiz.";
        assertTrue(host.texts().toString(), host.texts().contains(award));
        host.step("tap:notification_clear_all");
        assertFalse(host.texts().toString(), host.texts().contains(award));
        assertShows("No data for now");
    }

    @Test
    public void theIntroVideoOpensTheYouTubePlayer() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("is_edumax_video", "true");
        // The extra flag is set on the login activity itself, so no separate trip to the login
        // screen is needed before signing in.
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", extras);
        parentPicks("Diya Sharma");
        // With the flag set, sign-in ends on the video player and not on the parent's dashboard.
        assertEquals("YoutubePlayerActivity", screen());
    }

    @Test
    public void trackingTheBusShowsTheTimeAndDistanceToTheStop() throws Exception {
        toLogin();
        parentPicks("Aarav Sharma");
        host.step("tap:text=School");
        host.step("tap:text=Track School Bus");
        host.step("tap:text=Track#1");
        assertEquals("ElSchoolBusMapActivity", screen());
        // The map's markers: the bus and Aarav's stop.
        assertShows("Bus Location", "Tonk Road Crossing");
        // From Aarav's stop (26.868, 75.793) to the bus (26.8842, 75.8105), at 25 km/h.
        assertTrue(host.texts().toString(), host.texts().contains("Distance\n2.5 km"));
        assertTrue(host.texts().toString(), host.texts().contains("Time\n6 mins"));
    }

    /** The pay page's order, as its script hands it to the page's bridge. */
    private String payPageOrder(WebView page) throws Exception {
        // Fetches the page body by opening the last loaded URL directly, because the WebView under
        // test does not render the page's text.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void payTheOrder() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Pay Fees");
        assertEquals("PayFeesActivity", screen());
        WebView page = (WebView) host.findId("pay_fee_webview");
        String order = payPageOrder(page);
        assertTrue(order, order.contains("Fee of January 2024-25"));
        ((PayFeesActivity.JavascriptBridge) shadowOf(page).getJavascriptInterface("Android")).initiateRzpSdk(order);
        host.settle(2000);
    }

    @Test
    public void anUnpaidCheckoutPaysNothing() throws Exception {
        payTheOrder();
        assertEquals("PayFeesActivity", screen());
        WebView page = (WebView) host.findId("pay_fee_webview");
        // After an unpaid checkout the same order is still what the page loads.
        String again = payPageOrder(page);
        assertTrue(again, again.contains("Fee of January 2024-25"));
        // A link of the pay page's site opens in the page; one to another site leaves it.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A false result leaves the load to the WebView, so a URL built on the page's own address
        // stays inside the page.
        assertFalse(client.shouldOverrideUrlLoading(page, shadowOf(page).getLastLoadedUrl() + "&page=2"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/offer"));
    }

    @Test
    public void aPaidCheckoutShowsTheStatusAndTheFeeReport() throws Exception {
        // Must run before payTheOrder so that the next checkout reports these payment and
        // signature ids as paid.
        Checkout.setNextPaymentPaidForTest("pay_test_1", "signature_1");
        payTheOrder();
        assertEquals("PaymentStatusActivity", screen());
        assertTrue(host.texts().toString(), host.texts().contains("Payment ID - pay_test_1"));
        // Reopens the login screen on the same host to check the payment from the principal's
        // side.
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", null);
        host.step("tap:login_re_login_mobile_text");
        host.step("type:login_re_username_et=alok.mehta");
        host.step("type:login_re_password_et=principal@123");
        host.step("tap:login_re_login_btn");
        // Waits longer here, letting the principal's dashboard finish loading before its tile is
        // tapped.
        host.settle(7000);
        host.step("tap:text=Fee Collection");
        assertEquals("FeesCollection", screen());
        // January of 2024-25: three payments of 4500 in the data set, and Diya's 4800.
        assertTrue(host.texts().toString(), host.texts().contains("18300"));
    }
}
