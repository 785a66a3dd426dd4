/*
 * Reports whether legal agreements must be accepted before continuing. It returns true only when
 * the company zone has the explicit-acceptance feature and the pending list is not empty.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.user.UserPendingLegalAgreements

class HasPendingAgreementsCheck(
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val agreementsState: MutableState<List<UserPendingLegalAgreements>>,
) : () -> Boolean {

    /**
     * The feature is checked first, so the state is not read for zones without it. An empty list
     * gives false.
     */
    override fun invoke(): Boolean =
        sharing.companyZone.hasFeature(CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS) &&
                agreementsState.value.isNotEmpty()
}
