/*
 * Keeps two stacks in step, screens and their request codes: start pushes onto both and back pops
 * both, and the top screen is the one taps act on. After each tap the main looper is idled, and
 * any activity the tapped screen started is built and pushed. The print methods then describe the
 * top screen.
 */
package com.cynoto.pregnancycalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs the app in Robolectric, its host here, as a person uses it (see the README). It starts the
 * manifest's launcher activity, or the activity named by -Dactivity with the int extras of
 * -Dextras; takes the device's language from -Dqualifiers; performs -Dtaps in order (visible
 * labels, "back" and "scroll"); then prints the screen reached and writes target/screen.png.
 * The test command leaves it out; run it with -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Live screens, newest on top, with their request codes in the parallel stack below; start and
     * back keep the two stacks at the same depth.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            // A leading + makes Robolectric add these qualifiers to the current ones rather than
            // replace them, for example -Dqualifiers=ru.
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + name);
        // The format is "WEEK=7,LANG=1". An unset property splits to one empty string, which is
        // skipped; an item without = or with a non-integer value throws.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (!extra.isEmpty()) {
                String[] pair = extra.split("=");
                intent.putExtra(pair[0].trim(), Integer.parseInt(pair[1].trim()));
            }
        }
        // -1 marks a screen that was not started for a result, so leaving it hands nothing back.
        start(intent, -1);
        // Taps are split on commas, so a label that contains a comma cannot be tapped; an unset
        // property gives one blank tap that only idles.
        for (String tap : System.getProperty("taps", "").split(",")) {
            Activity activity = screens.peek().get();
            if (tap.trim().equals("back")) {
                back();
                // Backing out of the last screen ends the run with no printout or screenshot.
                if (screens.isEmpty()) {
                    System.out.println("The app is closed.");
                    return;
                }
            } else if (tap.trim().equals("scroll")) {
                // Robolectric draws no frames, so the host tells the listeners of a scroll itself.
                ScrollView scrollView = find(activity.getWindow().getDecorView(), ScrollView.class, null);
                int before = scrollView.getScrollY();
                scrollView.scrollBy(0, 100);
                // A view that cannot scroll further keeps its position, and then no event is sent.
                if (scrollView.getScrollY() != before) {
                    ReflectionHelpers.callInstanceMethod(scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
                }
            } else if (!tap.isBlank()) {
                // Matches the trimmed text exactly, and a Button counts because it is a TextView;
                // the first match in depth-first order wins.
                View view = find(activity.getWindow().getDecorView(), TextView.class, tap.trim());
                if (view == null) {
                    throw new AssertionError("No visible \"" + tap.trim() + "\" on " + activity.getLocalClassName());
                }
                view.performClick();
            }
            // Runs the tasks the click posted, so a started activity is recorded before the code
            // looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            // Android's plain startActivity also goes through startActivityForResult with code -1,
            // so those screens are followed too.
            if (started != null) {
                start(started.intent, started.requestCode);
            }
        }
        print(screens.peek().get());
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible attaches the window, so isShown and the decor's size hold for find and for the
        // screenshot.
        screens.push(Robolectric.buildActivity(screen, intent).setup().visible());
        requestCodes.push(requestCode);
    }

    /** Finishes the current screen and hands its result to the one before, as Android does. */
    private void back() {
        ActivityController<? extends Activity> finished = screens.pop();
        int requestCode = requestCodes.pop();
        // Runs the activity's own back handling, which is where it may set the result read below.
        finished.get().onBackPressed();
        // Robolectric does not end the lifecycle on finish, so it is driven down by hand.
        finished.pause().stop().destroy();
        // A result goes only to a screen that remains, and only when the finished screen was
        // started for a result.
        if (!screens.isEmpty() && requestCode >= 0) {
            shadowOf(screens.peek().get()).callOnActivityResult(requestCode,
                    shadowOf(finished.get()).getResultCode(), shadowOf(finished.get()).getResultIntent());
        }
    }

    /** The first shown view of the given type, and with the given text when one is given. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return null;
        }
        // When text is given, the type must be TextView or a subclass, or the cast throws.
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().trim().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getLocalClassName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        // Reads View's private field that setBackgroundResource sets; 0 means the background, if
        // any, came from elsewhere, and the line is left out.
        int background = ReflectionHelpers.getField(root, "mBackgroundResource");
        if (background != 0) {
            System.out.println("background: " + activity.getResources().getResourceEntryName(background));
        }
        print(root, "");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View decor = activity.getWindow().getDecorView();
        // Ends pending drawable transitions so the picture shows their final states.
        decor.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int picture = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // 0 means the drawable was not made from a resource, and it prints as ?.
            line.append(" drawable=").append(picture == 0 ? "?" : view.getResources().getResourceEntryName(picture));
        }
        if (!view.isEnabled()) {
            line.append(" (disabled)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
