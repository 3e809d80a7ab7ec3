// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The WellarixApi review routes: paged reviews of a product, one review (the
// caller's own by productId, or any by reviewId), create or replace the caller's review (rating 1 to 5,
// text up to 1500 characters; the product's rating is recomputed from its reviews), and helpful and
// not-helpful votes.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Catalogue.Product;
import backend.Model.Review;

final class ReviewRoutes {
    static final int NOTICE_LIMIT = 1500;

    private final Store store;
    private final Views views;

    ReviewRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** GET product/review: newest first, with the caller's vote flags. */
    Object reviews(Request r) {
        Product p = store.product(r.requiredQuery("productId"));
        List<Object> list = new ArrayList<>();
        for (Review review : store.reviewsOf(p.id())) {
            list.add(views.review(r.user, review));
        }
        return Views.page(list, r.intQuery("page", 1), r.intQuery("size", Views.DEFAULT_PAGE_SIZE));
    }

    /** GET product/review/details: by reviewId any review; by productId the caller's own, or {} when none. */
    Object details(Request r) {
        if (r.q("reviewId") != null) {
            return views.review(r.user, review(r));
        }
        Product p = store.product(r.requiredQuery("productId"));
        Review own = store.reviewBy(r.user, p.id());
        return own == null ? Json.obj() : views.review(r.user, own);
    }

    /** PUT product/review/update: the caller's one review of the product, created or replaced. */
    Object update(Request r) {
        Map<String, Object> body = Json.asObject(r.json(), "review");
        Product p = store.product(Json.requiredStr(body, "productId"));
        Double rating = Json.dbl(body, "productRating");
        if (rating == null || rating < 1 || rating > 5) {
            throw ApiError.rule("Review rating not in range");
        }
        String notice = Json.str(body, "notice") == null ? "" : Json.str(body, "notice");
        if (notice.codePointCount(0, notice.length()) > NOTICE_LIMIT) {
            throw ApiError.rule("Review length limit reached");
        }
        Review review = store.reviewBy(r.user, p.id());
        if (review == null) {
            review = new Review();
            review.id = store.newId();
            review.productId = p.id();
            review.userId = r.user.id;
            store.reviews.put(review.id, review);
        }
        review.userName = r.user.name == null || r.user.name.isBlank() ? "Reader" : r.user.name;
        review.rating = rating;
        review.notice = notice;
        review.hasSpoilers = Json.bool(body, "hasSpoilers");
        review.addTime = store.now();
        return views.review(r.user, review);
    }

    Object addHelpful(Request r) {
        Review review = review(r);
        if (review.helpful.contains(r.user.id)) {
            throw ApiError.rule("Review already marked as helpful");
        }
        review.notHelpful.remove(r.user.id);
        review.helpful.add(r.user.id);
        return Json.obj();
    }

    Object removeHelpful(Request r) {
        if (!review(r).helpful.remove(r.user.id)) {
            throw ApiError.rule("Review already not marked as helpful");
        }
        return Json.obj();
    }

    Object addNotHelpful(Request r) {
        Review review = review(r);
        if (review.notHelpful.contains(r.user.id)) {
            throw ApiError.rule("Review already marked as not helpful");
        }
        review.helpful.remove(r.user.id);
        review.notHelpful.add(r.user.id);
        return Json.obj();
    }

    Object removeNotHelpful(Request r) {
        if (!review(r).notHelpful.remove(r.user.id)) {
            throw ApiError.rule("Review already not marked as not helpful");
        }
        return Json.obj();
    }

    private Review review(Request r) {
        Review review = store.reviews.get(r.requiredQuery("reviewId"));
        if (review == null) {
            throw ApiError.notFound();
        }
        return review;
    }
}
