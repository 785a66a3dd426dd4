package app.data

/**
 * Written from SignUpViewModel's constructor, its only caller, which keeps it as `userRepository` and reads no member of
 * it: so it has none.
 */
class WalletRepository
