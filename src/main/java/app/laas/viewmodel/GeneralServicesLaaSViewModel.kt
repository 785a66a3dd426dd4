package app.laas.viewmodel

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.booking.ActionButtonModel
import app.booking.CoordinateSheet
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.di3.ServiceHolder
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.products.GenericProduct
import app.meep.format.openUri
import app.search.flow.NavigateMenuActionLambda
import app.timetable.TimetableRepository
import app.tracking.events.BottomSheetLaaSHowToGo
import app.tracking.events.Tracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import syraria.SyraRiaState
import syraria.SyraRiaViewModel

/**
 * The LaaS services sheet's state (written from its caller, resourceScreen): loading until the resource's product has
 * been asked for; product stays null when the back end has none, and the sheet shows the resource's own texts.
 */
data class GeneralServicesLaaSState(
    val isLoading: Boolean = true,
    val product: GenericProduct? = null,
)

/**
 * The LaaS services sheet's view model (resourceScreen's): the selected resource's product (fares back end) and, through
 * the marker card base, its company zone's promotion.
 */
class GamificationOptionsContinuation(
    private val products: TimetableRepository,
    estimationRepository: ServiceHolder,
    getPromotionsUseCase: GetPromotionsUseCase,
    promotionsFlowHolder: PromotionsFlowHolder,
    promotionsSyncHolder: PromotionsSyncHolder,
) : SyraRiaViewModel<GeneralServicesLaaSState, Unit>(
    GeneralServicesLaaSState(),
    estimationRepository,
    getPromotionsUseCase,
    promotionsFlowHolder,
    promotionsSyncHolder,
) {
    /** The marker card's promotion state. */
    val bottomSheetState: StateFlow<SyraRiaState> get() = uiStateFlow

    private var productJob: Job? = null

    fun loadProduct(resource: MeepResource.Item.Single.GeneralServicesLaaS) {
        emitState(GeneralServicesLaaSState())
        loadResource(resource)
        productJob?.cancel()
        productJob = ioCoroutineScope.launch {
            val result = products.fetchProduct(resource.companyZone.id.value, resource.id)
            if (!isActive) return@launch
            emitState(GeneralServicesLaaSState(isLoading = false, product = (result as? Resource.Success)?.data))
        }
    }
}

/** Loads the selected resource into the sheet's view model (each time another resource is selected). */
fun sharingCommand(resource: MeepResource.Item.Single.GeneralServicesLaaS, viewModel: GamificationOptionsContinuation) {
    viewModel.loadProduct(resource)
}

/**
 * The LaaS sheet's footer: its service's page (the resource's external link, when it has one) and the way to the
 * resource ("how to go": tracked, then the coordinate handed to the route search).
 */
@Composable
fun ColumnScope.resourceFooterActions(
    resource: MeepResource.Item.Single.GeneralServicesLaaS,
    navigateMenuActionLambda: NavigateMenuActionLambda?,
    tracker: Tracker,
    context: Context,
    coordinatesSelectedHandler: CoordinatesSelectedHandler?,
) {
    CoordinateSheet.renderPanel(
        actionButton = resource.laasExternalUrl?.let { url ->
            ActionButtonModel.PoiBuyTickets(resource.companyZone.bookingActive) { context.openUri(Uri.parse(url)) }
        },
        coordinate = resource.position,
        onCoordinateClick = { coordinate ->
            tracker.trackEvent(BottomSheetLaaSHowToGo(resource.id))
            coordinatesSelectedHandler?.invoke(coordinate)
        },
        navigateToSignIn = { navigateMenuActionLambda?.invoke() },
    )
}
