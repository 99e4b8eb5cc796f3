// Stand-in for the ad SDK's manager, which can't be had here: it keeps what its setters are given
// and hands out the ad client. Two calls of a test's own set what the stand-in serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    private String appId;
    private String name;
    /**
     * These settings are kept but never read in this stub, unlike the SDK, which applies them.
     */
    private boolean useTextureView;
    private int titleBarTheme;
    private boolean allowShowNotifiFromSDK;
    private boolean allowLandingPageShowWhenScreenLock;
    private TTAppDownloadListener globalAppDownloadListener;
    private int[] directDownloadNetworkTypes;
    private boolean downloadAds;
    private int noFillLoads;

    TTAdManager() {
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager isUseTextureView(boolean useTextureView) {
        this.useTextureView = useTextureView;
        return this;
    }

    public TTAdManager setName(String name) {
        this.name = name;
        return this;
    }

    public TTAdManager setTitleBarTheme(int titleBarTheme) {
        this.titleBarTheme = titleBarTheme;
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        this.allowShowNotifiFromSDK = allow;
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        this.allowLandingPageShowWhenScreenLock = allow;
        return this;
    }

    public TTAdManager setGlobalAppDownloadListener(TTAppDownloadListener listener) {
        this.globalAppDownloadListener = listener;
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... networkTypes) {
        this.directDownloadNetworkTypes = networkTypes;
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, this);
    }

    /** A test's own call: serve download ads (interaction type 4) instead of landing-page ads (3). */
    public void serveDownloadAds(boolean downloadAds) {
        this.downloadAds = downloadAds;
    }

    /** A test's own call: answer the next loads with onError, as when no ad fills the slot. */
    public void failNextLoads(int loads) {
        noFillLoads = loads;
    }

    String getAppId() {
        return appId;
    }

    TTAppDownloadListener getGlobalAppDownloadListener() {
        return globalAppDownloadListener;
    }

    boolean servesDownloadAds() {
        return downloadAds;
    }

    boolean takeNoFill() {
        if (noFillLoads == 0) {
            return false;
        }
        noFillLoads--;
        return true;
    }
}
