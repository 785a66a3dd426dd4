/*
 * Exposes MemberDeserializer's loadFunction as a two-argument function value, so a caller can turn
 * a ProtoBuf.Function into a SimpleFunctionDescriptor through a plain reference.
 */
package deserialize

import kotlin.reflect.KFunction2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal val LoadFunctionReference: KFunction2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> =
    MemberDeserializer::loadFunction
