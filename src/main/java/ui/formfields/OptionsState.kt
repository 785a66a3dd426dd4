package ui.formfields

/**
 * Tracks selection of a preset number of [options]
 */
class OptionsState<T>(
    initialValue: T,
    val options: Collection<T>
): InputFieldState<T>(
    initialValue = initialValue,
    validator = ContainsValidator(options),
    errorFor = NoErrorFunction
)
