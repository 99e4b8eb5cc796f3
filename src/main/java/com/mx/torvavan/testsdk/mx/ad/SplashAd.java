/*
 * Loads a full-screen splash ad sized to the display and adds its view straight onto the
 * activity's decor view, above the Unity content. initAd waits 500 ms before sending the request,
 * and the SDK is given a 5000 ms timeout. A load error, or the first of click, skip or countdown
 * end, calls removeSplashContainer, which takes the view off and asks MxAdManager for an
 * interstitial 10 seconds later. A timeout only shows a toast and schedules nothing. All state is
 * static and shared with the callbacks.
 */
package com.mx.torvavan.testsdk.mx.ad;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mx.torvavan.testsdk.mx.MxAdManager;
import com.mx.torvavan.testsdk.mx.utils.TToast;
import com.unity3d.player.UnityPlayerActivity;

public class SplashAd {

    private static String TAG = "MxAdManager--loadSplashAd----";


    /**
     * Resolved from the config when SplashAd is first used, which happens inside
     * MxAdManager.startSplashAd's runnable after its config check has passed.
     */
    private static String splashAdId = MxAdManager.getSplashId();

    /**
     * Passed to loadSplashAd as the fetch timeout, in milliseconds.
     */
    private static int AD_TIME_OUT = 5000;
    private static UnityPlayerActivity mActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;

    private static ViewGroup viewGroup ;
    /**
     * Kept so that removeSplashContainer can remove the same view later. It stays null until an ad
     * loads.
     */
    private static View splashView;

    public static void initAd(UnityPlayerActivity activity, Context context, TTAdNative ttAdNative){
            mActivity = activity;
            mContext = context;
            mTTAdNative = ttAdNative;

            // The decor view is the window's root, so the splash covers the whole window,
            // including the Unity view.
            viewGroup = (ViewGroup) mActivity.getWindow().getDecorView();


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSplashAd();
            }
        },500);

        }

    /**
     * 加载开屏广告
     */
    private static void loadSplashAd(){
        //创建开屏广告请求参数AdSlot
        //获取屏幕尺寸
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // The display's pixel size in the current orientation, so a 1080 by 1920 display requests
        // a 1080 by 1920 image.
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;


        Log.d(TAG, "loadSplashAd: "+splashAdId +", "+screenWidth+", "+screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashAdId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth,screenHeight)//请求的广告图片大小，单位像素
                .setOrientation(MxAdManager.getDirection())
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: "+code+message);
                TToast.show(mContext,message);
                // removeSplashContainer also runs on error, so a failed splash still leads to the
                // first interstitial.
                removeSplashContainer();
            }

            @Override
            public void onTimeout() {
                // Unlike onError, a timeout does not call removeSplashContainer, so no
                // interstitial or banner follows from this path.
                TToast.show(mContext,"开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG,"开屏广告请求成功");
                // A null ad returns before anything is added and schedules nothing further.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                splashView = ad.getSplashView();

                // The view stays on the decor view until one of the listener callbacks below
                // removes it.
                viewGroup.addView(splashView);

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    // Click, skip and countdown end may each follow another for the same splash;
                    // only the first removes it and queues an interstitial.
                    private boolean removed;

                    private void removeOnce(){
                        if (!removed) {
                            removed = true;
                            removeSplashContainer();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        TToast.show(mContext,"开屏广告点击");
                        removeOnce();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        TToast.show(mContext,"开屏广告展示");

                        Log.d(TAG, "onAdShow: 开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        TToast.show(mContext,"开屏广告跳过");

                        Log.d(TAG, "onAdSkip: 开屏广告跳过");

                        removeOnce();
                    }

                    @Override
                    public void onAdTimeOver() {
                        TToast.show(mContext,"开屏广告倒计时结束");

                        Log.d(TAG, "onAdTimeOver: 开屏广告倒计时结束");

                        removeOnce();
                    }
                });

                Log.d(TAG, "onSplashAdLoad: end------");
            }
        },AD_TIME_OUT);// 设置超时时间

    }


    private static void removeSplashContainer(){
        viewGroup.removeView(splashView);
        // Passes a delay of 10 * 1000 = 10000 ms. This is the only place where the chain of
        // interstitials and banners starts.
        MxAdManager.showInteraction(10*1000);//10秒后播放插屏
    }


}
