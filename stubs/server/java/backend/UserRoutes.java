// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The WellarixApi user/* routes: active subscriptions, promo codes (each grants a
// subscription to its library), Google Play product and subscription purchases (a purchase token already
// recorded for another user is refused), the SKUs on sale, support questions, and the profile.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import backend.Catalogue.Product;
import backend.Model.Subscription;
import backend.Model.User;

final class UserRoutes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String USED_BY_ANOTHER_USER = "This resource is already used by another user";
    private static final String PURCHASE_UNSUCCESSFUL = "Product purchase unsuccessful";

    private final Store store;

    UserRoutes(Store store) {
        this.store = store;
    }

    /** GET user/subscription: the caller's unexpired subscriptions. */
    Object subscriptions(Request r) {
        List<Object> list = new ArrayList<>();
        for (Subscription s : store.activeSubscriptions(r.user)) {
            list.add(Views.subscription(s));
        }
        return list;
    }

    /**
     * PUT user/promo/apply: grants a subscription to the code's library. A libraryId, when sent, must be
     * that library ("4" accepts a code for 8 or 9). Each user can apply a code once.
     */
    Object applyPromoCode(Request r) {
        String code = r.q("promoCode") == null ? "" : r.q("promoCode").trim();
        if (code.isEmpty()) {
            throw ApiError.rule("Empty promo code");
        }
        Catalogue.PromoCode promo = store.catalogue.promoCodes.stream()
                .filter(p -> p.code().equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> ApiError.rule("Promo code not found"));
        String libraryId = r.q("libraryId");
        if (libraryId != null && !libraryId.isEmpty() && !libraryId.equals(promo.libraryId())
                && !(Catalogue.PURCHASE_OR_SUBSCRIPTION.equals(libraryId) && store.catalogue.scope(libraryId).contains(promo.libraryId()))) {
            throw ApiError.rule("Wrong promo code library");
        }
        if (!r.user.appliedPromoCodes.add(promo.code().toUpperCase(Locale.ROOT))) {
            throw ApiError.rule("Promo code already applied");
        }
        Subscription s = subscribe(r.user, promo.libraryId(), promo.days());
        s.description = "Promo code " + promo.code();
        return Views.subscription(s);
    }

    /**
     * POST user/product/google: records a bought product. The order id is the productId followed by the
     * buyer's phone number without "+" (DetailedPresenter.fondyOrderId).
     */
    Object saveProductPurchase(Request r) {
        String orderId = r.requiredForm("orderId").trim();
        String buyerDigits = r.user.phone.replace("+", "");
        Product product = null;
        for (Product p : store.catalogue.products.values()) {
            if (orderId.equals(p.id() + buyerDigits)) {
                product = p;
            }
        }
        String owner = store.orders.get(orderId);
        if (owner != null && !owner.equals(r.user.id)) {
            throw ApiError.rule(USED_BY_ANOTHER_USER);
        }
        if (product == null || !product.hasMethod("PURCHASE")) {
            throw ApiError.rule(PURCHASE_UNSUCCESSFUL);
        }
        store.orders.put(orderId, r.user.id);
        r.user.purchased.add(product.id());
        return Json.obj("productId", product.id(), "orderId", orderId);
    }

    /**
     * POST user/subscription/google: records the caller's library-"9" subscription for the SKU. The same
     * token again changes nothing while the subscription runs, and renews it once it has run out.
     * "trial" is true for the caller's first Google Play subscription.
     */
    Object saveSubscriptionPurchase(Request r) {
        String token = r.requiredForm("purchaseToken").trim();
        String sku = r.requiredForm("subscriptionId").trim();
        Catalogue.SubscriptionSku onSale = store.catalogue.skus.stream()
                .filter(s -> s.sku().equals(sku)).findFirst().orElse(null);
        if (token.isEmpty() || onSale == null) {
            throw ApiError.rule(PURCHASE_UNSUCCESSFUL);
        }
        String owner = store.googleTokens.get(token);
        if (owner != null && !owner.equals(r.user.id)) {
            throw ApiError.rule(USED_BY_ANOTHER_USER);
        }
        boolean trial = r.user.subscriptions.stream()
                .noneMatch(s -> Catalogue.SUBSCRIPTION_LIBRARY.equals(s.libraryId) && s.storeSubscriptionToken != null);
        Subscription s = r.user.subscriptions.stream()
                .filter(x -> token.equals(x.storeSubscriptionToken)).findFirst().orElse(null);
        if (s == null) {
            s = subscribe(r.user, Catalogue.SUBSCRIPTION_LIBRARY, onSale.days());
        } else if (s.finish <= store.now()) {
            s.finish = store.now() + onSale.days() * Store.DAY_MS;
        }
        s.storeSubscriptionId = sku;
        s.storeSubscriptionToken = token;
        s.description = "Google Play " + sku;
        store.googleTokens.put(token, r.user.id);
        return Json.obj("trial", trial);
    }

    /** GET user/subscription/google/product: the Play subscription SKUs on sale (never empty). */
    Object subscriptionProducts(Request r) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.SubscriptionSku s : store.catalogue.skus) {
            list.add(Json.obj("productUUID", s.sku()));
        }
        return list;
    }

    /** PUT user/support: message and email come in the query string. */
    Object support(Request r) {
        String message = r.q("message") == null ? "" : r.q("message").trim();
        String email = r.q("email") == null ? "" : r.q("email").trim();
        if (message.isEmpty()) {
            throw ApiError.rule("Message is empty");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw ApiError.rule("Invalid email format");
        }
        r.user.supportQuestions.add(Json.obj("message", message, "email", email, "addTime", store.now()));
        System.out.println("[backend] support question from " + r.user.phone + " <" + email + ">: " + message);
        return Json.obj();
    }

    Object profile(Request r) {
        return user(r.user);
    }

    /** PUT user/update: sets the fields that are sent (name, locale, fcmToken). */
    Object update(Request r) {
        Map<String, Object> body = Json.asObject(r.json(), "user");
        String name = Json.str(body, "name");
        if (name != null && name.trim().length() > Accounts.NAME_LIMIT) {
            throw ApiError.rule("User name length limit reached");
        }
        if (name != null) {
            r.user.name = name.trim();
        }
        if (Json.str(body, "locale") != null) {
            r.user.locale = Json.str(body, "locale");
        }
        if (Json.str(body, "fcmToken") != null) {
            r.user.fcmToken = Json.str(body, "fcmToken");
        }
        return user(r.user);
    }

    private static Map<String, Object> user(User u) {
        return Json.obj("locale", u.locale, "name", u.name, "userUUID", u.id);
    }

    private Subscription subscribe(User user, String libraryId, int days) {
        Subscription s = new Subscription();
        s.id = store.newId();
        s.libraryId = libraryId;
        s.start = store.now();
        s.finish = s.start + days * Store.DAY_MS;
        Catalogue.Library library = store.catalogue.libraries.get(libraryId);
        s.name = library == null ? libraryId : library.name();
        user.subscriptions.add(s);
        return s;
    }
}
