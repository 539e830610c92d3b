/*
 * Resets objects returned to a Glide FactoryPools pool by clearing them as a List, so reused lists
 * start empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter {
    @Override
    public final void reset(@NonNull Object list) {
        ((List<?>) list).clear();
    }
}
