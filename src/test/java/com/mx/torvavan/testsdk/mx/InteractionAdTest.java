/*
 * Checks the interstitial in two setups. With landing-page ads, its show is toasted, and
 * dismissing it brings the banner 5 s later. With download ads, it reports interaction type 4 and
 * gets a download listener. A tap on it then runs a download that is reported to that listener.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.adManager;
import static com.mx.torvavan.testsdk.mx.GameHost.banner;
import static com.mx.torvavan.testsdk.mx.GameHost.find;
import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.skipToInterstitial;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdTest {

    @Test
    public void dismissedInterstitialBringsTheBanner() {
        // Must come before startGame, because each ad reads the manager's download setting when it
        // is created.
        adManager().serveDownloadAds(false);
        UnityPlayerActivity activity = startGame();
        Dialog interstitial = skipToInterstitial(activity);
        assertTrue(ShadowToast.showedToast("广告被展示"));

        interstitial.dismiss();
        // 4900 ms after the dismiss there is no banner yet; 200 ms more passes 5 s and it is
        // there.
        idle(4900);
        assertNull(banner(activity));
        idle(200);
        assertNotNull(banner(activity));
    }

    @Test
    public void downloadInterstitialGetsTheDownloadListener() {
        adManager().serveDownloadAds(true);
        Dialog interstitial = skipToInterstitial(startGame());
        assertTrue(ShadowToast.showedToast("type:  4"));
        // Expected as soon as the ad loads, because setting a listener on a download ad calls its
        // onIdle at once.
        assertTrue(ShadowToast.showedToast("点击开始下载"));

        // The tap lands on the ad's TextView, whose click handler reports the click first and then
        // runs the download.
        find(interstitial.getWindow().getDecorView(), MxAdManager.getInteractionId()).performClick();
        assertTrue(ShadowToast.showedToast("广告被点击"));
        assertTrue(ShadowToast.showedToast("下载中"));
        assertTrue(ShadowToast.showedToast("下载完成"));
    }
}
