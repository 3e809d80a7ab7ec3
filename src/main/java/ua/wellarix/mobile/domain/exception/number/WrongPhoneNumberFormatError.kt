/*
 * Singleton number FeatureFailure that, unlike GeneralError, holds no message text.
 */
package ua.wellarix.mobile.domain.exception.number

import ua.wellarix.mobile.domain.exception.Failure

object WrongPhoneNumberFormatError : Failure.FeatureFailure()
