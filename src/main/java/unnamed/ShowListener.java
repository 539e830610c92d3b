/*
 * A callback with one parameterless onShow method that returns nothing.
 */
package unnamed;

public interface ShowListener {
	void onShow();
}
