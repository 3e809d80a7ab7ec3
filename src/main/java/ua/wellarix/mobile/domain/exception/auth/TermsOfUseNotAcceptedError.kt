/*
 * Auth failure marker object extending FeatureFailure, with no state of its own.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object TermsOfUseNotAcceptedError : Failure.FeatureFailure()
