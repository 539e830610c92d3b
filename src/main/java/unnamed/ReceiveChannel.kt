package unnamed

import java.util.concurrent.CancellationException

/**
 * Receive side of a channel: iteration, cancellation and suspending receive.
 */
interface ReceiveChannel<E> {
    /**
     * Returns new iterator to receive elements from this channel.
     */
    operator fun iterator(): ReceiveIterator<E>

    /**
     * Cancels reception of remaining elements from this channel with an optional [cause].
     */
    fun cancel(cause: CancellationException?)

    suspend fun receiveCatching(): ReceiveResult<E>
}
