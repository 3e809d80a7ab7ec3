/*
 * Object subtype of Failure.FeatureFailure; one instance exists, with no fields.
 */
package ua.wellarix.mobile.domain.exception.user

import ua.wellarix.mobile.domain.exception.Failure

object PromoCodeAlreadyAppliedError : Failure.FeatureFailure()
