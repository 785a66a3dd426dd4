/*
 * Serializable inline wrapper that gives company id strings their own type.
 */
package app.meep.domain.models.companyZone

import java.io.Serializable
import kotlin.jvm.JvmInline

@JvmInline
value class CompanyZoneCompanyId(val value: String) : Serializable
