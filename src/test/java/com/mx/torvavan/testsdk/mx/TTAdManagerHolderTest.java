/*
 * Checks that a banner's download reaches the global download listener. With download ads served,
 * tapping the banner runs a download, and AppDownloadStatusListener's finished toast is the last
 * one shown.
 */
package com.mx.torvavan.testsdk.mx;

import static com.mx.torvavan.testsdk.mx.GameHost.adManager;
import static com.mx.torvavan.testsdk.mx.GameHost.banner;
import static com.mx.torvavan.testsdk.mx.GameHost.idle;
import static com.mx.torvavan.testsdk.mx.GameHost.skipToInterstitial;
import static com.mx.torvavan.testsdk.mx.GameHost.startGame;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerHolderTest {

    @Test
    public void downloadStatesOfAnyAdReachTheGlobalListener() {
        adManager().serveDownloadAds(true);
        UnityPlayerActivity activity = startGame();
        skipToInterstitial(activity).dismiss();
        idle(5100);

        banner(activity).performClick();
        assertTrue(ShadowToast.showedToast("点击图片安装"));
        // The global listener is called after the ad's own one, so its finished toast, which is
        // the state word plus the file name, is the latest.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载完成 "));
    }
}
