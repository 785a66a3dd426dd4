package app.rx;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ExceptionHelper {

    /**
     * Marker exception stored once no further exceptions are accepted.
     */
    public static final class TerminatedException extends Throwable {

        public TerminatedException(String message) {
            super(message);
        }

        @Override
        public final Throwable fillInStackTrace() {
            // no stacktrace needed for this exception
            return this;
        }
    }

    public static final TerminatedException TERMINATED =
            new TerminatedException("No further exceptions");

    /**
     * Atomically adds the throwable to the AtomicReference composite or sets
     * the AtomicReference to a special TERMINATED composite.
     * @param <T> the value type held by the consumer
     * @param error the shared field to atomically update
     * @param next the exception to add
     * @return true if successful, false if the consumer terminated
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> error, Throwable next) {
        for (;;) {
            Throwable current = error.get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable combined = current == null ? next : new CompositeException(current, next);
            if (error.compareAndSet(current, combined)) {
                return true;
            }
        }
    }

    /**
     * Get the last Throwable from the shared AtomicReference and replace it with TERMINATED
     * unless it already is TERMINATED.
     * @param <T> the value type held by the consumer
     * @param error the shared field to atomically update
     * @return the terminated exception
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> error) {
        Throwable current = error.get();
        if (current != TERMINATED) {
            current = error.getAndSet(TERMINATED);
        }
        return current;
    }

    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error)error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException)error;
        }
        return new RuntimeException(error);
    }
}
