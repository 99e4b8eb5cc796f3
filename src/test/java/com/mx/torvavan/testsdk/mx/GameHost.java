/*
 * Drives the game the way the tests need it. startGame builds and sets up the Unity activity and
 * passes it to MxAdManager.init. idle moves the paused main looper's clock so that posted ad
 * callbacks and delays run. find walks a view tree for a TextView with exactly the given text,
 * which is how ad views are found, since each shows its code id. skipToInterstitial and banner
 * build on these, so startGame must run first in each test.
 */
package com.mx.torvavan.testsdk.mx;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the tests do as the Unity game and its player: start the game, let its clock run, find and
 * tap the ads' views.
 */
final class GameHost {

    private GameHost() {
    }

    static UnityPlayerActivity startGame() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        MxAdManager.init(activity);
        return activity;
    }

    static void idle(long millis) {
        shadowMainLooper().idleFor(Duration.ofMillis(millis));
    }

    static TTAdManager adManager() {
        // The factory keeps one manager per process, so settings made on it before startGame reach
        // every ad loaded afterwards.
        return TTAdManagerFactory.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Skips the splash that the game shows first and waits the 10 s until the interstitial. */
    static Dialog skipToInterstitial(UnityPlayerActivity activity) {
        // The splash is on screen after 1 s, and tapping its skip button starts the 10 s wait.
        idle(1000);
        find(activity.getWindow().getDecorView(), "skip").performClick();
        idle(10 * 1000);
        return ShadowDialog.getLatestDialog();
    }

    static View find(View root, String text) {
        // The search is depth-first in child order and the first match wins; null means no
        // TextView in the tree has exactly that text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View banner(UnityPlayerActivity activity) {
        // Matches the view that shows the banner code id; it gives null once the banner is removed
        // from the content view.
        return find(activity.findViewById(android.R.id.content), MxAdManager.getBannerId());
    }
}
