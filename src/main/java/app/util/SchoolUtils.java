/*
 * Static helpers used across the screens: string tests and formatting, date parsing, intents for
 * the dialer, SMS, chat links and speech input, image file and bitmap handling, and
 * name-to-resource look-ups for icons and colours. Only COLOR_SETS is held between calls, and
 * getModuleColorSet indexes it by hash. blank and resizeBitmap only delegate to isBlank and
 * getResizedBitmap, so a change to either of those changes both names.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.adapter.ModuleColorSet;

import app.api.ProcessPickedImage;

/**
 * Static helpers shared by the screens: text checks, dates, contact intents, images and a few
 * dashboard look-ups.
 */
public class SchoolUtils {

    /**
     * Null, empty or only white space. The text "null" is not blank, so String.valueOf of a null
     * value passes the check.
     */
    public static boolean isBlank(String value) {
        // trim removes only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        return value == null || value.trim().isEmpty();
    }

    /**
     * Same test as isBlank.
     */
    public static boolean blank(String value) {
        return isBlank(value);
    }

    /**
     * Null or of length 0; unlike isBlank, white space counts as content.
     */
    public static boolean isEmpty(String value) {
        // For example, " " is not empty here, but isBlank counts it as blank.
        return value == null || value.length() == 0;
    }

    /**
     * A blank value becomes the text "N/A"; anything else is returned as it is.
     */
    public static String emptyIfBlankAlt(String value) {
        // For example, "  " gives "N/A", while " x " comes back with its spaces.
        return isBlank(value) ? "N/A" : value;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null, which is treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // There is no active network info when nothing is active, and a network still connecting
        // fails isConnected, so both count as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the message for 3 seconds on a green bar when online, a red one when offline.
     */
    public static void showTimedSnackbar(String message, boolean online, View anchor) {
        // The duration is given in milliseconds, which Snackbar accepts in place of its LENGTH
        // constants.
        Snackbar snackbar = Snackbar.make(anchor, message, 3000);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(anchor.getContext(), online ? R.color.green : R.color.red));
        snackbar.show();
    }

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void dialNumber(String phone, Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendSms(String phone, Context context) {
        // The smsto scheme opens a composer addressed to the number; nothing is sent until the
        // user sends it.
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    /**
     * Opens a WhatsApp chat with the number through its web link, so a phone without the app
     * falls back to the browser.
     */
    public static void openWhatsApp(String phone, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + phone)));
    }

    /**
     * Starts the speech recogniser in the given language ("hi-IN", "en-US"); the text comes back
     * through the launcher's callback.
     */
    public static void startSpeechRecognition(ActivityResultLauncher<Intent> launcher, Activity activity, String language) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // A device without a speech recogniser lands here, so the user gets a toast instead of
            // a crash.
            showToast(activity, activity.getString(R.string.feature_not_avaialable));
        }
    }

    /**
     * Readies server text for Html.fromHtml: null becomes "", outer white space goes, and plain
     * line breaks become br tags so they survive the conversion.
     */
    public static String cleanHtml(String html) {
        if (html == null) {
            return "";
        }
        // "\r\n" is replaced before "\n", so a Windows line break becomes one br rather than a
        // stray carriage return followed by a br.
        return html.trim().replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * Parses the date with inFormat and writes it with outFormat, with no time zone shift. A value
     * that does not parse is returned unchanged, null as "".
     */
    public static String formatDate(String date, String inFormat, String outFormat) {
        return reformat(date, inFormat, outFormat, null);
    }

    /**
     * Like formatDate, but the input is read as UTC and written in the device's time zone.
     */
    public static String formatDateWithTimeZone(String date, String inFormat, String outFormat) {
        return reformat(date, inFormat, outFormat, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Shared by both public date methods; only the input zone differs between them.
     */
    private static String reformat(String date, String inFormat, String outFormat, TimeZone inZone) {
        if (date == null) {
            return "";
        }
        // Parsing uses Locale.US, so English month and day names in the input are read. The output
        // uses the device locale, so a pattern with MMM writes local month names.
        SimpleDateFormat input = new SimpleDateFormat(inFormat, Locale.US);
        // A null zone keeps the device zone, so formatDate reads and writes in the same zone.
        if (inZone != null) {
            input.setTimeZone(inZone);
        }
        try {
            Date parsed = input.parse(date);
            // The output keeps the device zone, so formatDateWithTimeZone converts. For example,
            // 10:00 UTC is written as 15:30 on a device at UTC+5:30.
            return new SimpleDateFormat(outFormat, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            // parse reads only a leading match, so extra text after a valid date does not fail and
            // does not reach this branch.
            return date;
        }
    }

    /**
     * True when the value starts with a real calendar date in yyyy-MM-dd form, with or without a
     * time after a "T".
     */
    public static boolean isDateValid(String date) {
        if (isBlank(date)) {
            return false;
        }
        // split always returns at least one element, so a value without a "T" is checked whole.
        String datePart = date.trim().split("T")[0];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Non-lenient parsing rejects impossible values, such as month 13, instead of rolling them
        // over into the next year.
        format.setLenient(false);
        try {
            format.parse(datePart);
            // parse accepts one-digit fields and ignores trailing text, so this length check
            // rejects values such as a one-digit month, or extra characters after the day.
            return datePart.length() == 10;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Puts the drawable behind the one given day.
     */
    public static void decorateCalendarDays(MaterialCalendarView calendarView, int drawableRes, CalendarDay date) {
        // The drawable is loaded once and shared by every matching day view.
        final Drawable drawable = ContextCompat.getDrawable(calendarView.getContext(), drawableRes);
        final CalendarDay day = date;
        // Each call adds one more decorator, so decorating several days means one call per day,
        // and the decorators stack rather than replace each other.
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                return calendarDay.equals(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setBackgroundDrawable(drawable);
            }
        });
    }

    /**
     * The 11-character video id from a watch, short, embed or youtu.be link; a value with none of
     * these is taken to be the id itself.
     */
    public static String getYoutubeId(String url) {
        if (url == null) {
            return "";
        }
        // find takes the first marker anywhere in the text, followed by exactly 11 id characters.
        // For example, "v=abcdefghijk&t=5" yields "abcdefghijk".
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{11})").matcher(url);
        // Without a match, the trimmed input is returned, which for any other link is the whole
        // link.
        return matcher.find() ? matcher.group(1) : url.trim();
    }

    /**
     * The last path segment of a URL or path, without any query string.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        // The query is cut off first, so a slash inside it cannot be taken as the last separator.
        // For example, "a/b.pdf?x=1" gives "b.pdf".
        int query = name.indexOf('?');
        if (query != -1) {
            name = name.substring(0, query);
        }
        // With no slash, lastIndexOf gives -1, and the whole name is returned.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * A file of that name in the app's own Pictures folder, which the camera writes through the
     * FileProvider.
     */
    public static File getImageFile(Context context, String fileName) {
        // getExternalFilesDir can return null when shared storage is unavailable, and then the
        // mkdirs step is skipped.
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName);
    }

    /**
     * Scales the bitmap down, keeping its aspect ratio, so neither side exceeds maxSize. A smaller
     * bitmap is returned as it is.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return image;
        }
        // The longer side becomes maxSize and the other side keeps the ratio. For example,
        // 4000x3000 with maxSize 1000 gives a ratio of about 1.333 and a result of 1000x750. A
        // square takes the else branch.
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.round(maxSize / ratio);
        } else {
            height = maxSize;
            width = Math.round(maxSize * ratio);
        }
        // Math.max keeps each side at least 1, because a very thin bitmap can round to 0, and
        // creating a bitmap with a side of 0 throws.
        return Bitmap.createScaledBitmap(image, Math.max(width, 1), Math.max(height, 1), true);
    }

    /**
     * Same as getResizedBitmap.
     */
    public static Bitmap resizeBitmap(Bitmap image, int maxSize) {
        return getResizedBitmap(image, maxSize);
    }

    /**
     * The file's bytes as Base64 text, or null when the file cannot be read.
     */
    public static String encodeFileToBase64(File file) {
        // A missing file throws FileNotFoundException, which is an IOException, so that case also
        // returns null.
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Base64.DEFAULT wraps the text at 76 characters and ends it with a line break, unlike
            // NO_WRAP.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A file path for a picked or cropped image: the media store's path when it has one,
     * otherwise the path getPath finds.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return ProcessPickedImage.Companion.getRealPathFromUri(uri, context);
    }

    /**
     * The path of a file Uri, or of a cache copy of any other Uri; "" when neither gives a file.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file Uri already names a path. Other Uris, such as content ones, are copied to the
        // cache first.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = ProcessPickedImage.Companion.copyUriToCacheFile(uri, context);
        return copy != null ? copy.getAbsolutePath() : "";
    }

    /**
     * getModuleColorSet picks sets by index, so reordering or adding sets changes which colour
     * every name gets.
     */
    private static final ModuleColorSet[] COLOR_SETS = {
            new ModuleColorSet(R.color.blue_back, R.color.white, R.color.blue),
            new ModuleColorSet(R.color.yellow_back, R.color.white, R.color.orange),
            new ModuleColorSet(R.color.bg_gray, R.color.white, R.color.green)
    };

    /**
     * One of the colour sets, always the same one for the same name; a null name gets the first.
     */
    public static ModuleColorSet getModuleColorSet(String name) {
        if (name == null) {
            return COLOR_SETS[0];
        }
        // hashCode can be negative, so the remainder lies in -2..2, and abs maps it into 0..2. For
        // example, a hash of -7 gives -1, which becomes index 1.
        return COLOR_SETS[Math.abs(name.hashCode() % COLOR_SETS.length)];
    }

    /**
     * The drawable name for a category or module name: "ic_" and the name in lower case with each
     * run of other characters as one "_", so "21st Century Skills" gives
     * "ic_21st_century_skills".
     */
    public static String toDrawableName(String name) {
        if (name == null) {
            return "";
        }
        // Locale.US keeps lower-casing independent of the device language; a Turkish locale, for
        // example, would turn "I" into a dotless i.
        String cleaned = name.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        // Edge runs become "_" in the step above and are stripped here. For example, "(Art)" gives
        // "art", not "_art_".
        cleaned = cleaned.replaceAll("^_+|_+$", "");
        return "ic_" + cleaned;
    }

    /**
     * The icon name for a dashboard category, as toDrawableName gives it; a blank category gets
     * the default dashboard icon.
     */
    public static String getDashboardIcon(String category) {
        return isBlank(category) ? "dash_default_ic" : toDrawableName(category);
    }

    /**
     * The icon name for a login role; the role is matched ignoring case.
     */
    public static String getRoleIcon(String role) {
        if (role == null) {
            return "profileavtar";
        }
        // The role is trimmed and lower-cased, so " Teacher " matches. An unknown role falls back
        // to the same icon as null.
        switch (role.trim().toLowerCase(Locale.US)) {
            case "parent":
                return "el_ic_father";
            case "teacher":
                return "teachericon";
            case "school principal":
            case "school admin":
            case "director":
                return "el_ic_teacher_avatar";
            default:
                return "profileavtar";
        }
    }

    /**
     * A whole count without decimals ("3"), anything else as the float prints.
     */
    public static String formatCount(float count) {
        // The cast truncates, so the two sides are equal only for whole values within int range.
        // For example, 3.0f gives "3" and 3.5f gives "3.5".
        if (count == (int) count) {
            return String.valueOf((int) count);
        }
        return String.valueOf(count);
    }

    /**
     * Grouped thousands and at most two decimals, e.g. 125000.5 gives "125,000.5".
     */
    public static String formatAmount(float amount) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12". The grouping and
        // decimal symbols come from the default locale.
        return new DecimalFormat("#,##0.##").format(amount);
    }
}
