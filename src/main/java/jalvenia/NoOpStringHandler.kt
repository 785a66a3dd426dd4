package jalvenia

// Ignores the given text
val NoOpStringHandler: (String) -> Unit = { _ -> }
