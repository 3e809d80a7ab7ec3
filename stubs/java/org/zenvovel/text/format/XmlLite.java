// Part of the stand-in for the reader engine's EPUB plugin, which the first commit lacks: a forgiving XML/XHTML
// tokenizer (start tags with attributes, end tags, text with entities decoded). Names are lower-cased local names.
package org.zenvovel.text.format;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class XmlLite {
	interface Handler {
		void start(String name, Map<String, String> attributes);

		void end(String name);

		void text(String text);
	}

	private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=/]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

	private XmlLite() {
	}

	static void parse(String s, Handler h) {
		final int n = s.length();
		int i = 0;
		while (i < n) {
			final int lt = s.indexOf('<', i);
			if (lt < 0) {
				h.text(decode(s.substring(i)));
				return;
			}
			if (lt > i) {
				h.text(decode(s.substring(i, lt)));
			}
			if (s.startsWith("<!--", lt)) {
				i = skipPast(s, "-->", lt + 4);
			} else if (s.startsWith("<![CDATA[", lt)) {
				final int e = s.indexOf("]]>", lt + 9);
				h.text(s.substring(lt + 9, e < 0 ? n : e));
				i = e < 0 ? n : e + 3;
			} else if (s.startsWith("<?", lt) || s.startsWith("<!", lt)) {
				i = skipPast(s, ">", lt + 2);
			} else {
				int gt = lt + 1;
				char quote = 0;
				for (; gt < n; ++gt) {
					final char c = s.charAt(gt);
					if (quote != 0) {
						if (c == quote) {
							quote = 0;
						}
					} else if (c == '"' || c == '\'') {
						quote = c;
					} else if (c == '>') {
						break;
					}
				}
				String body = s.substring(lt + 1, Math.min(gt, n)).trim();
				i = gt + 1;
				if (body.startsWith("/")) {
					h.end(localName(body.substring(1).trim()));
					continue;
				}
				final boolean empty = body.endsWith("/");
				if (empty) {
					body = body.substring(0, body.length() - 1);
				}
				int nameEnd = 0;
				while (nameEnd < body.length() && !Character.isWhitespace(body.charAt(nameEnd))) {
					++nameEnd;
				}
				final String name = localName(body.substring(0, nameEnd));
				final Map<String, String> attributes = new HashMap<>();
				final Matcher m = ATTRIBUTE.matcher(body.substring(nameEnd));
				while (m.find()) {
					final String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
					attributes.put(m.group(1).toLowerCase(Locale.ROOT), decode(value));
				}
				h.start(name, attributes);
				if (empty) {
					h.end(name);
				}
			}
		}
	}

	private static int skipPast(String s, String end, int from) {
		final int e = s.indexOf(end, from);
		return e < 0 ? s.length() : e + end.length();
	}

	static String localName(String qualified) {
		final int colon = qualified.indexOf(':');
		return (colon >= 0 ? qualified.substring(colon + 1) : qualified).toLowerCase(Locale.ROOT);
	}

	private static final Map<String, String> ENTITIES = new HashMap<>();

	static {
		final String[] pairs = {
			"amp", "&", "lt", "<", "gt", ">", "quot", "\"", "apos", "'", "nbsp", "\u00a0",
			"mdash", "\u2014", "ndash", "\u2013", "hellip", "\u2026", "laquo", "\u00ab", "raquo", "\u00bb",
			"lsquo", "\u2018", "rsquo", "\u2019", "ldquo", "\u201c", "rdquo", "\u201d", "bdquo", "\u201e",
			"copy", "\u00a9", "shy", ""
		};
		for (int i = 0; i < pairs.length; i += 2) {
			ENTITIES.put(pairs[i], pairs[i + 1]);
		}
	}

	static String decode(String s) {
		int amp = s.indexOf('&');
		if (amp < 0) {
			return s;
		}
		final StringBuilder b = new StringBuilder(s.length());
		int i = 0;
		while (amp >= 0) {
			b.append(s, i, amp);
			final int semi = s.indexOf(';', amp);
			String replacement = null;
			if (semi > amp + 1 && semi - amp < 12) {
				final String name = s.substring(amp + 1, semi);
				try {
					if (name.startsWith("#x") || name.startsWith("#X")) {
						replacement = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
					} else if (name.startsWith("#")) {
						replacement = new String(Character.toChars(Integer.parseInt(name.substring(1))));
					} else {
						replacement = ENTITIES.get(name);
					}
				} catch (RuntimeException e) {
					replacement = null;
				}
			}
			if (replacement != null) {
				b.append(replacement);
				i = semi + 1;
			} else {
				b.append('&');
				i = amp + 1;
			}
			amp = s.indexOf('&', i);
		}
		return b.append(s, i, s.length()).toString();
	}
}
