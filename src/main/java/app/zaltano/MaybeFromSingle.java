/*
 * Adapts a multi-element source to a consumer that takes one success or one error: d wraps the
 * consumer in MaybeFromSingleObserver and subscribes that wrapper to the source. The wrapper holds
 * the first element in value and reports only when the source calls a().
 */
package app.zaltano;

import java.util.NoSuchElementException;

/**
 * Emits the only element of the source and fails when the source emits
 * none or more than one.
 */
public final class MaybeFromSingle<T> extends Uj.p_2<T> {
    public final Uj.l_2 source;

    public MaybeFromSingle(Uj.l_2 source) {
        this.source = source;
    }

    @Override
    public final void d(Uj.q_2<? super T> observer) {
        MaybeFromSingleObserver<T> parent = new MaybeFromSingleObserver<>(observer);
        source.b(parent);
    }

    public static final class MaybeFromSingleObserver<T> implements Uj.n_2<T>, Wj.b_2 {
        public boolean done;
        public final Uj.q_2<? super T> downstream;
        public Wj.b_2 upstream;
        public T value;

        public MaybeFromSingleObserver(Uj.q_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a() {
            if (done) return;
            done = true;
            // value is cleared before delivery; null here means no element arrived, so the
            // consumer gets NoSuchElementException.
            T v = value;
            value = null;
            Uj.q_2<? super T> downstream = this.downstream;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public final void c(Wj.b_2 disposable) {
            // Only a disposable accepted by ak.b_2.m is stored and announced downstream, and b()
            // later forwards disposal to it.
            if (ak.b_2.m(upstream, disposable)) {
                upstream = disposable;
                downstream.c(this);
            }
        }

        @Override
        public final void d(T t) {
            if (done) return;

            // With elements 1 then 2, the second call finds value set, disposes the upstream and
            // reports IllegalArgumentException; 2 is never stored.
            if (value != null) {
                done = true;
                upstream.b();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public final void onError(Throwable throwable) {
            if (done) {
                pk.a_2.c(throwable);
                return;
            }
            done = true;

            downstream.onError(throwable);
        }

        @Override
        public final void b() {
            upstream.b();
        }
    }
}
