package app.topup.webview

class SubmitTopUpLambda(private val viewModel: TopUpViewModel, private val token: String) {
    suspend operator fun invoke() {
        viewModel.repository.execute(token)
    }
}
