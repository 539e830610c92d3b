/*
 * Subtype context key: topKey resolves nested keys to one root base key, and safeCast narrows an
 * element to the subtype or returns null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractElementKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    @JvmField val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    @JvmField
    val topKey: CoroutineContext.Key<*> = if (baseKey is AbstractElementKey<*, *>) baseKey.topKey else baseKey
}
