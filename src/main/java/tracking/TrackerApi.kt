package tracking

/**
 * The tracker that app.di7.ViewModelModule binds (written from that definition; nothing injects it).
 */
interface TrackerApi
