/*
 * isValid is set at construction: true only when title and description are both non-blank.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable

data class CompanyExtraInformation(
    val title: String,
    val description: String,
) : Serializable {
    val isValid = title.isNotBlank() && description.isNotBlank()
}
