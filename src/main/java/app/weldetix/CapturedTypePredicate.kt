package app.weldetix

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * True when the given unwrapped type's constructor is a CapturedTypeConstructor.
 */
object CapturedTypePredicate : (UnwrappedType) -> Boolean {
  override fun invoke(type: UnwrappedType) = type.constructor is CapturedTypeConstructor
}
