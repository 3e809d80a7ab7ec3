// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. All of its state, in memory, and the rules shared by several routes: the
// access rule, active subscriptions, product ratings, file links and the guest-to-account merge. Every
// request runs while holding this object's lock (see BackendServer).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import backend.Catalogue.Product;
import backend.Model.Note;
import backend.Model.Review;
import backend.Model.Subscription;
import backend.Model.User;

final class Store {
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    final Catalogue catalogue;
    final Map<String, User> usersById = new HashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, Review> reviews = new LinkedHashMap<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    /** Google Play purchase token to the id of the user it was recorded for. */
    final Map<String, String> googleTokens = new HashMap<>();
    /** Product order id (productId + phone digits) to the id of the user who paid. */
    final Map<String, String> orders = new HashMap<>();
    /** File token (the opaque part of a full-file link) to "userId/productId". */
    final Map<String, String> fileGrants = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (Catalogue.SeedReview s : catalogue.seedReviews) {
            Review r = new Review();
            r.id = newId();
            r.productId = s.productId();
            r.userId = "seed-reader-" + s.userName();
            r.userName = s.userName();
            r.rating = s.rating();
            r.notice = s.notice();
            r.hasSpoilers = s.hasSpoilers();
            r.addTime = now() - s.daysAgo() * DAY_MS;
            reviews.put(r.id, r);
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

    String newId() {
        return UUID.randomUUID().toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    Product product(String productId) {
        Product p = productId == null ? null : catalogue.products.get(productId);
        if (p == null) {
            throw ApiError.notFound();
        }
        return p;
    }

    List<Subscription> activeSubscriptions(User user) {
        List<Subscription> active = new ArrayList<>();
        for (Subscription s : user.subscriptions) {
            if (s.finish > now()) {
                active.add(s);
            }
        }
        return active;
    }

    boolean subscribedTo(User user, Set<String> libraryIds) {
        return activeSubscriptions(user).stream().anyMatch(s -> libraryIds.contains(s.libraryId));
    }

    /**
     * The access rule: purchased, or an active subscription to one of the product's libraries, or one
     * of its libraries is FREE.
     */
    boolean hasAccess(User user, Product p) {
        if (user.purchased.contains(p.id()) || p.hasMethod("FREE")) {
            return true;
        }
        return activeSubscriptions(user).stream()
                .anyMatch(s -> p.offers().stream().anyMatch(o -> o.libraryId().equals(s.libraryId)));
    }

    /** The library ids behind a library id, refused when it is an organisation library the caller isn't in. */
    Set<String> libraryScope(User user, String libraryId) {
        Set<String> ids = catalogue.scope(libraryId);
        Catalogue.Library library = catalogue.libraries.get(libraryId);
        if (library != null && library.membersOnly() && !subscribedTo(user, ids)) {
            throw ApiError.noAccess();
        }
        return ids;
    }

    List<Review> reviewsOf(String productId) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews.values()) {
            if (r.productId.equals(productId)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.addTime, a.addTime));
        return list;
    }

    Review reviewBy(User user, String productId) {
        for (Review r : reviews.values()) {
            if (r.productId.equals(productId) && r.userId.equals(user.id)) {
                return r;
            }
        }
        return null;
    }

    /** The product rating: the mean of its review ratings to one decimal, 0 when there are none. */
    float rating(String productId) {
        List<Review> list = reviewsOf(productId);
        if (list.isEmpty()) {
            return 0f;
        }
        double sum = 0;
        for (Review r : list) {
            sum += r.rating;
        }
        return (float) (Math.round(sum / list.size() * 10) / 10.0);
    }

    long wishlistedCount(String productId) {
        return usersById.values().stream().filter(u -> u.wishlist.contains(productId)).count();
    }

    List<Note> notesOf(User user, String productId) {
        List<Note> list = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.productId.equals(productId) && n.userId.equals(user.id)) {
                list.add(n);
            }
        }
        return list;
    }

    /** The opaque token in a user's full-file links for one product; the same one every time. */
    String fileToken(User user, Product p) {
        String grant = user.id + "/" + p.id();
        for (Map.Entry<String, String> e : fileGrants.entrySet()) {
            if (e.getValue().equals(grant)) {
                return e.getKey();
            }
        }
        String token = randomHex(16);
        fileGrants.put(token, grant);
        return token;
    }

    /**
     * Moves a guest's server data into the account it signs in to, then forgets the guest. What the
     * account already has wins; the guest's reading list entries go after the account's own.
     */
    void mergeGuest(User guest, User account) {
        for (Map.Entry<String, Model.Progress> e : guest.progress.entrySet()) {
            account.progress.putIfAbsent(e.getKey(), e.getValue());
        }
        for (String productId : guest.readingList.keySet()) {
            if (!account.readingList.containsKey(productId)) {
                account.readingList.put(productId, nextReadingPosition(account));
            }
        }
        account.wishlist.addAll(guest.wishlist);
        account.purchased.addAll(guest.purchased);
        for (Map.Entry<String, List<Model.Bookmark>> e : guest.bookmarks.entrySet()) {
            account.bookmarks.putIfAbsent(e.getKey(), e.getValue());
        }
        Set<String> notedByAccount = new HashSet<>();
        for (Note n : notes.values()) {
            if (n.userId.equals(account.id)) {
                notedByAccount.add(n.productId);
            }
        }
        notes.values().removeIf(n -> n.userId.equals(guest.id) && notedByAccount.contains(n.productId));
        for (Note n : notes.values()) {
            if (n.userId.equals(guest.id)) {
                n.userId = account.id;
            }
        }
        account.analytics.addAll(guest.analytics);
        fileGrants.values().removeIf(grant -> grant.startsWith(guest.id + "/"));
        usersById.remove(guest.id);
        usersByPhone.remove(guest.phone);
    }

    long nextReadingPosition(User user) {
        return user.readingList.values().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
    }
}
