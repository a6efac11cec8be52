// Stand-in for the ad SDK, which no registry here serves: just enough for FeedAdLoader to run.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public final class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    static MediationAdEcpmInfo ecpmInfo;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * The network name and eCPM text that ads loaded after this call report; both null means no
     * eCPM info, as before the first call.
     */
    public static void setEcpm(String sdkName, String ecpm) {
        ecpmInfo = sdkName == null && ecpm == null ? null : new MediationAdEcpmInfo(sdkName, ecpm);
    }
}
