/*
 * A singleton failure value that carries no message or other data.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object QuestionEmptyError : Failure.FeatureFailure()
