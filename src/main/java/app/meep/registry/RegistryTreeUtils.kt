@file:JvmName("RegistryTreeUtils")

package app.meep.registry

/**
 * Collects the given modules and all their descendants into [output].
 */
public fun collectAll(modules: List<ModuleBuilder>, output: LinkedHashSet<ModuleBuilder>) {
    // Depth-first, each module before its children; the set drops repeats and keeps first-seen
    // order.
    for (module in modules) {
        output.add(module)
        collectAll(module.children, output)
    }
}
