// Stand-in for the ad SDK, which no registry here serves: just enough for FeedAdLoader to run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
