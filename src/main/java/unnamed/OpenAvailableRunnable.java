/*
 * A Runnable that calls onOpenAvailable on the stored listener.
 */
package unnamed;

import androidx.camera.core.impl.CameraStateRegistry;

public final class OpenAvailableRunnable implements Runnable {
	/**
	 * Stored as Object and cast only in run, so a wrong type fails when run executes.
	 */
	public final Object listener;

	public OpenAvailableRunnable(Object listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		((CameraStateRegistry.OnOpenAvailableListener) listener).onOpenAvailable();
	}
}
