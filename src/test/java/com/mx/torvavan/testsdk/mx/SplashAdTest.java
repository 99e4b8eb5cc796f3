/*
 * Checks the two ways a splash can end. The splash shows after 1 s. Skipping it removes it, and
 * the interstitial's dialog appears 10 s after the skip. Clicking it instead leaves its countdown
 * running, and once that ends exactly one interstitial is shown.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.find;
import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void skippedSplashIsRemovedAndAnInterstitialFollowsTenSecondsLater() {
        UnityPlayerActivity activity = startGame();
        idle(1000);
        View decor = activity.getWindow().getDecorView();
        assertTrue(ShadowToast.showedToast("开屏广告展示"));

        find(decor, "skip").performClick();
        assertTrue(ShadowToast.showedToast("开屏广告跳过"));
        assertNull(find(decor, MxAdManager.getSplashId()));

        // 9900 ms after the skip no dialog exists yet; 200 ms more passes the 10 s mark.
        idle(9900);
        assertNull(ShadowDialog.getLatestDialog());
        idle(200);
        // The dialog must hold the interstitial's own view, which is found by its code id.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MxAdManager.getInteractionId()));
    }

    @Test
    public void clickedSplashQueuesOneInterstitialWhenItsCountdownEndsLater() {
        UnityPlayerActivity activity = startGame();
        idle(1000);
        find(activity.getWindow().getDecorView(), MxAdManager.getSplashId()).performClick();
        assertTrue(ShadowToast.showedToast("开屏广告点击"));

        // 15 s covers the rest of the countdown and the wait after it. A single dialog means the
        // click and the countdown's end did not each queue one.
        idle(15 * 1000);
        assertTrue(ShadowToast.showedToast("开屏广告倒计时结束"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
