/*
 * Renders the profile according to ProfileUiState. Loading shows a spinner, and failure shows a
 * retry button and reports the error once. Success shows a scrolling form whose name and surname
 * are local editable state seeded from the loaded profile. Save builds a ProfileInfoDraft from
 * those two values and fills the remaining fields from the profile or from defaults. The other
 * buttons only call back to the caller, which owns navigation and the edit state.
 */
package errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.models.user.UserGender
import app.tracking.events.Tracker
import java.time.LocalDate

/**
 * The profile's body for its state: its photo's change (the image picker's sheet), the user's email and phone, the editable name and surname with save,
 * and the profile's actions (change password, change phone, contact form, delete account).
 * Written from its callers (ProfileScreenContent, FullScreenContentWrapper); no source held it.
 */
@Composable
fun ProfileStateContent(
    uiState: ProfileUiState,
    editState: ProfileAction,
    analyticsTracker: Tracker,
    onStateChanged: (ProfileAction) -> Unit,
    onError: (Error) -> Unit,
    profileStrings: () -> Unit,
    profileIcons: () -> Unit,
    onCancel: () -> Unit,
    profileActions: () -> Unit,
    profileCallbacks: () -> Unit,
    onSave: (ProfileInfoDraft) -> Unit,
    onReload: () -> Unit,
) {
    when (uiState) {
        // The loading branch shows only the spinner, with no retry button or form.
        ProfileUiState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
        is ProfileUiState.Failure -> {
            // The effect is keyed on the failure state, so onError runs when that state first
            // appears, not on each recomposition.
            LaunchedEffect(uiState) { onError(uiState.error) }
            // Retry calls onReload, which ProfileScreen connects to the view model's
            // fetchProfileInfo.
            TextButton(onClick = onReload) { Text(stringResource(R.string.contact_form_retry)) }
        }
        is ProfileUiState.Success -> {
            val profile = uiState.profileInfo
            // These fields are keyed on profile, so typed edits survive recomposition but reset
            // when a different profile arrives, for example after a reload. A null name or surname
            // starts as an empty field.
            val name = remember(profile) { mutableStateOf(profile.name.orEmpty()) }
            val surname = remember(profile) { mutableStateOf(profile.surname.orEmpty()) }
            // verticalScroll comes before padding, so the 16dp padding scrolls along with the
            // content.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This button only sets the edit state to ChangeProfilePhoto. The hosting screen
                // opens the photo sheet in response.
                OutlinedButton(onClick = { onStateChanged(ProfileAction.ChangeProfilePhoto) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.text_2131951733))
                }
                Text(profile.email.orEmpty())
                // A missing phone omits the line altogether, while a missing email shows as empty
                // text.
                profile.phone?.let { Text(it.fullPhone) }
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text(stringResource(R.string.SignUpName)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = surname.value,
                    onValueChange = { surname.value = it },
                    label = { Text(stringResource(R.string.SignUpSurname)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Save sends the edited name and surname. The birth date falls back to today when
                // the profile has none. The gender is parsed with UserGender.from when present and
                // is UserGender.EMPTY otherwise. The identity card number passes through, and
                // identityCardType is always null.
                Button(
                    onClick = {
                        onSave(
                            ProfileInfoDraft(
                                firstName = name.value,
                                lastName = surname.value,
                                birthDate = profile.birthdate ?: LocalDate.now(),
                                gender = profile.gender?.let { UserGender.from(it) } ?: UserGender.EMPTY,
                                identityCard = profile.identityCardNumber,
                                identityCardType = null,
                            )
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.action_save)) }
                // Calls profileActions, which ProfileScreen fills with its change-password
                // navigation.
                OutlinedButton(onClick = profileActions, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.password))
                }
                // Calls profileCallbacks, which ProfileScreen fills with its change-phone
                // navigation.
                OutlinedButton(onClick = profileCallbacks, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.profile_change_phone))
                }
                // Calls profileIcons, which ProfileScreen fills with navigateToAllergies.
                OutlinedButton(onClick = profileIcons, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.contact))
                }
                // Delete is a TextButton rather than an outlined one. It calls profileStrings,
                // which ProfileScreen fills with navigateToDeleteAccount.
                TextButton(onClick = profileStrings, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.delete))
                }
            }
        }
    }
}
