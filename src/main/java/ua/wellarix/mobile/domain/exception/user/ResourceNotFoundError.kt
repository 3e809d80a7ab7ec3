/*
 * Singleton failure that the link finders return as Left when nothing matches.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object ResourceNotFoundError : Failure.FeatureFailure()
