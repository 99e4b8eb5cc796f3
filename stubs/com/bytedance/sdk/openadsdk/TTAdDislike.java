// Stand-in for the ad SDK's dislike types, which can't be had here, as the plug-in implements them.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
