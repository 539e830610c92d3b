/*
 * An abstract Glide Target base that makes onDestroy a final no-op for every subclass.
 */
package unnamed;

@Deprecated
public abstract class LifecycleTargetBase<Z> implements com.bumptech.glide.request.target.Target<Z> {
	@Override
	public final void onDestroy() {
	}
}
