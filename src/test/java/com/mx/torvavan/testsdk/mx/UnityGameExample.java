/*
 * Runs the start as a demo with printed output. The main looper's clock is paused, and play moves
 * it one scheduled task at a time so that each toast is printed as it appears. It then idles to
 * the exact end time, so later steps count from a known point.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.banner;
import static com.mx.torvavan.testsdk.mx.GameHost.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: does the Unity game's part. Robolectric builds the game's activity, the game hands it
 * to MxAdManager.init on the UI thread, and the main looper's clock runs through the splash, the
 * interstitial (closed by the player) and the banner, printing the log and the toasts as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void initShowsTheSplashThenTheCycle() {
        // Robolectric's log goes to standard output, so the plug-in's log lines appear between the
        // toasts.
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MxAdManager.init(activity);

        View decor = activity.getWindow().getDecorView();
        // At 999 ms the splash is not yet shown, and the extra 1 ms reaches the 1 s mark.
        play(999);
        assertNull(find(decor, MxAdManager.getSplashId()));
        play(1);
        assertNotNull("splash over the whole window", find(decor, MxAdManager.getSplashId()));

        play(3000 + 10 * 1000 + 100);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue("interstitial", interstitial.isShowing());
        System.out.println("-- the player closes the interstitial");
        interstitial.dismiss();

        // The banner follows 5 s after the dismiss; the extra 100 ms is margin.
        play(5000 + 100);
        assertNotNull("banner", banner(activity));
    }

    /** Runs the clock task by task up to millis from now, printing the toasts as they are shown. */
    private static void play(long millis) {
        // end is an absolute uptime, which is the same scale as the looper's next task time.
        long end = SystemClock.uptimeMillis() + millis;
        Duration next;
        // A zero time means nothing is scheduled, and a task due after end is left for a later
        // call.
        while (!(next = shadowMainLooper().getNextScheduledTaskTime()).isZero() && next.toMillis() <= end) {
            printToasts(() -> shadowMainLooper().runOneTask());
        }
        // Idles the rest of the way so the clock lands on end even when no task is due there;
        // Math.max keeps the wait from going negative.
        printToasts(() -> shadowMainLooper().idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis()))));
    }

    private static void printToasts(Runnable task) {
        // Only the latest toast is printed per task, even when the task showed several.
        int toasts = ShadowToast.shownToastCount();
        task.run();
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("TOAST: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
