/*
 * Names the sign-up form inputs that a FieldError can point at.
 */
package app.meep.domain.models.auth

enum class SignUpFormField {
    EMAIL,
    BIRTHDATE,
    PASSWORD,
    NAME,
    SURNAME,
    PHONENUMBER,
    PHONECOUNTRYCODE,
    PHONECODE,
    CURRENTPASSWORD,
    REPEATPASSWORD,
    CODE,
    IDENTITYCARD,
    UNKNOWN,
}
