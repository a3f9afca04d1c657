package com.rensaLio.fb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.rensaLio.fb.Activities.Main;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does, and follows the screens that it opens.
 */
public class AppStart {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    public static ActivityController<Main> launch() {
        // Main's logo pulses without end: frames run only as a test moves the clock (pass), or idle()
        // would never finish.
        ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.rensaLio.fb", Main.class.getName());
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, launcher).setup();
        started.add(main);
        pass(50);
        return main;
    }

    /**
     * Destroys the screens that were launched, so that AppCompat stops applying night mode changes to
     * them: Robolectric cannot recreate a screen while frames wait for the clock.
     */
    public static void closeAll() {
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        started.clear();
    }

    /** Moves the clock, running the frames and the posted work that fall due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view and starts the screen that the click opened. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return follow(from, expected);
    }

    /** Starts the screen that `from` opened last. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        started.add(screen);
        pass(50);
        return screen.get();
    }

    public static int imageOf(Activity activity, int viewId) {
        return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }
}
