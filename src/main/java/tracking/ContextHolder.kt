package tracking

import android.content.Context

/**
 * Holds the context the tracker is built with (written from app.di7.ViewModelModule's definition).
 */
class ContextHolder(val context: Context)
