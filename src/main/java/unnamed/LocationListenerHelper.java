/*
 * Static adapters for LocationListenerCompat callbacks. A batch of locations is delivered one at a
 * time through onLocationChanged; the GPS-status, provider and status events are ignored.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerHelper {
	/**
	 * Locations are delivered in list order, and an empty list makes no calls.
	 */
	public static void onLocationsChanged(LocationListenerCompat listener, @NonNull List locations) {
		int size = locations.size();
		for (int index = 0; index < size; index++) {
			// An element that is not a Location throws ClassCastException, and the remaining items
			// are not delivered.
			listener.onLocationChanged((Location)locations.get(index));
		}
	}

	public static void onGpsStatusChanged(LocationListenerCompat listener, int event) {
	}

	public static void onProviderEnabled(LocationListenerCompat listener, @NonNull String provider) {
	}

	public static void onProviderDisabled(LocationListenerCompat listener, @NonNull String provider) {
	}

	public static void onStatusChanged(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
	}
}
