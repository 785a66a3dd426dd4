/*
 * Runs on the worker thread to ask a referrer service about this package: it sends a Bundle
 * holding the package name, logs an error on a null reply or an exception, checks the thread again
 * and then throws IllegalStateException, so run never returns normally.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c0_2;

public final class InstallReferrerRunnable implements Runnable {
    public final c0_2 client;
    public final ReferrerContext context;

    public InstallReferrerRunnable(ReferrerContext referrerContext, c0_2 referrerService, ReferrerContext referrerContext2) {
        this.client = referrerService;
        this.context = referrerContext;
    }

    @Override
    public final void run() {
        ReferrerContext referrerContext = this.context;
        ServiceContext serviceContext = referrerContext.serviceContext;
        AppController appController = serviceContext.controller;
        TaskQueue taskQueue = appController.taskQueue;
        // Both the queue and the logger are made ready before use, since their methods are called
        // right after.
        AppController.ensureInitialized(taskQueue);
        taskQueue.checkOnWorkerThread();
        c0_2 referrerService = this.client;
        AppLogger appLogger = appController.logger;
        Bundle bundle = new Bundle();
        bundle.putString("package_name", referrerContext.packageName);
        // Only the service call is guarded; its failure is logged with the exception message and
        // control still reaches the throw below.
        try {
            if (referrerService.c(bundle) == null) {
                AppController.ensureInitialized(appLogger);
                appLogger.error.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            AppController.ensureInitialized(appLogger);
            String str = e.getMessage();
            appLogger.error.logWithValue(str, "Exception occurred while retrieving the Install Referrer");
        }
        // The thread is checked again after the service call, through the controller's current
        // queue.
        TaskQueue taskQueue2 = serviceContext.controller.taskQueue;
        AppController.ensureInitialized(taskQueue2);
        taskQueue2.checkOnWorkerThread();
        // This runnable must never complete on the client side.
        throw new IllegalStateException("Unexpected call on client side");
    }
}
