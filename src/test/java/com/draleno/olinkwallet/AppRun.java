/*
 * Test helpers that create activities through Robolectric's full lifecycle, run the main looper
 * while background threads finish, and follow the chain of screens an activity starts. launch
 * opens the splash screen from a launcher intent and follows it. follow polls for started intents
 * and opens each one. idle mixes looper time with real sleeps. texts gathers what a user can see.
 */
package com.draleno.olinkwallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts activities the way Android does and follows the ones they start. */
final class AppRun {
    private AppRun() {}

    /** Starts the launcher activity and follows started activities until none is started for a while. */
    static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each newly opened screen gets a fresh 8000 ms with nothing started before the chain
        // counts as settled.
        return follow(start(SplashActivity.class, main), 8000);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper (and real time, for background threads) for up to ms, opening each started activity. */
    static Activity follow(Activity current, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle(200);
            // Intents started through the application context are checked first, then those
            // started by the current screen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = open(next);
                // The deadline restarts with every new screen, so a long chain of redirects does
                // not run out of time.
                end = System.currentTimeMillis() + ms;
            } else if (current.isFinishing() && System.currentTimeMillis() + 1000 > end) {
                break;
            }
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component name with no matching class fails the test.
            throw new AssertionError(e);
        }
    }

    /** Lets background threads run for ms of real time while the main looper runs what they post. */
    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // Each pass moves the main looper's clock by 50 ms while only about 10 ms of real time
            // sleeps, so the looper clock runs ahead of the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // A final drain runs whatever background threads posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews (buttons included) of the activity's window. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden group is
        // skipped together with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
