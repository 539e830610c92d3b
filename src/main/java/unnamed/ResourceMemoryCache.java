/*
 * Extends rs with per-item sizing and a removal hook for q40 resources. b sizes each entry from
 * the resource itself, and c hands a non-null resource, with true, to e.a on the listener once one
 * is assigned.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceMemoryCache extends rs implements st {
    @Nullable
    public st.a listener;

    public ResourceMemoryCache(long size) {
        super(size);
    }

    @Override // unnamed.rs
    public final int b(@Nullable Object item) {
        q40 resource = (q40) item;
        // A null entry counts as size 1; otherwise the resource's own b() gives the size.
        return resource == null ? 1 : resource.b();
    }

    @Override // unnamed.rs
    public final void c(@NonNull Object key, @Nullable Object item) {
        q40 resource = (q40) item;
        st.a listener = this.listener;
        // Nothing happens until listener is assigned, and null items are skipped.
        if (listener != null && resource != null) {
            ((com.bumptech.glide.load.engine.f) listener).e.a(resource, true);
        }
    }
}
