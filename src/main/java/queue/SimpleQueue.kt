package queue

/**
 * A queue of non-null elements as `concurrent.queue.SpscArrayQueue` (a copy of RxJava's single-producer single-consumer
 * array queue) offers it: offer answers false when full, poll null when empty.
 */
interface SimpleQueue<E> {
    fun offer(e: E): Boolean

    fun poll(): E?

    fun isEmpty(): Boolean

    fun clear()
}
