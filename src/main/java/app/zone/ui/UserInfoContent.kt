/*
 * Composable wrapper that renders the user section for possibly null user info, with the user-info
 * click handler.
 */
package app.zone.ui

import app.meep.domain.models.UserInfo
import androidx.compose.runtime.Composable

class UserInfoContent(
    private val info: UserInfo?,
    private val onUserInfoClick: UserInfoHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserSection(userInfo = info, onClick = onUserInfoClick)
    }
}
