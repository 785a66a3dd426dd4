package app.booking

/**
 * Receiver of a bottom sheet's content: HeaderContent, MiddleContent and FooterContent are called on it, inside BottomSheet.
 */
class SheetModifierProvider(val index: Int)
