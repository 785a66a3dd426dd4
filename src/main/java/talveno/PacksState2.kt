package talveno

import app.meep.domain.models.packs.PurchasedPacks

sealed class PacksState2 {
    data object Idle : PacksState2()
    /**
     * The list is nullable because the use case may succeed without data.
     */
    data class Success(val packs: List<PurchasedPacks>?) : PacksState2()
}
