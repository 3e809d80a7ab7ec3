/*
 * Declares another stateless Failure.FeatureFailure object, compared by type or identity.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object UsedByAnotherUserError : Failure.FeatureFailure()
