package app.weldetix

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Groups a type parameter descriptor with its in-projection and out-projection types.
 */
class TypeParameterProjection(
  val typeParameter: TypeParameterDescriptor,
  val inProjection: KotlinType,
  val outProjection: KotlinType
)
