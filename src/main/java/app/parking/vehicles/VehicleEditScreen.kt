/*
 * Builds an add or edit form for a user vehicle inside a menu sheet, backed by one
 * UserVehicleScreenState that every composable below reads and writes. VehicleEditContent gets the
 * view model from Koin and loads a vehicle when an id is passed. It copies the loaded vehicle into
 * the form state, then passes that state down through VehicleEditLayout to the field, dropdown,
 * zone and button composables. Saving and deleting run on the view model's scope with
 * Dispatchers.IO, and their outcomes reach VehicleActionHandler through bindCommands. Delete goes
 * through a confirmation dialog driven by a local VehicleDialogAction state.
 */
package app.parking.vehicles

import app.tracking.events.ScreenAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.parking.EnvironmentalLabel
import app.meep.domain.models.parking.UserVehicle
import app.ui.buttons.labeledButton
import buttons.PrimaryButton
import app.dialog3.TwoButtonAlertDialog
import formatters.formatLicensePlate
import forms.fieldState
import inputs.DropdownInput
import app.confirmcode.DecoratedTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.animation.LoadingIndicator
import app.placeholder.clickablePlaceholder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.dialog4.bindCommands
import app.dialog4.showMenuSheet
import spacers.VerticalSpacer
import app.ui.toggle.Switch
import app.ui.BodyText
import app.ui.TitleText
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.meep.format.rememberTracker
import validation.isValidCharacter

/**
 * Vehicle form: brand, model and licence plate inputs, environmental label dropdown,
 * optional company zones, save button and, for an existing vehicle, delete with confirmation.
 * Form state is [UserVehicleScreenState].
 */
@Composable
fun VehicleEditContent(
    vehicleId: String? = null,
    onDismiss: () -> Unit,
    favorite: Boolean? = true
) {
    val vehicleVM: AddVehicleViewModel = koinViewModel()
    val eventTracker: ScreenAction = koinInject()
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    // The view model's state flow is collected here, so each new state recomposes this screen and
    // re-evaluates the keyed blocks below.
    val s by vehicleVM.state.collectAsState()
    // Remembered once with a null id, so the form starts empty for a new vehicle and keeps its
    // typed values across recompositions.
    val vehicleState = remember { UserVehicleScreenState(null) }
    // Starts at None; only DeleteVehicle composes the confirmation dialog at the end of this
    // function.
    var dialogState by remember { mutableStateOf<VehicleDialogAction>(VehicleDialogAction.None) }
    val screen = ScreenAction.Screen
    rememberTracker(screen)

    // The form is filled from the vehicle once loading has finished, once per loaded vehicle and
    // during composition, so the fields composed below already show it.
    remember<Unit>(s.isLoading, s.selectedVehicle) {
        // Because isLoading is part of the key, this block runs again when loading ends, and only
        // then is selectedVehicle copied in.
        if (s.isLoading) return@remember
        s.selectedVehicle?.let {
            vehicleState.id = it.id
            vehicleState.licensePlate.updateValue(it.licensePlate)
            // A null brand or model becomes empty text, so the text fields always receive a
            // string.
            vehicleState.brand.updateValue(it.brand ?: "")
            vehicleState.model.updateValue(it.model ?: "")
            vehicleState.environmentalLabel.updateValue(it.environmentalLabel)
            vehicleState.favorite = it.favourite
            vehicleState.parkingCompanyZoneIds = it.parkingCompanyZoneIds
        }
    }
    // Keyed by vehicleId, so the load starts once per id rather than on every recomposition; a
    // null id means a new vehicle and nothing is loaded.
    LaunchedEffect(vehicleId) {
        vehicleId?.let {
            // A non-numeric id makes toLong throw NumberFormatException here.
            val id = vehicleId.toLong()
            // Launched on the view model's scope rather than the composition's, so leaving
            // composition does not cancel the load.
            vehicleVM.viewModelScope.launch(Dispatchers.IO) { vehicleVM.loadVehicle(id) }
        }
    }

    // The action is tracked before the save starts; the save's result comes back through
    // bindCommands, not through this lambda.
    val onSaveVehicle: (UserVehicle) -> Unit = { vehicle ->
        eventTracker.onAction()
        vehicleVM.viewModelScope.launch(Dispatchers.IO) { vehicleVM.saveVehicle(vehicle) }
    }
    // The title depends only on whether an id was passed, not on whether the vehicle loaded.
    val title = stringResource(if (vehicleId != null) 2131952595 else 2131952372)

    showMenuSheet(
        title = title,
        onFirstAction = { onDismiss() },
        analyticsScreen = screen,
        content = { screenWithToolbarState ->
            if (s.isLoading) {
                // Shown above the form while loading; the form itself stays composed underneath.
                LoadingIndicator(Modifier.fillMaxWidth(), Color.Transparent)
            }
            // Rebuilt when a loaded vehicle's id is copied in, so its zone switches start from its
            // zones.
            key(vehicleState.id) {
                // A null favorite counts as true; this flag decides whether the company zone
                // section can appear.
                VehicleEditLayout(
                    state = vehicleState,
                    elvaNix = s.vehicles,
                    onDeleteClick = { dialogState = VehicleDialogAction.DeleteVehicle },
                    onSubmit = onSaveVehicle,
                    enabled = favorite ?: true
                )
            }
            // Failures show their message and keep the form open; success closes the screen.
            bindCommands(vehicleVM, VehicleActionHandler(onDismiss, scope, screenWithToolbarState, ctx))
        }
    )

    // Composed outside the sheet content and only while the delete action is pending.
    if (dialogState is VehicleDialogAction.DeleteVehicle) {
        // Confirming deletes only when the form holds an id, which is set once a loaded vehicle is
        // copied in; every button resets the dialog state to None.
        TwoButtonAlertDialog(
            title = stringResource(2131951993),
            message = stringResource(2131951992),
            primaryText = stringResource(2131952089),
            onDismiss = { dialogState = VehicleDialogAction.None },
            onPrimaryButtonClick = {
                vehicleState.id?.let { id ->
                    vehicleVM.viewModelScope.launch(Dispatchers.IO) { vehicleVM.deleteVehicle(id) }
                }
                dialogState = VehicleDialogAction.None
            },
            onSecondaryButtonClick = { dialogState = VehicleDialogAction.None }
        )
    }
}

/**
 * Lays out the fields and details in one scrolling column with keyboard padding. On submit it
 * hides the keyboard, clears any pending content and passes state.toUserVehicle() to onSubmit, so
 * the vehicle is built from the form at the moment of the click.
 */
@Composable
fun VehicleEditLayout(
    state: UserVehicleScreenState,
    elvaNix: List<CompanyZone>,
    onDeleteClick: () -> Unit,
    onSubmit: (UserVehicle) -> Unit,
    enabled: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    var submitContent by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    // imePadding comes before verticalScroll, so the scroll area shrinks by the keyboard height
    // and lower fields can still be scrolled into view.
    Column(
        modifier = Modifier
            .imePadding()
            .clickablePlaceholder()
            .verticalScroll(rememberScrollState())
            .padding(LocalSpacing.current.medium)
    ) {
        VehicleFormFields(state)
        VehicleDetailsContent(
            state = state,
            elvaNix = elvaNix,
            onSubmit = {
                keyboardController?.hide()
                submitContent = null
                onSubmit(state.toUserVehicle())
            },
            enabled = enabled,
            onDelete = onDeleteClick
        )
        // Copied into a local so the null check can smart-cast a delegated var; the content is
        // shown only while the licence plate is valid.
        val pendingContent = submitContent
        if (pendingContent != null && state.licensePlate.isValid()) {
            pendingContent()
        }
    }
}

/**
 * Confirmation dialog with two labelled buttons: the secondary button and a dismiss request both
 * call onDismissRequest, and only the primary button calls onConfirm.
 */
@Composable
fun ConfirmDismissDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    TwoButtonAlertDialog(
        title = stringResource(2131952370),
        message = stringResource(2131952367),
        primaryText = stringResource(2131952369),
        secondaryText = stringResource(2131952368),
        onDismiss = onDismissRequest,
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismissRequest
    )
}

/**
 * Renders the heading and the brand, model and licence plate inputs, each bound to its field in
 * the shared state. The title switches on whether state.id is set, and each Next action moves
 * focus down to the following input.
 */
@Composable
fun VehicleFormFields(state: UserVehicleScreenState) {
    val focusManager = LocalFocusManager.current
    TitleText(
        text = stringResource(if (state.id != null) 2131952594 else 2131952379),
        modifier = Modifier.fillMaxWidth()
    )
    BodyText(
        text = stringResource(2131952374),
        modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.extraSmall)
    )
    VerticalSpacer(LocalSpacing.current.medium)
    // Each input is capped at 20 characters and shows the field's own error message beneath it.
    DecoratedTextField(
        value = state.brand.value.value,
        onValueChange = { text ->
            // Only accepted characters and whitespace are kept
            state.brand.updateValue(text.filter { isValidCharacter(it) || it.isWhitespace() })
        },
        modifier = Modifier.fillMaxWidth().fieldState(state.brand),
        placeholder = stringResource(2131952380),
        imeAction = ImeAction.Next,
        capitalization = KeyboardCapitalization.Words,
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        maxLength = 20L,
        error = state.brand.errorMessage()
    )
    VerticalSpacer(LocalSpacing.current.medium)
    // Unlike brand, the model text is stored exactly as typed.
    DecoratedTextField(
        value = state.model.value.value,
        onValueChange = { text -> state.model.updateValue(text) },
        modifier = Modifier.fillMaxWidth().fieldState(state.model),
        placeholder = stringResource(2131952383),
        imeAction = ImeAction.Next,
        capitalization = KeyboardCapitalization.Words,
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        maxLength = 20L,
        error = state.model.errorMessage()
    )
    VerticalSpacer(LocalSpacing.current.medium)
    // Reads value2 and stores the output of formatLicensePlate, so the field shows formatted text
    // after every keystroke rather than the raw input.
    DecoratedTextField(
        value = state.licensePlate.value2,
        onValueChange = { text -> state.licensePlate.updateValue(formatLicensePlate(text)) },
        modifier = Modifier.fillMaxWidth().fieldState(state.licensePlate),
        placeholder = stringResource(2131952381),
        imeAction = ImeAction.Next,
        capitalization = KeyboardCapitalization.Characters,
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        maxLength = 20L,
        error = state.licensePlate.errorMessage(),
        hint = stringResource(2131952382)
    )
}

/**
 * One row with an optional leading icon and a label; the weight of 1f gives the label all
 * remaining width after the icon.
 */
@Composable
fun LabeledValueRow(
    label: String,
    iconRes: Int?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
        BodyText(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalColors.current.textProminent
        )
    }
}

@Composable
fun VehicleDetailsContent(
    state: UserVehicleScreenState,
    elvaNix: List<CompanyZone>,
    onSubmit: () -> Unit,
    enabled: Boolean,
    onDelete: () -> Unit
) {
    // Pairs each environmental label with its display text and icon, so the dropdown's options,
    // selected text and item rows all come from one list.
    data class LabelOption(
        val label: EnvironmentalLabel,
        val tagLabel: String,
        val iconRes: Int?
    )

    // associate keeps insertion order, so the dropdown lists the options in this order, starting
    // with ECO.
    val labelOptions = listOf(
        LabelOption(EnvironmentalLabel.ECO, stringResource(2131952375), 2131231418),
        LabelOption(EnvironmentalLabel.ZERO_EMISSIONS, stringResource(2131952384), 2131231420),
        LabelOption(EnvironmentalLabel.B, stringResource(2131952371), 2131231416),
        LabelOption(EnvironmentalLabel.C, stringResource(2131952373), 2131231417),
        LabelOption(EnvironmentalLabel.NO_LABEL, stringResource(2131952378), 2131231419)
    )

    Column(
        modifier = Modifier.fillMaxWidth().padding(
            top = LocalSpacing.current.medium,
            bottom = LocalSpacing.current.medium
        )
    ) {
        val label = stringResource(2131952376)
        val placeholder = stringResource(2131952377)
        // Options are keyed by the label's string form
        val options = labelOptions.associate { it.label.toString() to it.tagLabel }
        /**
         * When no option matches the current value, for example when it is null, the selected text
         * is empty.
         */
        val selected = labelOptions.firstOrNull { it.label == state.environmentalLabel.value2 }?.tagLabel ?: ""
        /**
         * valueOf expects the enum constant's name, so turning a key back into a label relies on
         * the key coming from toString above.
         */
        DropdownInput(
            modifier = Modifier.fillMaxWidth(),
            selectedText = selected,
            onOptionSelected = { key -> state.environmentalLabel.updateValue(EnvironmentalLabel.valueOf(key)) },
            options = options,
            itemContent = { key ->
                labelOptions.firstOrNull { it.label.toString() == key }?.let { option ->
                    LabeledValueRow(option.tagLabel, option.iconRes)
                }
            },
            placeholder = placeholder,
            label = label
        )
        /**
         * The zone section appears only when there is at least one zone and editing is enabled.
         */
        if (elvaNix.isNotEmpty() && enabled) {
            CompanyZoneSection(elvaNix, state)
        }
        /**
         * The button is disabled while the form is invalid, and the click checks validity again
         * before submitting.
         */
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.medium),
            text = stringResource(if (state.id != null) 2131952593 else 2131952372),
            onClick = { if (state.isValid()) onSubmit() },
            enabled = state.isValid()
        )
        /**
         * Delete is offered only when the form holds an id, that is, for an existing vehicle.
         */
        if (state.id != null) {
            VerticalSpacer(LocalSpacing.current.small)
            labeledButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(2131952592),
                onClick = onDelete
            )
        }
    }
}

/**
 * Adds a spaced heading and explanatory text above the switch list for the given zones, which
 * share the form state with the rest of the screen.
 */
@Composable
fun CompanyZoneSection(
    elvaNix: List<CompanyZone>,
    state: UserVehicleScreenState
) {
    VerticalSpacer(LocalSpacing.current.medium)
    TitleText(text = stringResource(2131953461))
    VerticalSpacer(LocalSpacing.current.extraSmall)
    BodyText(text = stringResource(2131953460))
    VerticalSpacer(LocalSpacing.current.medium)
    CompanyZoneList(
        elvaNix = elvaNix,
        state = state
    )
}

/**
 * Places each zone's name and switch side by side in one row, spread with SpaceBetween.
 */
@Composable
fun CompanyZoneList(
    elvaNix: List<CompanyZone>,
    state: UserVehicleScreenState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each switch's checked flag is remembered and keyed on the id set, so when the set is
        // replaced the flag is read again from that set.
        elvaNix.forEach { zone ->
            val checked = remember(state.parkingCompanyZoneIds) { mutableStateOf(state.parkingCompanyZoneIds.contains(zone.id)) }
            BodyText(
                text = zone.name,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = LocalColors.current.textProminent
            )
            Switch(
                checked = checked.value,
                onCheckedChange = {
                    state.parkingCompanyZoneIds = if (state.parkingCompanyZoneIds.contains(zone.id)) {
                        // Toggling removes the zone id if present and adds it otherwise; for
                        // example, with ids {A, B}, toggling B leaves {A} and toggling C gives {A,
                        // B, C}.
                        state.parkingCompanyZoneIds - zone.id
                    } else {
                        state.parkingCompanyZoneIds + zone.id
                    }
                    checked.value = it
                }
            )
        }
    }
}
