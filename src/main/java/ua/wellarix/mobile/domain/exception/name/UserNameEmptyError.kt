/*
 * Stateless name FeatureFailure object, with one instance shared by every use.
 */
package ua.wellarix.mobile.domain.exception.name

import ua.wellarix.mobile.domain.exception.Failure

object UserNameEmptyError : Failure.FeatureFailure()
