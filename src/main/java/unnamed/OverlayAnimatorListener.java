package unnamed;

import android.animation.Animator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {
	public final OverlayView overlayView;

	public OverlayAnimatorListener(OverlayView view) {
		overlayView = view;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		OverlayView view = overlayView;
		OverlayListener listener = view.D;
		if (listener != null) {
			RectF cropRect = view.a;
			((OverlayCallback) listener).onCropRectChanged(cropRect);
		}
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
