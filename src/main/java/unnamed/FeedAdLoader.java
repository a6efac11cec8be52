/*
 * Loads one feed ad through TTAdSdk, reports each stage to a caller-supplied listener and places
 * the rendered ad view into a container. loadFeedAd2 creates a random UUID request id, builds the
 * slot with buildAdSlot and hands a FeedLoadListener to the SDK. On a successful load,
 * FeedLoadListener reports, calls onFeedCallback and calls showFeedAd. showFeedAd attaches a
 * DislikeCallback and a RenderListener to express ads and starts rendering. Every report is a
 * string list that starts with "4", the request id, a stage code and a status. The static
 * shownRequestIds set is shared by all instances: RenderListener adds to it so each request's show
 * is reported once, and DislikeCallback removes from it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdLoader {
    // Handles the dislike action: clears the container and reports the event
    public static final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        public final ViewGroup $adContainer;
        public final String $requestId;
        public final TTFeedAd $ad;
        public final Function1<List<String>, Unit> $onReportListener;

        /**
         * The unchecked cast narrows the wildcard type so the field can be invoked with a
         * List<String>, which any Function1<? super List<String>, Unit> accepts.
         */
        @SuppressWarnings("unchecked")
        public DislikeCallback(ViewGroup adContainer, String requestId, TTFeedAd ad, Function1<? super List<String>, Unit> onReportListener) {
            this.$adContainer = adContainer;
            this.$requestId = requestId;
            this.$ad = ad;
            this.$onReportListener = (Function1<List<String>, Unit>) onReportListener;
        }

        @Override
        public void onSelected(int position, @Nullable String value, boolean enforce) {
            LogUtils.INSTANCE.info("TAG.Lo.Feed", "Feed on dislike clicked ");
            this.$adContainer.removeAllViews();
            // Removing the id means a later onAdShow for this same request id would pass the
            // duplicate check and report a show again.
            FeedAdLoader.getShownRequestIds().remove(this.$requestId);
            this.$ad.destroy();
            // Dislike reports use stage "3.1", for example ["4", id, "3.1", "ok", sdkName, ecpm].
            List report = new ArrayList();
            report.add("4");
            report.add(this.$requestId);
            report.add("3.1");
            report.add("ok");
            // The sdk name and the parsed ecpm are appended only when both the mediation manager
            // and its show ecpm are non-null, so the report has 4 or 6 entries.
            MediationBaseManager manager = this.$ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                if (ecpm != null) {
                    String sdkName = ecpm.getSdkName();
                    // A null sdk name becomes an empty string, so a 6-entry report keeps the ecpm
                    // in the last position.
                    if (sdkName == null) {
                        sdkName = "";
                    }
                    report.add(sdkName);
                    report.add(String.valueOf(EcpmUtils.parse(ecpm.getEcpm())));
                }
            }
            this.$onReportListener.invoke(report);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onShow() {
        }
    }

    // Places the rendered view into the container and reports the first show of each request
    public static final class RenderListener implements MediationExpressRenderListener {
        public final TTFeedAd $ad;
        public final ViewGroup $adContainer;
        public final Function1<TTFeedAd, Unit> $onFeedCallback;
        public final TTFeedAd $callbackAd;
        public final String $requestId;
        public final Function1<List<String>, Unit> $onReportListener;

        @SuppressWarnings("unchecked")
        public RenderListener(TTFeedAd ad, ViewGroup adContainer, Function1<? super TTFeedAd, Unit> onFeedCallback, TTFeedAd callbackAd, String requestId, Function1<? super List<String>, Unit> onReportListener) {
            this.$ad = ad;
            this.$adContainer = adContainer;
            this.$onFeedCallback = (Function1<TTFeedAd, Unit>) onFeedCallback;
            this.$callbackAd = callbackAd;
            this.$requestId = requestId;
            this.$onReportListener = (Function1<List<String>, Unit>) onReportListener;
        }

        @Override
        public void onAdShow() {
            // Only the first show of a request is reported, with stage "2.1". The id is added
            // after the listener runs, so a second onAdShow for the same id sends nothing.
            if (!FeedAdLoader.getShownRequestIds().contains(this.$requestId)) {
                List report = new ArrayList();
                report.add("4");
                report.add(this.$requestId);
                report.add("2.1");
                report.add("ok");
                MediationBaseManager manager = this.$ad.getMediationManager();
                if (manager != null) {
                    // Show reports read getShowEcpm, while load reports in FeedLoadListener read
                    // getBestEcpm.
                    MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                    if (ecpm != null) {
                        String sdkName = ecpm.getSdkName();
                        if (sdkName == null) {
                            sdkName = "";
                        }
                        report.add(sdkName);
                        report.add(String.valueOf(EcpmUtils.parse(ecpm.getEcpm())));
                    }
                }
                this.$onReportListener.invoke(report);
                FeedAdLoader.getShownRequestIds().add(this.$requestId);
            }
        }

        @Override
        public void onRenderSuccess(@Nullable View view, float width, float height, boolean isRewarded) {
            // The view comes from the ad itself, not from the view parameter the SDK passes in.
            View adView = this.$ad.getAdView();
            if (adView != null) {
                // The ad fills the container's width and takes the height of its own content.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A view that already has a parent cannot be added to another ViewGroup, because
                // Android throws IllegalStateException. The view is detached first, and the
                // container is then cleared so it holds only this ad.
                ViewUtils.Companion.removeFromParent(adView);
                this.$adContainer.removeAllViews();
                this.$adContainer.addView(adView, params);
                // This is the second onFeedCallback call for the ad, since FeedLoadListener
                // already invoked it on load.
                this.$onFeedCallback.invoke(this.$callbackAd);
                return;
            }
            LogUtils.INSTANCE.error("TAG.Lo.Feed", "Feed onRenderSuccess, but View is null");
        }

        @Override
        public void onRenderFail(@Nullable View view, @Nullable String message, int code) {
            // A render failure is only logged, so the report listener never learns of it.
            LogUtils.INSTANCE.error("TAG.Lo.Feed", "Feed onRenderFail code " + code + ", message " + message + "`");
        }

        @Override
        public void onAdClick() {
        }
    }

    // Receives the load result, reports it and shows the first loaded ad
    public static final class FeedLoadListener implements TTAdNative.FeedAdListener {
        public final String $requestId;
        public final Function1<List<String>, Unit> $onReportListener;
        public final Function1<TTFeedAd, Unit> $onFeedCallback;
        public final FeedAdLoader this$0;
        public final Activity $activity;
        public final ViewGroup $adContainer;

        @SuppressWarnings("unchecked")
        public FeedLoadListener(String requestId, Function1<? super List<String>, Unit> onReportListener, Function1<? super TTFeedAd, Unit> onFeedCallback, FeedAdLoader feedAdLoader, Activity activity, ViewGroup adContainer) {
            this.$requestId = requestId;
            this.$onReportListener = (Function1<List<String>, Unit>) onReportListener;
            this.$onFeedCallback = (Function1<TTFeedAd, Unit>) onFeedCallback;
            this.this$0 = feedAdLoader;
            this.$activity = activity;
            this.$adContainer = adContainer;
        }

        @Override
        public void onError(int code, @Nullable String message) {
            // Failure reports have exactly 4 entries with stage "1.0".
            LogUtils.INSTANCE.error("TAG.Lo.Feed", "Feed failed, requestId " + this.$requestId + ", code " + code + ", message " + message);
            List report = new ArrayList();
            report.add("4");
            report.add(this.$requestId);
            report.add("1.0");
            // Joins code and message, for example code 40000 with message "timeout" gives
            // "40000-timeout". A null message gives "40000-null".
            report.add(code + "-" + message);
            this.$onReportListener.invoke(report);
        }

        @Override
        public void onFeedAdLoad(@Nullable List<TTFeedAd> data) {
            // A null or empty list produces no report, no callback and no show.
            if (data != null) {
                // Only the first ad is used, which matches the slot's ad count of 1.
                TTFeedAd first = CollectionUtils.firstOrNull(data);
                if (first != null) {
                    List report = new ArrayList();
                    report.add("4");
                    report.add(this.$requestId);
                    report.add("1.1");
                    report.add("ok");
                    MediationBaseManager manager = first.getMediationManager();
                    if (manager != null) {
                        MediationAdEcpmInfo ecpm = manager.getBestEcpm();
                        if (ecpm != null) {
                            String sdkName = ecpm.getSdkName();
                            if (sdkName == null) {
                                sdkName = "";
                            }
                            report.add(sdkName);
                            report.add(String.valueOf(EcpmUtils.parse(ecpm.getEcpm())));
                        }
                    }
                    this.$onReportListener.invoke(report);
                    // Order is report, then callback, then showFeedAd, so the caller receives the
                    // ad before any listener is attached or render starts.
                    this.$onFeedCallback.invoke(first);
                    this.this$0.showFeedAd(this.$requestId, this.$activity, this.$adContainer, first, this.$onReportListener, this.$onFeedCallback);
                }
            }
        }
    }

    /**
     * Holds no state. The DefaultConstructorMarker constructor only delegates to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    @NotNull
    public static final Companion companion;
    /**
     * Filled by RenderListener.onAdShow and drained by DislikeCallback.onSelected. Ids stay in the
     * set until a dislike removes them.
     */
    @NotNull
    public static final HashSet<String> shownRequestIds;

    /**
     * Returns the shared set itself, so callers that change it change the dedupe state for every
     * request.
     */
    public static final HashSet<String> getShownRequestIds() {
        return shownRequestIds;
    }

    static {
        companion = new Companion(null);
        shownRequestIds = new HashSet<>();
    }

    /**
     * Requests one ad. widthDp is used as is for the express view width, with height 0. The image
     * accepted size uses the width converted by ViewUtils.dpToPx, also with height 0. Mediation is
     * set unmuted, at volume 1.0, with bid notification on.
     */
    public final AdSlot buildAdSlot(int widthDp) {
        float viewWidth = widthDp;
        float viewHeight = 0.0f;
        int realImgWidth = ViewUtils.Companion.dpToPx(widthDp);
        return new AdSlot.Builder().setCodeId(AdConfig.Companion.getInstance().getFeedCodeId()).setExpressViewAcceptedSize(viewWidth, viewHeight).setImageAcceptedSize(realImgWidth, 0).setAdCount(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build()).build();
    }

    /**
     * Each call gets a fresh request id, so every load is reported and deduplicated on its own.
     * The activity is needed both to create the ad native here and to attach the dislike dialog
     * later.
     */
    public final void loadFeedAd2(@NotNull Activity activity, @NotNull ViewGroup adContainer, int widthDp, int adCount, @NotNull Function1<? super List<String>, Unit> onReportListener, @NotNull Function1<? super TTFeedAd, Unit> onFeedCallback) {
        String requestId = UUID.randomUUID().toString();
        LogUtils.INSTANCE.info("TAG.Lo.Feed", "Feed start, requestId " + requestId);
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(buildAdSlot(widthDp), new FeedLoadListener(requestId, onReportListener, onFeedCallback, this, activity, adContainer));
    }

    public final void showFeedAd(@NotNull String requestId, @NotNull Activity activity, @NotNull ViewGroup adContainer, @NotNull TTFeedAd ad, @NotNull Function1<? super List<String>, Unit> onReportListener, @NotNull Function1<? super TTFeedAd, Unit> onFeedCallback) {
        // Only express-rendered ads are shown. Any other ad is logged and dropped, with no report
        // and no second callback.
        if (ad.getMediationManager().isExpress()) {
            // The listeners are set before render() so that the render result and dislike events
            // reach them.
            ad.setDislikeCallback(activity, new DislikeCallback(adContainer, requestId, ad, onReportListener));
            ad.setExpressRenderListener(new RenderListener(ad, adContainer, onFeedCallback, ad, requestId, onReportListener));
            ad.render();
            return;
        }
        LogUtils.INSTANCE.info("TAG.Lo.Feed", "Feed isn't support");
    }
}
