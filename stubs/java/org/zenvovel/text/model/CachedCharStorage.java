// Stand-in for the reader engine's CachedCharStorage, which the first commit lacks: numbered blocks of chars,
// each stored as the file "<n>.<ext>", read through the handler and kept in a small cache.
package org.zenvovel.text.model;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.zenvovel.text.format.SafeFileHandler;
import org.zenvovel.util.IOUtil;

public final class CachedCharStorage {
	private final SafeFileHandler handler;
	private final String extension;
	private final int blocks;
	private final Map<Integer, char[]> cache = new LinkedHashMap<Integer, char[]>(8, .75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<Integer, char[]> eldest) {
			return size() > 8;
		}
	};

	public CachedCharStorage(SafeFileHandler handler, String extension, int blocks) {
		this.handler = handler;
		this.extension = extension;
		this.blocks = blocks;
	}

	public int size() {
		return blocks;
	}

	/** The block's chars; an unreadable block is empty. */
	public synchronized char[] block(int index) {
		char[] block = cache.get(index);
		if (block == null) {
			Reader reader = null;
			try {
				reader = handler.fileReader(index + "." + extension);
				final StringBuilder builder = new StringBuilder();
				final char[] buffer = new char[8192];
				for (int n; (n = reader.read(buffer)) > 0; ) {
					builder.append(buffer, 0, n);
				}
				block = builder.toString().toCharArray();
			} catch (IOException e) {
				block = new char[0];
			} finally {
				IOUtil.closeQuietly(reader);
			}
			cache.put(index, block);
		}
		return block;
	}
}
