/*
 * Maps each reservation state to the label text and tag style used by the status tag in
 * JourneyContent. Both mappings are exhaustive when expressions, so a new State value fails to
 * compile until it is handled in each one.
 */
package jalmeria

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.meep.R
import app.meep.domain.models.reserve.Reserve

import app.button.Tag

@Composable
fun Reserve.State.toStatusVariant(): Tag =
    when (this) {
      Reserve.State.Cancelled -> Tag.Error
      // Scheduled and FinishRequested share the Info style, so only their labels tell them apart.
      Reserve.State.Scheduled -> Tag.Info
      Reserve.State.InProgress -> Tag.Success
      Reserve.State.FinishRequested -> Tag.Info
      // Finished and Unknown both fall back to the Default style.
      Reserve.State.Finished -> Tag.Default
      Reserve.State.Unknown -> Tag.Default
    }

/**
 * Must run inside composition because stringResource reads the current resources.
 */
@Composable
fun Reserve.State.toStatusLabel(): String =
    when (this) {
      Reserve.State.Cancelled -> stringResource(R.string.reserve_state_cancelled)
      Reserve.State.Scheduled -> stringResource(R.string.reserve_state_scheduled)
      Reserve.State.InProgress -> stringResource(R.string.reserve_state_in_progress)
      Reserve.State.FinishRequested -> stringResource(R.string.reserve_state_finish_request)
      Reserve.State.Finished -> stringResource(R.string.reserve_state_finished)
      Reserve.State.Unknown -> stringResource(R.string.unknown)
    }
