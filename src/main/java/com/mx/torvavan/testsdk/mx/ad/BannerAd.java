/*
 * Shows a banner ad in a 600 by 400 pixel frame at the top centre of the Unity activity, loaded 5
 * seconds after initAd is called. The frame is created on the first load and reused, and its
 * content is replaced by each new ad. When a banner load fails, the banner is clicked or the user
 * picks a dislike reason, removeBannerAd empties the frame and asks MxAdManager for an
 * interstitial 40 seconds later. That interstitial calls initAd again when it closes or fails, so
 * banners and interstitials alternate until the interstitial cap is reached.
 */
package com.mx.torvavan.testsdk.mx.ad;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.mx.torvavan.testsdk.mx.MxAdManager;
import com.mx.torvavan.testsdk.mx.utils.TToast;
import com.unity3d.player.UnityPlayerActivity;

public class BannerAd {

    private static String TAG = "MxAdManager--loadBannerAd----";

    private static UnityPlayerActivity mActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;

    /**
     * Read once when the class is first used, so MxAdManager.init must already have loaded the
     * config. Later changes to the config are not seen here.
     */
    private static String bannerAdId = MxAdManager.getBannerId();
    private static FrameLayout mBannerContainer;

    /**
     * Static and never reset, so the downloading toast appears at most once per process, across
     * all banners.
     */
    private static boolean mHasShowDownloadActive = false;

    public static void initAd(UnityPlayerActivity activity, Context context, TTAdNative ttAdNative){
        // Each call overwrites the shared references that the delayed load and the callbacks read.
        mActivity = activity;
        mContext = context;
        mTTAdNative = ttAdNative;


        // Posts on the calling thread's Looper. Calls made close together each post their own
        // load, and all of those loads fill the same frame.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(bannerAdId);
            }
        },5000);

    }

    private static void loadBannerAd(String codeId) {
        // The frame is added to the activity only once, so later loads do not stack a second frame
        // on screen.
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(mActivity);
            FrameLayout.LayoutParams viewGroupParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroupParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // These values overwrite the MATCH_PARENT sizes set above, so the frame is 600 by 400
            // pixels, matching the image size requested below.
            viewGroupParam.width = 600;
            viewGroupParam.height = 400;
            mActivity.addContentView(mBannerContainer, viewGroupParam);
        }

        Log.d(TAG, "loadBannerAd: "+codeId);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 400)
                .setOrientation(MxAdManager.getDirection())
                .build();


        //请求广告
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: "+code+", "+message);
                // A failed load still goes through removeBannerAd, so the next interstitial is
                // scheduled.
                removeBannerAd();
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                Log.d(TAG, "onBannerAdLoad: ");
                // A null ad or view returns without calling removeBannerAd, so this banner
                // schedules no further interstitial.
                if (ad == null) {
                    Log.d(TAG, "ttBannerAd is null ");
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    Log.d(TAG, "bannerView is null ");
                    return;
                }
                // 30 * 1000 = 30000 ms, so the banner rotates every 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);//设置轮播时间
                // Clearing the frame first keeps at most one banner view in it when a new ad
                // arrives.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(bannerView);
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        TToast.show(mContext, "广告被点击");
                        // A click hides the banner and queues the next interstitial. A later
                        // dislike pick on the same banner calls removeBannerAd again and uses up
                        // another interstitial count.
                        removeBannerAd();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TToast.show(mContext, "广告展示");
                    }
                });


                bindDownloadListener(ad);
                //在banner中显示dislike icon
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        TToast.show(mContext, "点击 " + value);
                        removeBannerAd();
                    }

                    @Override
                    public void onCancel() {
                        TToast.show(mContext, "点击取消 ");
                    }
                });
            }
        });

    }

    /**
     * mBannerContainer is created before any request is sent, so it is non-null whenever a load
     * callback reaches here.
     */
    private static void removeBannerAd(){
        mBannerContainer.removeAllViews();

        // Passes a delay of 40 * 1000 = 40000 ms. showInteraction still refuses the request once
        // three interstitials have been requested.
        MxAdManager.showInteraction(40*1000);//40秒后播放插屏
    }


    /**
     * Gives download-type banners a toast for each stage of the app download.
     */
    private static void bindDownloadListener(TTBannerAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                TToast.show(mContext, "点击图片开始下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(mContext, "下载中，点击图片暂停", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载暂停，点击图片继续", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                TToast.show(mContext, "下载失败，点击图片重新下载", Toast.LENGTH_LONG);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                TToast.show(mContext, "安装完成，点击图片打开", Toast.LENGTH_LONG);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                TToast.show(mContext, "点击图片安装", Toast.LENGTH_LONG);
            }

        });
    }
}
