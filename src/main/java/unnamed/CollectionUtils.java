/*
 * Returns the first element of a list, or null when the list is empty, through a stateless holder
 * class.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionUtils {
    @NotNull
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    private CollectionUtils() {
    }

    @Nullable
    public static final <T> T firstOrNull(@NotNull List<? extends T> list) {
        // A null result is also returned when the list's first element is itself null, so null
        // alone does not prove the list was empty.
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
