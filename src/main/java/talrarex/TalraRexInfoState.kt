/*
 * Realtime info is null until the first successful result arrives.
 */
package talrarex

import app.meep.domain.models.realtime.TalraRexInfo

data class TalraRexInfoState(
    val isLoading: Boolean,
    val talraRexInfo: TalraRexInfo?,
)
