// Stand-in for the app's backend (the server behind WellarixApi, WellarixAuthApi, WellarixDownloadingApi),
// which can't be had here. The in-memory records it keeps: users (guests and phone accounts) with their
// lists, progress, bookmarks and subscriptions; reviews; notes.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {
    }

    static final class User {
        final String id;
        /** The identity the app stores as its username: a phone number, or a guest id for guests. */
        String phone;
        final boolean guest;
        String name;
        String locale;
        String fcmToken;
        final Map<String, Progress> progress = new HashMap<>();
        /** productId to position; a new entry gets the highest position so far plus one. */
        final Map<String, Long> readingList = new LinkedHashMap<>();
        final Set<String> wishlist = new LinkedHashSet<>();
        final Set<String> purchased = new LinkedHashSet<>();
        final List<Subscription> subscriptions = new ArrayList<>();
        final Set<String> appliedPromoCodes = new HashSet<>();
        final Map<String, List<Bookmark>> bookmarks = new HashMap<>();
        final List<Map<String, Object>> analytics = new ArrayList<>();
        final List<Map<String, Object>> supportQuestions = new ArrayList<>();

        User(String id, String phone, boolean guest) {
            this.id = id;
            this.phone = phone;
            this.guest = guest;
        }
    }

    /** The reader position (paragraph, element, character), audio seconds and the percent shown. */
    static final class Progress {
        Long paragraph;
        Long element;
        Long character;
        Long audio;
        Long visibleProgress;
    }

    record Bookmark(long paragraph, long element, long character, String title) {
    }

    static final class Subscription {
        String id;
        String libraryId;
        long start;
        long finish;
        String name;
        String description;
        String storeSubscriptionId;
        String storeSubscriptionToken;
    }

    static final class Review {
        String id;
        String productId;
        String userId;
        String userName;
        double rating;
        String notice;
        boolean hasSpoilers;
        long addTime;
        final Set<String> helpful = new HashSet<>();
        final Set<String> notHelpful = new HashSet<>();
    }

    static final class Note {
        String id;
        String userId;
        String productId;
        long startParagraph;
        long startElement;
        long startCharacter;
        long endParagraph;
        long endElement;
        long endCharacter;
        long addTime;
        String text;
        final Set<String> helpful = new HashSet<>();

        /** Same place and text: an unchanged note keeps its id and votes when the list is replaced. */
        boolean sameAs(Note other) {
            return startParagraph == other.startParagraph && startElement == other.startElement
                    && startCharacter == other.startCharacter && endParagraph == other.endParagraph
                    && endElement == other.endElement && endCharacter == other.endCharacter
                    && text.equals(other.text);
        }
    }
}
