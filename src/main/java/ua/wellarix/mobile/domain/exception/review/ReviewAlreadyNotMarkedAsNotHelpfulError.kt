/*
 * Review FeatureFailure object with no fields, compared by reference rather than contents.
 */
package ua.wellarix.mobile.domain.exception.review

import ua.wellarix.mobile.domain.exception.Failure

object ReviewAlreadyNotMarkedAsNotHelpfulError : Failure.FeatureFailure()
