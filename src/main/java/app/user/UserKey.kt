package app.user

import app.repository.UserInfo

/** The key that identifies the profile's user: the uid. */
fun UserInfo.userKey(): String = uid
