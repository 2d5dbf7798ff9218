/*
 * Drives the app inside Robolectric the way a user and the phone would, for the test classes. A
 * stack of activity controllers mirrors Android's back stack: open pauses and stops the top and
 * sets up the new screen, and follow, run from every settle, turns the starts, finishes and
 * permission requests that Robolectric recorded into changes of that stack, handing results back
 * through the results map. step parses a step string, finds its view through locate and reach
 * across every window of the current screen, acts, then settles. end must run after a test so that
 * busy stops seeing its threads.
 */
package org.lannerel.mitra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric as the app's host: starts screens as Android would, follows the screens they open and
 * close (a screen started for a result hands its result back to the one below), takes a user's steps,
 * and reports what the screen shows. Time on the main looper is virtual: a wait runs the timers that
 * fall in it at once, but first waits for background work (network calls, the stand-in backend) to end.
 *
 * Steps: {@code tap:ID}, {@code tap:text=TEXT} (scrolls the screen to the text first), and either with
 * {@code #N} for the Nth match in screen order; {@code type:ID=TEXT}; {@code otp:ID=PHONE} (types the last
 * code that the SMS stand-in sent to PHONE); {@code pick:ID=TEXT} (a spinner's, drop-down's or popup
 * list's item); {@code date:YYYY-MM-DD} and {@code time:HH:MM} (the open picker dialog, confirmed);
 * {@code done:ID} (the keyboard's Done, then the field loses focus); {@code rate:ID=N} (a rating bar's
 * Nth star); {@code day:ID=YYYY-MM-DD} (a calendar paged to that month and the day tapped); a date may
 * be written {@code today}, {@code today+N} or {@code today-N} (days);
 * {@code photo:NAME} / {@code file:NAME} (the picker or camera that the screen opened answers with that
 * test resource); {@code back}; {@code wait:MS}; {@code push:KEY=VALUE,...} (the push service hands the
 * app a message with that data) and {@code tap:notification} (opens the latest); {@code location:LAT,LNG}
 * (the phone's position, as its GPS gives it to Android's LocationManager). A permission that a
 * screen asks for is allowed. The screen is a common phone's, 360 x 800 dp (robolectric.properties): a
 * step acts on a view only as a user could, when it and its parents are shown and, once scrolled to, it
 * lies inside the window.
 */
public class AppHost {
    /**
     * The count is taken after the last # only when digits alone follow it: text=A#2 asks for the
     * second view showing A, while a target ending in # and letters is read whole.
     */
    private static final Pattern NTH = Pattern.compile("(.*)#(\\d+)");
    /**
     * The offset keeps its sign for Long.parseLong, which accepts a leading plus: today+3 adds 3
     * days and today-2 adds -2.
     */
    private static final Pattern RELATIVE_DAY = Pattern.compile("today([+-]\\d+)?");

    /**
     * The top of the back stack sits at the head: open pushes, follow pops or removes, and only
     * popped or removed controllers are destroyed.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Screens started for a result: the screen that asked, and its request. */
    private final Map<Activity, Object[]> results = new HashMap<>();
    /**
     * Folder for report's screenshots; null turns screenshots off.
     */
    private final File shots;
    /**
     * Numbers the screenshots in the order taken, starting at 1.
     */
    private int shot;
    /**
     * Compared by identity, so each new toast is printed once, however many settles follow it.
     */
    private CharSequence lastToast;
    /**
     * The last permission request answered, kept by identity so that the same request is not
     * granted twice.
     */
    private Object lastPermissionRequest;
    /** A picker or camera outside the app that waits to answer: the screen that asked, and its request. */
    private Activity outsideCaller;
    /**
     * Only one outside request waits at a time: a later one replaces the earlier, and answerPicker
     * clears it before delivering its answer.
     */
    private ShadowActivity.IntentForResult outside;
    /** The latest screen opened outside the app (the dialer, the maps app). */
    private Intent lastOutside;

    public AppHost(File shots) {
        this.shots = shots;
        if (shots != null) {
            // mkdirs creates missing parent folders too and does nothing when the folder already
            // exists.
            shots.mkdirs();
        }
    }

    /** Starts the manifest's launcher, or the named screen with the given extras. */
    @SuppressWarnings("unchecked")
    public Activity start(String screen, Bundle extras) throws ClassNotFoundException, PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (Picasso's among them) as the app starts.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A manifest without providers gives null here, which is handled as an empty list.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider is created with its manifest entry, so it is registered under its
            // authority before any screen queries it.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        // As a phone has, a camera app answers ACTION_IMAGE_CAPTURE (the photo: step answers for it).
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Without a screen name the launcher intent is used; otherwise an explicit intent names
        // the class within this app.
        Intent intent = screen == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // open sets up the first screen; the one-second settle then follows any screen it starts
        // or finishes at once, so the screen returned may be a later one than the one named.
        open(intent);
        settle(1000);
        return current();
    }

    public Intent lastOutside() {
        return lastOutside;
    }

    public Activity current() {
        // Null once the last screen has finished and been popped.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; follow therefore sends only explicit intents of this
        // app's classes here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The screen below is paused and stopped before the new one is created.
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        // setup runs create, start, post-create, resume and visible, so the new screen is resumed
        // and on top of the stack on return.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Lets the given time pass on the main looper, running its timers as they fall due; while background
     * work runs, the clock waits for it (a few seconds at most). Follows the screens opened or finished.
     */
    public void settle(long millis) throws ClassNotFoundException {
        Looper main = Looper.getMainLooper();
        // deadline is on the main looper's virtual clock, which moves only where idleFor moves it
        // below.
        long deadline = SystemClock.uptimeMillis() + millis;
        // A real-time cap on waiting for busy threads: three times the wait, at least six seconds,
        // so settle(1500) waits up to 6 s and settle(7000) up to 21 s.
        long realEnd = System.currentTimeMillis() + Math.max(millis, 2000) * 3;
        // Counts looks in a row that found nothing to do.
        int quiet = 0;
        while (true) {
            // Runs every task already due on the main looper, without moving the clock.
            shadowOf(main).idle();
            // A screen opened or closed, or a permission answered, may queue new work, so the look
            // starts again from the top.
            if (follow()) {
                quiet = 0;
                continue;
            }
            // Background work holds the clock still; once the real-time cap has passed, busy
            // threads no longer hold it.
            if (busy() && System.currentTimeMillis() < realEnd) {
                quiet = 0;
                sleep(5);
                continue;
            }
            // A hand-off to a background thread may not show yet: look a few times before moving the clock.
            if (++quiet < 5) {
                sleep(4);
                continue;
            }
            long now = SystemClock.uptimeMillis();
            // settle(0) reaches here with the deadline already met, so it runs due tasks and
            // follows screens but never moves the clock.
            if (now >= deadline) {
                break;
            }
            // The clock moves to the next timer, a fifth of a second at most, so that work which starts late
            // (on a busy machine) finds most of the wait still before it.
            long next = shadowOf(main).getNextScheduledTaskTime().toMillis();
            long until = Math.min(deadline, now + 200);
            // Example: at 1000 with the deadline at 2500, a task due at 1030 moves the clock 30
            // ms; with none due before 1200 it moves 200 ms; a next time not strictly between now
            // and until is ignored.
            shadowOf(main).idleFor(Duration.ofMillis((next > now && next < until ? next : until) - now));
            // After the clock moves, the quiet looks start over, so work started by the timers
            // just run is waited for.
            quiet = 0;
        }
        // Only the latest toast is read, so of several shown during one settle only the last is
        // printed.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  toast: " + toast);
        }
    }

    /** Opens the screens started, closes those finished and answers permission requests; true if any. */
    private boolean follow() throws ClassNotFoundException {
        // Robolectric hands out the latest start first; startActivities starts several, oldest at the bottom.
        List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        // Drains the current screen's requests for a result before the started intents are read,
        // so that each start below can be matched to its request.
        for (ShadowActivity.IntentForResult next; current() != null
                && (next = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
            forResult.add(next);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        // Inserted at the front after the application's starts, so the current screen's own
        // starts, oldest first, are handled before those made through the application context.
        for (Intent next; current() != null && (next = shadowOf(current()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent next : started) {
            ShadowActivity.IntentForResult request = null;
            for (ShadowActivity.IntentForResult candidate : forResult) {
                // A request code of 0 or more marks a start for a result; the same intent object
                // or one equal by filterEquals matches, and of several matches the last one wins.
                if (candidate.requestCode >= 0 && (candidate.intent == next || candidate.intent.filterEquals(next))) {
                    request = candidate;
                }
            }
            // The asker is read before open, which makes the new screen current.
            Activity caller = current();
            // Only an explicit intent naming an Activity class on this classpath opens inside;
            // implicit intents, such as a share or a dial, go outside.
            if (next.getComponent() != null && inApp(next)) {
                open(next);
                if (request != null) {
                    results.put(current(), new Object[]{caller, request});
                }
            } else if (request != null) {
                outsideCaller = caller;
                outside = request;
                System.out.println("  (opens outside the app for a result: " + next + ")");
            } else {
                // An outside start with no request only records its intent, for lastOutside.
                lastOutside = next;
                System.out.println("  (opens outside the app: " + next + ")");
            }
        }
        boolean changed = !started.isEmpty();
        // A screen below the top that finished itself goes at once.
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
            // The top is left to the loop below, which hands back results.
            if (below != stack.peek() && below.get().isFinishing()) {
                stack.remove(below);
                below.destroy();
                changed = true;
            }
        }
        // Loops so that a chain of finishing screens all close, each handing its result to the
        // screen then below it.
        while (current() != null && current().isFinishing()) {
            // The finished screen is paused before the one below restarts.
            ActivityController<? extends Activity> done = stack.pop().pause();
            Object[] asked = results.remove(done.get());
            if (!stack.isEmpty()) {
                // restart runs the lower screen's restart and start; the result then arrives
                // before resume, as Android delivers onActivityResult before onResume.
                stack.peek().restart();
                // The result goes back only when the asker is the screen now on top; otherwise it
                // is dropped along with the entry.
                if (asked != null && asked[0] == current()) {
                    ShadowActivity shadow = shadowOf(done.get());
                    shadowOf(current()).receiveResult(((ShadowActivity.IntentForResult) asked[1]).intent,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().resume();
            }
            // The finished screen is stopped and destroyed only after the one below has resumed.
            done.stop().destroy();
            changed = true;
        }
        if (current() != null) {
            ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
            if (request != null && request != lastPermissionRequest) {
                // The user taps Allow.
                lastPermissionRequest = request;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                // A new int array holds zeros, and PERMISSION_GRANTED is 0, so every permission
                // asked for reads as granted.
                int[] granted = new int[request.requestedPermissions.length];
                // The screen's callback is called directly after the grant, so a permission check
                // inside it finds the permission held.
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                changed = true;
            }
        }
        // True makes settle look again at once, before the clock moves.
        return changed;
    }

    private static boolean inApp(Intent intent) {
        try {
            // An intent naming a class missing from the classpath, such as another app's screen,
            // counts as outside.
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether a thread other than this one is running: a network call, the backend answering, work in the
     * background. Only a running thread's stack is taken, to tell a thread that only waits for work.
     */
    private static boolean busy() {
        for (Thread thread : threads()) {
            Thread.State state = thread.getState();
            // OkHttp and Picasso name a worker after the request it runs, whatever it waits for meanwhile.
            String name = thread.getName();
            boolean onRequest = name.startsWith("OkHttp http") || name.startsWith("Picasso-/");
            // The calling thread is never counted. A BLOCKED thread waits for a lock held by
            // running code and counts; a RUNNABLE one counts unless its stack shows a known wait;
            // WAITING and TIMED_WAITING threads, such as idle pool workers, count only by name.
            if (thread != Thread.currentThread() && (onRequest || state == Thread.State.BLOCKED
                    || state == Thread.State.RUNNABLE && running(thread.getStackTrace()))) {
                // Running with -Dhost.debug=true prints the thread that keeps settle waiting.
                if (Boolean.getBoolean("host.debug")) {
                    System.out.println("  busy: " + name + " " + state);
                }
                return true;
            }
        }
        return false;
    }

    private static Thread[] threads() {
        // Climbs to the root group, so that threads of every group are seen, not only those of the
        // test's group.
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        // activeCount is only an estimate and threads may start in between, hence 16 spare slots;
        // enumerate leaves out threads beyond the array's length.
        Thread[] threads = new Thread[root.activeCount() + 16];
        // enumerate returns how many slots it filled, and copyOf trims the empty ones.
        return Arrays.copyOf(threads, root.enumerate(threads));
    }

    private static boolean running(StackTraceElement[] frames) {
        // An empty stack, as a thread that has just ended reports, counts as not running.
        return frames.length > 0 && !waitsForWork(frames);
    }

    /**
     * Ends what the test's screens started in the background: the threads of Volley's request queues
     * (screens make their own, or share one per application, and nothing stops them) and the
     * stand-in's handler of this test.
     */
    public void end() {
        for (Thread thread : threads()) {
            // quit ends each Volley dispatcher's loop, so that busy no longer sees it and the next
            // test starts without it.
            if (thread instanceof NetworkDispatcher) {
                ((NetworkDispatcher) thread).quit();
            } else if (thread instanceof CacheDispatcher) {
                ((CacheDispatcher) thread).quit();
            }
        }
        stub.backend.Backend.stop();
    }

    /** A thread that the JVM reports as running while it only waits: a selector, a server socket, stdin, the reference queue. */
    private static boolean waitsForWork(StackTraceElement[] frames) {
        // The top frame shows a thread parked in the selector's poll, EPoll on Linux or KQueue on
        // macOS, or the reference handler waiting for references to process.
        String top = frames[0].getClassName() + "." + frames[0].getMethodName();
        if (top.endsWith("EPoll.wait") || top.endsWith("KQueue.poll") || top.endsWith("waitForReferencePendingList")) {
            return true;
        }
        for (StackTraceElement frame : frames) {
            String at = frame.getClassName() + "." + frame.getMethodName();
            // Any frame ending in Impl.accept is a server socket waiting for a connection; a
            // Surefire thread whose top frame reads bytes waits on the test runner's input.
            if (at.endsWith("Impl.accept") || at.startsWith("org.apache.maven.surefire") && top.endsWith("readBytes")) {
                return true;
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early, and the flag is set again so the thread still
            // reads as interrupted.
            Thread.currentThread().interrupt();
        }
    }

    /** Takes one step, as described in the class comment. */
    public void step(String step) throws Exception {
        // Split at the first colon only, so time:09:30 gives the kind time and the argument 09:30.
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        // Split at the first = only, so typed text may hold =; steps that read pair[1] fail when
        // their argument has no =.
        String[] pair = arg.split("=", 2);
        switch (parts[0]) {
            case "push":
                push(arg);
                break;
            case "tap":
                if (arg.equals("notification")) {
                    // The saved intent of the latest notification's content PendingIntent is
                    // opened directly as a new screen.
                    open(shadowOf(latestNotification().contentIntent).getSavedIntent());
                    break;
                }
                tap(reach(arg));
                break;
            case "type":
            case "otp":
                // For otp the text is the last code that the backend sent to the phone number
                // given after =.
                String text = parts[0].equals("otp") ? stub.backend.Backend.lastOtp(pair[1]) : pair[1];
                EditText field = (EditText) reach(pair[0]);
                // Focus comes before the text, so listeners that react only to the focused field
                // see the change.
                field.requestFocus();
                field.setText(text);
                break;
            case "pick":
                pick(reach(pair[0]), pair[1]);
                break;
            case "date":
            case "time":
                // Only dates pass through onDay; a time goes to the picker as written.
                dialogPicker(parts[0], parts[0].equals("date") ? onDay(arg) : arg);
                break;
            case "done":
                TextView done = (TextView) reach(arg);
                // The Done action goes to the field's editor listener as the keyboard would send
                // it; clearing focus afterwards lets focus-loss listeners run.
                done.onEditorAction(EditorInfo.IME_ACTION_DONE);
                done.clearFocus();
                break;
            case "rate":
                rate((RatingBar) reach(pair[0]), Integer.parseInt(pair[1]));
                break;
            case "day":
                day(reach(pair[0]), onDay(pair[1]));
                break;
            case "photo":
            case "file":
                answerPicker(arg);
                break;
            case "back":
                // onBackPressed lets the screen decide what back does; a finish it calls is
                // handled by the settle below.
                current().onBackPressed();
                break;
            case "location":
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                // The argument is latitude, then longitude, split at the comma.
                fix.setLatitude(Double.parseDouble(arg.split(",")[0]));
                fix.setLongitude(Double.parseDouble(arg.split(",")[1]));
                // Accuracy, wall-clock time and elapsed realtime are set, as a GPS position
                // carries them.
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                // simulateLocation hands the position to the listeners registered with
                // LocationManager and keeps it as the provider's last known one.
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                break;
            case "wait":
                settle(Long.parseLong(arg));
                // A wait step returns here, so it settles only for the time it names, with no
                // extra 1500 ms.
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every other step is followed by 1.5 s of looper time, so the screen's reaction, network
        // replies included, is in place before the next step.
        settle(1500);
    }

    /** Taps a view that a test found (named in the message should it not be reached), as the step tap: does. */
    public void tap(View view, String name) throws ClassNotFoundException {
        // The view was found by the test, so only its reachability is checked before the tap, then
        // the same 1.5 s settle as a step follows.
        tap(reachable(view, name));
        settle(1500);
    }

    /** Taps the view, or the list row it stands in when the view itself takes no tap. */
    private static void tap(View view) {
        // Climbs from a child that takes no tap, such as a text in a row, to the nearest clickable
        // parent.
        while (!view.isClickable() && view.getParent() instanceof View) {
            // A row of a ListView or GridView reports through the list's item listener, so the
            // list performs the item click for the row's position instead of a click on the row.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        // When no parent is clickable the climb ends at the root, and performClick still runs
        // there.
        view.performClick();
    }

    /** The view named by {@code ID} or {@code text=TEXT}, with {@code #N} the Nth match in screen order. */
    public View locate(String target) throws ClassNotFoundException {
        Matcher nth = NTH.matcher(target);
        if (nth.matches()) {
            // A counted target goes to nth, which does its own scrolling.
            return nth(nth.group(1), Integer.parseInt(nth.group(2)));
        }
        // A text target scrolls until the text is laid out; an id is looked up without scrolling,
        // and findId throws when no window holds it.
        View view = target.startsWith("text=") ? scrollTo(target.substring(5)) : findId(target);
        // Only scrollTo returns null, when the text was found nowhere after scrolling both ways.
        if (view == null) {
            throw new IllegalStateException("nothing shows " + target);
        }
        return view;
    }

    /**
     * The view as a user reaches it: shown with each of its parents, and, once the lists and scroll views
     * that hold it have scrolled it into view, inside the window; else the step stops.
     */
    private View reach(String target) throws ClassNotFoundException {
        return reachable(locate(target), target);
    }

    private static View reachable(View view, String target) {
        // isShown is false when the view or any parent is not VISIBLE, or when the view is not
        // attached.
        if (!view.isShown()) {
            throw new IllegalStateException(target + " is hidden");
        }
        // immediate set to true asks each scrolling parent to bring the whole view into view at
        // once, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // getGlobalVisibleRect is false when no part of the view falls inside the window, as for a
        // view below the bottom of a layout that cannot scroll.
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new IllegalStateException(target + " is off the screen");
        }
        return view;
    }

    /** Scrolls the screen to its top, then down until the Nth distinct match has been laid out. */
    private View nth(String target, int n) throws ClassNotFoundException {
        // Up to 50 half-page scrolls upward, settling between them so lists lay out the rows that
        // come into view.
        for (int turn = 0; turn < 50 && scrollAll(-1); turn++) {
            settle(0);
        }
        // Insertion order keeps the count in the order matches were first seen across scrolls.
        Map<String, View> seen = new LinkedHashMap<>();
        int turns = 0;
        // Example for #3 with two matches shown: the first pass counts 2, a half page down shows
        // rows 2 to 4, the first two keys are already held, and the third is returned.
        do {
            List<View> matches = new ArrayList<>();
            for (View root : roots()) {
                for (View view : views(root)) {
                    // Matches are gathered from every window of the screen, popups included.
                    if (matches(view, target)) {
                        matches.add(view);
                    }
                }
            }
            // Sorted by screen position, top first and then left first, since child order need not
            // follow what the user sees.
            matches.sort((a, b) -> {
                int[] first = new int[2];
                int[] second = new int[2];
                a.getLocationOnScreen(first);
                b.getLocationOnScreen(second);
                return first[1] != second[1] ? Integer.compare(first[1], second[1]) : Integer.compare(first[0], second[0]);
            });
            for (View match : matches) {
                // A view seen earlier under the same key, once a scroll brings its row back, is
                // not counted twice; a recycled view now showing another row has a new key and
                // counts.
                seen.putIfAbsent(key(match), match);
                if (seen.size() == n) {
                    return match;
                }
            }
            // Due tasks run before each further scroll, so a list that adds rows as it scrolls can
            // lay them out.
            settle(0);
        } while (++turns < 50 && scrollAll(1));
        // Fails after 50 downward turns, or when nothing can scroll further, naming how many
        // distinct matches were seen.
        throw new IllegalStateException("no match #" + n + " of " + target + " (" + seen.size() + " found)");
    }

    private boolean matches(View view, String target) {
        if (target.startsWith("text=")) {
            // contentEquals compares the whole text, so text=A does not match a view showing A1.
            return view instanceof TextView && target.substring(5).contentEquals(((TextView) view).getText());
        }
        // Views without an id never match; the name is turned into a resource id of the app's
        // package on every call.
        return view.getId() != View.NO_ID
                && view.getId() == current().getResources().getIdentifier(target, "id", current().getPackageName());
    }

    /** Where the view stands: its list rows' positions and its child indexes, the same whatever a list recycles. */
    private static String key(View view) {
        StringBuilder key = new StringBuilder();
        View child = view;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            // Rows of a RecyclerView are keyed by adapter position, which stays the same when the
            // view for that row is recycled.
            if (parent instanceof RecyclerView) {
                // The list's identity hash tells apart two lists at the same place; a key reads
                // from the root down, such as /0/1/<hash>@7/0 for the first child of row 7.
                key.insert(0, "/" + System.identityHashCode(parent) + "@" + ((RecyclerView) parent).getChildAdapterPosition(child));
            } else if (parent instanceof AdapterView) {
                // A row of a ListView or GridView is keyed by its adapter position in the same
                // way.
                key.insert(0, "/" + System.identityHashCode(parent) + "@" + ((AdapterView<?>) parent).getPositionForView(child));
            } else {
                // Any other parent adds the child's index.
                key.insert(0, "/" + parent.indexOfChild(child));
            }
            child = parent;
        }
        return key.toString();
    }

    /** Scrolls every scrollable view of the screen half a page that way; false if none moved. */
    private boolean scrollAll(int direction) {
        boolean moved = false;
        for (View root : roots()) {
            for (View view : views(root)) {
                // -1 asks whether the view can scroll up, 1 whether it can scroll down.
                if (view.canScrollVertically(direction)) {
                    // Half its own height, at least one pixel, so the rows shown before and after
                    // a scroll overlap and none is skipped.
                    view.scrollBy(0, direction * Math.max(view.getHeight() / 2, 1));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Chooses the item as a user would: in the spinner's or drop-down's list, or in the list or menu that a tap opens. */
    private void pick(View view, String text) throws Exception {
        if (view instanceof AbsSpinner) {
            AbsSpinner spinner = (AbsSpinner) view;
            // setSelection chooses the position without opening the spinner's list.
            spinner.setSelection(position(spinner.getAdapter(), text, spinner));
            return;
        }
        if (view instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) view;
            // The adapter's views are built against the field's parent, since position needs a
            // parent to inflate them with.
            int position = position(field.getAdapter(), text, (ViewGroup) field.getParent());
            field.requestFocus();
            // The drop-down is shown so that a list selection exists; performCompletion then puts
            // the selected item into the field and calls the field's item click listener.
            field.showDropDown();
            field.setListSelection(position);
            field.performCompletion();
            return;
        }
        // Anything else is tapped to open its list or menu, then given half a second.
        tap(view);
        settle(500);
        // Robolectric keeps the latest popup menu shown; the item whose title equals the text is
        // handed to its click listener and the menu is closed.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                if (text.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                    menu.dismiss();
                    return;
                }
            }
        }
        // With no such menu the text is looked for on screen, as in a dialog's list, and tapped.
        tap(reach("text=" + text));
    }

    /** The adapter's position of the item shown with that text. */
    private static int position(Adapter adapter, String text, ViewGroup parent) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // The item's own text comes first: an adapter of the strings 5 and 6 gives position 1
            // for 6.
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
            // Otherwise the item's view is built afresh, and any TextView in it with exactly the
            // text counts, for adapters of objects that draw a label.
            for (View view : views(adapter.getView(i, null, parent))) {
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return i;
                }
            }
        }
        // Fails when no item matches, before any selection changes.
        throw new IllegalStateException("no item " + text);
    }

    /** A step's date: YYYY-MM-DD as it is, or {@code today}, {@code today+N}, {@code today-N} (days from the run's day). */
    private static String onDay(String date) {
        Matcher relative = RELATIVE_DAY.matcher(date);
        // LocalDate.now uses the real clock and the JVM's default zone, not the looper's virtual
        // time; today-1 gives the day before the run, in ISO form.
        return relative.matches() ? LocalDate.now().plusDays(relative.group(1) == null ? 0 : Long.parseLong(relative.group(1))).toString() : date;
    }

    /** Sets the open date or time picker dialog and confirms it. */
    private static void dialogPicker(String kind, String value) {
        // Only the latest dialog is looked at, and it must be showing and of the right kind; both
        // picker dialogs are AlertDialogs, so once the value is set their positive button is
        // clicked, which calls the screen's set listener.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Splits at dashes or colons: a date gives year, month and day, a time gives hour and
        // minute.
        String[] fields = value.split("[-:]");
        // The step's month counts from 1 and the dialog's from 0, so month 03 is passed as 2.
        if (kind.equals("date") && dialog instanceof DatePickerDialog && dialog.isShowing()) {
            ((DatePickerDialog) dialog).updateDate(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]) - 1, Integer.parseInt(fields[2]));
        } else if (kind.equals("time") && dialog instanceof TimePickerDialog && dialog.isShowing()) {
            ((TimePickerDialog) dialog).updateTime(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]));
        } else {
            throw new IllegalStateException("no " + kind + " picker is open");
        }
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Touches the bar along its stars, as a finger would, until it shows N stars. */
    private static void rate(RatingBar bar, int stars) {
        // The width between the paddings is where the stars are drawn.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Eight touches per star, left to right, each at the middle of its slice, stopping at the
        // first that leaves N stars: 5 stars across 200 px give 40 slices of 5 px, the first touch
        // 2.5 px past the left padding.
        for (int step = 0; step < 8 * bar.getNumStars() && bar.getRating() != stars; step++) {
            touch(bar, bar.getPaddingLeft() + width * (step + 0.5f) / (8 * bar.getNumStars()), bar.getHeight() / 2f);
        }
        // Fails when no touch gave exactly N, as on a bar not yet laid out, whose width is 0.
        if (bar.getRating() != stars) {
            throw new IllegalStateException("the rating bar (" + bar.getWidth() + " px wide) shows " + bar.getRating() + " stars");
        }
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up land on the same point 50 ms apart, so they read as a tap rather than a
        // drag.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events are recycled only after dispatch has returned.
        down.recycle();
        up.recycle();
    }

    /** Pages the calendar to the day's month (or week), as a swipe would, then taps the day. */
    private void day(View calendar, String date) throws ClassNotFoundException {
        String[] fields = date.split("-");
        // The calendar's day type is loaded through the view's own class loader and called by
        // reflection.
        Class<?> dayType = ReflectionHelpers.loadClass(calendar.getClass().getClassLoader(), "com.prolificinteractive.materialcalendarview.CalendarDay");
        // The month goes in one lower, as this code counts that type's months from 0.
        Object target = ReflectionHelpers.callStaticMethod(dayType, "from",
                ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(fields[0])),
                ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(fields[1]) - 1),
                ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(fields[2])));
        // At most 120 swipes, ten years of month pages, before giving up.
        for (int page = 0; page < 120; page++) {
            int rows = ReflectionHelpers.callInstanceMethod(calendar, "rows");
            float top = ReflectionHelpers.callInstanceMethod(calendar, "topbarHeight");
            Object first = ReflectionHelpers.callInstanceMethod(calendar, "firstShownDay");
            Calendar shown = ReflectionHelpers.callInstanceMethod(first, "getCalendar");
            Calendar wanted = ReflectionHelpers.callInstanceMethod(target, "getCalendar");
            // More than one row means a month page; a single row means a week page.
            boolean months = rows > 1;
            // A week page holds the day when it lies on or after the first shown day and less than
            // 7 days later.
            boolean inPage = months
                    ? shown.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && shown.get(Calendar.MONTH) == wanted.get(Calendar.MONTH)
                    : !wanted.before(shown) && wanted.getTimeInMillis() - shown.getTimeInMillis() < 7 * 24 * 3600 * 1000L;
            if (!inPage) {
                // Example: a page starting in March and a wanted day in May takes goToNext twice,
                // each followed by a settle.
                ReflectionHelpers.callInstanceMethod(calendar, wanted.before(shown) ? "goToPrevious" : "goToNext");
                // A swipe at a time: the page's own loading runs before the next.
                settle(300);
                continue;
            }
            // Searches the page's cells for the wanted day, row by row.
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < 7; column++) {
                    Object day = ReflectionHelpers.callInstanceMethod(calendar, "dayAt",
                            ReflectionHelpers.ClassParameter.from(int.class, row), ReflectionHelpers.ClassParameter.from(int.class, column));
                    if (day.equals(target)) {
                        // The touch hits the middle of the cell: on a 700 px wide calendar, column
                        // 2 is touched at x 250, and the rows share the height below the top bar.
                        touch(calendar, (column + 0.5f) * calendar.getWidth() / 7,
                                top + (row + 0.5f) * (calendar.getHeight() - top) / rows);
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("the calendar shows no " + date);
    }

    /** Answers the picker or camera that the screen opened with a copy of the test resource. */
    private void answerPicker(String name) throws Exception {
        if (outside == null) {
            throw new IllegalStateException("no picker or camera is open");
        }
        Application app = RuntimeEnvironment.getApplication();
        // A new folder per answer, named by nanoTime, so the same resource can be picked twice
        // without Files.copy finding the file already there.
        File file = new File(app.getCacheDir(), "picked/" + System.nanoTime() + "/" + name);
        file.getParentFile().mkdirs();
        // The resource must be on the test classpath; a missing one gives a null stream, and the
        // copy fails.
        try (InputStream in = AppHost.class.getClassLoader().getResourceAsStream(name)) {
            Files.copy(in, file.toPath());
        }
        ProviderInfo provider = new ProviderInfo();
        provider.authority = PickedFiles.AUTHORITY;
        // The provider is created here so that the content uri below resolves, whatever kind of
        // answer the screen asked for.
        Robolectric.buildContentProvider(PickedFiles.class).create(provider);
        Intent request = outside.intent;
        // A chooser carries the real request as EXTRA_INTENT, which decides the kind of answer.
        if (Intent.ACTION_CHOOSER.equals(request.getAction()) && request.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            request = request.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        Intent data = new Intent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A screen that gave an output uri gets the bytes written there and an intent with no
        // data, as from a camera.
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(file.toPath()));
            }
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            // A camera asked without an output uri gets the decoded picture as the data extra.
            data.putExtra("data", android.graphics.BitmapFactory.decodeFile(file.getPath()));
        } else {
            // Otherwise the uri is the provider's authority followed by the file's absolute path,
            // which the provider reads back as the file.
            data.setData(Uri.parse("content://" + PickedFiles.AUTHORITY + file.getAbsolutePath()));
            if (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                // A request that allows several files also gets the uri as clip data.
                data.setClipData(ClipData.newRawUri(name, data.getData()));
            }
        }
        Activity caller = outsideCaller;
        ShadowActivity.IntentForResult asked = outside;
        // Cleared before delivering, so a new request made while the screen handles the result is
        // recorded rather than lost.
        outside = null;
        // The result goes straight to the asking screen with RESULT_OK; the step's settle then
        // follows what the screen does with it.
        shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** The phone's gallery and files, as a picker hands them out: content uris with a type, a name, a size and a path. */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "org.lannerel.mitra.host.files";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            // Decided by the name's ending: .pdf and .png have their own types, and any other name
            // counts as a JPEG.
            return name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = new File(uri.getPath());
            // Without a projection it answers name, size and path.
            String[] columns = projection != null ? projection
                    : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Unknown columns come back null; size is the file's length in bytes, 0 when the
                // file is missing.
                row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? file.getName()
                        : columns[i].equals(OpenableColumns.SIZE) ? file.length()
                        : columns[i].equals(MediaStore.MediaColumns.DATA) ? file.getPath()
                        : columns[i].equals(MediaStore.MediaColumns.MIME_TYPE) ? getType(uri) : null;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The uri's path is the file's path; the mode string, such as r or rw, is parsed as
            // ContentResolver passes it.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** From the launcher through the onboarding pages to the login screen. */
    public void toLogin() throws Exception {
        start(null, null);
        // Six taps of the onboarding button lead through its pages to the login screen.
        for (int page = 0; page < 6; page++) {
            step("tap:buttonOnBoardingAction");
        }
    }

    /** Signs in from the launcher with a user name and password, to the role's first screen. */
    public void signIn(String user, String password) throws Exception {
        toLogin();
        passwordFromLogin(user, password);
    }

    /** From the login screen: the user name and password, then the role's first screen. */
    public void passwordFromLogin(String user, String password) throws Exception {
        step("tap:login_re_login_mobile_text");
        step("type:login_re_username_et=" + user);
        step("type:login_re_password_et=" + password);
        step("tap:login_re_login_btn");
        // Seven seconds of looper time let the sign-in reply arrive and the role's first screen
        // load.
        settle(7000);
    }

    /** Signs in from the launcher with the mobile number and the code sent to it, and picks the child. */
    public void signInByOtp(String phone, String child) throws Exception {
        toLogin();
        otpFromLogin(phone, child);
    }

    /** From the login screen: the mobile number, the code sent to it, and the child picked. */
    public void otpFromLogin(String phone, String child) throws Exception {
        step("type:login_re_mobile_et=" + phone);
        step("tap:login_re_login_btn");
        // The otp step types the last code that the backend sent to this number.
        step("otp:otp_view=" + phone);
        step("tap:text=Verify");
        // The child is tapped by the name shown on screen.
        step("tap:text=" + child);
        settle(2000);
    }

    /** Hands a push message to the app's messaging service, as the push service would. */
    @SuppressWarnings("unchecked")
    public Notification push(String data) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The first service of the app that handles the messaging event receives the message; an
        // app with none fails here.
        String service = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        // Pairs are split at commas and keys at the first =: a=1,b=x=y gives a with 1 and b with
        // x=y, and a value cannot hold a comma.
        for (String pair : data.split(",")) {
            intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // create, then startCommand, delivers the intent the way the push service starts the
        // service.
        Robolectric.buildService((Class<? extends Service>) Class.forName(service), intent).create().startCommand(0, 1);
        // The latest notification is returned, null when none was ever posted; it may be an older
        // one when this message posted none.
        Notification notification = latestNotification();
        System.out.println(notification == null ? "  (no notification)" : "  notification: "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        return notification;
    }

    public Notification latestNotification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last entry in the shadow's list is taken as the latest posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The current screen's windows, topmost first: its popups and dialogs, then the screen itself. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        // The screen's own window goes last, so matches in a dialog or popup are found first.
        View decor = top.getWindow().getDecorView();
        // WindowManagerGlobal keeps every window's root view in mViews, in the order the windows
        // were added.
        Object windows = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppHost.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        // Walked backwards, so later windows, which lie on top, come first.
        for (int i = views.size() - 1; i >= 0; i--) {
            View root = views.get(i);
            // Windows of screens lower in the stack, and windows whose context is not an Activity,
            // are left out.
            if (root != decor && root.isAttachedToWindow() && activityOf(root.getContext()) == top) {
                roots.add(root);
            }
        }
        roots.add(decor);
        return roots;
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers, such as themed contexts, until an Activity appears; the
        // application context yields null.
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public View findId(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        for (View root : roots()) {
            // An unknown name gives id 0, which finds nothing, so the call ends in the exception
            // below.
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("no view with id " + name);
    }

    public View findText(String text) {
        for (View root : roots()) {
            for (View view : views(root)) {
                // Whole-text equality, topmost window first and then depth first, without
                // scrolling.
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Finds the text, scrolling the screen's lists and scroll views down, then up, until it is laid out. */
    public View scrollTo(String text) throws ClassNotFoundException {
        // Down first, then up, up to 50 half-page turns each way, settling 100 ms after each so
        // new rows are laid out.
        for (int direction : new int[]{1, -1}) {
            for (int turn = 0; turn < 50; turn++) {
                View found = findText(text);
                if (found != null) {
                    return found;
                }
                // A direction in which nothing can scroll further ends at once.
                if (!scrollAll(direction)) {
                    break;
                }
                settle(100);
            }
        }
        return null;
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree from every search.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Parents come before their children, in child order.
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts the screen shows, in order (an empty field shows its hint in brackets). */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            for (View view : views(root)) {
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    // Only non-empty texts are listed as shown; views under a hidden parent and
                    // windows of other screens are left out.
                    if (text.getText().length() > 0) {
                        texts.add(text.getText().toString());
                    } else if (text.getHint() != null && text.getHint().length() > 0) {
                        texts.add("[" + text.getHint() + "]");
                    }
                }
            }
        }
        return texts;
    }

    /** Prints the screen's name and texts and saves a screenshot; returns the screenshot file. */
    public File report(String label) throws Exception {
        Activity activity = current();
        System.out.println("== " + label + ": " + activity.getClass().getSimpleName());
        for (String text : texts()) {
            System.out.println("  " + text);
        }
        // Without a shots folder the texts are printed and no picture is taken.
        if (shots == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, since createBitmap rejects a zero size, which a window not yet laid out
        // has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A two-digit counter, then the screen's name: the third shot, taken on a screen called
        // Main, is 03-Main.png.
        File file = new File(shots, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
        return file;
    }
}
