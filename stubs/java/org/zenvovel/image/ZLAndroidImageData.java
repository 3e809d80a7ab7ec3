// Stand-in for the reader engine's ZLAndroidImageData, which the first commit lacks: decoded image data.
// The plain-text model has no images, so nothing makes one.
package org.zenvovel.image;

public final class ZLAndroidImageData {
	private ZLAndroidImageData() {
	}
}
