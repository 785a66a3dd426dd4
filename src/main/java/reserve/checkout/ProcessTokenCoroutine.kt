/*
 * Stores the given raw token in the view model's repository, then emits a navigate-to-QR-scan
 * command.
 */
package reserve.checkout

class ProcessTokenCoroutine(
    private val viewModel: SharingViewModel,
    private val token: String,
) {
    suspend operator fun invoke() {
        viewModel.sharingRepository.setRawToken(token)
        viewModel.emitCommand(ReserveAction.NavigateToScanQr)
    }
}
