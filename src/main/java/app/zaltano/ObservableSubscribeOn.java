/*
 * Moves the subscription to the source onto a scheduler: g hands a SubscribeOnObserver downstream,
 * wraps it in a SubscribeTask and gives the task to the scheduler, whose returned handle is stored
 * in the observer's own reference via ak.b_2.l. The observer forwards every event unchanged, and
 * its b() passes both that handle and the upstream one to ak.b_2.f.
 */
package app.zaltano;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source through a task run by the given scheduler.
 */
public final class ObservableSubscribeOn<T> extends a_2<T, T> {
    public final Uj.o_2 scheduler;

    public ObservableSubscribeOn(Uj.l_2 source, Uj.o_2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void g(Uj.n_2<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // The downstream receives the handle before the task is scheduled, so it can call b() even
        // before the task runs.
        observer.c(parent);

        SubscribeTask task = new SubscribeTask(parent);

        ak.b_2.l(parent, scheduler.b(task));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Wj.b_2> implements Uj.n_2<T>, Wj.b_2 {
        public final Uj.n_2<? super T> downstream;
        /**
         * Despite its name, this holds the disposable the upstream passes to c, not the scheduled
         * task.
         */
        public final AtomicReference<Wj.b_2> task;

        public SubscribeOnObserver(Uj.n_2<? super T> downstream) {
            this.downstream = downstream;

            this.task = new AtomicReference<>();
        }

        @Override
        public final void a() {
            this.downstream.a();
        }

        @Override
        public final void b() {
            ak.b_2.f(this.task);
            ak.b_2.f(this);
        }

        @Override
        public final void d(T t) {
            this.downstream.d(t);
        }

        @Override
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public final void c(Wj.b_2 d) {
            ak.b_2.l(this.task, d);
        }
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public final void run() {
            i.b(this.parent);
        }
    }
}
