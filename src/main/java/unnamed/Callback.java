/*
 * A callback with a single invoke method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback {
	void invoke();
}
