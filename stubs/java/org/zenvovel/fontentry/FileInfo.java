// Stand-in for the reader engine's FileInfo, which the first commit lacks: a font file and its encryption data.
package org.zenvovel.fontentry;

import java.util.Map;

public final class FileInfo {
	public final String path;
	public final Map<String, String> encryption;

	public FileInfo(String path, Map<String, String> encryption) {
		this.path = path;
		this.encryption = encryption;
	}
}
