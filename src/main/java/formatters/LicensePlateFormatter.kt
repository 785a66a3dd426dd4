package formatters

/** A licence plate as typed: upper case, letters and digits only (spaces and dashes dropped). */
fun formatLicensePlate(text: String): String = text.uppercase().filter { it.isLetterOrDigit() }
