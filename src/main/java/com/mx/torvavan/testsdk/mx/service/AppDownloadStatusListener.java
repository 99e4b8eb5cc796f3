/*
 * Each download callback from the ad SDK becomes a long toast on the context given at
 * construction, and that context is the only state kept. Active and paused downloads show the file
 * name with the current and total bytes. Failed and finished downloads show only the file name,
 * and an install shows only the app name. No callback changes anything, so calls may come in any
 * order and any number of times.
 */
package com.mx.torvavan.testsdk.mx.service;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.mx.torvavan.testsdk.mx.utils.TToast;

/**
 * Global download listener of the ad SDK: reports every download state of any ad to the user.
 */
public class AppDownloadStatusListener implements TTAppDownloadListener {

    /**
     * Every toast is shown on this context, and it stays referenced for as long as this listener
     * does.
     */
    private Context mContext;

    public AppDownloadStatusListener(Context context) {
        mContext = context;
    }

    @Override
    public void onIdle() {
        TToast.show(mContext, "等待下载", Toast.LENGTH_LONG);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress reads as current/total, so a 2048-byte file halfway through shows 1024/2048.
        TToast.show(mContext, "下载中 " + fileName + "：" + currBytes + "/" + totalBytes, Toast.LENGTH_LONG);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        TToast.show(mContext, "下载暂停 " + fileName + "：" + currBytes + "/" + totalBytes, Toast.LENGTH_LONG);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        TToast.show(mContext, "下载失败 " + fileName, Toast.LENGTH_LONG);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        TToast.show(mContext, "下载完成 " + fileName, Toast.LENGTH_LONG);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        TToast.show(mContext, "安装完成 " + appName, Toast.LENGTH_LONG);
    }
}
