/*
 * A bitmap transformation that scales a bitmap uniformly until it fills the requested size, then
 * crops the overflow equally from both sides. c computes the scale and the centring offset into a
 * Matrix and draws the source onto a bitmap taken from the pool. b feeds a constant id into the
 * cache-key digest, and equals and hashCode make every instance interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterCropTransformation extends y3 {
	public static final byte[] ID_BYTES;
	static {
		// Encoded once at class load; b feeds exactly these bytes to the digest.
		byte[] bytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(zq.a_4);
		ID_BYTES = bytes;
	}
	@Override
	public final Bitmap c(@NonNull v3 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Paint paint = eb0.a;
		Bitmap transformedBitmap = toTransform;
		// When the source already has the target size it is returned as is, with no new bitmap.
		if (transformedBitmap.getWidth() == outWidth) {
			if (transformedBitmap.getHeight() == outHeight) {
				return transformedBitmap;
			}
		}
		Matrix matrix = new Matrix();
		// Aspect ratios are compared by cross-multiplying, with no division: srcW*outH > outW*srcH
		// means the source is wider than the target.
		int targetHeight = transformedBitmap.getWidth() * outHeight;
		int sourceHeight = outWidth * transformedBitmap.getHeight();
		float scale;
		float dx = 0;
		float dy = 0;
		// E.g. 200x100 into 100x100: 200*100 > 100*100, so scale = 100/100 = 1.0 and dx = (100 -
		// 200)*0.5 = -50, which shifts the image left and crops 50 px from each side.
		if (targetHeight > sourceHeight) {
			scale = (float)outHeight / transformedBitmap.getHeight();
			dx = (outWidth - transformedBitmap.getWidth() * scale) * 0.5F;
		} else {
			scale = (float)outWidth / transformedBitmap.getWidth();
			dy = (outHeight - transformedBitmap.getHeight() * scale) * 0.5F;
		}
		matrix.setScale(scale, scale);
		// Offsets are snapped to whole pixels by adding 0.5 and truncating toward zero.
		matrix.postTranslate((int)(dx + 0.5F), (int)(dy + 0.5F));
		Bitmap transformed = pool.e(outWidth, outHeight, eb0.c(transformedBitmap));
		// The output keeps the source's alpha flag.
		transformed.setHasAlpha(transformedBitmap.hasAlpha());
		eb0.a(transformedBitmap, transformed, matrix);
		return transformed;
	}

	@Override
	public final void b(@NonNull MessageDigest messageDigest) {
		byte[] bytes = ID_BYTES;
		messageDigest.update(bytes);
	}

	@Override
	public final boolean equals(Object o) {
		// The class has no fields, so any two instances compare equal; hashCode returns a matching
		// constant.
		if (!(o instanceof CenterCropTransformation))
			return false;
		else
			return true;
	}

	@Override
	public final int hashCode() {
		return -599754482;
	}
}
