package unnamed;

@Deprecated
public abstract class LifecycleTargetBase<Z> implements LifecycleTarget<Z> {
	@Override
	public final void onDestroy() {
	}
}
