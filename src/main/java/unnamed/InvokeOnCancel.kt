/*
 * Completion node that passes each cause, possibly null, straight to its handler.
 */
package unnamed

class InvokeOnCancel(
    @JvmField val handler: (Throwable?) -> Unit
) : CompletionHandlerNode() {
    override fun invoke(cause: Throwable?) = handle(cause)
    override fun handle(cause: Throwable?) { handler.invoke(cause) }
}
