package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.user.UserLoginInfo

/**
 * Missing name, surname, phone and email become empty strings, while birthDate stays nullable;
 * password is always empty here.
 */
internal fun NetworkAlsaPlusLoginInfo.toAlsaPlusLoginInfo() =
    UserLoginInfo(
      userName = this.name.orEmpty(),
      surname = this.surname.orEmpty(),
      phoneNumber = this.phoneNumber.orEmpty(),
      email = this.email.orEmpty(),
      birthDate = this.birthDate,
      signupSessionToken = this.signupSessionToken,
      password = ""
    )
