package renvalix

import androidx.compose.runtime.MutableState
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CzFeature
import banner.UpdateAction
import java.io.Serializable

/**
 * first and second change meaning with kind: for 0 they are a zone and a list, otherwise an
 * UpdateAction and a MutableState<Boolean>.
 */
private class LegalAgreementState(
    private val kind: Int,
    private val first: Serializable?,
    private val second: Any?
) : () -> Any {
    // kind 0 tells whether the legal agreements need explicit acceptance;
    // any other kind runs the action and resets the flag state to false
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                // A null zone yields false before second is touched; otherwise second must be a
                // List or the cast throws.
                val companyZone = first as CompanyZone?
                companyZone != null &&
                    companyZone.hasFeature(CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS) &&
                    (second as List<*>).isNotEmpty()
            }
            else -> {
                (first as UpdateAction).invoke()
                // Reset happens after the action runs, so if the action throws the flag stays
                // unchanged.
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = false
                // Unit is returned so both branches satisfy the Any return type.
                Unit
            }
        }
    }
}
