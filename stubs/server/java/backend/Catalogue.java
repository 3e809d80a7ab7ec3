// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The fixed catalogue, read once from the class path resource
// backend/catalogue.json: libraries, categories, products, featured shelves, promo codes, the Google Play
// subscription SKUs on sale and a few seed reviews.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalogue {
    /** Library ids with fixed meanings in the app (domain/enums/LibraryType.kt). */
    static final String PURCHASE_OR_SUBSCRIPTION = "4";
    static final String PURCHASE_LIBRARY = "8";
    static final String SUBSCRIPTION_LIBRARY = "9";

    record Library(String id, String name, String subtitle, String infoText, String backgroundColor,
                   boolean membersOnly) {
    }

    record Category(String id, String name) {
    }

    /** One library a product is in, and how it is paid for there: PURCHASE, PAY, PROMOCODE or FREE. */
    record Offer(String libraryId, String method) {
    }

    record Product(String id, String sku, String type, String name, List<String> authors,
                   String shortDescription, String description, String publisher, String language,
                   String pageCount, String price, List<String> categories, List<Offer> offers,
                   List<String> crossFormat) {
        boolean isAudio() {
            return "abook".equals(type);
        }

        boolean inAny(Set<String> libraryIds) {
            return offers.stream().anyMatch(o -> libraryIds.contains(o.libraryId()));
        }

        boolean hasMethod(String method) {
            return offers.stream().anyMatch(o -> o.method().equals(method));
        }
    }

    record Shelf(String id, String title, List<String> productIds) {
    }

    record PromoCode(String code, String libraryId, int days) {
    }

    record SubscriptionSku(String sku, int days) {
    }

    record SeedReview(String productId, String userName, double rating, String notice, boolean hasSpoilers,
                      int daysAgo) {
    }

    final Map<String, Library> libraries = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<Shelf> featured = new ArrayList<>();
    final List<PromoCode> promoCodes = new ArrayList<>();
    final List<SubscriptionSku> skus = new ArrayList<>();
    final List<SeedReview> seedReviews = new ArrayList<>();

    static Catalogue load() {
        Map<String, Object> root = Json.asObject(Json.parse(resourceText("backend/catalogue.json")), "catalogue");
        Catalogue c = new Catalogue();
        for (Map<String, Object> l : Json.objects(root.get("libraries"), "libraries")) {
            c.libraries.put(Json.str(l, "libraryId"), new Library(Json.str(l, "libraryId"), Json.str(l, "name"),
                    Json.str(l, "subtitle"), Json.str(l, "infoText"), Json.str(l, "backgroundColor"),
                    Json.bool(l, "membersOnly")));
        }
        for (Map<String, Object> k : Json.objects(root.get("categories"), "categories")) {
            c.categories.put(Json.str(k, "id"), new Category(Json.str(k, "id"), Json.str(k, "name")));
        }
        for (Map<String, Object> p : Json.objects(root.get("products"), "products")) {
            List<Offer> offers = new ArrayList<>();
            for (Map<String, Object> o : Json.objects(p.get("libraries"), "libraries")) {
                offers.add(new Offer(Json.str(o, "libraryId"), Json.str(o, "method")));
            }
            c.products.put(Json.str(p, "productId"), new Product(Json.str(p, "productId"), Json.str(p, "sku"),
                    Json.str(p, "type"), Json.str(p, "name"), Json.strings(p.get("authors")),
                    Json.str(p, "shortDescription"), Json.str(p, "description"), Json.str(p, "publisher"),
                    Json.str(p, "language"), Json.str(p, "pageCount"), Json.str(p, "price"),
                    Json.strings(p.get("categories")), offers, Json.strings(p.get("crossFormat"))));
        }
        for (Map<String, Object> s : Json.objects(root.get("featured"), "featured")) {
            c.featured.add(new Shelf(Json.str(s, "id"), Json.str(s, "title"), Json.strings(s.get("products"))));
        }
        for (Map<String, Object> p : Json.objects(root.get("promoCodes"), "promoCodes")) {
            c.promoCodes.add(new PromoCode(Json.str(p, "code"), Json.str(p, "libraryId"),
                    Json.lng(p, "days").intValue()));
        }
        for (Map<String, Object> s : Json.objects(root.get("subscriptionProducts"), "subscriptionProducts")) {
            c.skus.add(new SubscriptionSku(Json.str(s, "sku"), Json.lng(s, "days").intValue()));
        }
        for (Map<String, Object> r : Json.objects(root.get("reviews"), "reviews")) {
            c.seedReviews.add(new SeedReview(Json.str(r, "productId"), Json.str(r, "userName"), Json.dbl(r, "rating"),
                    Json.str(r, "notice"), Json.bool(r, "hasSpoilers"), Json.lng(r, "daysAgo").intValue()));
        }
        return c;
    }

    /**
     * The library ids a library id stands for: "4" is the catalogue filter meaning "8" or "9" (as the
     * Popular filter and LibraryType use it); any other known id stands for itself.
     */
    Set<String> scope(String libraryId) {
        Set<String> ids = new LinkedHashSet<>();
        if (PURCHASE_OR_SUBSCRIPTION.equals(libraryId)) {
            ids.add(PURCHASE_LIBRARY);
            ids.add(SUBSCRIPTION_LIBRARY);
        } else if (libraries.containsKey(libraryId)) {
            ids.add(libraryId);
        } else {
            throw ApiError.notFound();
        }
        return ids;
    }

    /** Libraries shown on the Libraries tab: the organisation libraries, not the catalogue's 4, 8 and 9. */
    static boolean isOrganisationLibrary(String libraryId) {
        return !Set.of(PURCHASE_OR_SUBSCRIPTION, PURCHASE_LIBRARY, SUBSCRIPTION_LIBRARY).contains(libraryId);
    }

    static String resourceText(String name) {
        return new String(resourceBytes(name), StandardCharsets.UTF_8);
    }

    static byte[] resourceBytes(String name) {
        try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Missing class path resource " + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Can't read class path resource " + name, e);
        }
    }
}
