// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The WellarixApi routes for browsing: libraries, shelves, categories, keyword
// search, featured shelves, book details, previews, and the view and share counters.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import backend.Catalogue.Product;

final class CatalogueRoutes {
    private final Store store;
    private final Views views;

    CatalogueRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** GET library: the organisation libraries (the catalogue's 4, 8 and 9 are reached from Popular). */
    Object libraries(Request r) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Library l : store.catalogue.libraries.values()) {
            if (Catalogue.isOrganisationLibrary(l.id())) {
                list.add(Json.obj("libraryUUID", l.id(), "logoImage", Views.image(r, "library-" + l.id() + "-logo"),
                        "backgroundImage", Views.image(r, "library-" + l.id() + "-background"),
                        "backgroundColor", l.backgroundColor(), "subtitle", l.subtitle(), "infoText", l.infoText(),
                        "infoLink", r.base + "info/library-" + l.id()));
            }
        }
        return list;
    }

    /** GET product/library/book and product/library/audio: one shelf per category that has products. */
    Object shelves(Request r, boolean audio) {
        Set<String> scope = store.libraryScope(r.user, r.requiredQuery("libraryId"));
        List<Object> shelves = new ArrayList<>();
        for (Catalogue.Category c : store.catalogue.categories.values()) {
            List<Product> products = select(scope, audio, c.id(), null);
            if (!products.isEmpty()) {
                shelves.add(Json.obj("id", c.id(), "title", c.name(), "products", views.books(r, products)));
            }
        }
        return shelves;
    }

    /** GET product/library/category/book and .../audio: one category, paged. */
    Object category(Request r, boolean audio) {
        String categoryId = r.requiredQuery("categoryId");
        if (!store.catalogue.categories.containsKey(categoryId)) {
            throw ApiError.notFound();
        }
        Set<String> scope = store.libraryScope(r.user, r.requiredQuery("libraryId"));
        List<Product> products = select(scope, audio, categoryId, null);
        return Views.page(views.books(r, products), r.intQuery("page", 1), Views.DEFAULT_PAGE_SIZE);
    }

    /** GET product/search/book and .../audio: keyword in the title or an author's name, paged. */
    Object search(Request r, boolean audio) {
        Set<String> scope = store.libraryScope(r.user, r.requiredQuery("libraryId"));
        String keyword = r.q("keyword") == null ? "" : r.q("keyword").trim().toLowerCase(Locale.ROOT);
        List<Product> products = select(scope, audio, null, keyword);
        return Views.page(views.books(r, products), r.intQuery("page", 1), Views.DEFAULT_PAGE_SIZE);
    }

    /** GET product/featured: the catalogue's shelves ("HEADERS" feeds the Popular header), then "Popular" by views. */
    Object featured(Request r) {
        List<Object> shelves = new ArrayList<>();
        for (Catalogue.Shelf s : store.catalogue.featured) {
            List<Product> products = new ArrayList<>();
            for (String id : s.productIds()) {
                products.add(store.product(id));
            }
            shelves.add(Json.obj("id", s.id(), "title", s.title(), "products", views.books(r, products)));
        }
        List<Product> popular = new ArrayList<>(store.catalogue.products.values());
        popular.sort((a, b) -> Integer.compare(store.views.getOrDefault(b.id(), 0), store.views.getOrDefault(a.id(), 0)));
        shelves.add(Json.obj("id", "3", "title", "Popular", "products", views.books(r, popular.subList(0, Math.min(6, popular.size())))));
        return shelves;
    }

    /** GET product/details: the product with the caller's flags. */
    Object details(Request r) {
        return views.details(r, store.product(r.requiredQuery("productId")));
    }

    /** GET product/preview: links to the preview files (first chapter; a few seconds of audio). */
    Object preview(Request r) {
        return views.links(r, store.product(r.requiredQuery("productId")), true);
    }

    /** PUT product/interaction/update: counts a view of the product. */
    Object interaction(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        store.views.merge(p.id(), 1, Integer::sum);
        return Json.obj();
    }

    /** PUT product/interaction/share/update: counts a share of the product. */
    Object share(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        store.shares.merge(p.id(), 1, Integer::sum);
        return Json.obj();
    }

    private List<Product> select(Set<String> scope, boolean audio, String categoryId, String keyword) {
        List<Product> list = new ArrayList<>();
        for (Product p : store.catalogue.products.values()) {
            if (p.isAudio() == audio && p.inAny(scope)
                    && (categoryId == null || p.categories().contains(categoryId))
                    && (keyword == null || keyword.isEmpty() || matches(p, keyword))) {
                list.add(p);
            }
        }
        return list;
    }

    private static boolean matches(Product p, String keyword) {
        if (p.name().toLowerCase(Locale.ROOT).contains(keyword)) {
            return true;
        }
        return p.authors().stream().anyMatch(a -> a.toLowerCase(Locale.ROOT).contains(keyword));
    }
}
