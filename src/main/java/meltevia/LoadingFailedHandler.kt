/*
 * Runs the callback only for LoadingFailed; every other command is ignored.
 */
package meltevia

internal fun handleLoadingFailed(
    command: MelteViaBottomSheetCommand,
    loadingFailed: () -> Unit,
) {
    when (command) {
        MelteViaBottomSheetCommand.LoadingFailed -> loadingFailed()
        else -> Unit
    }
}
