/*
 * Adapts a multi-element source to a consumer that ends in success, empty completion or error: d
 * subscribes a SingleFromSourceObserver to the source. That observer keeps the first element in
 * value, sets done on the first terminal outcome, and decides only when the source calls a().
 */
package app.zaltano;

/**
 * Emits the only element of the source, completes empty when there is none
 * and fails when the source emits more than one.
 */
public final class SingleFromSource<T> extends Uj.i_2<T> {
    public final Uj.l_2 source;

    public SingleFromSource(Uj.l_2 source) {
        this.source = source;
    }

    @Override
    public final void d(Uj.j_2<? super T> observer) {
        SingleFromSourceObserver<T> parent = new SingleFromSourceObserver<>(observer);
        source.b(parent);
    }

    public static final class SingleFromSourceObserver<T> implements Uj.n_2<T>, Wj.b_2 {
        public boolean done;
        public final Uj.j_2<? super T> downstream;
        public Wj.b_2 upstream;
        public T value;

        public SingleFromSourceObserver(Uj.j_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a() {
            if (done) return;
            done = true;
            T v = value;
            value = null;
            Uj.j_2<? super T> downstream = this.downstream;
            // No stored element means the source was empty, so the consumer is completed through
            // a() rather than failed; value is cleared first either way.
            if (v == null) {
                downstream.a();
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public final void c(Wj.b_2 disposable) {
            if (ak.b_2.m(upstream, disposable)) {
                upstream = disposable;
                downstream.c(this);
            }
        }

        @Override
        public final void d(T t) {
            if (done) return;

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
            // After done is set, a late error is passed to pk.a_2.c instead of the downstream,
            // which has already had its one outcome.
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
