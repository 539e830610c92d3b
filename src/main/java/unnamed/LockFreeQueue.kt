/*
 * Queue that forwards each operation to the current segment; when that segment reports it is
 * frozen, it swings _cur to the successor and retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free queue built from a chain of [QueueSegment]s; a frozen segment is replaced by its successor.
 */
open class LockFreeQueue<E : Any> {
    @Volatile
    private var _cur: Any = QueueSegment<E>(8, false)

    fun addLast(value: E): Boolean {
        while (true) {
            val cur = _cur as QueueSegment<E>
            // 0 means stored and 2 means the queue is closed; 1 means this segment is frozen, so
            // move on to the next one.
            when (cur.addLast(value)) {
                0 -> return true
                1 -> {
                    val next = cur.next()
                    // Spin until this thread installs next or sees that another thread already
                    // moved _cur past cur.
                    while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {}
                }
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = _cur as QueueSegment<E>
            if (cur.close()) return
            val next = cur.next()
            while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {}
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = _cur as QueueSegment<E>
            val result = cur.removeFirstOrNull();
            // REMOVE_FROZEN signals a frozen segment; any other result, null included, is the
            // answer.
            if (result !== QueueSegment.REMOVE_FROZEN) {
                return result as E?
            }
            val next = cur.next()
            while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {}
        }
    }

    /**
     * Counts only the current segment.
     */
    fun size(): Int = (_cur as QueueSegment<E>).size();

    companion object {
        @JvmField
        val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java,
            Any::class.java,
            "_cur"
        )
    }
}
