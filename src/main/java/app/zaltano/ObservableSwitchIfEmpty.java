/*
 * Falls back to a second source when the first completes empty: g gives the downstream the arbiter
 * as its handle, then calls i.b with the SwitchIfEmptyObserver. inSource stays true until an
 * element arrives. The same observer is later subscribed to the fallback, so the arbiter's c swaps
 * the first source's disposable for the fallback's.
 */
package app.zaltano;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the fallback source when the upstream completes without emitting.
 */
public final class ObservableSwitchIfEmpty<T> extends a_2<T, T> {
    public final g_2 fallback;

    public ObservableSwitchIfEmpty(c_2 source, g_2 fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public final void g(Uj.n_2<? super T> observer) {
        SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<T>(observer, fallback);
        observer.c(parent.arbiter);

        i.b(parent);
    }

    public static final class SwitchIfEmptyObserver<T> implements Uj.n_2<T> {
        public final Uj.n_2<? super T> downstream;
        public final ak.e_2 arbiter;
        public final g_2 fallback;
        public boolean inSource;

        public SwitchIfEmptyObserver(Uj.n_2<? super T> downstream, g_2 fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
            this.inSource = true;

            this.arbiter = new ak.e_2();
        }

        @Override
        public final void a() {
            if (this.inSource) {
                this.inSource = false;
                // The first empty completion subscribes this same observer to the fallback with
                // inSource now false, so the fallback's completion, even if it is empty too, goes
                // to downstream.a() instead of starting another switch.
                fallback.b(this);
            } else {
                this.downstream.a();
            }
        }

        @Override
        public final void c(Wj.b_2 disposable) {
            // Swap in the new disposable and dispose the previous one; if the arbiter
            // is already disposed, dispose the new one instead.
            while (true) {
                AtomicReference<Wj.b_2> current = this.arbiter;
                Wj.b_2 previous = current.get();
                if (previous == ak.b_2.DISPOSED) {
                    break;
                }
                // A failed compareAndSet is retried while the reference still holds previous; if
                // it changed, the outer loop re-reads it and checks again for DISPOSED.
                do {
                    if (current.compareAndSet(previous, disposable)) {
                        if (previous != null) {
                            previous.b();
                        }
                        return;
                    }
                } while (current.get() == previous);
            }
            if (disposable != null) {
                disposable.b();
            }
        }

        @Override
        public final void d(T value) {
            if (this.inSource) {
                this.inSource = false;
            }
            this.downstream.d(value);
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }
    }
}
