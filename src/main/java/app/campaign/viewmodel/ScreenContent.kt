/*
 * Composables that pick the zone-selection dialog from the current state. StateContent checks the
 * state type: an out-of-zone state shows CityDialog, a PrisaDex modal state shows ErrorDialog, a
 * PrisaDex dialog state shows PrisaDexScreen, and any other state draws nothing. Each of the two
 * modal branches runs its callback through LaunchedEffect(Unit). The callback therefore fires each
 * time that branch enters composition, not on every recomposition. Both dialogs reuse
 * TwoButtonAlertDialog with the zone illustration.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.dialog3.TwoButtonAlertDialog
import prisadex.PrisaDexScreen
import app.theme.LocalIllustrations

@Composable
fun StateContent(
  state: ZoneSelectionState,
  viewModelAction: PlaceSelectorReset,
  onCityAction: IdleStateSetter,
  onRetry: ShowPrisaDexDialogSetter,
  onSelect: TrackedHideAction,
  onDismiss: ShowPrisaDexDialogOnClick,
  onOpen: ShowErrorAction,
  onBack: OnZoneSelected,
  onClose: ZoneSelectedLambda,
) {
  if (state is ZoneSelectionState.OutOfZoneModalState) {
    LaunchedEffect(Unit) {
      onSelect()
    }

    CityDialog((state as ZoneSelectionState.OutOfZoneModalState).city, onRetry, onCityAction)
  } else {
    if (state is ZoneSelectionState.PrisaDexModalState) {
      LaunchedEffect(Unit) {
        onOpen()
      }

      ErrorDialog(onDismiss, viewModelAction)
    } else {
      if (state is ZoneSelectionState.PrisaDexDialogState) {
        PrisaDexScreen(viewModelAction, onBack, onClose)
      }
    }
  }
}

@Composable
fun CityDialog(
  city: String,
  showPrisaDex: ShowPrisaDexDialogSetter,
  idle: IdleStateSetter,
) {
  // Dismissing and the primary button both call idle; only the secondary button calls
  // showPrisaDex.
  TwoButtonAlertDialog(
      title = stringResource(2131953533, city),
      message = stringResource(2131953532),
      illustration = LocalIllustrations.current.zoneIllustration,
      primaryText = stringResource(2131953531),
      onDismiss = idle, onPrimaryButtonClick = idle,
      onSecondaryButtonClick = showPrisaDex,)
}

@Composable
fun ErrorDialog(onDismiss: ShowPrisaDexDialogOnClick, placeSelectorReset: PlaceSelectorReset) {
  // Dismissing and the primary button both run placeSelectorReset; the secondary button runs
  // onDismiss.
  TwoButtonAlertDialog(title = stringResource(2131953535), message = stringResource(2131953534),
      illustration = LocalIllustrations.current.zoneIllustration,
      primaryText = stringResource(2131953531),
      onDismiss = placeSelectorReset, onPrimaryButtonClick = placeSelectorReset, onSecondaryButtonClick = onDismiss,)
}
