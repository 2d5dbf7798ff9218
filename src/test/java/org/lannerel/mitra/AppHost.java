package org.lannerel.mitra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Robolectric as the app's host: starts screens as Android would, follows the screens they open and
 * close, takes a user's steps, and reports what the screen shows.
 *
 * Steps: {@code tap:ID}, {@code tap:text=TEXT} (scrolls the screen to the text first), {@code type:ID=TEXT}, {@code otp:ID=PHONE} (types the last
 * code that the SMS stand-in sent to PHONE), {@code back}, {@code wait:MS}, {@code push:KEY=VALUE,...} (the
 * push service hands the app a message with that data) and {@code tap:notification} (opens the latest).
 */
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File shots;
    private int shot;
    private CharSequence lastToast;

    public AppHost(File shots) {
        this.shots = shots;
        if (shots != null) {
            shots.mkdirs();
        }
    }

    /** Starts the manifest's launcher, or the named screen with the given extras. */
    @SuppressWarnings("unchecked")
    public Activity start(String screen, Bundle extras) throws ClassNotFoundException, PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (Picasso's among them) as the app starts.
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        Intent intent = screen == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        open(intent);
        settle(1000);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper and waits for background work, then follows screens opened or finished. */
    public void settle(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        do {
            // The paused looper's clock moves only when told: let it follow the wait, so timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Robolectric hands out the latest start first; startActivities starts several, oldest at the bottom.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next; current() != null && (next = shadowOf(current()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                if (next.getComponent() != null) {
                    open(next);
                } else {
                    System.out.println("  (opens outside the app: " + next + ")");
                }
            }
            if (!started.isEmpty()) {
                continue;
            }
            while (current() != null && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  toast: " + toast);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Takes one step, as described in the class comment. */
    public void step(String step) throws ClassNotFoundException {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "push":
                push(arg);
                break;
            case "tap":
                if (arg.equals("notification")) {
                    open(shadowOf(latestNotification().contentIntent).getSavedIntent());
                    break;
                }
                View view = arg.startsWith("text=") ? scrollTo(arg.substring(5)) : findId(arg);
                if (view == null) {
                    throw new IllegalStateException("nothing to tap: " + arg);
                }
                while (!view.isClickable() && view.getParent() instanceof View) {
                    if (view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                        view = null;
                        break;
                    }
                    view = (View) view.getParent();
                }
                if (view != null) {
                    view.performClick();
                }
                break;
            case "type":
            case "otp":
                String[] field = arg.split("=", 2);
                String text = parts[0].equals("otp") ? stub.backend.Backend.lastOtp(field[1]) : field[1];
                ((EditText) findId(field[0])).setText(text);
                break;
            case "back":
                current().onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(arg));
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        settle(1500);
    }

    /** Hands a push message to the app's messaging service, as the push service would. */
    @SuppressWarnings("unchecked")
    public Notification push(String data) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        for (String pair : data.split(",")) {
            intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Robolectric.buildService((Class<? extends Service>) Class.forName(service), intent).create().startCommand(0, 1);
        Notification notification = latestNotification();
        System.out.println(notification == null ? "  (no notification)" : "  notification: "
                + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        return notification;
    }

    public Notification latestNotification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    public View findId(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        for (View root : roots()) {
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
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Finds the text, scrolling the screen's lists and scroll views down, then up, until it is laid out. */
    public View scrollTo(String text) throws ClassNotFoundException {
        for (int direction : new int[]{1, -1}) {
            for (int turn = 0; turn < 50; turn++) {
                View found = findText(text);
                if (found != null) {
                    return found;
                }
                boolean moved = false;
                for (View root : roots()) {
                    for (View view : views(root)) {
                        if (view.canScrollVertically(direction)) {
                            view.scrollBy(0, direction * Math.max(view.getHeight() / 2, 1));
                            moved = true;
                        }
                    }
                }
                if (!moved) {
                    break;
                }
                settle(100);
            }
        }
        return null;
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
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
        if (shots == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(shots, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
        return file;
    }
}
