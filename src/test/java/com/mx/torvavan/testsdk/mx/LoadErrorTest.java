/*
 * Checks that no-fill errors for the splash, interstitial and banner do not stop the cycle. None
 * of the three appears, yet an interstitial is still shown about 40 s after the banner's turn.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.adManager;
import static com.mx.torvavan.testsdk.mx.GameHost.banner;
import static com.mx.torvavan.testsdk.mx.GameHost.find;
import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadErrorTest {

    @Test
    public void splashInterstitialAndBannerWithNoFillStillHandOverToTheNextAd() {
        // The next three loads answer with a no-fill error. The test relies on these being the
        // splash, interstitial and banner, so that the later interstitial fills.
        adManager().failNextLoads(3);
        UnityPlayerActivity activity = startGame();
        idle(1000);
        assertNull(find(activity.getWindow().getDecorView(), MxAdManager.getSplashId()));
        // Each wait follows the cycle, 10 s to the interstitial and then 5 s to the banner, with
        // 100 ms of margin each.
        idle(10 * 1000 + 100);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        idle(5000 + 100);
        assertNull(banner(activity));

        idle(40 * 1000 + 100);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
