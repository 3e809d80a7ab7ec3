/*
 * Stateless book FeatureFailure object, with one shared instance serving every report.
 */
package ua.wellarix.mobile.domain.exception.book

import ua.wellarix.mobile.domain.exception.Failure

object BookNotLoadingError : Failure.FeatureFailure()
