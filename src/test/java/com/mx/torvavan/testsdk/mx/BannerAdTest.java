/*
 * Checks the banner's part of the cycle on the game's clock. After the splash is skipped and the
 * first interstitial dismissed, the banner shows 5 s later. A tap on it empties its container, and
 * the next interstitial appears about 40 s after the tap.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.banner;
import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.skipToInterstitial;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void clickedBannerEmptiesItsContainerAndTheNextInterstitialFollowsFortySecondsLater() {
        UnityPlayerActivity activity = startGame();
        skipToInterstitial(activity).dismiss();
        // 5100 ms is the 5 s banner delay plus a margin, so the show toast has come by now.
        idle(5100);
        assertTrue(ShadowToast.showedToast("广告展示"));

        banner(activity).performClick();
        assertTrue(ShadowToast.showedToast("广告被点击"));
        assertNull(banner(activity));

        // 39800 ms after the tap only the first dialog has been shown; the 400 ms after it crosses
        // 40 s and brings the second.
        idle(39800);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        idle(400);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
