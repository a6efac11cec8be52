package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EcpmUtils {
    @NotNull
    public static final EcpmUtils INSTANCE = new EcpmUtils();

    private EcpmUtils() {
    }

    /**
     * The SDK's eCPM text as a number; null, empty or non-numeric text gives 0.
     */
    public static final double parse(@Nullable String ecpm) {
        if (ecpm == null) {
            return 0.0d;
        }
        try {
            // Surrounding whitespace is accepted. "NaN" and "Infinity" parse as those values and
            // don't give 0.
            return Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }
}
