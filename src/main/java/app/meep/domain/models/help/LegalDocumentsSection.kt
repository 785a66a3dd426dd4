/*
 * Type-safe wrapper around a nullable Long id, inlined on the JVM.
 */
package app.meep.domain.models.help

import kotlin.jvm.JvmInline

@JvmInline
value class LegalDocumentsSection (val id: Long?)
