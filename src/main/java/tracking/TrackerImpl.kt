package tracking

/**
 * The bound [TrackerApi], over the application's context (written from app.di7.ViewModelModule's definition).
 */
class TrackerImpl(private val contextHolder: ContextHolder) : TrackerApi
