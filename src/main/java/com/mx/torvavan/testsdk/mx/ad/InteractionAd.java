/*
 * Loads and shows one interstitial ad after a given delay, then hands over to BannerAd once the ad
 * is dismissed or fails to load. MxAdManager.showInteraction is the caller that limits how many
 * times this runs. Each run reuses the static activity, context and ad loader set by initAd. The
 * request asks for 600 by 600 pixel images, and a download listener is attached only to ads whose
 * interaction type is 4.
 */
package com.mx.torvavan.testsdk.mx.ad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.mx.torvavan.testsdk.mx.MxAdManager;
import com.mx.torvavan.testsdk.mx.utils.TToast;
import com.unity3d.player.UnityPlayerActivity;

public class InteractionAd {


    private static String TAG = "MxAdManager--loadInteractionAd----";

    private static UnityPlayerActivity mActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;
    /**
     * Read from the config when the class is first used, so MxAdManager.init must have run before.
     */
    private static String interactionAdId = MxAdManager.getInteractionId();

    public static void initAd(UnityPlayerActivity activity, Context context, TTAdNative ttAdNative, int delayTime){
        mActivity = activity;
        mContext = context;
        mTTAdNative = ttAdNative;


        // Posts on the calling thread's Looper, so the load starts delayTime after the call: 10000
        // ms when a splash calls, 40000 ms when a banner calls.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInteractionAd(interactionAdId);
            }
        },delayTime);

    }

    private static void loadInteractionAd(String codeId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600,600)
                .build();

        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failure still calls showBanner, so the chain moves on to a banner even when no
                // interstitial was shown.
                TToast.show(mContext,"code: "+code+"  message: "+message);

                //加载失败 再显示banner
                showBanner();
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                TToast.show(mContext,"type:  "+ad.getInteractionType());

                // The listeners are set before the ad is shown at the end of this method, so the
                // show and dismiss callbacks are in place when it appears.
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG,"被点击");
                        TToast.show(mContext,"广告被点击");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"被展示");
                        TToast.show(mContext,"广告被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        // Only dismissal moves on to the banner. A click alone schedules nothing.
                        Log.d(TAG,"插屏广告消失");
                        TToast.show(mContext,"广告消失");

                        //广告播放完毕 再显示banner
                        showBanner();
                    }
                });

                // 下载类广告
                if (ad.getInteractionType() == 4){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.d(TAG,"点击开始下载");
                            TToast.show(mContext,"点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载中");
                            TToast.show(mContext,"下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载暂停");
                            TToast.show(mContext,"下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG,"下载失败");
                            TToast.show(mContext,"下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG,"下载完成");
                            TToast.show(mContext,"下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG,"安装完成");
                            TToast.show(mContext,"安装完成");
                        }
                    });
                }

                // The ad is shown as soon as it loads; nothing keeps it for later.
                ad.showInteractionAd(mActivity);

            }

        });
    }

    /**
     * BannerAd.initAd waits another 5 seconds, so the banner appears about 5 s after the dismissal
     * or error.
     */
    private static void showBanner(){
        //插屏播放完 播放 banner广告
        BannerAd.initAd(mActivity,mContext,mTTAdNative);

    }



}
