/*
 * Collects bean definitions, index-keyed instance factories, qualifiers and child modules for one
 * registry module, identified by a random UUID. Equality and hashing use only that id. So two
 * builders with identical contents are still unequal, and a builder stays equal to itself while
 * its collections change.
 */
package app.meep.registry

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier
import java.util.UUID

/**
 * Module holding its bean definitions, bindings, qualifiers and child modules.
 */
public class ModuleBuilder(@JvmField val debugMode: Boolean = false) {

    /** Unique identifier for this module instance */
    @JvmField
    val id: String = UUID.randomUUID().toString()

    /**
     * Just mirrors debugMode; no other state affects it.
     */
    val isEnabled: Boolean get() = debugMode

    /** Descriptors registered in this module */
    @JvmField
    val descriptors: HashSet<BeanDefinition<*>> = HashSet()

    @JvmField
    val bindings: HashMap<String, InstanceFactory<*>> = HashMap()

    @JvmField
    val mappingKeys: HashSet<Qualifier> = HashSet()

    /** Child modules registered by this module */
    @JvmField
    val children: ArrayList<ModuleBuilder> = ArrayList()

    fun registerBinding(binding: InstanceFactory<*>) {
        // Factories sharing a primary type, qualifier and scope qualifier produce the same key, so
        // a later registration replaces the earlier one.
        val key = indexKey(binding.beanDefinition.primaryType, binding.beanDefinition.qualifier, binding.beanDefinition.scopeQualifier)
        bindings[key] = binding
    }

    fun addDescriptor(descriptor: BeanDefinition<*>) {
        descriptors.add(descriptor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        val that = other as ModuleBuilder
        return this.id == that.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
