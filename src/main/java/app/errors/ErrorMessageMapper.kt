package app.errors

import android.content.Context
import app.meep.domain.common.state.Error
import app.meep.format.ErrorMessageMapper.getErrorMessage

/** The message shown for a failed request: the app's mapping of it (app.meep.format.ErrorMessageMapper). */
object ErrorMessageMapper {
    fun map(error: Error, context: Context): String = error.getErrorMessage(context)
}
