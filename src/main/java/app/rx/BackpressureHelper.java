package app.rx;

import actions.ActionInvoker;
import plugins.ErrorHandler;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Helper utility class to support handling backpressure-related operations.
 */
public final class BackpressureHelper {

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     * @param requested the atomic long keeping track of requests
     * @param n the delta request, positive required
     * @return the original value before the add
     */
    public static long add(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + n;
            if (u < 0) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Adds two values and caps the result at Long.MAX_VALUE on overflow.
     */
    public static long addCap(long a, long b) {
        long u = a + b;
        return u < 0L ? Long.MAX_VALUE : u;
    }

    /**
     * Atomically subtracts the produced amount from the requested value unless it is
     * Long.MAX_VALUE. If more was produced than requested, the error is reported and the
     * value is set to 0.
     * @param requested the atomic long keeping track of requests
     * @param n the produced amount
     */
    public static void produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            long update = current - n;
            if (update < 0L) {
                ErrorHandler.onError(new IllegalStateException(ActionInvoker.join(update, "More produced than requested: ")));
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return;
            }
        }
    }
}
