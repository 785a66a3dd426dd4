/*
 * Builds the request body from UserInfo, sending an empty string when the id is null.
 */
package app.meep.data.sourcesImpl.remote.models.notificare

import app.meep.domain.models.UserInfo

internal fun UserInfo.toNetworkNotificareUserDataBody(): NetworkNotificareUserDataBody =
    NetworkNotificareUserDataBody(
        userID = this.id ?: "",
        userName = this.name,
    )
