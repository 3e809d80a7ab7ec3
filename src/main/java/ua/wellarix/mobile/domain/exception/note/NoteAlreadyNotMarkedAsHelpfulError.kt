/*
 * Note FeatureFailure object with no fields, compared by reference rather than contents.
 */
package ua.wellarix.mobile.domain.exception.note

import ua.wellarix.mobile.domain.exception.Failure

object NoteAlreadyNotMarkedAsHelpfulError : Failure.FeatureFailure()
