package app.scheduling

/** WorkManager's names for what app/scheduling2's timeout tracker (a copy of WorkManager's time limiter) takes. */
typealias WorkToken = androidx.work.impl.StartStopToken

typealias RunnableScheduler = androidx.work.RunnableScheduler

/** Stops a work when its timeout passes (`stopWork(token, reason)`). */
typealias TimeoutListener = androidx.work.impl.WorkLauncher
