/*
 * Reads the ad configuration from an asset, creates the shared TTAdNative and starts a chain of
 * ads: a splash, then interstitials capped at three, with banners alternating between them. All
 * state is static. init stores the activity, context and ad loader that every ad class receives,
 * and the config getters index into the fields that loadConfig parses once. init must run before
 * any ad class is first used, because those classes read their slot ids from these getters when
 * they are initialized.
 */
package com.mx.torvavan.testsdk.mx;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.mx.torvavan.testsdk.mx.ad.InteractionAd;
import com.mx.torvavan.testsdk.mx.ad.SplashAd;
import com.mx.torvavan.testsdk.mx.config.TTAdManagerHolder;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MxAdManager {


    private static String configLine = "unknown";
    /**
     * Fields split from configLine. It stays null until loadConfig runs, and holds ["unknown"]
     * when the asset could not be read.
     */
    private static String[] configFields;
    private static UnityPlayerActivity mActivity;
    private static Context mContext;
    private static TTAdNative mTTAdNative;
    /**
     * Counts every showInteraction call, including those past the cap. It is never reset, so the
     * cap holds for the whole process.
     */
    private static int interactionTimes;
    public static String TAG = "MxAdManager----";

    public static void init(UnityPlayerActivity activity){

        // mActivity must be set before loadConfig, which opens the asset through it.
        mActivity = activity;
        mContext = activity.getApplicationContext();
        loadConfig();

        mTTAdNative = TTAdManagerHolder.getInstance(activity).createAdNative(activity);

        // Together with the 500 ms delay inside SplashAd.initAd, the splash request goes out about
        // 1000 ms after init.
        startSplashAd(500);

    }

    public static void startSplashAd(int delayTime){
        // A Handler built without a Looper binds to the calling thread, so this must be called on
        // a thread that has one, such as the main thread. The runnable then runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: "+MxAdManager.configLine);
                // Skips the splash when the config could not be read and configLine still holds its
                // initial value.
                if(MxAdManager.configLine == "unknown" || MxAdManager.configFields == null){
                    return ;
                }
                //开屏广告
                SplashAd.initAd(mActivity,mContext,mTTAdNative);
            }
        },delayTime);
    }


    public static void showInteraction (int delayTime){

        // The counter is raised before the check, so calls one to three load an interstitial and
        // the fourth and later calls return. Calls from the splash and from banner closes together
        // never request more than three interstitials.
        interactionTimes ++;
        if(interactionTimes > 3){
            return;
        }
        Log.d(TAG, "showInteraction: 继续显示插屏，次数"+interactionTimes);
        //插屏播放完 播放 banner广告
        InteractionAd.initAd(mActivity,mContext,mTTAdNative,delayTime);
    }


    /**
     * Reads the asset "ttconfig" as dash-separated fields: name, app id, orientation, tips flag,
     * then banner, splash, interaction and video ids. Lines are joined without a separator. If the
     * read fails, configFields becomes ["unknown"] and every getter past index 0 throws.
     */
    private static String loadConfig(){
        Log.d(TAG, "loadConfig: ");
        try {
            InputStream assetStream = mActivity.getAssets().open("ttconfig");
            if(assetStream != null) {
                StringBuilder total = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(assetStream));
                // The loop ends once ready() reports no more buffered input. Each readLine drops
                // its line terminator, so an asset with the lines "a-b" and "-c" becomes "a-b-c".
                while (reader.ready()) {
                    total.append(reader.readLine());
                }
                reader.close();
                configLine = total.toString();
            }

        } catch(Exception e){
            e.printStackTrace();
        }
        // String.split drops trailing empty strings, so a line such as "n-a-v-" gives three
        // fields, not four.
        configFields = configLine.split("-");
        return configLine;
    }

    public static String getName(){
        return configFields[0];
    }
    public static String getAppId(){
        return configFields[1];
    }
    public static int getDirection(){
        // Only an exact "v" gives 1. Any other value, including "V", gives 2, which the ad slots
        // pass to setOrientation.
        if(configFields[2].equals("v")){
            return 1;
        }else{
            return  2;
        }
    }
    public static String isShowTips(){
        return configFields[3];
    }
    public static String getBannerId(){
        return configFields[4];
    }
    public static String getSplashId(){
        return configFields[5];
    }
    public static String getInteractionId(){
        return configFields[6];
    }
    public static String getVedioId(){
        return configFields[7];
    }
}
