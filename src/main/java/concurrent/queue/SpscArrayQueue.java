/*
 * A bounded single-producer single-consumer ring buffer held in the inherited atomic array, where
 * a null slot means free space. offer and poll each advance their own AtomicLong index and mask it
 * to a slot, so only one thread may call each of them. The producer caches a look-ahead limit in
 * producerLimit so that most offers skip checking whether the queue is full.
 */
package concurrent.queue;

import queue.SimpleQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimpleQueue<E> {

    public static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    /**
     * Touched only by the producer: indices below it are known to hold free slots, so offer skips
     * its fullness check until the index reaches it.
     */
    public long producerLimit;
    public final int mask;
    public final AtomicLong producerIndex;
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        // Rounds capacity up to a power of two so masking can replace modulo, e.g. 10 gives 1 <<
        // (32 - 28) = 16 slots.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        this.mask = length() - 1;
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Uses the requested capacity, not the rounded one: 10 gives min(2, 4096) = 2.
        this.lookAheadStep = Math.min(capacity /  4, maxLookAheadStep);
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty()) {
            ;
        }
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final boolean offer(E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final AtomicLong _producerIndex = this.producerIndex;
        final long producerIndex = _producerIndex.get();
        AtomicLong producerIndexRef = _producerIndex;
        int mask = this.mask;
        int offset = (int) producerIndex & mask;

        // Looks ahead so that most offers need not check the slot they write to
        if (producerIndex >= producerLimit) {
            long lookAheadElementOffset = producerIndex + lookAheadStep;
            // The consumer frees slots in index order, so an empty slot lookAheadStep ahead means
            // the slots up to it are free as well.
            if (null == get(mask & (int) lookAheadElementOffset)) {
                producerLimit = lookAheadElementOffset;
            } else {
                if (null != get(offset)) {
                    return false;
                }
            }
        }

        // The element is stored before the index is published, so a reader that sees the new
        // producerIndex also finds the slot filled.
        lazySet(offset, e);
        producerIndexRef.lazySet(producerIndex + 1);
        return true;
    }

    @Override
    public final E poll() {
        final AtomicLong _consumerIndex = this.consumerIndex;
        final long consumerIndex = _consumerIndex.get();
        final int mask = this.mask;
        final int offset = (int) consumerIndex & mask;
        final E e = get(offset);
        if (e == null) {
            return null;
        }

        _consumerIndex.lazySet(consumerIndex + 1);
        // Nulling the slot is what frees it for offer; until then the producer treats that
        // position as full.
        lazySet(offset, null);
        return e;
    }
}
