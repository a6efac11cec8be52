// Stand-in for the ad SDK, which no registry here serves: just enough for FeedAdLoader to run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private final MediationBaseManager mediationManager;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot slot, MediationAdEcpmInfo ecpmInfo) {
        this.context = context;
        this.slot = slot;
        this.mediationManager = new MediationBaseManager(slot.expressWidth > 0, ecpmInfo);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getAdView() {
        return adView;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Builds the ad's view, a line of text and a close Button, and tells the render listener. */
    public void render() {
        LinearLayout layout = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("Feed ad");
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "Not interested", false);
            }
        });
        layout.addView(text);
        layout.addView(close);
        adView = layout;
        if (renderListener != null) {
            // Here rendering always succeeds at once on the calling thread, and onAdShow follows
            // straight away; the real SDK renders asynchronously and can call onRenderFail.
            renderListener.onRenderSuccess(layout, slot.expressWidth, slot.expressHeight, false);
            renderListener.onAdShow();
        }
    }

    public void destroy() {
        adView = null;
        dislikeCallback = null;
        renderListener = null;
    }
}
