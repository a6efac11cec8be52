// Stand-in for the ad SDK, which no registry here serves: just enough for FeedAdLoader to run.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final boolean express;
    private final MediationAdEcpmInfo ecpmInfo;

    public MediationBaseManager(boolean express, MediationAdEcpmInfo ecpmInfo) {
        this.express = express;
        this.ecpmInfo = ecpmInfo;
    }

    public boolean isExpress() {
        return express;
    }

    // One network and one bid: the best eCPM is the one shown.
    public MediationAdEcpmInfo getBestEcpm() {
        return ecpmInfo;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }
}
