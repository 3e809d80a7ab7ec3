// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The auth/* routes of WellarixAuthApi and the Bearer-token check for every
// WellarixApi call. Identity is the phone number; sign-in sends a 6-digit code, which is printed to
// stdout in place of an SMS ("... Wellarix ... <code>", the shape VerificationPresenter reads), at most
// one per minute per phone. Tokens are opaque and rotate on refresh.
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import backend.Model.User;

final class Accounts {
    static final long CODE_INTERVAL_MS = 60_000;
    static final long CODE_LIFETIME_MS = 5 * 60_000;
    static final long ACCESS_TTL_MS = 60 * 60_000;
    static final long REFRESH_TTL_MS = 30 * Store.DAY_MS;
    static final int NAME_LIMIT = 64;
    private static final Pattern PHONE = Pattern.compile("\\+?\\d{10,15}");

    private record Code(String code, long issuedAt, String name) {
    }

    /** An issued token: whose it is, when it stops working, and the other token of its pair. */
    private static final class Token {
        final String userId;
        long expires;
        final String pair;

        Token(String userId, long expires, String pair) {
            this.userId = userId;
            this.expires = expires;
            this.pair = pair;
        }
    }

    private final Store store;
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    /** POST auth/signIn: sign-in, or sign-up when a name is sent. Issues a code. */
    Object signIn(Request r) {
        String phone = phone(r.requiredForm("phoneNumber"));
        String name = r.f("name");
        if (name != null) {
            if (name.trim().length() > NAME_LIMIT) {
                throw ApiError.rule("User name length limit reached");
            }
            if (store.usersByPhone.containsKey(phone)) {
                throw ApiError.rule("User with specified phone number already exist");
            }
        }
        Code previous = codes.get(phone);
        long now = store.now();
        if (previous != null && now - previous.issuedAt() < CODE_INTERVAL_MS) {
            throw ApiError.rule("Less then 1 minute passed after last verification attempt");
        }
        String code = String.format("%06d", store.randomInt(1_000_000));
        String pendingName = name != null && !name.isBlank() ? name.trim() : previous == null ? null : previous.name();
        codes.put(phone, new Code(code, now, pendingName));
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": Your Wellarix code is " + code);
        System.out.flush();
        return Json.obj("message", "Verification code sent", "number", phone);
    }

    /** POST auth/token: checks the code, finds or creates the account, merges the guest, issues tokens. */
    Object verify(Request r) {
        String phone = phone(r.requiredForm("phoneNumber"));
        String token = r.requiredForm("token").trim();
        Code code = codes.get(phone);
        if (code == null) {
            throw new ApiError(400, "invalid_grant", "Bad credentials");
        }
        if (store.now() - code.issuedAt() > CODE_LIFETIME_MS) {
            codes.remove(phone);
            throw ApiError.rule("Verification expired");
        }
        if (!code.code().equals(token)) {
            throw ApiError.rule("Wrong verification code");
        }
        codes.remove(phone);
        String name = r.f("name") != null && !r.f("name").isBlank() ? r.f("name").trim() : code.name();
        if (name != null && name.length() > NAME_LIMIT) {
            throw ApiError.rule("User name length limit reached");
        }
        User user = store.usersByPhone.get(phone);
        if (user == null) {
            user = newUser(phone, false);
        }
        if (user.name == null) {
            user.name = name;
        }
        if (r.f("locale") != null) {
            user.locale = r.f("locale");
        }
        User guest = r.f("guestPhoneNumber") == null ? null : store.usersByPhone.get(r.f("guestPhoneNumber"));
        if (guest != null && guest.guest) {
            store.mergeGuest(guest, user);
            String guestId = guest.id;
            accessTokens.values().removeIf(t -> t.userId.equals(guestId));
            refreshTokens.values().removeIf(t -> t.userId.equals(guestId));
        }
        return issue(user);
    }

    /** POST auth/refresh: rotates the pair; the old access and refresh tokens stop working. */
    Object refresh(Request r) {
        String refresh = r.requiredForm("refreshToken");
        String phone = r.requiredForm("phoneNumber");
        Token t = refreshTokens.get(refresh);
        User user = t == null ? null : store.usersById.get(t.userId);
        if (user == null || t.expires < store.now()
                || !(user.phone.equals(phone) || user.phone.equals(phoneOrNull(phone)))) {
            throw new ApiError(401, "invalid_grant", "Invalid refresh token");
        }
        refreshTokens.remove(refresh);
        accessTokens.remove(t.pair);
        return issue(user);
    }

    /** POST auth/guest/signIn: a new guest with a unique id in the phoneNumber field. */
    Object guestSignIn(Request r) {
        User guest = newUser("guest-" + store.randomHex(6), true);
        guest.locale = r.f("locale");
        return issue(guest);
    }

    /** The caller of a WellarixApi call, from "Authorization: Bearer <token>"; 401 with a body otherwise. */
    User caller(Request r) {
        String header = r.header("Authorization");
        String value = header == null ? "" : header.trim();
        if (!value.regionMatches(true, 0, "Bearer ", 0, 7) || value.substring(7).isBlank()) {
            throw ApiError.unauthorized("Full authentication is required to access this resource");
        }
        Token t = accessTokens.get(value.substring(7).trim());
        User user = t == null ? null : store.usersById.get(t.userId);
        if (user == null) {
            throw ApiError.unauthorized("Invalid access token");
        }
        if (t.expires < store.now()) {
            throw ApiError.unauthorized("Access token expired");
        }
        return user;
    }

    void expireAccessTokens() {
        for (Token t : accessTokens.values()) {
            t.expires = 0;
        }
    }

    String lastIssuedCode(String phone) {
        String code = lastCodes.get(phone);
        return code != null ? code : lastCodes.get(phoneOrNull(phone));
    }

    private User newUser(String phone, boolean guest) {
        User user = new User(store.newId(), phone, guest);
        store.usersById.put(user.id, user);
        store.usersByPhone.put(phone, user);
        return user;
    }

    private Map<String, Object> issue(User user) {
        String access = store.randomHex(24);
        String refresh = store.randomHex(24);
        long now = store.now();
        accessTokens.put(access, new Token(user.id, now + ACCESS_TTL_MS, refresh));
        refreshTokens.put(refresh, new Token(user.id, now + REFRESH_TTL_MS, access));
        return Json.obj("accessToken", access, "refreshToken", refresh, "scope", "read write",
                "tokenType", "bearer", "expiresIn", ACCESS_TTL_MS / 1000, "phoneNumber", user.phone,
                "userId", user.id, "guest", user.guest);
    }

    /** "+380 50 123-45-67" and "380501234567" both become "+380501234567"; other shapes are refused. */
    private static String phone(String raw) {
        String phone = phoneOrNull(raw);
        if (phone == null) {
            throw ApiError.rule("Phone number format not supported");
        }
        return phone;
    }

    private static String phoneOrNull(String raw) {
        String cleaned = raw == null ? "" : raw.replaceAll("[\\s()\\-]", "");
        if (!PHONE.matcher(cleaned).matches()) {
            return null;
        }
        return cleaned.startsWith("+") ? cleaned : "+" + cleaned;
    }
}
