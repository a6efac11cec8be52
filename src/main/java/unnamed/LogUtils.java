/*
 * Passes a tag and a message straight to Android's Log at info or error level, through one shared
 * instance.
 */
package unnamed;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class LogUtils {
    @NotNull
    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public final void info(@NotNull String tag, @NotNull String message) {
        Log.i(tag, message);
    }

    public final void error(@NotNull String tag, @NotNull String message) {
        Log.e(tag, message);
    }
}
