// Stand-in for the reader engine's FileImage, which the first commit lacks: an image stored in a book file.
// The plain-text model has no images, so nothing makes one.
package org.zenvovel.image;

public final class FileImage {
	public final String path;

	public FileImage(String path) {
		this.path = path;
	}
}
