/*
 * Number-package FeatureFailure singleton with no fields, matched by identity.
 */
package ua.wellarix.mobile.domain.exception.number

import ua.wellarix.mobile.domain.exception.Failure

object PhoneNumberAlreadyInUseError : Failure.FeatureFailure()
