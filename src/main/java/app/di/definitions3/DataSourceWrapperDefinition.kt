/*
 * Koin definition that creates OperationAreaChecker from a single dependency resolved by type.
 */
package app.di.definitions3

import zone.OperationAreaChecker
import org.koin.core.definition.Definition

val DataSourceWrapperDefinition: Definition<OperationAreaChecker> = {
    OperationAreaChecker(get())
}
