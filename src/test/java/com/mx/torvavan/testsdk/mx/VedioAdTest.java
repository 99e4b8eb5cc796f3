/*
 * Loads the reward video through VedioAd.initAd with an ad client from TTAdManagerHolder and
 * checks its progress by toasts. About 10 s later it shows its code id, loads, caches and shows.
 * About 5 s after that it completes and reports a verified reward.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mx.torvavan.testsdk.mx.ad.VedioAd;
import com.mx.torvavan.testsdk.mx.config.TTAdManagerHolder;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VedioAdTest {

    @Test
    public void rewardVideoIsLoadedShownAndItsRewardVerified() {
        UnityPlayerActivity activity = startGame();
        // startGame has already run init, so this load runs alongside the game's own cycle; only
        // its own toast texts are checked.
        VedioAd.initAd(activity, activity.getApplicationContext(), TTAdManagerHolder.getInstance(activity).createAdNative(activity));
        idle(9900);
        // At 9900 ms nothing has appeared; 200 ms more passes the 10 s mark.
        assertFalse(ShadowToast.showedToast(MxAdManager.getVedioId()));
        idle(200);
        assertTrue(ShadowToast.showedToast(MxAdManager.getVedioId()));
        assertTrue(ShadowToast.showedToast("rewardVideoAd loaded"));
        assertTrue(ShadowToast.showedToast("rewardVideoAd video cached"));
        assertTrue(ShadowToast.showedToast("rewardVideoAd show"));

        // The video completes 5 s after it is shown; the extra 100 ms is margin.
        idle(5100);
        assertTrue(ShadowToast.showedToast("rewardVideoAd complete"));
        assertTrue(ShadowToast.showedToast("verify:true amount:0 name:"));
    }
}
