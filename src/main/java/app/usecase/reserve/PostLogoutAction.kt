package app.usecase.reserve

import kotlinx.coroutines.CoroutineScope

/**
 * The sign-out's post-logout steps as a coroutine block (written from its caller, app.meep.login.SignOutUseCase, which
 * runs it with NonCancellable): runs [PostLogoutHolder.execute].
 */
class PostLogoutAction(private val holder: PostLogoutHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.execute()
    }
}
