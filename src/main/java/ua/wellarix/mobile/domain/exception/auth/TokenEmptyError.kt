/*
 * Auth FeatureFailure singleton with no fields, matched by reference rather than by contents.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object TokenEmptyError : Failure.FeatureFailure()
