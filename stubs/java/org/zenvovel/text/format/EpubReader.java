// Part of the stand-in for the reader engine's EPUB plugin, which the first commit lacks: reads an EPUB with
// java.util.zip (META-INF/container.xml -> package file -> metadata and spine), turns the spine's documents
// into plain paragraphs (tags stripped, one paragraph per block element, in spine order) and the nav document
// or NCX into a table of contents pointing at paragraph indices.
package org.zenvovel.text.format;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.zenvovel.format.BookFormatException;
import org.zenvovel.toc.TOCTree;

final class EpubReader {
	/** What the package file says. */
	static final class Package {
		String title;
		String language;
		String opfPath;
		/** manifest id -> {zip path, media type, properties} */
		final Map<String, String[]> manifest = new LinkedHashMap<>();
		final List<String> spine = new ArrayList<>();
		String ncxId;
	}

	/** The whole book as plain text. */
	static final class Content {
		Package pkg;
		final List<String> paragraphs = new ArrayList<>();
		final TOCTree toc = new TOCTree(null, null, null);
	}

	private static final Set<String> BLOCKS = new HashSet<>(Arrays.asList(
			"p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "li", "ul", "ol", "dl", "dt", "dd", "blockquote",
			"pre", "table", "tr", "td", "th", "caption", "section", "article", "aside", "header", "footer",
			"nav", "figure", "figcaption", "hr", "br", "body", "address", "center", "main", "title"));
	private static final Set<String> SKIPPED = new HashSet<>(Arrays.asList("head", "script", "style", "svg"));

	private EpubReader() {
	}

	static Package readPackage(File file) throws BookFormatException {
		try (ZipFile zip = new ZipFile(file)) {
			return readPackage(zip);
		} catch (IOException e) {
			throw new BookFormatException("Not an EPUB file: " + e.getMessage());
		}
	}

	private static Package readPackage(ZipFile zip) throws IOException, BookFormatException {
		final String container = text(zip, "META-INF/container.xml");
		if (container == null) {
			throw new BookFormatException("EPUB without META-INF/container.xml");
		}
		final String[] opfPath = new String[1];
		XmlLite.parse(container, new Adapter() {
			@Override
			public void start(String name, Map<String, String> a) {
				if ("rootfile".equals(name) && opfPath[0] == null) {
					opfPath[0] = a.get("full-path");
				}
			}
		});
		final String opf = opfPath[0] != null ? text(zip, opfPath[0]) : null;
		if (opf == null) {
			throw new BookFormatException("EPUB without a package file");
		}
		final Package pkg = new Package();
		pkg.opfPath = opfPath[0];
		final String base = directoryOf(opfPath[0]);
		final String[] packageLanguage = new String[1];
		XmlLite.parse(opf, new Adapter() {
			private boolean inMetadata;
			private String field;
			private final StringBuilder value = new StringBuilder();

			@Override
			public void start(String name, Map<String, String> a) {
				switch (name) {
					case "package":
						packageLanguage[0] = a.get("xml:lang");
						break;
					case "metadata":
						inMetadata = true;
						break;
					case "title":
					case "language":
						if (inMetadata) {
							field = name;
							value.setLength(0);
						}
						break;
					case "item":
						pkg.manifest.put(a.get("id"), new String[] {
								resolve(base, a.get("href")), a.get("media-type"), a.get("properties") });
						break;
					case "spine":
						pkg.ncxId = a.get("toc");
						break;
					case "itemref":
						pkg.spine.add(a.get("idref"));
						break;
				}
			}

			@Override
			public void end(String name) {
				if ("metadata".equals(name)) {
					inMetadata = false;
				} else if (field != null && field.equals(name)) {
					final String v = value.toString().replaceAll("\\s+", " ").trim();
					if ("title".equals(field) && pkg.title == null && !v.isEmpty()) {
						pkg.title = v;
					} else if ("language".equals(field) && pkg.language == null && !v.isEmpty()) {
						pkg.language = v;
					}
					field = null;
				}
			}

			@Override
			public void text(String text) {
				if (field != null) {
					value.append(text);
				}
			}
		});
		if (pkg.language == null) {
			pkg.language = packageLanguage[0];
		}
		return pkg;
	}

	static Content read(File file) throws BookFormatException {
		try (ZipFile zip = new ZipFile(file)) {
			final Content content = new Content();
			content.pkg = readPackage(zip);
			final Map<String, Integer> starts = new HashMap<>();
			for (String id : content.pkg.spine) {
				final String[] item = content.pkg.manifest.get(id);
				if (item == null || item[0] == null || starts.containsKey(item[0])) {
					continue;
				}
				starts.put(item[0], content.paragraphs.size());
				final String document = text(zip, item[0]);
				if (document != null) {
					XmlLite.parse(document, new TextCollector(item[0], content.paragraphs, starts));
				}
			}
			readContents(zip, content, starts);
			return content;
		} catch (IOException e) {
			throw new BookFormatException("Not an EPUB file: " + e.getMessage());
		}
	}

	/** Paragraphs of one document; element ids become anchors "path#id" -> paragraph. */
	private static final class TextCollector extends Adapter {
		private final String path;
		private final List<String> paragraphs;
		private final Map<String, Integer> anchors;
		private final StringBuilder buffer = new StringBuilder();
		private int skipped;

		TextCollector(String path, List<String> paragraphs, Map<String, Integer> anchors) {
			this.path = path;
			this.paragraphs = paragraphs;
			this.anchors = anchors;
		}

		@Override
		public void start(String name, Map<String, String> a) {
			if (SKIPPED.contains(name)) {
				++skipped;
			}
			if (skipped > 0) {
				return;
			}
			if (BLOCKS.contains(name)) {
				flush();
			}
			final String id = a.get("id");
			if (id != null && !anchors.containsKey(path + "#" + id)) {
				anchors.put(path + "#" + id, paragraphs.size());
			}
		}

		@Override
		public void end(String name) {
			if (SKIPPED.contains(name)) {
				skipped = Math.max(0, skipped - 1);
			} else if (skipped == 0 && BLOCKS.contains(name)) {
				flush();
			}
		}

		@Override
		public void text(String text) {
			if (skipped == 0) {
				buffer.append(text);
			}
		}

		private void flush() {
			final String paragraph = buffer.toString().replaceAll("\\s+", " ").trim();
			buffer.setLength(0);
			if (!paragraph.replace('\u00a0', ' ').trim().isEmpty()) {
				paragraphs.add(paragraph);
			}
		}
	}

	/** A table-of-contents entry while it is read. */
	private static final class Node {
		final StringBuilder text = new StringBuilder();
		String href;
		final List<Node> children = new ArrayList<>();
	}

	private static void readContents(ZipFile zip, Content content, Map<String, Integer> starts) throws IOException {
		String navPath = null;
		for (String[] item : content.pkg.manifest.values()) {
			if (item[2] != null && Arrays.asList(item[2].split("\\s+")).contains("nav")) {
				navPath = item[0];
			}
		}
		List<Node> entries = navPath != null ? readNav(text(zip, navPath)) : null;
		String base = navPath != null ? directoryOf(navPath) : "";
		if (entries == null || entries.isEmpty()) {
			String ncxPath = null;
			final String[] ncx = content.pkg.ncxId != null ? content.pkg.manifest.get(content.pkg.ncxId) : null;
			if (ncx != null) {
				ncxPath = ncx[0];
			} else {
				for (String[] item : content.pkg.manifest.values()) {
					if ("application/x-dtbncx+xml".equals(item[1])) {
						ncxPath = item[0];
					}
				}
			}
			entries = ncxPath != null ? readNcx(text(zip, ncxPath)) : null;
			base = ncxPath != null ? directoryOf(ncxPath) : "";
		}
		if (entries != null) {
			addEntries(content.toc, entries, base, starts, content.paragraphs.size());
		}
	}

	private static void addEntries(TOCTree parent, List<Node> nodes, String base, Map<String, Integer> starts, int size) {
		for (Node node : nodes) {
			Integer reference = null;
			if (node.href != null && size > 0) {
				final int hash = node.href.indexOf('#');
				final String target = resolve(base, hash >= 0 ? node.href.substring(0, hash) : node.href);
				if (hash >= 0) {
					reference = starts.get(target + "#" + node.href.substring(hash + 1));
				}
				if (reference == null) {
					reference = starts.get(target);
				}
				if (reference != null) {
					reference = Math.min(reference, size - 1);
				}
			}
			final TOCTree tree = new TOCTree(parent, node.text.toString().replaceAll("\\s+", " ").trim(), reference);
			addEntries(tree, node.children, base, starts, size);
		}
	}

	/** Entries of the nav document's toc nav (ol/li/a). */
	private static List<Node> readNav(String document) {
		if (document == null) {
			return null;
		}
		final List<Node> top = new ArrayList<>();
		XmlLite.parse(document, new Adapter() {
			private int navDepth;
			private boolean done;
			private final Deque<Node> stack = new ArrayDeque<>();

			@Override
			public void start(String name, Map<String, String> a) {
				if ("nav".equals(name) && !done) {
					final String type = a.get("epub:type");
					if (navDepth > 0 || (type != null && type.contains("toc"))) {
						++navDepth;
					}
				} else if (navDepth > 0 && "li".equals(name)) {
					final Node node = new Node();
					(stack.isEmpty() ? top : stack.peek().children).add(node);
					stack.push(node);
				} else if (navDepth > 0 && "a".equals(name) && !stack.isEmpty() && stack.peek().href == null) {
					stack.peek().href = a.get("href");
				}
			}

			@Override
			public void end(String name) {
				if ("nav".equals(name) && navDepth > 0) {
					done = --navDepth == 0;
				} else if (navDepth > 0 && "li".equals(name) && !stack.isEmpty()) {
					stack.pop();
				}
			}

			@Override
			public void text(String text) {
				if (navDepth > 0 && !stack.isEmpty() && stack.peek().children.isEmpty()) {
					stack.peek().text.append(text);
				}
			}
		});
		return top;
	}

	/** Entries of an NCX navMap (navPoint/navLabel/text, content src). */
	private static List<Node> readNcx(String document) {
		if (document == null) {
			return null;
		}
		final List<Node> top = new ArrayList<>();
		XmlLite.parse(document, new Adapter() {
			private boolean inLabel;
			private final Deque<Node> stack = new ArrayDeque<>();

			@Override
			public void start(String name, Map<String, String> a) {
				if ("navpoint".equals(name)) {
					final Node node = new Node();
					(stack.isEmpty() ? top : stack.peek().children).add(node);
					stack.push(node);
				} else if ("navlabel".equals(name)) {
					inLabel = true;
				} else if ("content".equals(name) && !stack.isEmpty() && stack.peek().href == null) {
					stack.peek().href = a.get("src");
				}
			}

			@Override
			public void end(String name) {
				if ("navpoint".equals(name) && !stack.isEmpty()) {
					stack.pop();
				} else if ("navlabel".equals(name)) {
					inLabel = false;
				}
			}

			@Override
			public void text(String text) {
				if (inLabel && !stack.isEmpty()) {
					stack.peek().text.append(text);
				}
			}
		});
		return top;
	}

	private static String directoryOf(String path) {
		final int slash = path.lastIndexOf('/');
		return slash >= 0 ? path.substring(0, slash + 1) : "";
	}

	/** A link relative to a directory of the archive, as an archive path ("a/../b" and "./" removed). */
	static String resolve(String base, String href) {
		if (href == null) {
			return null;
		}
		String decoded = href;
		try {
			decoded = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
		} catch (Exception e) {
			// keep the link as it is
		}
		final Deque<String> parts = new ArrayDeque<>();
		for (String part : (decoded.startsWith("/") ? decoded.substring(1) : base + decoded).split("/")) {
			if (part.isEmpty() || ".".equals(part)) {
				continue;
			}
			if ("..".equals(part)) {
				parts.pollLast();
			} else {
				parts.addLast(part);
			}
		}
		return String.join("/", parts);
	}

	/** An archive entry as UTF-8 text, or null when there is none. */
	private static String text(ZipFile zip, String path) throws IOException {
		ZipEntry entry = zip.getEntry(path);
		if (entry == null) {
			for (java.util.Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
				final ZipEntry candidate = e.nextElement();
				if (candidate.getName().equalsIgnoreCase(path)) {
					entry = candidate;
					break;
				}
			}
		}
		if (entry == null) {
			return null;
		}
		try (InputStream in = zip.getInputStream(entry)) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			final String s = new String(out.toByteArray(), StandardCharsets.UTF_8);
			return s.startsWith("\ufeff") ? s.substring(1) : s;
		}
	}

	private static class Adapter implements XmlLite.Handler {
		@Override
		public void start(String name, Map<String, String> attributes) {
		}

		@Override
		public void end(String name) {
		}

		@Override
		public void text(String text) {
		}
	}
}
