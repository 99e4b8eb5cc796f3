// Stand-in for the ad SDK's banner ad, which can't be had here: it reports its show once on screen
// and its taps, and gets a dislike control once asked for one.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTBannerAd extends StandInAd {

    private final FrameLayout bannerView;
    private AdInteractionListener listener;
    private int slideIntervalTime;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    TTBannerAd(Context context, TTAdManager manager, AdSlot slot) {
        super(context, manager, slot);
        bannerView = new FrameLayout(context);
        bannerView.addView(view);
        reportWhenAttached(bannerView, () -> listener.onAdShow(bannerView, getInteractionType()));
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * The interval is stored but the banner never changes in this stub, unlike the SDK, which
     * rotates banner ads at that interval.
     */
    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        Button dislike = new Button(bannerView.getContext());
        dislike.setText("not interested");
        dislike.setOnClickListener(v -> callback.onSelected(0, dislike.getText().toString()));
        bannerView.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    void onTap(View view) {
        listener.onAdClicked(view, getInteractionType());
    }
}
