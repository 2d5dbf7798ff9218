/*
 * Gathers the static helpers the screens call for feedback, dates, calendars, contacts,
 * permissions and files. The error helpers pull the "message" field from a JSON error reply and
 * toast it, falling back to a general string. The date helpers share one parser that tries
 * SERVER_DATE_FORMATS in order and rewrites the first full match. Several public methods are plain
 * aliases of another. Nothing here keeps state: each call builds its own formatters, dialogs and
 * decorators.
 */
package app.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.laxmi.school.R;

import app.animation.DampedCosineInterpolator;
import app.util.SchoolUtils;

/**
 * Static helpers for what the screens show: toasts, dialogs, error texts, dates and calendar
 * marks.
 */
public class UiUtils {

    /**
     * Server date forms tried in turn by the helpers that take no input pattern. A form must match
     * the whole value; one with an offset or "Z" is turned into the device's time zone.
     */
    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd-MM-yyyy"
    };

    /**
     * Every toast in this class passes through here to SchoolUtils.
     */
    public static void showToast(Context context, String message) {
        SchoolUtils.showToast(context, message);
    }

    /**
     * A message dialog with an OK button.
     */
    public static void showMessage(Context context, String message) {
        // A null listener still closes the dialog on OK, since AlertDialog buttons dismiss it by
        // default.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void showMessageDialog(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * Same as showMessage, with the arguments in the other order.
     */
    public static void showAlert(String message, Context context) {
        showMessage(context, message);
    }

    /**
     * Shows the message; OK closes the activity too when finish is true.
     */
    public static void showFinishDialog(final Activity activity, String message, final boolean finish) {
        // Not cancelable, so back or an outside tap cannot close it and skip the finish step. OK
        // is the only way out.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * A spinner dialog that the back key cannot close; the caller shows and dismisses it.
     */
    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * No connection and time-outs read as an internet problem; other errors show the "message" of
     * the server's JSON reply, or a general text.
     */
    public static void showNetworkError(Context context, VolleyError error) {
        // Checked first because these failures carry no server reply to read.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            showToast(context, context.getString(R.string.internet_connection));
            return;
        }
        String message = null;
        // error may be null, and networkResponse is null when no reply arrived. Either case leads
        // to the general text.
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            message = readMessage(new String(error.networkResponse.data));
        }
        // Example: a reply body of {"message":"Invalid code"} toasts Invalid code. A body that is
        // not JSON, or lacks the key, toasts something_went_wrong.
        showToast(context, isBlank(message) ? context.getString(R.string.something_went_wrong) : message);
    }

    /**
     * The "message" of a JSON error body, or a general text when there is none. The body is read
     * without being used up, so it can be parsed again.
     */
    public static String parseErrorMessage(Context context, ResponseBody body) {
        String message = null;
        if (body != null) {
            try {
                // peek reads a buffered view ahead of the source, and readUtf8 takes all of it,
                // leaving the body itself unread.
                message = readMessage(body.source().peek().readUtf8());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isBlank(message) ? context.getString(R.string.something_went_wrong) : message;
    }

    public static String parseError(Context context, ResponseBody body) {
        return parseErrorMessage(context, body);
    }

    /**
     * Toasts the message parsed from the error body.
     */
    public static void showErrorMessage(Context context, ResponseBody body) {
        showToast(context, parseErrorMessage(context, body));
    }

    /**
     * Same as showErrorMessage, as is handleError below.
     */
    public static void showError(Context context, ResponseBody body) {
        showErrorMessage(context, body);
    }

    public static void handleError(Context context, ResponseBody body) {
        showErrorMessage(context, body);
    }

    private static String readMessage(String json) {
        try {
            // optString gives null when the key is absent. The catch turns a body that is not a
            // JSON object into null as well.
            return new JSONObject(json).optString("message", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isBlank(String value) {
        return SchoolUtils.isBlank(value);
    }

    /**
     * A blank value becomes "".
     */
    public static String emptyIfBlank(String value) {
        return isBlank(value) ? "" : value;
    }

    /**
     * A blank value becomes "N/A".
     */
    public static String emptyIfBlankAlt(String value) {
        return SchoolUtils.emptyIfBlankAlt(value);
    }

    /**
     * null becomes "".
     */
    public static String nullSafe(String value) {
        return value == null ? "" : value;
    }

    public static boolean containsText(String value, String text) {
        return value != null && value.contains(text);
    }

    /**
     * Adds "http://" to a link that has no http or https scheme.
     */
    public static String ensureHttpPrefix(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        // The check runs on the trimmed text, and the result is trimmed in both branches.
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    /**
     * formatSection and formatDisplayText both give "" for blank input and trim anything else.
     */
    public static String formatSection(String section) {
        return emptyIfBlank(section).trim();
    }

    public static String formatDisplayText(String text) {
        return emptyIfBlank(text).trim();
    }

    /**
     * Rewrites a server date (see SERVER_DATE_FORMATS) with the given pattern. A value that does
     * not parse is returned unchanged, null as "".
     */
    public static String formatDate(String date, String outFormat) {
        return reformatServerDate(date, outFormat, true);
    }

    /**
     * changeDateByMonth and formatIsoDate behave exactly like formatDate.
     */
    public static String changeDateByMonth(String date, String outFormat) {
        return reformatServerDate(date, outFormat, true);
    }

    public static String formatIsoDate(String date, String outFormat) {
        return reformatServerDate(date, outFormat, true);
    }

    /**
     * Like formatDate; a value that does not parse comes back unchanged when fallback is true and
     * as "" otherwise.
     */
    public static String formatDateWithFallback(String date, String outFormat, boolean fallback) {
        return reformatServerDate(date, outFormat, fallback);
    }

    private static String reformatServerDate(String date, String outFormat, boolean fallback) {
        // null gives "" whatever fallback says.
        if (date == null) {
            return "";
        }
        Date parsed = parseServerDate(date);
        if (parsed == null) {
            // Example: "soon" with fallback true returns "soon"; with false it returns "".
            return fallback ? date : "";
        }
        // Output uses the device locale, so month names follow its language, while parsing stays
        // on Locale.US.
        return new SimpleDateFormat(outFormat, Locale.getDefault()).format(parsed);
    }

    private static Date parseServerDate(String date) {
        // Trimmed because the full-length check below would otherwise fail on surrounding spaces.
        String value = date.trim();
        for (String pattern : SERVER_DATE_FORMATS) {
            // A fresh formatter per pattern, since SimpleDateFormat instances carry parse state
            // and are not meant for sharing across threads. Locale.US keeps parsing the same on
            // every device.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(value, position);
            // parse stops at the first unmatched character, so the index must reach the end.
            // Without this, a date followed by hours and minutes only would match yyyy-MM-dd and
            // lose its time. A day-first value fails yyyy-MM-dd because its trailing year, read as
            // a day, is out of range, so it reaches dd-MM-yyyy.
            if (parsed != null && position.getIndex() == value.length()) {
                return parsed;
            }
        }
        return null;
    }

    /**
     * Rewrites the text of a java.util.Date (String.valueOf(new Date())) with the given pattern,
     * in the device's time zone.
     */
    public static String formatDefaultDate(String date, String outFormat) {
        if (date == null) {
            return "";
        }
        // The pattern is Date.toString's form, and Locale.US lets its English day and month names
        // parse on any device. Text after the year is ignored because the end position is not
        // checked.
        Date parsed = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date, new ParsePosition(0));
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(outFormat, Locale.getDefault()).format(parsed);
    }

    /**
     * Same as formatDefaultDate; Date's text names its zone, often as "GMT+hh:mm".
     */
    public static String formatGmtDate(String date, String outFormat) {
        return formatDefaultDate(date, outFormat);
    }

    /**
     * Parses with inFormat and writes with outFormat; a value that does not parse is returned
     * unchanged.
     */
    public static String reformatDate(String date, String inFormat, String outFormat) {
        return SchoolUtils.formatDate(date, inFormat, outFormat);
    }

    /**
     * Puts the drawable behind every day whose date is in the list.
     */
    public static void highlightDates(MaterialCalendarView calendarView, List<String> dates, final Drawable drawable) {
        // A null list adds no decorator at all.
        if (dates == null) {
            return;
        }
        // A set gives shouldDecorate, which runs for every visible day, a direct lookup.
        // CalendarDay holds only the day, so several times on one date collapse into one entry.
        final Set<CalendarDay> days = new HashSet<>();
        for (String date : dates) {
            // null and unparseable entries are skipped without notice.
            Date parsed = date == null ? null : parseServerDate(date);
            if (parsed != null) {
                days.add(CalendarDay.from(parsed));
            }
        }
        // Each call adds another decorator and removes none, so repeated calls stack their
        // highlights.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return days.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(drawable);
            }
        });
    }

    /**
     * Shows Sundays in red.
     */
    public static void decorateSundays(Context context, MaterialCalendarView calendarView) {
        final int red = ContextCompat.getColor(context, R.color.red);
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Reads the weekday with the default zone and locale calendar.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(day.getDate());
                return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(red));
            }
        });
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialNumber(Context context, String phone) {
        SchoolUtils.dialNumber(phone, context);
    }

    /**
     * Lets the user call, message or WhatsApp the number.
     */
    public static void showContactOptions(final Context context, final String phone) {
        // The click index follows this order: 0 dials, 1 texts, and any other index goes to
        // SchoolUtils.openWhatsApp.
        final CharSequence[] options = {"Call", "Message", "Whatsapp Message"};
        new AlertDialog.Builder(context)
                .setTitle("Select Action")
                .setItems(options, (dialog, item) -> {
                    if (item == 0) {
                        SchoolUtils.dialNumber(phone, context);
                    } else if (item == 1) {
                        SchoolUtils.sendSms(phone, context);
                    } else {
                        SchoolUtils.openWhatsApp(phone, context);
                    }
                })
                .show();
    }

    /**
     * Opens map directions from the first point to the second.
     */
    public static void openMapsDirections(Context context, double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // Coordinates go in through Double's string form, which uses a dot for decimals whatever
        // the locale.
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + fromLatitude + "," + fromLongitude
                + "&destination=" + toLatitude + "," + toLongitude);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * True when the permission is held. Otherwise an activity asks for it with the request code
     * (naming it by label when the user refused before) and false is returned.
     */
    public static boolean checkPermission(Context context, int requestCode, String label, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only an activity can ask; any other context just returns false with no request made.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The rationale flag is true only after the user has refused once without choosing not
            // to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showToast(context, "Please allow the " + label + " permission");
            }
            // The answer arrives later in the activity's onRequestPermissionsResult under
            // requestCode, so this call's false does not mean a refusal.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names this window, so the keyboard
        // can still be closed.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The bounce animation with the damped interpolator the other bouncing views use.
     */
    public static void playBounceAnimation(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        animation.setInterpolator(new DampedCosineInterpolator(0.2, 20.0));
        view.startAnimation(animation);
    }

    /**
     * Registers the receiver for in-app (local) broadcasts with that action.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        // Local broadcasts stay within this app's process. Each registration needs its
        // unregisterReceiver call below.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static RequestBody toRequestBody(String mimeType, String value) {
        // OkHttp encodes the string as UTF-8 unless the media type names another charset. An
        // unparseable mimeType yields null, so the body has no content type.
        return RequestBody.create(value, MediaType.parse(mimeType));
    }

    /**
     * Sizes a list inside a scrolling parent to the full height of its rows.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED height lets each row report its natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, so the
            // cost grows with the item count.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            total += item.getMeasuredHeight();
        }
        android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304. Math.max keeps
        // an empty list at 0 instead of minus one divider.
        params.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file it came from; when the file
     * cannot be read the bitmap is returned as it is.
     */
    public static Bitmap fixRotatedImage(String path, Bitmap bitmap) {
        int degrees;
        try {
            // A file without the tag counts as normal and falls to the unchanged branch.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                // Mirrored and transposed orientations also return the bitmap unchanged.
                return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotates into a new bitmap with filtering on; for 90 and 270 the width and height swap.
        // The input bitmap is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG (quality 80) into the cache folder under the file's own name.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        // getName drops any folders in fileName, so the file always lands directly in the cache
        // folder. An existing file of that name is overwritten.
        File file = new File(context.getCacheDir(), new File(fileName).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // The File is returned even when writing failed, so it may be missing or incomplete.
            e.printStackTrace();
        }
        return file;
    }
}
