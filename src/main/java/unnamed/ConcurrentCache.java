/*
 * A single process-wide, raw-typed ConcurrentHashMap shared through a static field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
	public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
