// Stand-in for the reader engine's BookSerializer, which the first commit lacks: a Book as a JSON string
// (id, title, language, paths), read back to an equal Book or to null for bad input.
package org.zenvovel.book;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public final class BookSerializer {
	public String serialize(Book book) {
		final Map<String, Object> map = new LinkedHashMap<>();
		map.put("id", book.getId());
		map.put("title", book.getTitle());
		map.put("lang", book.getLanguage());
		map.put("paths", new ArrayList<>(book.paths()));
		return JSONValue.toJSONString(map);
	}

	public Book deserialize(String string) {
		try {
			final Map<?, ?> map = (Map<?, ?>) JSONValue.parse(string);
			final List<String> paths = new ArrayList<>();
			for (Object p : (List<?>) map.get("paths")) {
				paths.add((String) p);
			}
			return new Book(((Number) map.get("id")).longValue(), paths,
					(String) map.get("title"), (String) map.get("lang"));
		} catch (Throwable t) {
			return null;
		}
	}
}
