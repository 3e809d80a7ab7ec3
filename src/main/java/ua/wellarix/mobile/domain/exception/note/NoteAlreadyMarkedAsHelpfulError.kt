/*
 * Note FeatureFailure singleton carrying no data, usable directly in when branches.
 */
package ua.wellarix.mobile.domain.exception.note

import ua.wellarix.mobile.domain.exception.Failure

object NoteAlreadyMarkedAsHelpfulError : Failure.FeatureFailure()
