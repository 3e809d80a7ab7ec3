/*
 * Copies a domain ProgressAnalyticsUpdate field by field into the data-layer
 * ProgressAnalyticsUpdateRequest, with no conversion or defaults.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.ProgressAnalyticsUpdateRequest
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate

internal class ProgressAnalyticsUpdateDataMapper : (ProgressAnalyticsUpdate) -> ProgressAnalyticsUpdateRequest {

	/**
	 * The return type is inferred from the run block as ProgressAnalyticsUpdateRequest.
	 */
	override fun invoke(progressAnalyticsUpdate: ProgressAnalyticsUpdate) = progressAnalyticsUpdate.run {
		ProgressAnalyticsUpdateRequest(
			productId = productId,
			libraryId = libraryId,
			addTime = addTime,
			overallLength = overallLength,
			characters = characters,
			audio = audio,
		)
	}
}
