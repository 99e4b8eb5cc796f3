// Stand-in for the ad SDK's splash ad, which can't be had here: the ad fills its parent with a skip
// control; once on screen a countdown runs that only skip stops: a tap on the ad leaves it running.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTSplashAd extends StandInAd {

    private static final int COUNTDOWN_MILLIS = 3000;

    private final FrameLayout splashView;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, TTAdManager manager, AdSlot slot) {
        super(context, manager, slot);
        splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashView.addView(view);
        Button skip = new Button(context);
        skip.setText("skip");
        skip.setOnClickListener(v -> {
            MAIN.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        reportWhenAttached(splashView, () -> {
            listener.onAdShow(splashView, getInteractionType());
            MAIN.postDelayed(timeOver, COUNTDOWN_MILLIS);
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    void onTap(View view) {
        listener.onAdClicked(view, getInteractionType());
    }
}
