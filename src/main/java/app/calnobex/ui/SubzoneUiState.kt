/*
 * Screen states: Loading until zones arrive, then Error or Success holding subzones.
 */
package app.calnobex.ui

import app.meep.domain.models.companyZone.Subzone

sealed class SubzoneUiState {

    data object Loading : SubzoneUiState()
    data object Error : SubzoneUiState()

    data class Success(
        val calnobex: List<Subzone>,
    ) : SubzoneUiState()
}
