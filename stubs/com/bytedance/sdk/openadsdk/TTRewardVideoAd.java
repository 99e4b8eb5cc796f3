// Stand-in for the ad SDK's reward video, which can't be had here: the "video" is the ad's view in a
// dialog that plays for a few seconds, then reports completion and the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTRewardVideoAd extends StandInAd {

    private static final int VIDEO_MILLIS = 5000;

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    TTRewardVideoAd(Context context, TTAdManager manager, AdSlot slot) {
        super(context, manager, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // Played to the end, so the reward is verified; the slot asked for no amount or name.
        Runnable complete = () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 0, "");
        };
        showInDialog(activity, () -> {
            listener.onAdShow();
            // Completion always fires after five seconds here, while the SDK waits for its video
            // to end; onVideoError is never called, unlike the SDK on playback failure.
            MAIN.postDelayed(complete, VIDEO_MILLIS);
        }, () -> {
            MAIN.removeCallbacks(complete);
            listener.onAdClose();
        });
    }

    @Override
    void onTap(View view) {
        listener.onAdVideoBarClick();
    }
}
