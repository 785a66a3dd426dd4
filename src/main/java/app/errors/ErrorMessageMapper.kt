package app.errors

import android.content.Context
import app.meep.R
import app.meep.domain.common.state.Error

/** The message shown for a failed request: the back end's own message (a declined payment, a refusal), else the app's generic one. */
object ErrorMessageMapper {
    fun map(error: Error, context: Context): String = when (error) {
        is Error.Api -> error.message
        is Error.Domain -> error.message
        else -> null
    }?.takeIf { it.isNotBlank() } ?: context.getString(R.string.app_generic_error_message)
}
