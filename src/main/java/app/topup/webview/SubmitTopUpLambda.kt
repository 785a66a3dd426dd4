/*
 * Wraps a top-up token in a suspend function that, when invoked with a scope, passes the token to
 * the view model's repository.
 */
package app.topup.webview

import kotlinx.coroutines.CoroutineScope

class SubmitTopUpLambda(private val viewModel: TopUpViewModel, private val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.execute(token)
    }
}
