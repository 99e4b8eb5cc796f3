/*
 * Loads a rewarded video ad 10 seconds after initAd and shows it as soon as it loads, reporting
 * each stage with a toast. Unlike the other ad classes, it hands over to no other ad when it
 * closes or fails. It follows the same static pattern: initAd stores the activity, context and ad
 * loader, and the slot id comes from the config when the class is first used.
 */
package com.mx.torvavan.testsdk.mx.ad;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mx.torvavan.testsdk.mx.MxAdManager;
import com.unity3d.player.UnityPlayerActivity;

public class VedioAd {

    private static String TAG = "MxAdManager--loadVedionAd----";

    private static UnityPlayerActivity mActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;
    /**
     * Read when the class is initialized, so MxAdManager.init must have loaded the config first.
     */
    private static String vedioAdId = MxAdManager.getVedioId();

    public static void initAd(UnityPlayerActivity activity,Context context,TTAdNative ttAdNative){
        mActivity = activity;
        mContext = context;
        mTTAdNative = ttAdNative;

        // Posts on the calling thread's Looper with a 10000 ms delay. The runnable shows the slot
        // id in a long toast before loading.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity,vedioAdId,Toast.LENGTH_LONG).show();
                loadVedioAd();
            }
        },10000);

    }

    /**
     * Public, so it can be called directly, but it reads mActivity and mTTAdNative, which stay
     * null until initAd has run.
     */
    public static void loadVedioAd(){
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int screenHeight= dm.heightPixels;
        int screenWidth = dm.widthPixels;

        // Requests up to two ads, sized to the full display in pixels and oriented by the config's
        // direction field, for example 1 when that field is "v".
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vedioAdId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(screenWidth,screenHeight)
                .setOrientation(MxAdManager.getDirection())
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error only shows the message. No retry or other ad follows.
                Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVideoCached() {
                Toast.makeText(mActivity,"rewardVideoAd video cached",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {


                Toast.makeText(mActivity,"rewardVideoAd loaded",Toast.LENGTH_SHORT).show();

                // These callbacks only show toasts. onRewardVerify reports the verify flag, amount
                // and name but grants nothing here.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Toast.makeText(mActivity,"rewardVideoAd show",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Toast.makeText(mActivity,"rewardVideoAd bar click",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdClose() {
                        Toast.makeText(mActivity,"rewardVideoAd close",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onVideoComplete() {
                        Toast.makeText(mActivity,"rewardVideoAd complete",Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Toast.makeText(mActivity,"verify:"+rewardVerify+" amount:"+rewardAmount+" name:"+rewardName,Toast.LENGTH_SHORT).show();

                    }
                });
                // Every download callback is empty, so download progress is not reported.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // Shown inside the load callback, without waiting for onRewardVideoCached.
                ad.showRewardVideoAd(mActivity);

            }


        });

    }


}
