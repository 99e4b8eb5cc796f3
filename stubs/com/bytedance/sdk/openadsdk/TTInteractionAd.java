// Stand-in for the ad SDK's interstitial ad, which can't be had here: it shows in a dialog and
// reports its show, taps and dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTInteractionAd extends StandInAd {

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    TTInteractionAd(Context context, TTAdManager manager, AdSlot slot) {
        super(context, manager, slot);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        showInDialog(activity, () -> listener.onAdShow(), () -> listener.onAdDismiss());
    }

    @Override
    void onTap(View view) {
        listener.onAdClicked();
    }
}
