/*
 * Zero-argument callback that starts loading the sharing's company zone in the view model's
 * coroutine scope and returns at once, so the load is cancelled together with that scope.
 */
package reserve.checkout

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.meep.domain.models.companyZone.CompanyZoneId
import kotlinx.coroutines.launch

public class LoadCompanyZoneLambda(public val viewModel: SharingViewModel,
    public val sharing: Sharing) : Function0<Unit> {
    override fun invoke() {
        val companyZoneId: CompanyZoneId = sharing.companyZone.id
        viewModel.viewModelScope.launch { viewModel.loadCompanyZone(companyZoneId) }
    }
}
