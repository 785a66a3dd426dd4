/*
 * Builds the terms-and-privacy sentence as styled, clickable text and can pair it with a checkbox.
 * TermsAndPrivacyText resolves string resources into the sentence, the two link phrases and their
 * URLs. It then finds each phrase inside the sentence, colors it and tags it with its URL. A tap
 * looks up the tag under the touched offset, reports it through onLinkClick and opens the URL.
 * TermsCheckbox puts AppCheckbox beside that text and passes its arguments through.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.util.openUrl
import app.ui.checkbox.AppCheckbox
import legal.TermsAndPrivacyPolicyTextAndUrls
import app.theme.AppTheme

@Composable
fun TermsAndPrivacyText(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    textColor: Color? = null,
    termsAndPrivacyPolicyTextAndUrls: TermsAndPrivacyPolicyTextAndUrls,
    onLinkClick: (CancelTicketViewModel) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE
) {
    val context = LocalContext.current
    val termsAndConditionsText = context.getString(termsAndPrivacyPolicyTextAndUrls.textRes)
    val termsAndConditionsLinkText = context.getString(termsAndPrivacyPolicyTextAndUrls.termsLinkTextRes)
    val privacyPolicyLinkText = context.getString(termsAndPrivacyPolicyTextAndUrls.privacyPolicyLinkTextRes)
    // A URL resource, when set, takes priority over the plain URL field; if both are null, no link
    // is made for that phrase.
    val termsAndConditionsUrl = termsAndPrivacyPolicyTextAndUrls.termsUrlRes?.let { context.getString(it) } ?: termsAndPrivacyPolicyTextAndUrls.termsUrl
    val privacyPolicyUrl = termsAndPrivacyPolicyTextAndUrls.privacyPolicyUrlRes?.let { context.getString(it) } ?: termsAndPrivacyPolicyTextAndUrls.privacyPolicyUrl

    val annotatedString = buildAnnotatedString {
        append(termsAndConditionsText)
        // The optional base color spans the whole sentence; link styles are added after it over
        // their own ranges.
        textColor?.let { addStyle(SpanStyle(color = it), 0, termsAndConditionsText.length) }

        val linkColorStyle = SpanStyle(color = AppTheme.LocalColors.current.textFocused)

        // Each link part is highlighted and tagged with its URL, so a click can tell which one was hit
        if (privacyPolicyUrl != null) {
            // indexOf finds only the first occurrence: for the sentence "Read our Privacy Policy"
            // and the phrase "Privacy Policy", the link runs from 9 to 23. If the phrase is absent
            // (-1), it stays unstyled and cannot be clicked.
            val startIndexPrivacy = termsAndConditionsText.indexOf(privacyPolicyLinkText)
            if (startIndexPrivacy != -1) {
                addStyle(linkColorStyle, startIndexPrivacy, startIndexPrivacy + privacyPolicyLinkText.length)
                addStringAnnotation(
                    tag = "PRIVACY_POLICY",
                    annotation = privacyPolicyUrl,
                    start = startIndexPrivacy,
                    end = startIndexPrivacy + privacyPolicyLinkText.length
                )
            }
        }

        if (termsAndConditionsUrl != null) {
            // The terms phrase uses the same lookup; where both phrases cover an offset, a tap
            // takes whichever annotation comes first.
            val startIndexTerms = termsAndConditionsText.indexOf(termsAndConditionsLinkText)
            if (startIndexTerms != -1) {
                addStyle(linkColorStyle, startIndexTerms, startIndexTerms + termsAndConditionsLinkText.length)
                addStringAnnotation(
                    tag = "TERMS_AND_CONDITIONS",
                    annotation = termsAndConditionsUrl,
                    start = startIndexTerms,
                    end = startIndexTerms + termsAndConditionsLinkText.length
                )
            }
        }
    }

    Column(modifier = modifier) {
        val clickHandler = onLinkClick

        ClickableText(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.LocalTypography.current.body.copy(textAlign = textAlign),
            maxLines = maxLines,
            onClick = { offset ->
                annotatedString.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
                    // Each tag set above must be a name that CancelTicketViewModel.valueOf
                    // accepts, so renaming a tag needs a matching name there.
                    val selectedPolicy = CancelTicketViewModel.valueOf(it.tag)
                    clickHandler(selectedPolicy)
                    val url = it.item
                    // The callback runs before the URL opens; the URL is the annotation stored
                    // when the span was built.
                    openUrl(context, url)
                }
            }
        )
    }
}

@Composable
fun TermsCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    textAlign: TextAlign = TextAlign.Start,
    textColor: Color? = null,
    termsAndPrivacyPolicyTextAndUrls: TermsAndPrivacyPolicyTextAndUrls,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: (CancelTicketViewModel) -> Unit = {},
    maxLines: Int = Int.MAX_VALUE
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.LocalSpacing.current.itemSpacing)
    ) {
        // The caller owns the checked state; the checkbox only reports changes through
        // onCheckedChange.
        AppCheckbox(
            onCheckedChange = onCheckedChange,
            checked = checked
        )

        // Gets a fresh Modifier, so the caller's modifier applies only to the Row.
        TermsAndPrivacyText(
            modifier = Modifier,
            textAlign = textAlign,
            textColor = textColor,
            termsAndPrivacyPolicyTextAndUrls = termsAndPrivacyPolicyTextAndUrls,
            onLinkClick = onLinkClick,
            maxLines = maxLines
        )
    }
}
