// Stand-in for the reader engine's TableOfContents, which the first commit lacks: a book's contents kept as a
// JSON file ({"t": title, "r": paragraph, "c": [children]}), so that a screen given only its path can read it.
package org.zenvovel.toc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public final class TableOfContents {
	/** The untitled root; its children are the top-level entries. */
	public final TOCTree root;
	private final String path;

	public TableOfContents(TOCTree root, String path) {
		this.root = root;
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	/** The last entry, in reading order, that starts at or before the paragraph. */
	public TOCTree findTreeByReference(Integer paragraph) {
		if (paragraph == null || root == null) {
			return null;
		}
		return find(root, paragraph, null);
	}

	private static TOCTree find(TOCTree tree, int paragraph, TOCTree best) {
		for (TOCTree child : tree) {
			if (child.Reference != null && child.Reference >= 0) {
				if (child.Reference > paragraph) {
					return best;
				}
				best = child;
			}
			best = find(child, paragraph, best);
		}
		return best;
	}

	/** The contents stored at path, or null when the file is missing or unreadable. */
	public static TableOfContents read(String path) {
		if (path == null || path.isEmpty() || !new File(path).isFile()) {
			return null;
		}
		try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			final TOCTree root = new TOCTree(null, null, null);
			addChildren(root, (Map<?, ?>) JSONValue.parse(reader));
			return new TableOfContents(root, path);
		} catch (Throwable t) {
			return null;
		}
	}

	private static void addChildren(TOCTree tree, Map<?, ?> json) {
		final Object children = json.get("c");
		if (children instanceof List) {
			for (Object o : (List<?>) children) {
				final Map<?, ?> child = (Map<?, ?>) o;
				final Number reference = (Number) child.get("r");
				final Object text = child.get("t");
				addChildren(new TOCTree(tree, text != null ? text.toString() : "",
						reference != null ? reference.intValue() : null), child);
			}
		}
	}

	public static void write(TOCTree root, File file) throws IOException {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(JSONValue.toJSONString(toJson(root)));
		}
	}

	private static Map<String, Object> toJson(TOCTree tree) {
		final Map<String, Object> map = new LinkedHashMap<>();
		if (tree.Text != null) {
			map.put("t", tree.Text);
		}
		if (tree.Reference != null) {
			map.put("r", tree.Reference);
		}
		final List<Object> children = new ArrayList<>();
		for (TOCTree child : tree) {
			children.add(toJson(child));
		}
		map.put("c", children);
		return map;
	}
}
