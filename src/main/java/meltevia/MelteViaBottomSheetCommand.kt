/*
 * One-shot commands from the bottom sheet view model; its sole case reports a failed load.
 */
package meltevia

internal sealed class MelteViaBottomSheetCommand {

    data object LoadingFailed: MelteViaBottomSheetCommand()
}
