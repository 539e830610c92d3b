/*
 * Throws IllegalStateException carrying the message when the expression is false.
 */
package unnamed;

public final class HiltPreconditions {
  private HiltPreconditions() {}

  public static void checkState(boolean expression, String errorMessage) {
    if (!expression) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
