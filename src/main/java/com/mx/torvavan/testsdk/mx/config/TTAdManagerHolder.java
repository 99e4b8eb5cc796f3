/*
 * Returns the ad SDK manager from TTAdManagerFactory and configures it on the first getInstance
 * call only, using a static flag shared by all callers. Later calls return the manager without
 * configuring it again.
 */
package com.mx.torvavan.testsdk.mx.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.mx.torvavan.testsdk.mx.MxAdManager;
import com.mx.torvavan.testsdk.mx.service.AppDownloadStatusListener;

public class TTAdManagerHolder {

    private static boolean sInit;
    /**
     * Read once, when this class first loads, so later changes in MxAdManager are not picked up.
     */
    private static String appId = MxAdManager.getAppId();
    private static String appName = MxAdManager.getName();

    public static TTAdManager getInstance(Context context){
        TTAdManager manager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (TTAdManagerHolder.class) {
                // Checked again under the lock so that two threads passing the outer check cannot
                // both run doInit.
                if (!sInit) {
                    doInit(manager,context);
                    // Set only after doInit returns, so if configuration throws, the next call
                    // tries again.
                    sInit = true;
                }
            }
        }

        return manager;
    }

    private static void doInit(TTAdManager manager,Context context) {
        manager.setAppId(appId)
        .isUseTextureView(true) //使用TextureView控件播放视频
                .setName(appName) //应用名称
                .setTitleBarTheme(1) //落地页主题
                .setAllowShowNotifiFromSDK(true) //是否允许sdk展示通知栏提示
                .setAllowLandingPageShowWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
               .setGlobalAppDownloadListener(new AppDownloadStatusListener(context))
                .setDirectDownloadNetworkType(4,3) //允许直接下载的网络状态集合
                ;
    }
}
