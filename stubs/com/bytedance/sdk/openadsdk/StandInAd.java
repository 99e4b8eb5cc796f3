// Stand-in for the ad SDK, which can't be had here: what its four ads share. An ad's view shows the
// slot's code id at the slot's accepted size; a tap on it is reported, and on a download ad it also
// runs a pretend download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

abstract class StandInAd {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final TextView view;
    private final TTAdManager manager;
    private final AdSlot slot;
    private final boolean download;
    private TTAppDownloadListener downloadListener;

    StandInAd(Context context, TTAdManager manager, AdSlot slot) {
        this.manager = manager;
        this.slot = slot;
        download = manager.servesDownloadAds();
        view = new TextView(context);
        view.setText(slot.getCodeId());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 80, 160));
        view.setLayoutParams(new FrameLayout.LayoutParams(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), Gravity.CENTER));
        view.setOnClickListener(v -> {
            onTap(v);
            if (download) {
                runDownload();
            }
        });
    }

    abstract void onTap(View view);

    public int getInteractionType() {
        return download ? 4 : 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        if (download) {
            listener.onIdle();
        }
    }

    /** Reports the show once the view is first on screen, after the caller has set its listeners. */
    static void reportWhenAttached(View root, Runnable show) {
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    void showInDialog(Activity activity, Runnable show, Runnable close) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnShowListener(d -> show.run());
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
    }

    /**
     * Reports active at half and then finished at once, with a total of 4 × width × height
     * (600×300 gives 720000). Unlike the SDK, no file is fetched, and paused, failed and installed
     * are never reported.
     */
    private void runDownload() {
        long totalBytes = 4L * slot.getImgAcceptedWidth() * slot.getImgAcceptedHeight();
        String fileName = slot.getCodeId() + ".apk";
        for (TTAppDownloadListener listener : new TTAppDownloadListener[]{downloadListener, manager.getGlobalAppDownloadListener()}) {
            if (listener != null) {
                listener.onDownloadActive(totalBytes, totalBytes / 2, fileName, slot.getCodeId());
                listener.onDownloadFinished(totalBytes, fileName, slot.getCodeId());
            }
        }
    }
}
