/*
 * No-argument callback that passes the bound, possibly null user info to the handler.
 */
package app.zone.ui

import app.meep.domain.models.UserInfo

class UserInfoInvoker(
    private val onUserInfoClick: UserInfoHandler,
    private val info: UserInfo?,
) : () -> Unit {
    override fun invoke() {
        onUserInfoClick(info)
    }
}
