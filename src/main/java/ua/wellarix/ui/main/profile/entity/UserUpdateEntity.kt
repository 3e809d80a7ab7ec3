/*
 * Holds a user's editable name for an update.
 */
package ua.wellarix.ui.main.profile.entity

import ua.wellarix.mobile.domain.util.EMPTY

data class UserUpdateEntity(
    var name: String,
) {
    constructor() : this(
        name = String.EMPTY,
    )

    /**
     * Plain string inequality, so any differing case or whitespace counts as a change.
     */
    fun checkIfUserInfoChanged(currentUserState: UserEntity) = name != currentUserState.name
}
