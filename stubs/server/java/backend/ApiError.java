// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. An error answered as {"error", "error_description"} with an HTTP status. The
// app compares the "error" string exactly (mobile/data/entity/NetworkError.kt), so the texts below are
// copied from there.
package backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    static final String NO_ACCESS = "No access to the resource";
    static final String NOT_FOUND = "Resource item not found";

    final int status;
    final String error;
    final String description;

    ApiError(int status, String error, String description) {
        super(error + ": " + description);
        this.status = status;
        this.error = error;
        this.description = description;
    }

    /** A rule the request broke; the app reads the text, not the status (never 401 or 403 here). */
    static ApiError rule(String error) {
        return new ApiError(400, error, error);
    }

    static ApiError notFound() {
        return new ApiError(404, NOT_FOUND, NOT_FOUND);
    }

    static ApiError noAccess() {
        return new ApiError(400, NO_ACCESS, NO_ACCESS);
    }

    static ApiError missing(String parameter) {
        return new ApiError(400, "Missing parameter", "Missing or malformed parameter: " + parameter);
    }

    static ApiError unauthorized(String description) {
        return new ApiError(401, "invalid_token", description);
    }

    /** Guests get 403 on calls that need an account; the app then opens sign-in. */
    static ApiError guestForbidden() {
        return new ApiError(403, "access_denied", "Sign in with a phone number to do this");
    }
}
