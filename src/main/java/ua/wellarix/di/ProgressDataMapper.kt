package ua.wellarix.di

import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate

internal class ProgressDataMapper : (ProgressUpdate) -> ProgressUpdateRequest {

	/**
	 * Copies only: paragraph, element and character keep their names, as in
	 * PositionDomainMapper.
	 */
	override fun invoke(progress: ProgressUpdate): ProgressUpdateRequest = progress.run {
		ProgressUpdateRequest(
			productId = productId,
			paragraph = paragraph,
			element = element,
			character = character,
			audio = audio,
			visibleProgress = visibleProgress,
		)
	}
}
