/*
 * Auth FeatureFailure singleton with no fields, so one shared instance serves every occurrence.
 */
package ua.wellarix.mobile.domain.exception.auth

import ua.wellarix.mobile.domain.exception.Failure

object InvalidGrantError : Failure.FeatureFailure()
