/*
 * Builds the bottom-sheet content for a bicycle-sharing station. It has a scrolling header and a
 * list of the station's bikes, a footer with the booking action, and whichever alert dialog the
 * current booking state calls for. BicycleSharingContent gets SharingViewModel and Tracker from
 * Koin, tells the view model which resource is selected, and collects its two state flows: one
 * feeds the action button and footer, the other the header's fare and the promotion notice.
 * Commands emitted by the view model go through handleSharingCommand, which can set the local
 * bookingState. That state alone decides which dialog is drawn, and every dialog button or dismiss
 * returns it to EMPTY except the add-payment button.
 */
package app.sharing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.paymentmethod.PaymentMethodToken

import app.booking.ActionButtonModel
import app.booking.MiddleContent
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.SheetModifierProvider

import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.campaign.viewmodel.ItemSelectFunction

import app.dialog4.bindCommands

import app.dialog3.TwoButtonAlertDialog

import app.fares.ui.FarePriceDisplay

import app.image.RemoteImage

import listitem.ResourceListItem

import location.ResourcePosition

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import resourcestate.SharingResourceState

import searchflow.AddPaymentMethodAction
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler

import reserve.checkout.Book as BookButtonState
import reserve.checkout.ButtonState
import reserve.checkout.SharingViewModel

import app.bottomnav.StoreContextLambda

import app.button.InformativeTag
import app.button.Tag
import app.button.InformativeTagModel

import app.ui.BodyText
import app.ui.TitleText

import app.theme.LocalAppSpacing
import app.theme.LocalIcons
import app.theme.LocalIllustrations

import app.tracking.events.MarkerErrorEvent
import app.tracking.events.Tracker

import app.meep.icons.findLogoRoundIcon
import app.meep.icons.findIconByName

@Composable
fun SheetModifierProvider.BicycleSharingContent(
    selectedResource: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    storeContext: StoreContextLambda,
    itemSelect: ItemSelectFunction,
    lazyScope: ReserveTokenHandler,
    addPaymentMethod: AddPaymentMethodAction,
    coordinatesSelectedHandler: CoordinatesSelectedHandler,
    viewModelHolder: OpenHomeAction
) {
    // Both come from Koin; koinViewModel ties the view model to the surrounding
    // ViewModelStoreOwner, so recompositions reuse the same instance instead of creating a new
    // one.
    val tracker = koinInject<Tracker>()
    val viewModel = koinViewModel<SharingViewModel>()
    // state carries the button state used by the action button and footer, while uiStateFlow
    // carries the fare estimation and the promotion flag.
    val state by viewModel.state.collectAsState()
    val internalState by viewModel.uiStateFlow.collectAsState()
    // Local dialog selector that starts at EMPTY, which draws nothing; it is changed by view-model
    // commands, the promotion effect below and the dialog buttons.
    var bookingState by remember { mutableStateOf<SyraRiaState>(SyraRiaState.EMPTY) }
    // Owned here and handed to the footer with a setter, so the footer reads back the token it
    // last reported through onPaymentMethodSelected.
    var paymentMethodToken by remember { mutableStateOf(PaymentMethodToken.Empty) }
    // Computed once per selected resource; passing a different resource recomputes it.
    val bookingActive = remember(selectedResource) { selectedResource.companyZone.bookingActive }
    // Keyed on the button state and the selected resource, so a new lambda is built when either
    // changes; any other button state yields no action button.
    val actionButton = remember(state.buttonState, selectedResource) {
        // For example, a Book state yields a Booking button whose click calls onBookClick with the
        // tracker and the current resource.
        when (state.buttonState) {
            is BookButtonState -> {
                ActionButtonModel.Booking {
                    viewModel.onBookClick(tracker, selectedResource)
                }
            }

            is ButtonState.OpenApp -> {
                ActionButtonModel.OpenApp {
                    viewModel.onOpenAppClick(tracker, selectedResource)
                }
            }

            else -> {
                null
            }
        }
    }
    // Runs on first composition and again whenever a different resource is passed, so the view
    // model is told about each newly shown resource.
    LaunchedEffect(selectedResource) {
        viewModel.selectResource(selectedResource)
    }
    // Restarts whenever the flag changes; only an explicit true opens the notice, so false or null
    // leave any dialog already showing untouched.
    LaunchedEffect(internalState.needToShowPromotionDialog) {
        if (internalState.needToShowPromotionDialog == true) {
            bookingState = SyraRiaState.Notice
        }
    }
    // View-model commands are handled with the callbacks given to this screen; the trailing lambda
    // is the only way such a command can change bookingState here.
    bindCommands(viewModel) { command ->
        handleSharingCommand(command, storeContext, lazyScope, viewModelHolder) { bookingState = it }
    }
    // Header and list scroll together; the footer is emitted outside this Column, so it is not
    // part of the scrolled content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        HeaderContent(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small)
        ) {
            BicycleSharingHeader(internalState, selectedResource)
        }
        MiddleContent(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium)
        ) {
            ResourceList(selectedResource, itemSelect)
        }
    }
    // The footer receives the action button, which is null for states other than Book and OpenApp,
    // together with bookingActive, the payment token and its setter.
    FooterContent {
        BicycleSharingFooter(
            actionButton = actionButton,
            bookingActive = bookingActive,
            resource = selectedResource,
            coordinatesSelectedHandler = coordinatesSelectedHandler,
            viewModelHolder = viewModelHolder,
            state = state,
            paymentMethodToken = paymentMethodToken,
            onPaymentMethodSelected = { paymentMethodToken = it },
            tracker = tracker
        )
    }
    // Reading bookingState into a local lets each branch smart-cast it, and lets the click lambdas
    // act on the same dialog content that was drawn.
    when (val dialogState = bookingState) {
        // EMPTY draws nothing; the SharingDialogState branch reports dismiss and accept separately
        // to the view model, passing the dialog content, before clearing the state.
        SyraRiaState.EMPTY -> Unit

        is SyraRiaState.SharingDialogState ->
            TwoButtonAlertDialog(
                title = dialogState.content.title,
                message = dialogState.content.description,
                illustration = LocalIllustrations.current.info,
                primaryText = stringResource(id = R.string.ok),
                onDismiss = {
                    viewModel.onDialogDismissed(dialogState.content)
                    bookingState = SyraRiaState.EMPTY
                },
                onPrimaryButtonClick = {
                    viewModel.onDialogAccepted(dialogState.content)
                    bookingState = SyraRiaState.EMPTY
                }
            )

        // Reached from the promotion flag; both buttons only close the dialog and nothing is
        // reported to the view model.
        SyraRiaState.Notice ->
            TwoButtonAlertDialog(
                title = stringResource(2131952737),
                message = stringResource(2131952109),
                primaryText = stringResource(2131952736),
                onDismiss = { bookingState = SyraRiaState.EMPTY },
                onPrimaryButtonClick = { bookingState = SyraRiaState.EMPTY }
            )

        // The primary button starts adding a payment method but leaves bookingState as it is, so
        // this dialog stays until it is dismissed or closed with the secondary button.
        SyraRiaState.PaymentMethodNotFound -> {
            // Reported once each time the dialog is shown, not on every composition
            LaunchedEffect(dialogState) {
                tracker.trackError(MarkerErrorEvent("Payment method not found"))
            }
            TwoButtonAlertDialog(
                title = stringResource(2131952719),
                message = stringResource(2131951766),
                primaryText = stringResource(2131951763),
                onDismiss = { bookingState = SyraRiaState.EMPTY },
                onPrimaryButtonClick = {
                    tracker.trackAddPaymentMethodClick()
                    addPaymentMethod.onAddPaymentMethod()
                },
                onSecondaryButtonClick = {
                    tracker.trackPaymentMethodDialogClosed()
                    bookingState = SyraRiaState.EMPTY
                }
            )
        }

        is SyraRiaState.Error -> {
            // Tracked once per error dialog, like the payment method error above.
            LaunchedEffect(dialogState) {
                tracker.trackError(MarkerErrorEvent(dialogState.message))
            }
            // Falls back to a generic title when the error has no message
            val title = if (dialogState.message.isBlank()) {
                stringResource(2131953247)
            } else {
                dialogState.message
            }
            // Dismissing and the primary button both clear the state, but only the primary button
            // records trackErrorDialogClosed.
            TwoButtonAlertDialog(
                title = title,
                primaryText = stringResource(2131952728),
                onDismiss = { bookingState = SyraRiaState.EMPTY },
                onPrimaryButtonClick = {
                    tracker.trackErrorDialogClosed()
                    bookingState = SyraRiaState.EMPTY
                }
            )
        }

        else -> Unit
    }
}

@Composable
fun ColumnScope.BicycleSharingHeader(
    state: SharingResourceState,
    resource: MeepResource.Item.Single.VehicleSharing.BicycleSharing
) {
    // The logo has a fixed 40dp size and the text column takes the weighted leftover width, so the
    // fare display keeps its place at the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium)
    ) {
        RemoteImage(
            resource.companyZone.icons.findLogoRoundIcon().url,
            null,
            Modifier.size(40.dp)
        )
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall)
        ) {
            TitleText(resource.companyZone.name)
            // The resource's own name is formatted into a string resource below the company zone
            // name.
            BodyText(stringResource(2131952506, resource.name))
        }
        // estimation is nullable, so until an estimation is present the fare handed to PriceUI is
        // null.
        FarePriceDisplay(
            price = PriceUI(state.estimation?.fare)
        )
    }
    // The tags sit below the title row with a fixed 56dp start inset rather than a theme spacing
    // value.
    Row(
        modifier = Modifier.padding(start = 56.dp),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small)
    ) {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, so 1 and 3 can select different wording while both show the number.
        InformativeTag(
            text = pluralStringResource(R.plurals.bicycle_sharing_resources_available, resource.availableResources, resource.availableResources),
            icon = LocalIcons.current.bicycle,
            tag = Tag.Default
        )
        InformativeTag(
            text = pluralStringResource(R.plurals.bicycle_sharing_spaces_available, resource.spacesAvailable, resource.spacesAvailable),
            icon = LocalIcons.current.parking,
            tag = Tag.Default
        )
    }
}

@Composable
fun ColumnScope.ResourceList(
    sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    itemSelect: ItemSelectFunction
) {
    // Draws one list item per inner resource in the order given; with no inner resources only the
    // position below is drawn.
    for (resource in sharing.innerResources) {
        // A missing plate becomes an empty string rather than null.
        val licencePlate = resource.licencePlate ?: ""
        // Only plain and electric bicycles get a type label; any other type gives null text.
        val resourceTypeTextId = when (resource.resourceType) {
            ResourceType.Bicycle -> R.string.resource_confirmation_bicycle_reserve_tag
            ResourceType.ElectricBicycle -> R.string.resource_confirmation_ebicycle_reserve_tag
            else -> null
        }
        val resourceTypeTexts = resourceTypeTextId?.let { stringResource(id = it) }
        // The item image is looked up in the company zone's icons by the resource's image id,
        // while bicycleIcon is always the theme's bicycle icon.
        val zoneIcon = sharing.companyZone.icons.findIconByName(resource.resourceImageId)
        val bicycleIcon = LocalIcons.current.bicycle
        // A plain bicycle gets one fixed tag; an electric bicycle gets a battery tag only when
        // batteryLevel is non-null, otherwise an empty list; any other type gets no tags.
        val tags = when (resource.resourceType) {
            ResourceType.Bicycle ->
                listOf(
                    InformativeTagModel(
                        text = stringResource(id = R.string.resource_confirmation_bicycle_tag),
                        color = Tag.Default,
                        icon = LocalIcons.current.bicycle
                    )
                )

            ResourceType.ElectricBicycle ->
                listOfNotNull(
                    resource.batteryLevel?.let {
                        InformativeTagModel(
                            text = stringResource(
                                id = R.string.resource_confirmation_battery_tag,
                                formatArgs = arrayOf(it)
                            ),
                            color = when {
                                // Below 20 maps to Error, from 20 up to but not including 50 to
                                // Warning, and 50 or more to Success; for example 35 gives Warning
                                // and 50 gives Success.
                                it < 20 -> Tag.Error
                                it < 50 -> Tag.Warning
                                else -> Tag.Success
                            },
                            icon = LocalIcons.current.battery
                        )
                    }
                )

            else -> emptyList()
        }

        // Clicking any item selects the whole station passed to ResourceList, not the individual
        // inner resource.
        ResourceListItem(
            licencePlate,
            resourceTypeTexts,
            zoneIcon.url,
            null,
            bicycleIcon.resId,
            null,
            tags,
            false,
            { itemSelect.invoke(sharing) }
        )
    }

    // Drawn once after the list, from the station's own position rather than from any inner
    // resource.
    ResourcePosition(position = sharing.position)
}
