/*
 * Builds one type-alias constructor descriptor per constructor of the class returned by the
 * alias's r(). Each one kept is substituted through a substitutor made from T(). A descriptor gets
 * substituted value parameters, a return type derived with s(), an optional dispatch receiver and
 * context receivers named by position. M0 fills these in before the descriptor is collected.
 * Constructors whose substitution or value parameter step yields null are skipped, and a null r()
 * gives an empty list.
 */
package typealiases

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.NameUtils
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextClassReceiver
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance

internal class TypeAliasConstructorsFactory(
    private val aliasDescriptor: AbstractTypeAliasDescriptor,
) : () -> List<TypeAliasConstructorDescriptorImpl> {

    override fun invoke(): List<TypeAliasConstructorDescriptorImpl> {
        // This unchecked cast throws ClassCastException for any AbstractTypeAliasDescriptor that
        // is not a DeserializedTypeAliasDescriptor.
        val descriptor: DeserializedTypeAliasDescriptor = aliasDescriptor as DeserializedTypeAliasDescriptor
        // With no class from r() there are no constructors to copy, so an empty list is returned,
        // not null.
        val classDescriptor: ClassDescriptor = descriptor.r() ?: return emptyList()
        val sourceConstructors: MutableList<TypeAliasConstructorDescriptorImpl> = ArrayList()
        for (constructor in classDescriptor.l()) {
            val storageManager: StorageManager = aliasDescriptor.s
            // The substitutor is rebuilt on every iteration and checks r() again. A null result
            // skips this constructor instead of failing the whole list.
            val substitutor: TypeSubstitutor =
                (if (descriptor.r() == null) null else TypeSubstitutor.d(descriptor.T())) ?: continue
            // If b returns null for this substitutor, the constructor is dropped and the loop
            // continues with the next one.
            val substitutedConstructor: ClassConstructorDescriptor = constructor.b(substitutor) ?: continue
            // The original constructor's annotations and h() carry over unchanged. The alias
            // itself and its i() fill in the alias-specific arguments.
            val resultDescriptor: TypeAliasConstructorDescriptorImpl = TypeAliasConstructorDescriptorImpl(
                storageManager,
                aliasDescriptor,
                substitutedConstructor,
                null,
                constructor.annotations,
                constructor.h(),
                aliasDescriptor.i()
            )
            // The original constructor's g() is copied onto the new descriptor through the same
            // substitutor. A null here also drops the constructor, which happens after the
            // descriptor exists but before it is added.
            val valueParameters = FunctionDescriptorImpl.L0(
                resultDescriptor,
                constructor.g(),
                substitutor,
                false,
                false,
                null
            ) ?: continue
            // The return type starts from the substituted constructor's return type, passes
            // through O0 and FlexibleTypesKt.b, and is then combined with the alias's s().
            val returnType: SimpleType = SpecialTypesKt.c(
                FlexibleTypesKt.b(substitutedConstructor.returnType.O0()),
                descriptor.s()
            )
            // A dispatch receiver is created only when the original constructor has one. Its type
            // is substituted with INVARIANT variance.
            val dispatchReceiver = constructor.c0()
            val dispatchReceiverParameter: ReceiverParameterDescriptorImpl? = if (dispatchReceiver != null) {
                DescriptorFactory.h(
                    resultDescriptor,
                    substitutor.h(dispatchReceiver.type, Variance.INVARIANT),
                    Annotations.Companion.b
                )
            } else {
                null
            }
            val ownerClass: ClassDescriptor? = descriptor.r()
            // Context receivers get indexed names on the alias' underlying class
            val contextReceivers: List<ReceiverParameterDescriptor> = if (ownerClass != null) {
                // Names follow the position in o0(). The first receiver gets the suffix "_0" and
                // the second "_1".
                constructor.o0().mapIndexed { index, parameter ->
                    val parameterType = substitutor.h(parameter.type, Variance.INVARIANT)
                    // This cast assumes each context receiver value is an ImplicitContextReceiver.
                    // Any other kind throws ClassCastException.
                    val receiverName = (parameter.value as ImplicitContextReceiver).a()
                    ReceiverParameterDescriptorImpl(
                        ownerClass,
                        ContextClassReceiver(ownerClass, parameterType, receiverName),
                        Annotations.Companion.b,
                        Name.k(NameUtils.b + "_" + index)
                    )
                }
            } else {
                emptyList()
            }
            // M0 runs only after every piece it takes has been built. A descriptor therefore
            // reaches the list only in its filled-in form.
            resultDescriptor.M0(
                dispatchReceiverParameter,
                null,
                contextReceivers,
                aliasDescriptor.t(),
                valueParameters,
                returnType,
                Modality.FINAL,
                aliasDescriptor.t
            )
            sourceConstructors.add(resultDescriptor)
        }
        // Each call returns a fresh list whose order follows l(), minus any skipped constructors.
        return sourceConstructors
    }
}
