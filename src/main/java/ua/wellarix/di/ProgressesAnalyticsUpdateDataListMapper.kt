/*
 * Turns a batch of ProgressAnalyticsUpdate values into request objects by running the injected
 * single-item mapper on each one, keeping order; an empty batch gives an empty list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.ProgressAnalyticsUpdateRequest
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate

internal class ProgressesAnalyticsUpdateDataListMapper(
	private val mapper: (ProgressAnalyticsUpdate) -> ProgressAnalyticsUpdateRequest,
) : (List<ProgressAnalyticsUpdate>) -> List<ProgressAnalyticsUpdateRequest> {

	override fun invoke(progresses: List<ProgressAnalyticsUpdate>): List<ProgressAnalyticsUpdateRequest> =
		progresses.map(mapper::invoke)
}
