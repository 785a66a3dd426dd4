package app.meep.servicesupdates

import androidx.compose.runtime.Composer
import app.meep.domain.models.serviceUpdate.ServiceUpdate

class ServiceUpdateCardLambda(
    private val strings: ServiceUpdateStrings,
    private val update: ServiceUpdate,
    private val onIdSelected: (String) -> Unit
) : (E.o_2, Composer, Int) -> Unit {
    /**
     * Content lambda; p3 carries the changed-flags bits for this invocation.
     */
    override fun invoke(
        p1: E.o_2,
        p2: Composer,
        p3: Int
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((p3 and 81) == 16 && p2.t()) {
            p2.y()
        } else {
            // Null modifier lets ServiceUpdateItem use its default; 512 is passed as its flags.
            ServiceUpdateItem(
                null,
                strings,
                update,
                onIdSelected,
                p2,
                512
            )
        }
    }
}
