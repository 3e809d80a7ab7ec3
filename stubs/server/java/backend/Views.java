// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The JSON it answers with, key for key as the app's committed Moshi adapters
// read them (mobile/data/entity/response/*JsonAdapter.kt): Book, BookDetails, BookLink, Review, Note,
// Bookmark, Progress, UserSubscription, Page. Per-caller flags are filled in for the caller.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Catalogue.Product;
import backend.Model.Note;
import backend.Model.Progress;
import backend.Model.Review;
import backend.Model.Subscription;
import backend.Model.User;

final class Views {
    /** Page size where the app sends none (search and category listings). */
    static final int DEFAULT_PAGE_SIZE = 10;

    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    Map<String, Object> book(Request r, Product p, long position) {
        User u = r.user;
        Review own = store.reviewBy(u, p.id());
        return Json.obj("productId", p.id(), "position", position, "sku", p.sku(), "name", p.name(),
                "authorName", String.join(", ", p.authors()), "image", image(r, "product-" + p.id()),
                "type", p.type(), "description", p.description(), "progress", progress(u.progress.get(p.id())),
                "purchased", u.purchased.contains(p.id()), "libraries", libraries(p),
                "productRating", store.rating(p.id()), "ratingsCount", (long) store.reviewsOf(p.id()).size(),
                "currentUserReview", own == null ? null : review(u, own));
    }

    List<Object> books(Request r, List<Product> products) {
        List<Object> list = new ArrayList<>();
        for (Product p : products) {
            list.add(book(r, p, positionInCatalogue(p)));
        }
        return list;
    }

    Map<String, Object> details(Request r, Product p) {
        User u = r.user;
        Review own = store.reviewBy(u, p.id());
        List<Object> categories = new ArrayList<>();
        for (String id : p.categories()) {
            Catalogue.Category c = store.catalogue.categories.get(id);
            categories.add(Json.obj("id", id, "name", c == null ? id : c.name()));
        }
        return Json.obj("productId", p.id(), "sku", p.sku(), "name", p.name(), "author", p.authors(),
                "image", image(r, "product-" + p.id()), "format", p.type(), "category", categories,
                "bookPublisher", p.publisher(), "bookLanguage", p.language(), "crossFormat", p.crossFormat(),
                "description", p.description(), "shortDescription", p.shortDescription(),
                "bookPageCount", p.pageCount(), "wishlisted", u.wishlist.contains(p.id()),
                "wishlistedCount", store.wishlistedCount(p.id()), "readinglisted", u.readingList.containsKey(p.id()),
                "purchased", u.purchased.contains(p.id()), "finalPrice", p.price() == null ? "0.00" : p.price(),
                "progress", progress(u.progress.get(p.id())), "libraries", libraries(p),
                "productRating", store.rating(p.id()), "ratingsCount", (long) store.reviewsOf(p.id()).size(),
                "currentUserReview", own == null ? null : review(u, own));
    }

    List<Object> libraries(Product p) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Offer o : p.offers()) {
            list.add(Json.obj("libraryId", o.libraryId(), "method", o.method()));
        }
        return list;
    }

    static Map<String, Object> progress(Progress p) {
        if (p == null) {
            return null;
        }
        return Json.obj("paragraph", p.paragraph, "element", p.element, "character", p.character,
                "audio", p.audio, "visibleProgress", p.visibleProgress);
    }

    Map<String, Object> review(User caller, Review r) {
        long byAuthor = store.reviews.values().stream().filter(x -> x.userId.equals(r.userId)).count();
        return Json.obj("reviewUUID", r.id, "productRating", (float) r.rating, "notice", r.notice,
                "hasSpoilers", r.hasSpoilers, "addTime", r.addTime, "currentUserReview", r.userId.equals(caller.id),
                "userName", r.userName, "userReviewsCount", byAuthor, "helpfulCount", (long) r.helpful.size(),
                "helpful", r.helpful.contains(caller.id), "notHelpful", r.notHelpful.contains(caller.id));
    }

    static Map<String, Object> note(User caller, Note n) {
        return Json.obj("noteUUID", n.id, "startParagraph", n.startParagraph, "startElement", n.startElement,
                "startCharacter", n.startCharacter, "endParagraph", n.endParagraph, "endElement", n.endElement,
                "endCharacter", n.endCharacter, "addTime", n.addTime, "text", n.text,
                "helpfulCount", (long) n.helpful.size(), "helpful", n.helpful.contains(caller.id));
    }

    static Map<String, Object> subscription(Subscription s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return Json.obj("id", s.id, "libraryId", s.libraryId, "startDate", format.format(new Date(s.start)),
                "finishDate", format.format(new Date(s.finish)), "name", s.name, "description", s.description,
                "storeSubscriptionId", s.storeSubscriptionId, "storeSubscriptionToken", s.storeSubscriptionToken);
    }

    /**
     * File links. E-books: one "epub" link. Audiobooks: an "MP3" link to download and a "stream" link to
     * play. Full files carry the caller's file token in the path (the download client sends no
     * Authorization header); previews need none.
     */
    List<Object> links(Request r, Product p, boolean preview) {
        String folder = preview ? "files/preview/" : "files/" + store.fileToken(r.user, p) + "/";
        String url = r.base + folder + p.id() + (p.isAudio() ? ".mp3" : ".epub");
        List<Object> list = new ArrayList<>();
        if (p.isAudio()) {
            list.add(Json.obj("format", "MP3", "linkUrl", url, "linkFile", url, "linkType", "file"));
            list.add(Json.obj("format", "stream", "linkUrl", url, "linkFile", url, "linkType", "url"));
        } else {
            list.add(Json.obj("format", "epub", "linkUrl", url, "linkFile", url, "linkType", "file"));
        }
        return list;
    }

    /** {content, last, page, totalElements}; pages are 1-based and the requested page is echoed. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = size < 1 ? DEFAULT_PAGE_SIZE : size;
        long from = (long) (p - 1) * s;
        List<Object> content = new ArrayList<>();
        for (long i = from; i < Math.min(all.size(), from + s); i++) {
            content.add(all.get((int) i));
        }
        return Json.obj("content", content, "last", from + s >= all.size(), "page", p,
                "totalElements", (long) all.size());
    }

    static String image(Request r, String name) {
        return r.base + "images/" + name + ".png";
    }

    long positionInCatalogue(Product p) {
        return new ArrayList<>(store.catalogue.products.keySet()).indexOf(p.id()) + 1;
    }
}
