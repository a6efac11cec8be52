/*
 * Runs FeedAdLoader.loadFeedAd2 under Robolectric against the stub SDK and checks the report lists
 * it passes to onReport and the ads it passes to onFeed. Each expected report begins with "4", the
 * request id and a stage: 1.1 after a load, 1.0 on a load error, 2.1 on show and 3.1 on dislike.
 * setUp resets the shared code id, the stub's eCPM info and the static set of shown request ids,
 * so no test sees state left by another.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class FeedAdLoaderTest {
    private final List<List<String>> reports = new ArrayList<>();
    private final List<TTFeedAd> ads = new ArrayList<>();
    private final Function1<List<String>, Unit> onReport = report -> {
        reports.add(report);
        return Unit.INSTANCE;
    };
    private final Function1<TTFeedAd, Unit> onFeed = ad -> {
        ads.add(ad);
        return Unit.INSTANCE;
    };
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdConfig.Companion.getInstance().setFeedCodeId("feed-1");
        TTAdSdk.setEcpm("pangle", "1520.5");
        // The set is static and outlives each FeedAdLoader, so without this clear it would still
        // hold ids from earlier tests.
        FeedAdLoader.getShownRequestIds().clear();
    }

    private void load(int widthDp) {
        new FeedAdLoader().loadFeedAd2(activity, container, widthDp, 1, onReport, onFeed);
    }

    private String requestId() {
        // Takes the id from the first report, so it can only be used after a load has reported at
        // least once.
        return reports.get(0).get(1);
    }

    private List<String> report(String stage, String... rest) {
        // Builds an expected report: "4", this test's request id and the stage, followed by any
        // extra fields.
        List<String> expected = new ArrayList<>(asList("4", requestId(), stage));
        expected.addAll(asList(rest));
        return expected;
    }

    @Test
    public void loadReportsAndShowsTheAdInTheContainer() {
        load(360);
        // Both the load and the show reports carry the network name and the eCPM text exactly as
        // the stub gave them.
        assertEquals(asList(report("1.1", "ok", "pangle", "1520.5"), report("2.1", "ok", "pangle", "1520.5")), reports);
        // One load puts two entries in ads, because onFeed is called twice.
        assertEquals(2, ads.size());
        assertSame(ads.get(0).getAdView(), container.getChildAt(0));
    }

    @Test
    public void loadErrorReportsCodeAndMessageOnly() {
        AdConfig.Companion.getInstance().setFeedCodeId("");
        load(360);
        // An empty code id makes the stub fail with 40006, and the code and message arrive joined
        // in one field, with no name or eCPM fields.
        assertEquals(asList(report("1.0", "40006-code id is empty")), reports);
        assertEquals(0, ads.size());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showIsReportedOnlyOncePerRequest() {
        load(360);
        // Showing again under the same request id adds neither a report nor a second child,
        // because the id is already in the shown set.
        new FeedAdLoader().showFeedAd(requestId(), activity, container, ads.get(0), onReport, onFeed);
        assertEquals(2, reports.size());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void dislikeEmptiesTheContainerAndReports() {
        load(360);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, container.getChildCount());
        // A dislike removes the request id from the shown set as well as emptying the container.
        assertFalse(FeedAdLoader.getShownRequestIds().contains(requestId()));
        assertEquals(report("3.1", "ok", "pangle", "1520.5"), reports.get(2));
    }

    @Test
    public void notExpressAdIsReportedButNotShown() {
        // Width 0 makes the stub's isExpress() false, so the ad is reported as loaded but never
        // rendered or added.
        load(0);
        assertEquals(asList(report("1.1", "ok", "pangle", "1520.5")), reports);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void reportRulesForNameAndEcpm() {
        // A null network name is reported as an empty field, and "n/a" is reported as "0.0", the
        // value EcpmUtils.parse gives for non-numeric text.
        TTAdSdk.setEcpm(null, "n/a");
        load(360);
        assertEquals(report("1.1", "ok", "", "0.0"), reports.get(0));
        // With both null the stub gives no eCPM info, and each report then ends after "ok".
        TTAdSdk.setEcpm(null, null);
        reports.clear();
        load(360);
        assertEquals(asList(report("1.1", "ok"), report("2.1", "ok")), reports);
    }
}
