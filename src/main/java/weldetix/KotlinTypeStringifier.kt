/*
 * Exposes KotlinType-to-text conversion as a function value that returns toString().
 */
package weldetix

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object KotlinTypeStringifier : Function1<KotlinType, String> {
    override fun invoke(type: KotlinType): String {
        return type.toString()
    }
}
