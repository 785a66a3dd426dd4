/*
 * Serialized page of results: a nullable content list plus paging metadata.
 */
package app.meep.remote.models.paging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedResponse<T>(
    val content: List<T>?,
    val size: Int,
    val last: Boolean,
    val number: Int
)
