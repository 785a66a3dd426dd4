/*
 * Signals expired credentials, with a default message and the session-expired string resource.
 */
package app.common.common.repository

import app.meep.R
import app.meep.domain.models.MeepException

class UserNeedsToAuthenticateException @JvmOverloads constructor(details: String = "User credentials are no longer valid. User needs to log in") :
    MeepException(details, R.string.error_session_expired)
