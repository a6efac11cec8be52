/*
 * Keeps one mutable feed code id in a single instance created when the class loads and returned by
 * Companion.getInstance(), so every caller reads and writes the same value; the test sets it
 * before each load.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * The app's one ad configuration; the app sets the feed code id at start.
 */
public final class AdConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final AdConfig instance = new AdConfig();
    @NotNull
    private String feedCodeId = "";

    @NotNull
    public final String getFeedCodeId() {
        return this.feedCodeId;
    }

    public final void setFeedCodeId(@NotNull String feedCodeId) {
        this.feedCodeId = feedCodeId;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        @NotNull
        public final AdConfig getInstance() {
            return AdConfig.instance;
        }
    }
}
