package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The staff's, driver's, conductor's, transport in-charge's and security desk's jobs, each from the
 * start through the app to its result, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
// Picked photos are shown through ImageDecoder, which needs the native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffTransportSecurityJobsTest extends AppTest {
    @Test
    public void staffSignsInByOtpToTheTiles() throws Exception {
        toLogin();
        steps("type:login_re_mobile_et=9876500031", "tap:login_re_login_btn", "otp:otp_view=9876500031", "tap:text=Verify");
        host.settle(7000);
        assertEquals("ElStaffDashboard", screen());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Anil Joshi", "My Attendance", "Apply Leave", "Lesson Plan")));
    }

    @Test
    public void staffsSchoolTabOpensTheAlbumAndTheLibrary() throws Exception {
        signInWithPassword("anil.joshi", "staff@123");
        steps("tap:text=School", "tap:text=Album");
        assertEquals("AlbumActivity", screen());
        assertTrue(host.texts().contains("Diwali Celebration"));
        steps("back", "tap:text=Library");
        assertEquals("LibraryBooks", screen());
        assertTrue(host.texts().contains("Library Books"));
    }

    @Test
    public void staffsLeaveNeedsAReasonThenIsListed() throws Exception {
        signInWithPassword("anil.joshi", "staff@123");
        steps("tap:text=Apply Leave", "tap:text=Leave Type", "tap:text=Casual Leave", "tap:editLeave");
        assertEquals("Please enter the reason", String.valueOf(((EditText) host.findId("leaveReason")).getError()));
        steps("type:leaveReason=Bank work", "tap:editLeave");
        host.settle(2000);
        assertEquals("GetAppiledLeaveActivity", screen());
        assertTrue(host.texts().contains("Bank work"));
    }

    @Test
    public void staffsLessonPlanPicksATeacherThenTheClass() throws Exception {
        signInWithPassword("anil.joshi", "staff@123");
        steps("tap:text=Lesson Plan");
        assertEquals("LessonPlanListActivity", screen());
        assertShows("[Select Teacher]");
        steps("pick:create_lp_teacher_spinner=Rajesh Kumar", "pick:create_lp_class_spinner=6-A", "tap:lp_list_search_btn");
        assertTrue(host.texts().contains("Adding unlike fractions"));
        assertFalse(host.texts().contains("Place value in decimals"));
        assertFalse(host.texts().contains("Sources of light"));
    }

    @Test
    public void driversRouteOpensTheMap() throws Exception {
        signInWithPassword("mohan.lal", "driver@123");
        assertEquals("ElRouteListActivity", screen());
        assertTrue(host.texts().contains("Morning (Route 1 Tonk Road: RJ14 PA 2231)"));
        steps("tap:text=Track");
        assertEquals("ElSchoolBusMapActivity", screen());
        // The map's markers: the bus and the route's stops; a tap on a stop's opens the stop's details.
        assertShows("Bus Location", "Tonk Road Crossing", "Raja Park Circle", "Civil Lines Gate");
        steps("tap:text=Raja Park Circle");
        // From the stop (26.899, 75.827) to the bus (26.8842, 75.8105), at 25 km/h.
        assertShows("Location Name - Raja Park Circle", "Distance\n2.3 km", "Time\n6 mins");
        // The sheet at the map's foot shows them whole.
        for (String detail : new String[]{"Location Name - Raja Park Circle", "Time\n6 mins"}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(detail, host.findText(detail).getGlobalVisibleRect(shown) && shown.height() == host.findText(detail).getHeight());
        }
    }

    @Test
    public void driversBillsOfTwoTypesAreUploadedAndListed() throws Exception {
        signInWithPassword("mohan.lal", "driver@123");
        steps("tap:text=Upload bill", "tap:text=Expense type", "tap:text=Toll", "type:bill_upload_title_et=Highway toll",
                "tap:bill_upload_btn", "photo:photo.png");
        // The chosen bill shows on the form.
        assertTrue(host.findId("activity_bill_upload_page_binding_3").isShown());
        host.step("tap:bill_upload_submit_btn");
        assertEquals("Please enter the title and the amount", toast());
        steps("type:bill_upload_amount_et=120", "tap:bill_upload_submit_btn");
        steps("tap:text=Upload bill", "tap:text=Expense type", "tap:text=Fuel", "tap:text=Diesel",
                "type:bill_upload_title_et=Diesel top-up", "type:bill_upload_amount_et=2790", "type:activity_bill_upload_page_binding_2=30",
                "tap:bill_upload_btn", "photo:photo.png", "tap:bill_upload_submit_btn");
        tapShownIcon("common_header_filter");
        host.settle(2000);
        assertEquals("BillHistoryPage", screen());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Highway toll", "Type : Toll", "Diesel top-up", "Fuel Quantity : 30 Ltr.")));
        // Stamped in UTC and shown as written: today's (UTC) date.
        String today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(text -> text.startsWith(today)));
    }

    @Test
    public void conductorMarksTheSecondStudentPresentThenAbsent() throws Exception {
        signInWithPassword("ravi.yadav", "conductor@123");
        steps("tap:text=Attendance", "tap:submitAttendance");
        assertEquals("Please mark at least one attendance before submitting", toast());
        steps("tap:present_radio#2");
        assertTrue(host.texts().contains("Attendance Marked    1/3"));
        steps("tap:absent_radio#2");
        assertTrue(host.texts().contains("Attendance Marked    1/3"));
        assertTrue(((android.widget.RadioButton) host.locate("absent_radio#2")).isChecked());
        // Marked present again and, while that mark is still being sent, absent: the register read
        // anew holds the change.
        host.locate("present_radio#2").performClick();
        Thread.sleep(300);
        host.locate("absent_radio#2").performClick();
        host.settle(2000);
        steps("back", "tap:text=Attendance");
        assertTrue(((android.widget.RadioButton) host.locate("absent_radio#2")).isChecked());
    }

    @Test
    public void conductorCallsTheDriverAndMarksTheEveningRoute() throws Exception {
        signInWithPassword("ravi.yadav", "conductor@123");
        steps("tap:text=Call driver");
        assertEquals("ElRouteListActivity", screen());
        steps("tap:text=Attendance#2");
        // The evening route drops the students in the reverse order of the morning's pick-up.
        assertEquals("Kabir Khan", host.texts().get(2));
        steps("tap:absent_radio");
        assertTrue(host.texts().contains("Attendance Marked    1/3"));
    }

    @Test
    public void transportInchargeTracksAVehicle() throws Exception {
        host.step("location:26.8600,75.8000");
        signInWithPassword("deepak.chauhan", "transport@123");
        assertEquals("TransportDetails", screen());
        assertTrue(host.texts().contains("Bus No: RJ14 PB 4410"));
        steps("tap:transport_list_item_live_ic");
        assertEquals("SchoolBusTrackerActivity", screen());
        // The first vehicle's route drawn, the sheet shows the bus and its driver, whom Call Driver dials.
        assertShows("Mohan Lal", "Bus no : RJ14 PA 2231");
        steps("tap:map_staffContact");
        assertEquals("tel:9876500041", host.lastOutside().getDataString());
    }

    @Test
    public void securityDeskRegistersTwoVisitorsIntoTheLog() throws Exception {
        signInWithPassword("gopal.thakur", "security@123");
        steps("tap:text=Visitor Entry", "type:visitor_entry_phone_et=9876500301", "tap:text=Send OTP",
                "type:visitor_entry_otp_et=000000", "tap:text=Verify OTP");
        assertEquals("The OTP is not correct", toast());
        steps("otp:visitor_entry_otp_et=9876500301", "tap:text=Verify OTP",
                "type:visitor_entry_name_et=Rohit Jain", "tap:visitor_entry_person_et", "tap:text=Anil Joshi",
                "tap:visitor_entry_purpose_et", "tap:text=Interview",
                "tap:visitor_entry_profile_image", "photo:photo.png", "tap:visitor_entry_id_iv", "photo:photo.png",
                "tap:visitor_entry_submit_btn");
        assertEquals("SelectVisitorActivity", screen());
        // A visitor seen before: the details of the last visit come back with the OTP.
        steps("tap:text=Visitor Entry", "type:visitor_entry_phone_et=9876500201", "tap:text=Send OTP",
                "otp:visitor_entry_otp_et=9876500201", "tap:text=Verify OTP");
        assertTrue(host.texts().contains("Vikas Gupta"));
        host.step("tap:visitor_entry_submit_btn");
        // The log's placeholder shows its word; the word lies over the image, which takes the tap.
        assertShows("Visitors Log");
        host.step("tap:visitor_entry_calender_ic");
        assertEquals("VisitorHistory", screen());
        assertNotNull(host.scrollTo("Rohit Jain"));
        assertNotNull(host.scrollTo("Vikas Gupta"));
        // The log's list takes the room below the calendar and scrolls: Rohit Jain's Check Out is reached.
        tapInRow("Rohit Jain", "checkout");
        host.step("tap:text=OK");
        assertEquals("Checked out", toast());
        View row = rowWith("Rohit Jain", "exit_at");
        assertFalse(row.findViewById(host.findId("checkout").getId()).isShown());
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));
        assertTrue(((TextView) row.findViewById(host.findId("exit_at").getId())).getText().toString().startsWith(today + ", "));
    }

    @Test
    public void securityDeskEscortsAChildOutAndChecksTheParentOut() throws Exception {
        signInWithPassword("gopal.thakur", "security@123");
        steps("tap:text=Child Escort", "type:ed_mobile=9876500001", "tap:verifyNumber", "tap:text=Registered mobile (father)",
                "type:OtpView=000000");
        steps("otp:OtpView=9876500001", "tap:purpose", "tap:text=Early pick-up", "tap:text=Select child#2", "tap:text=Select father");
        // The box takes no tap of its own: its card does, and ticks it.
        assertTrue(((android.widget.CheckBox) host.locate("fatherCheckBox")).isChecked());
        host.step("tap:text=Check In");
        assertEquals("Checked in", toast());
        steps("tap:text=Parent Visits");
        assertEquals("ChildEscortHistoryActivity", screen());
        // Listed: the escort of Diya, and Ramesh Sharma's own visit for Aarav, made by the parent.
        assertTrue(finds("Diya Sharma") && finds("Aarav Sharma"));
        // The own visit's OK leaves the tap to its row, which checks him out: the OK goes, the time he left shows.
        String ok = "child_escort_parent_visit_row_binding_10";
        tapInRow("Aarav Sharma", ok);
        steps("tap:text=OK");
        assertEquals("Checked out", toast());
        assertFalse(rowWith("Aarav Sharma", ok).findViewById(host.findId(ok).getId()).isShown());
    }

    @Test
    public void logoutFromTheRolePickerTheVisitorDeskAndTheRouteList() throws Exception {
        signInWithPassword("sunita.verma", "teacher@123");
        steps("tap:text=Logout", "tap:text=Yes");
        assertEquals("LoginActivityRe", screen());
        host.passwordFromLogin("gopal.thakur", "security@123");
        assertShows("Logout");
        steps("tap:visitor_entry_logout_ic", "tap:text=OK");
        assertEquals("LoginActivityRe", screen());
        host.passwordFromLogin("ravi.yadav", "conductor@123");
        tapShownIcon("common_header_logout");
        host.step("tap:text=OK");
        assertEquals("LoginActivityRe", screen());
    }

    @Test
    public void twoRoleUserPicksParent() throws Exception {
        signInWithPassword("sunita.verma", "teacher@123");
        steps("tap:text=parent");
        assertEquals("ElParentDashboard", screen());
    }

    @Test
    public void licenceKeyIsRefused() throws Exception {
        toLogin();
        steps("tap:text=Scan QR", "type:license_et_qr=GV-2026-0001", "tap:validate_license_btn");
        assertEquals("ScanQrActivity", screen());
        assertEquals("This licence code is not valid", toast());
    }
}
