/*
 * Coroutine that ends by closing its channel. Normal completion closes it without a cause, and
 * cancellation closes it with the cause, reporting that cause only when close failed and nothing
 * handled it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CompletableCoroutine<E>(
    parentContext: CoroutineContext,
    channel: MessageChannel<E>
) : ChannelBackedCoroutine<E>(parentContext, channel), ProducingScope<E> {
    override val isActive: Boolean get() = super.isActive
    override fun onCancelled(e: Throwable, handled: Boolean) {
        val cancelled = channel.close(e)
        if (!cancelled && !handled) ExceptionHandling.handleCoroutineException(context, e)
    }

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
