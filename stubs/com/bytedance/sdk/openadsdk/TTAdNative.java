// Stand-in for the ad SDK's ad client, which can't be had here: it answers each load on the main
// thread, with an error that says why it refused or with an ad made for the slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {

    private final Context context;
    private final TTAdManager manager;

    TTAdNative(Context context, TTAdManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private interface ErrorCallback {
        void onError(int code, String message);
    }

    /**
     * The timeout is ignored and onTimeout is never called here, unlike the SDK, which gives up on
     * a slow splash load.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, manager, slot)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer(slot, listener::onError, () -> listener.onBannerAdLoad(new TTBannerAd(context, manager, slot)));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer(slot, listener::onError, () -> listener.onInteractionAdLoad(new TTInteractionAd(context, manager, slot)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(context, manager, slot));
            StandInAd.MAIN.post(listener::onRewardVideoCached);
        });
    }

    /**
     * Answers are posted to the main looper without any network request, whereas the SDK fetches
     * ads from its servers.
     */
    private void answer(AdSlot slot, ErrorCallback error, Runnable load) {
        if (manager.getAppId() == null || manager.getAppId().isEmpty()) {
            StandInAd.MAIN.post(() -> error.onError(40001, "no app id set on the ad manager"));
        } else if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            StandInAd.MAIN.post(() -> error.onError(40004, "no code id in the ad slot"));
        } else if (manager.takeNoFill()) {
            StandInAd.MAIN.post(() -> error.onError(20001, "no ad to fill slot " + slot.getCodeId()));
        } else {
            StandInAd.MAIN.post(load);
        }
    }
}
