/*
 * Companion helpers for views: detaching a view from its parent, and turning dp into pixels with
 * the system display density.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ViewUtils {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void removeFromParent(@NotNull View view) {
            ViewParent parent = view.getParent();
            // A view with no parent, or with a parent that is not a ViewGroup, is left alone;
            // Android throws IllegalStateException if a view that still has a parent is added to
            // another one.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }

        public final int dpToPx(int dp) {
            // Uses the system Resources rather than a Context, so the device's default density
            // applies; for example 360 dp at density 2.0 gives 720 px, and 0 dp gives 0.
            return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
