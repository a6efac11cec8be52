// Stand-in for the ad SDK, which no registry here serves: just enough for FeedAdLoader to run.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdShow();

    void onRenderSuccess(View view, float width, float height, boolean isRewarded);

    void onRenderFail(View view, String message, int code);

    void onAdClick();
}
