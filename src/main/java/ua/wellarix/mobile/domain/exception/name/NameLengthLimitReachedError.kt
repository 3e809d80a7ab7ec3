/*
 * Name-package FeatureFailure singleton with no state, matched by identity.
 */
package ua.wellarix.mobile.domain.exception.name

import ua.wellarix.mobile.domain.exception.Failure

object NameLengthLimitReachedError : Failure.FeatureFailure()
