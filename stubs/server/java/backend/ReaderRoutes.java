// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The WellarixApi routes for the caller's own books: wishlist, reading list
// (adding checks access and answers with the file links), purchased list, progress and analytics batches,
// bookmarks and notes (each call replaces the product's whole list), note votes and featured notes.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Catalogue.Product;
import backend.Model.Bookmark;
import backend.Model.Note;
import backend.Model.Progress;

final class ReaderRoutes {
    private final Store store;
    private final Views views;

    ReaderRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    Object wishlist(Request r) {
        return views.books(r, products(r.user.wishlist));
    }

    Object addToWishlist(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        if (!r.user.wishlist.add(p.id())) {
            throw ApiError.rule("Product already wishlisted");
        }
        return Json.obj();
    }

    Object removeFromWishlist(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        if (!r.user.wishlist.remove(p.id())) {
            throw ApiError.rule("Product not wishlisted");
        }
        return Json.obj();
    }

    /** PUT product/readinglist/add: the access rule, then the list (kept if already there), then the full-file links. */
    Object addToReadingList(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        if (!store.hasAccess(r.user, p)) {
            throw ApiError.noAccess();
        }
        if (!r.user.readingList.containsKey(p.id())) {
            r.user.readingList.put(p.id(), store.nextReadingPosition(r.user));
        }
        return views.links(r, p, false);
    }

    /** DELETE product/readinglist/remove; the app maps its errors with the wishlist strings. */
    Object removeFromReadingList(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        if (r.user.readingList.remove(p.id()) == null) {
            throw ApiError.rule("Product not wishlisted");
        }
        return Json.obj();
    }

    /** GET product/readinglist/paged: newest first, with each entry's position and the caller's progress. */
    Object readingList(Request r) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(r.user.readingList.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> books = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            books.add(views.book(r, store.product(e.getKey()), e.getValue()));
        }
        return Views.page(books, r.intQuery("page", 1), r.intQuery("size", Views.DEFAULT_PAGE_SIZE));
    }

    Object purchased(Request r) {
        return views.books(r, products(r.user.purchased));
    }

    /** PUT product/progress/update/batch: upserts per product; fields left out keep their value. */
    Object progressBatch(Request r) {
        List<Map<String, Object>> items = Json.objects(r.json(), "progress list");
        for (Map<String, Object> item : items) {
            store.product(Json.requiredStr(item, "productId"));
        }
        for (Map<String, Object> item : items) {
            Progress p = r.user.progress.computeIfAbsent(Json.str(item, "productId"), k -> new Progress());
            p.paragraph = keep(Json.lng(item, "paragraph"), p.paragraph);
            p.element = keep(Json.lng(item, "element"), p.element);
            p.character = keep(Json.lng(item, "character"), p.character);
            p.audio = keep(Json.lng(item, "audio"), p.audio);
            p.visibleProgress = keep(Json.lng(item, "visibleProgress"), p.visibleProgress);
        }
        return Json.obj();
    }

    /** PUT product/progress/analytics/update/batch: appends the reading and listening records. */
    Object analyticsBatch(Request r) {
        List<Map<String, Object>> items = Json.objects(r.json(), "analytics list");
        for (Map<String, Object> item : items) {
            store.product(Json.requiredStr(item, "productId"));
            Json.requiredLng(item, "addTime");
            Json.requiredStr(item, "libraryId");
        }
        r.user.analytics.addAll(items);
        return Json.obj();
    }

    Object bookmarks(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        List<Object> list = new ArrayList<>();
        for (Bookmark b : r.user.bookmarks.getOrDefault(p.id(), List.of())) {
            list.add(Json.obj("paragraph", b.paragraph(), "element", b.element(), "character", b.character(),
                    "title", b.title()));
        }
        return list;
    }

    /** PUT product/book/bookmark/update (one object) and .../update/batch (a list): replace per product. */
    Object updateBookmarks(Request r, boolean batch) {
        List<Map<String, Object>> requests = batch ? Json.objects(r.json(), "bookmark lists")
                : List.of(Json.asObject(r.json(), "bookmarks"));
        Map<String, List<Bookmark>> replaced = new java.util.LinkedHashMap<>();
        for (Map<String, Object> request : requests) {
            Product p = store.product(Json.requiredStr(request, "productId"));
            List<Bookmark> list = new ArrayList<>();
            for (Map<String, Object> b : Json.objects(request.get("bookmarks"), "bookmarks")) {
                list.add(new Bookmark(Json.requiredLng(b, "paragraph"), Json.requiredLng(b, "element"),
                        Json.requiredLng(b, "character"), Json.str(b, "title") == null ? "" : Json.str(b, "title")));
            }
            list.sort(Comparator.comparingLong(Bookmark::paragraph).thenComparingLong(Bookmark::element)
                    .thenComparingLong(Bookmark::character));
            replaced.put(p.id(), list);
        }
        r.user.bookmarks.putAll(replaced);
        return Json.obj();
    }

    Object notes(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        List<Object> list = new ArrayList<>();
        for (Note n : sorted(store.notesOf(r.user, p.id()))) {
            list.add(Views.note(r.user, n));
        }
        return list;
    }

    /**
     * PUT product/book/note/update (one object) and .../update/batch (a list): replace the caller's notes
     * per product. The server assigns noteUUIDs; a note with the same place and text keeps its id and votes.
     */
    Object updateNotes(Request r, boolean batch) {
        List<Map<String, Object>> requests = batch ? Json.objects(r.json(), "note lists")
                : List.of(Json.asObject(r.json(), "notes"));
        Map<String, List<Note>> replaced = new java.util.LinkedHashMap<>();
        for (Map<String, Object> request : requests) {
            Product p = store.product(Json.requiredStr(request, "productId"));
            List<Note> list = new ArrayList<>();
            for (Map<String, Object> item : Json.objects(request.get("notes"), "notes")) {
                Note n = new Note();
                n.userId = r.user.id;
                n.productId = p.id();
                n.startParagraph = Json.requiredLng(item, "startParagraph");
                n.startElement = Json.requiredLng(item, "startElement");
                n.startCharacter = Json.requiredLng(item, "startCharacter");
                n.endParagraph = Json.requiredLng(item, "endParagraph");
                n.endElement = Json.requiredLng(item, "endElement");
                n.endCharacter = Json.requiredLng(item, "endCharacter");
                n.addTime = Json.requiredLng(item, "addTime");
                n.text = Json.requiredStr(item, "text");
                list.add(n);
            }
            replaced.put(p.id(), list);
        }
        for (Map.Entry<String, List<Note>> e : replaced.entrySet()) {
            List<Note> old = store.notesOf(r.user, e.getKey());
            old.forEach(n -> store.notes.remove(n.id));
            for (Note n : e.getValue()) {
                Note same = old.stream().filter(n::sameAs).findFirst().orElse(null);
                n.id = same != null ? same.id : store.newId();
                if (same != null) {
                    n.helpful.addAll(same.helpful);
                    old.remove(same);
                }
                store.notes.put(n.id, n);
            }
        }
        return Json.obj();
    }

    Object addNoteHelpful(Request r) {
        Note n = note(r);
        if (!n.helpful.add(r.user.id)) {
            throw ApiError.rule("Note already marked as helpful");
        }
        return Json.obj();
    }

    Object removeNoteHelpful(Request r) {
        Note n = note(r);
        if (!n.helpful.remove(r.user.id)) {
            throw ApiError.rule("Note already not marked as helpful");
        }
        return Json.obj();
    }

    /** GET product/book/note/featured: everyone's notes with text on the product, most helpful first. */
    Object featuredNotes(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        List<Note> list = new ArrayList<>();
        for (Note n : store.notes.values()) {
            if (n.productId.equals(p.id()) && !n.text.isBlank()) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingInt((Note n) -> -n.helpful.size()).thenComparingLong(n -> -n.addTime));
        List<Object> out = new ArrayList<>();
        for (Note n : list.subList(0, Math.min(10, list.size()))) {
            out.add(Views.note(r.user, n));
        }
        return out;
    }

    private Note note(Request r) {
        Note n = store.notes.get(r.requiredQuery("noteId"));
        if (n == null) {
            throw ApiError.notFound();
        }
        return n;
    }

    private List<Product> products(Iterable<String> ids) {
        List<Product> list = new ArrayList<>();
        for (String id : ids) {
            list.add(store.product(id));
        }
        return list;
    }

    private static List<Note> sorted(List<Note> notes) {
        notes.sort(Comparator.comparingLong((Note n) -> n.startParagraph).thenComparingLong(n -> n.startElement)
                .thenComparingLong(n -> n.startCharacter));
        return notes;
    }

    private static Long keep(Long value, Long previous) {
        return value != null ? value : previous;
    }
}
