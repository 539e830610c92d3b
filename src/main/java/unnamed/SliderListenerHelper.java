/*
 * Forwards a value change to a Material Slider listener, casting the untyped slider argument, so a
 * non-Slider object throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderListenerHelper {
    public static void notifyValueChange(com.google.android.material.slider.Slider.OnChangeListener listener, @NonNull Object slider, float value,
                                         boolean fromUser) {
        listener.onValueChange((Slider) slider, value, fromUser);
    }
}
