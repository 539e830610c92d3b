/*
 * Hands each crop rectangle reported by the overlay listener, unchanged, to setCropRect on the
 * crop view's a.
 */
package unnamed;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewCallback
        implements OverlayViewChangeListener {

    public final UCropView cropView;

    public CropViewCallback(UCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onCropRectUpdated(RectF cropRect) {
        cropView.a.setCropRect(cropRect);
    }
}
