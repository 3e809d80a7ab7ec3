// Stand-in for the reader engine's SafeFileHandler, which the first commit lacks: read access to the files a
// format plugin wrote for one book (the "MODELS" description and the text blocks), all in one directory.
package org.zenvovel.text.format;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class SafeFileHandler {
	private final File directory;

	public SafeFileHandler(File directory) {
		this.directory = directory;
	}

	/** A UTF-8 reader of the named file; names cannot leave the directory. */
	public Reader fileReader(String name) throws IOException {
		final File file = new File(directory, name);
		if (!directory.equals(file.getParentFile())) {
			throw new IOException("Bad model file name: " + name);
		}
		return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
	}
}
