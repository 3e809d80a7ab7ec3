/*
 * Stateless number FeatureFailure object, with one shared instance serving every report.
 */
package ua.wellarix.mobile.domain.exception.number

import ua.wellarix.mobile.domain.exception.Failure

object PhoneNumberEmptyError : Failure.FeatureFailure()
