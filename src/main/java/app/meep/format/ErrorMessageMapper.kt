package app.meep.format

import android.content.Context
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.MeepError
import app.meep.domain.common.state.errorCodeOrNull
import java.net.UnknownHostException
import valrelor.MissingTokenError

object ErrorMessageMapper {
    /**
     * Starts from the generic message; only the cases below replace it.
     */
    fun Error.getErrorMessage(context: Context) :String {
        var errorMessage = context.getString(R.string.facade_reservation_error_generic)
        val serverErrorMessage = context.getString(R.string.facade_reservation_error_server)

        when (this) {
            is Error.Api ->
                mainError?.let {
                    getMeepErrorMessage(it, context)
                }?.let {
                    // A blank mapped message keeps the generic text.
                    if (!it.isBlank()) errorMessage = it
                }
            is Error.Domain -> errorMessage = message ?: context.getString(
                if (cause is MissingTokenError) R.string.facade_error_missing_token
                else R.string.facade_reservation_error_generic
            )
            is Error.Network ->
                if(cause is UnknownHostException){
                    // Only UnknownHostException changes the text; other network causes keep the
                    // generic message.
                    errorMessage = context.getString(R.string.facade_error_session_cookie_expired)
            }
            is Error.Server ->  errorMessage = serverErrorMessage
            is Error.Timeout -> errorMessage = context.getString(R.string.facade_reservation_flow_message_failure_timeout)
            // These cases keep the generic message.
            is Error.EmptyBody, Error.NotFound, is Error.Unauthorized, is Error.Unknown -> {}
        }
        return errorMessage
    }

    fun getMeepErrorMessage(
        meepError: MeepError,
        context: Context,
    ): String? {
        // For example, an id value "Booking" looks up "booking_error_text". The error's own
        // message is used when no such resource is found.
        val resName = "%s_error_text".format(meepError.id.value).lowercase()
        return context.getStringResourceByName(resName) ?: meepError.message
    }

    fun getErrorTitle(
        meepError: Error.Api,
        context: Context,
    ): String =
        meepError.errorCodeOrNull()?.let {
            // Falls back to the generic text when there is no error code or no matching title
            // resource.
            context.getStringResourceByName("%s_error_title".format(it.value).lowercase())
        } ?: context.getString(R.string.facade_reservation_error_generic)
}
