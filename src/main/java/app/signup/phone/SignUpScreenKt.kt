/*
 * Composables and helpers for two sign-up steps: a phone verification screen and a user
 * information form. The phone screen turns the view model's state into loading flags and a
 * phone-code error flag for showPhoneValidation. The form's route reads the terms, minimum age and
 * terms component from the injected SignUpConfig. UserInformationScreen then lays out a header,
 * one input per field state, the consent checkbox and the submit button. Inputs are chosen by the
 * state's type, while autofill, test tags, hints and titles are looked up by field key in the
 * helper functions at the end.
 */
package app.signup.phone

import app.tracking.events.SignUpVerify
import app.meep.format.rememberTracker
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.meep.login.findFieldErrorIn
import app.dialog4.bindCommands as MainContent
import app.meep.login.LoginState
import androidx.compose.runtime.collectAsState
import app.phone.ui.showPhoneValidation
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import app.meep.format.rememberTracker as rememberAnalytics
import app.config.SignUpConfig
import app.meep.R
import app.tracking.events.Tracker as AnalyticsBase
import app.tracking.events.Tracker
import app.tracking.events.UserInformation
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import legal.TermsAndPrivacyPolicyTextAndUrls
import app.picker.DateState as DateFieldState
import app.picker.DatePicker
import app.terms.TermsComponent
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import buttons.PrimaryButton
import app.ui.checkbox.AppCheckbox
import app.ui.events.ObserveEvents
import ui.formfields.PasswordConfirmState
import ui.formfields.ValidatedTextState
import ui.formfields.EmailState
import ui.formfields.OptionsState
import ui.formfields.PasswordState
import ui.formfields.trackFocus
import app.ui.layout.FixedSpacer
import modifiers.screenPadding
import app.ui.OverlineText
import app.ui.StringText
import app.ui.TermsAndPrivacyText
import app.confirmcode.StatefulTextField
import app.confirmcode.DropdownFromState
import app.confirmcode.PasswordField
import app.confirmcode.autofill
import java.time.ZonedDateTime
import org.koin.compose.koinInject

/**
 * Phone verification step: collects the view model state, wires the back press and view-model
 * events, and hands the phone number, three callbacks and three derived flags to
 * showPhoneValidation. Everything except the event handler and the back callback is rebuilt on
 * each recomposition.
 */
@Composable
public fun SignUpScreen(
    viewModel: SignUpViewModel,
    coreStack: () -> Unit,
    registerThen: (LoginState) -> Unit,
    callback: () -> Unit
) {
    // navEntry and viewModel refer to the same instance.
    val navEntry = viewModel

    // Tracker tied to the SIGN_UP_VERIFY screen event; the event handler and all three callbacks
    // below share it.
    val tracker = rememberTracker(SignUpVerify.SIGN_UP_VERIFY)

    // Keyed on callback, so a new callback from the caller replaces the remembered one; the system
    // back press calls it.
    val callbackHandler  = remember(callback) { callback }
    BackHandler(onBack = callbackHandler)

    // Reading stateFlow.value below makes this composable recompose whenever the view model state
    // changes.
    val stateFlow = navEntry.state.collectAsState()

    // Remembered per coreStack and registerThen, so the handler survives recompositions; a change
    // in tracker alone does not rebuild it.
    val eventHandler = remember(coreStack, registerThen) { PhoneValidationEventHandler(tracker, coreStack, registerThen) }
    // MainContent is given navEntry and a block that hands each item it delivers to the remembered
    // handler.
    MainContent(navEntry) { eventHandler.handle(it) }

    val focusManager = LocalFocusManager.current
    val phoneNumber = navEntry.signUpData.phone
    // Built from the same tracker, focus manager and view model as OnPhoneConfirmed, and passed to
    // showPhoneValidation as its second argument.
    val onPhoneNumberValidationError: VerificationCodeSubmitLambda =
        VerificationCodeSubmitLambda(
            tracker,
            focusManager,
            navEntry
        )
    // Re-sends the phone already held in signUpData rather than a newly typed one.
    val onSendNewCode: OnPhoneConfirmed = OnPhoneConfirmed(tracker, focusManager, navEntry)
    val onClose: OnCloseClicked = OnCloseClicked(tracker)
    // showLoading and isSendingOnTheAir come from the same check on the same state value, so they
    // are always equal: both are true only while the state is Resource.Loading.
    var bl = stateFlow.value is Resource.Loading
    val showLoading: Boolean = bl
    bl = stateFlow.value is Resource.Loading
    val isSendingOnTheAir: Boolean = bl
    // Stays false unless the state is a Failure whose error list holds an error for
    // SignUpFormField.PHONECODE. A Failure listing only an EMAIL error, a loading state or a null
    // state all leave it false.
    var phoneValidationError = false
    val errorResource = stateFlow.value
    if (errorResource != null) {
        val errorList = (errorResource as? Resource.Failure<*>)?.error as List<SignUpError>?
        val fieldError = if (errorList != null) {
            errorList.findFieldErrorIn(SignUpFormField.PHONECODE)
        } else {
            null
        }
        phoneValidationError = fieldError != null
    }
    // The arguments are positional, so their order must match showPhoneValidation's parameters:
    // phone, the two submit callbacks, close, then the two loading flags and the error flag.
    showPhoneValidation(
        phoneNumber,
        onPhoneNumberValidationError,
        onSendNewCode, onClose,
        showLoading,
        isSendingOnTheAir, phoneValidationError
    )
}

/**
 * Full-width primary button tagged signUpButton for tests. Its enabled parameter is forwarded as
 * the button's loading flag, while the button is clickable only when the form's canContinue is
 * true.
 */
@Composable
fun SignUpButton(
    actions: FocusManager,
    state: UserInfoFormState,
    enabled: Boolean,
    onClick: (UserInfoFormState) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("signUpButton")
        .padding(horizontal = LocalAppSpacing.current.xLarge)
    val label = stringResource(R.string.sign_up_button)
    val isChecked = state.canContinue.value
    // Focus is cleared first, so no field stays focused when onClick receives the form state.
    val onButtonClick = {
        actions.clearFocus()
        onClick(state)
    }
    PrimaryButton(modifier, label, onButtonClick, loading = enabled, enabled = isChecked)
}

/**
 * Overline title, a fixed xxLarge gap, then the description text, stacked in a column.
 */
@Composable
fun SignUpHeader() {
    Column {
        val title = stringResource(R.string.sign_up_title)
        OverlineText(title)
        FixedSpacer(height = LocalAppSpacing.current.xxLarge)
        val description = stringResource(R.string.sign_up_description)
        StringText(description)
    }
}

/**
 * One consent checkbox followed by a column of terms texts, one per list item, each limited to
 * five lines in the primary colour. The checkbox shows enabled as its checked value and reports
 * toggles to onStateChange; link taps in any text go to onMapSelection.
 */
@Composable
internal fun UserInfoFieldsList(
    list: List<TermsAndPrivacyPolicyTextAndUrls>,
    enabled: Boolean,
    onStateChange: StateToggleLambda,
    onMapSelection: MapSelectionEventLambda
) {
    Row(modifier = Modifier.padding(horizontal = LocalAppSpacing.current.xLarge)) {
        AppCheckbox(onCheckedChange = onStateChange, checked = enabled)
        Column(modifier = Modifier.padding(start = LocalAppSpacing.current.xxLarge)) {
            // An empty list leaves the checkbox with no text beside it.
            for (item in list) {
                TermsAndPrivacyText(
                    maxLines = 5,
                    textColor = LocalAppColors.current.primary,
                    termsAndPrivacyPolicyTextAndUrls = item,
                    onLinkClick = onMapSelection
                )
            }
        }
    }
}

/**
 * Renders one input per entry in the form's field map, in map order and skipping phone number
 * fields. The kind of input follows the state's type, and every input shares the same keyboard
 * actions.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun UserInformationFields(
    userInformationState: UserInfoFormState,
    currentYearOffset: Long,
    enabled: Boolean,
    actions: FocusManager,
    onAction: ActionDispatcher,
    stateBinding: StateActionBinding
) {
    // The keyboard controller is used only by the Done action below.
    val navigationController = LocalSoftwareKeyboardController.current
    // Done is handled by DismissAndRetryLambda, which gets the keyboard controller, focus manager,
    // form state and stateBinding; Next only needs the focus manager.
    val textStyle = KeyboardActions(
        onDone = DismissAndRetryLambda(navigationController, actions, userInformationState, stateBinding),
        onNext = ResetFocusLambda(actions)
    )
    Column(verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xLarge)) {
        // Phone number fields are not shown in this form.
        val fields = userInformationState.fields.filterKeys { it !is UserInfoField.PhoneNumber }
        // An explicit iterator lets each step peek with hasNext, so the last shown field can be
        // told apart from the rest.
        val iterator = fields.entries.iterator()
        while (iterator.hasNext()) {
            val (field, item) = iterator.next()
            val hasNext = iterator.hasNext()

            // Only the last shown field gets Done. With Name, Surname and Email left after
            // filtering, Name and Surname show Next and Email shows Done. A trailing entry of an
            // unhandled state type still takes Done, even though it renders nothing.
            val imeAction = if (hasNext) ImeAction.Next else ImeAction.Done

            // Branches are tested in order, so a state that matches several of these types is
            // rendered by the first matching branch.
            when (item) {
                is EmailState -> {

                    val defaultModifier = Modifier.fillMaxWidth()
                    // The autofill modifier is added only when getAutofillType knows the field;
                    // otherwise the plain full-width modifier is used.
                    StatefulTextField(
                        item,
                        getAutofillType(field)?.let { type ->
                            defaultModifier.autofill(
                                arrayOf(type),
                                TextChangeHandler(item)
                            )
                        } ?: defaultModifier,
                        testTag = getFieldTestTag(field),
                        enabled = enabled,
                        imeAction = imeAction,
                        keyboardActions = textStyle,
                        placeholder = getFieldHint(field),
                        label = stringResource(R.string.Email),
                        onFocus = FieldFocusedLambda(field, onAction)
                    )
                }

                is PasswordState -> {
                    val defaultModifier = Modifier.fillMaxWidth()

                    // Unlike the email and plain text inputs, this password input gets no test
                    // tag, label or focus callback, and a missing hint or title becomes an empty
                    // string.
                    PasswordField(
                        item,
                        getAutofillType(field)?.let { type ->
                            defaultModifier.autofill(
                                arrayOf(type),
                                TextInputChangeLambda(item)
                            )
                        } ?: defaultModifier,
                        enabled = enabled,
                        maxLines = 1,
                        textStyle = textStyle,
                        placeholder = getFieldHint(field).orEmpty(),
                        errorText = item.errorText(),
                        toggleDescription = getFieldTitle(field).orEmpty(),
                    )
                }

                is PasswordConfirmState -> {
                    val defaultModifier = Modifier.fillMaxWidth()

                    // Like the password input but with a label, and visibility changes go to
                    // BooleanFieldToggleLambda with the field and onAction.
                    PasswordField(
                        item,
                        getAutofillType(field)?.let { type ->
                            defaultModifier.autofill(
                                arrayOf(type),
                                TextFieldValueLambda(item)
                            )
                        } ?: defaultModifier,
                        enabled = enabled,
                        maxLines = 1,
                        textStyle = textStyle,
                        placeholder = getFieldHint(field).orEmpty(),
                        errorText = item.errorText(),
                        label = getFieldTitle(field),
                        toggleDescription = getFieldTitle(field).orEmpty(),
                        onVisibilityChange = BooleanFieldToggleLambda(field, onAction)
                    )
                }

                is ValidatedTextState -> {

                    // trackFocus is applied before autofill, so it stays on the modifier whether
                    // or not autofill is added.
                    val defaultModifier = Modifier.fillMaxWidth().trackFocus(item)

                    // Input is filtered per field: Id by TrimInputLambda, Name by
                    // RemoveDigitsLambda, Surname by StripDigitsLambda, and any other field by
                    // DefaultInputFilter. Name and Surname also get word capitalization and a 60
                    // character limit, while every other field gets Long.MAX_VALUE as its limit.
                    StatefulTextField(
                        item,
                        getAutofillType(field)?.let { type ->
                            defaultModifier.autofill(
                                arrayOf(type),
                                FieldLookupCallback(item)
                            )
                        } ?: defaultModifier,
                        transform = when (field) {
                            is UserInfoField.Id -> TrimInputLambda
                            is UserInfoField.Name -> RemoveDigitsLambda
                            is UserInfoField.Surname -> StripDigitsLambda
                            else -> DefaultInputFilter
                        },
                        testTag = getFieldTestTag(field),
                        capitalization = if (field is UserInfoField.Name ||
                            field is UserInfoField.Surname
                        )
                            KeyboardCapitalization.Words
                        else
                            KeyboardCapitalization.None,
                        label = getFieldTitle(field),
                        maxLength = if (field is UserInfoField.Name ||
                            field is UserInfoField.Surname
                        )
                            60L
                        else
                            Long.MAX_VALUE,
                        placeholder = getFieldHint(field),
                        imeAction = imeAction,
                        keyboardActions = textStyle,
                        enabled = enabled,
                        onFocus = FieldConfirmedLambda(field, onAction)
                    )
                }

                is DateFieldState -> {
                    // The maximum date is today minus currentYearOffset years, and only
                    // DateOfBirth gets it; with an offset of 18, the latest date passed is today's
                    // date 18 years back. Other date fields get a null maxDate. The picker is
                    // read-only while inputs are disabled, and DateSelectedLambda receives hasNext
                    // and the focus manager.
                    DatePicker(
                        modifier = Modifier.fillMaxWidth(),
                        date = item.value.value,
                        label = getFieldTitle(field).orEmpty(),
                        placeholder = getFieldHint(field).orEmpty(),
                        supportingText = item.errorText(),
                        maxDate = ZonedDateTime.now().minusYears(currentYearOffset).toLocalDate()
                            ?.takeIf { field is UserInfoField.DateOfBirth },
                        readOnly = !enabled,
                        onFieldClick = FieldSelectedLambda(field, onAction),
                        onDateSelected = DateSelectedLambda(item, hasNext, actions)
                    )
                }

                is OptionsState<*> -> DropdownFromState(
                    Modifier.fillMaxWidth(),
                    item,
                    { GenderOrIdTypeLabel(it ?: "") },
                    IdTypeSelectedAction(field, hasNext, actions, onAction),
                    OptionItemDescription,
                    hint = getFieldHint(field),
                    label = getFieldTitle(field),
                    leadingIcon = null,
                    menuWidth = Dp.Unspecified,
                    onClick = FieldTappedLambda(field, onAction)
                )

                else -> {}

            }
        }
    }
}

/**
 * Scrollable form that stays clear of the keyboard. A Loading resource disables the field inputs
 * and is passed to the button as its loading flag. Field events go to the tracker through
 * ActionDispatcher, and stateBinding ties keyboard Done to onContinueClick with this form state.
 */
@Composable
fun UserInformationScreen(
    userInformationState: UserInfoFormState,
    actions: AnalyticsBase = rememberAnalytics(),
    currentYearOffset: Long,
    c: TermsComponent?,
    list: List<TermsAndPrivacyPolicyTextAndUrls>,
    onContinueClick: (UserInfoFormState) -> Unit,
    resource: Resource<*, *>?,
    info: UserLoginInfo?
) {
    val focusActions = LocalFocusManager.current
    // imePadding comes before verticalScroll, so the scrollable area shrinks to sit above the
    // keyboard.
    Column(
        modifier = Modifier.imePadding()
            .verticalScroll(rememberScrollState())
            .screenPadding()
            .padding(
                top = LocalAppSpacing.current.small,
                bottom = LocalAppSpacing.current.xLarge
            )
    ) {
        // Only Loading counts; a null, success or failure state leaves the inputs enabled and the
        // button out of its loading look.
        val isLoading = resource is Resource.Loading
        Column(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.xLarge),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xLarge)
        ) {
            SignUpHeader()
            // onAction forwards field events to the screen tracker, and stateBinding calls
            // onContinueClick with this same form state.
            UserInformationFields(
                userInformationState = userInformationState,
                currentYearOffset = currentYearOffset,
                enabled = !isLoading,
                actions = focusActions,
                onAction = ActionDispatcher(actions),
                stateBinding = StateActionBinding(onContinueClick, userInformationState)
            )
        }

        FixedSpacer(height = LocalAppSpacing.current.medium)

        // The checkbox reflects consentChecked, and StateToggleLambda gets the tracker and the
        // form state to handle toggles.
        UserInfoFieldsList(
            list = list,
            enabled = userInformationState.consentChecked.value,
            onStateChange = StateToggleLambda(actions, userInformationState),
            onMapSelection = MapSelectionEventLambda(actions)
        )
        // Without a terms component, both spacers around it are skipped too.
        c?.also { component ->
            FixedSpacer(height = LocalAppSpacing.current.xLarge)

            // A null termsAccepted is shown as unaccepted.
            component.Content(
                acceptedTerms = userInformationState.termsAccepted.value ?: false,
                onTermsAccepted = ConsentToggleLambda(actions, userInformationState)
            )
            FixedSpacer(height = LocalAppSpacing.current.large)
        }

        FixedSpacer(height = LocalAppSpacing.current.small)

        // isLoading is passed as enabled, which SignUpButton forwards as the loading flag.
        SignUpButton(
            actions = focusActions,
            state = userInformationState,
            enabled = isLoading,
            onClick = onContinueClick
        )
    }
}

/**
 * Entry for the user information step: gathers the config, view model state and submit action,
 * then renders UserInformationScreen with them.
 */
@Composable
fun UserInformationRoute(
    enabled: Boolean,
    viewModel: SignUpViewModel,
    info: UserLoginInfo?,
    focusState: CardState,
    navigator: AddressText
) {
    val tracker = rememberTracker(UserInformation.instance)
    // The back press is handled by NavigateToRequestPhoneLambda built on navigator and remembered
    // per navigator instance.
    BackHandler(onBack = remember(navigator) { NavigateToRequestPhoneLambda(navigator) })
    // SignUpConfig comes from Koin and supplies the terms component, the minimum age and the terms
    // items.
    val appConfig = koinInject<SignUpConfig>()
    val state = viewModel.state.collectAsState()
    val info2 = appConfig.getTermsComponent()
    // The minimum age becomes currentYearOffset, which sets the birth date picker's maximum date.
    val timeout = appConfig.getMinimumAge()
    // UserInformationEffect(viewModel) is the effect block; it starts when this enters composition
    // and restarts only when viewModel changes.
    LaunchedEffect(viewModel, UserInformationEffect(viewModel))
    // Each event from the view model is passed to ObserveStatusLambda along with focusState and
    // the tracker.
    ObserveEvents(
        flow = viewModel,
        onEach = ObserveStatusLambda(focusState, tracker)
    )
    // The configured terms items are copied to a list before being shown as the checkbox text
    // list.
    val list = appConfig.getTermsItems().toList()
    val resource = state.value
    // Rebuilt on each recomposition. On click it tracks the continue event, stores the form data
    // in the view model and launches the submission.
    val forward = SignUpSubmitAction(tracker, viewModel)
    UserInformationScreen(
        userInformationState = viewModel.userInformationState,
        actions = tracker,
        currentYearOffset = timeout,
        c = info2,
        list = list,
        onContinueClick = forward,
        resource = resource,
        info = info
    )
}

/**
 * Maps a field to its autofill hint: both password fields use NewPassword and Email uses
 * NewUsername. Null means the field gets no autofill modifier.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun getAutofillType(field: UserInfoField): AutofillType? = when (field) {
    is UserInfoField.Name -> AutofillType.PersonFirstName
    is UserInfoField.Email -> AutofillType.NewUsername
    is UserInfoField.Password -> AutofillType.NewPassword
    is UserInfoField.RepeatPassword -> AutofillType.NewPassword
    is UserInfoField.Surname -> AutofillType.PersonLastName
    else -> null
}

/**
 * Test tags for UI tests; the Email field is tagged userNameInput. Fields without a tag get null.
 */
fun getFieldTestTag(field: UserInfoField): String? = when (field) {
    is UserInfoField.Name -> "nameInput"
    is UserInfoField.Email -> "userNameInput"
    is UserInfoField.Password -> "passwordInput"
    is UserInfoField.RepeatPassword -> "repeatPasswordInput"
    is UserInfoField.Surname -> "surNameInput"
    else -> null
}

/**
 * Composable only because the resource id is resolved with stringResource. Both password fields
 * share one hint, and fields without a hint give null, which callers either pass on or turn into
 * an empty string.
 */
@Composable
fun getFieldHint(field: UserInfoField): String? = when (field) {
    is UserInfoField.RepeatPassword -> R.string.SignUpPasswordHint
    is UserInfoField.Id -> R.string.HintVatNumber
    is UserInfoField.Password -> R.string.SignUpPasswordHint
    is UserInfoField.DateOfBirth -> R.string.SignUpDateOfBirthHint
    is UserInfoField.Email -> R.string.SignUpEmailHint

    else -> null
}?.let {
    stringResource(it)
}

/**
 * Fields with no title, such as Email and Password, give null; the password inputs then get an
 * empty toggle description.
 */
@Composable
fun getFieldTitle(field: UserInfoField): String? = when (field) {
    is UserInfoField.DateOfBirth -> R.string.SignUpDateOfBirth
    is UserInfoField.Id -> R.string.SignUpId
    is UserInfoField.GenderSelector -> R.string.Gender
    is UserInfoField.IdType -> R.string.IdType
    is UserInfoField.Name -> R.string.SignUpName
    is UserInfoField.Surname -> R.string.SignUpSurname
    is UserInfoField.RepeatPassword -> R.string.SignUpRepeatPassword
    else -> null
}?.let {
    stringResource(it)
}
