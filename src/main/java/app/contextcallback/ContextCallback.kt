/*
 * Receives a Context together with a Long value that may be null.
 */
package app.contextcallback

import android.content.Context

interface ContextCallback {
    fun deliver(ctx: Context, value: Long?)
}
