/*
 * Builds the navigation requests that leave the detailed screen. The companion's factory functions
 * create small immutable data classes, and each class pairs a fixed action id with a Bundle of
 * arguments under snake_case keys. NavDirections is the androidx Navigation interface, and a
 * navigation controller reads both properties from it. Each class rebuilds its Bundle whenever
 * arguments is read. toAuth and toPlayer take their directions from DetailsNavigationDirections
 * rather than from the classes here.
 */
package ua.wellarix.ui.main.detailed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.DetailsNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion functions and the nested classes.
 */
class DetailedFragmentDirections private constructor() {
    companion object {
        fun detailedToReader(
            bookId: String,
            libraryId: String,
            bookPath: String,
            isPreview: Boolean,
        ): NavDirections = DetailedToReader(bookId, libraryId, bookPath, isPreview)

        fun detailedToPlayer(book: AudioBookEntity): NavDirections = DetailedToPlayer(book)

        /**
         * These defaults repeat the ones on DetailedToPromoCode, so calling with no arguments
         * gives should_open_library false and library_type "1".
         */
        fun detailedToPromoCode(shouldOpenLibrary: Boolean = false, libraryType: String = "1"): NavDirections = DetailedToPromoCode(shouldOpenLibrary, libraryType)

        /**
         * Only bookId is required. Any omitted nullable field is still written to the Bundle, as a
         * null value under its key, and bookType falls back to PresentationBookType.BOOK.
         */
        fun detailedToDetailed(bookId: String, bookTitle: String? = null, bookAuthor: String? = null, bookImage: String? = null, bookType: PresentationBookType = PresentationBookType.BOOK, libraryType: String? = null): NavDirections  = DetailedToDetailed(bookId, bookTitle, bookAuthor, bookImage, bookType, libraryType)

        fun detailedToCategoryLister(libraryPagerType: LibraryPagerType, libraryType: String, categoryId: String, categoryName: String): NavDirections = DetailedToCategoryLister(libraryPagerType, libraryType, categoryId, categoryName)

        fun detailedToGoogleSubscriptions(productIdToPurchase: String, productTitleToPurchase: String, productPriceToPurchase: Float, productToPurchaseAvailableWithSubscription: Boolean): NavDirections = DetailedToGoogleSubscriptions(productIdToPurchase, productTitleToPurchase, productPriceToPurchase, productToPurchaseAvailableWithSubscription)

        fun detailedToReviewDetailed(reviewId: String, productId: String, productTitle: String): NavDirections = DetailedToReviewDetailed(reviewId, productId, productTitle)

        fun detailedToReviewLister(productId: String, productTitle: String): NavDirections = DetailedToReviewLister(productId, productTitle)

        fun detailedToReviewUpdate(productId: String, productTitle: String): NavDirections = DetailedToReviewUpdate(productId, productTitle)

        fun detailedToLibraryAccess(libraryType: String): NavDirections = DetailedToLibraryAccess(libraryType)

        /**
         * Its action id and argument keys are defined by DetailsNavigationDirections, not by this
         * file.
         */
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections = DetailsNavigationDirections.toAuth(shouldNavigateFurther)

        /**
         * This differs from detailedToPlayer, which uses the local R.id.detailedToPlayer action.
         * Both carry an AudioBookEntity.
         */
        fun toPlayer(book: AudioBookEntity): NavDirections = DetailsNavigationDirections.toPlayer(book)
    }

    data class DetailedToReader(
        val bookId: String,
        val libraryId: String,
        val bookPath: String,
        val isPreview: Boolean,
    ) : NavDirections {

        /**
         * actionId is a body property, not a constructor parameter, so the data class equals and
         * hashCode compare only the four arguments.
         */
        override val actionId: Int = R.id.detailedToReader

        override val arguments: Bundle
            get() = Bundle().apply {
                // The receiving destination looks arguments up by these key strings, so renaming
                // one here breaks that lookup.
                putString("book_id", bookId)
                putString("library_id", libraryId)
                putString("book_path", bookPath)
                putBoolean("is_preview", isPreview)
            }
    }

    data class DetailedToPlayer(
        val book: AudioBookEntity,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs against the declared class, not the instance, so it picks the
                // same branch every time. Parcelable is tried first, so a type implementing both
                // interfaces is stored as Parcelable.
                when {
                    Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java) ->
                        putParcelable("book", book as Parcelable)
                    // A Java enum implements Serializable, so it takes this branch. A type
                    // implementing neither interface throws here, but only when arguments is read,
                    // not when the object is built.
                    Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java) ->
                        putSerializable("book", book as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${AudioBookEntity::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    data class DetailedToPromoCode(
        val shouldOpenLibrary: Boolean = false,
        val libraryType: String = "1",
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToPromoCode

        override val arguments: Bundle
            get() = Bundle().apply {
                // should_open_library and library_type are always written, even when they hold
                // their default values.
                putBoolean("should_open_library", shouldOpenLibrary)
                putString("library_type", libraryType)
            }
    }

    data class DetailedToDetailed(
        val bookId: String,
        val bookTitle: String? = null,
        val bookAuthor: String? = null,
        val bookImage: String? = null,
        val bookType: PresentationBookType = PresentationBookType.BOOK,
        val libraryType: String? = null,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToDetailed

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("book_id", bookId)
                // putString accepts null, so book_title, book_author and book_image are present in
                // the Bundle even when they were never supplied.
                putString("book_title", bookTitle)
                putString("book_author", bookAuthor)
                putString("book_image", bookImage)
                // This branch has no else, unlike the player and category cases. If
                // PresentationBookType implemented neither interface, book_type would be left out
                // of the Bundle and no exception would be thrown.
                if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    putParcelable("book_type", bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    putSerializable("book_type", bookType as Serializable)
                }
                putString("library_type", libraryType)
            }
    }

    data class DetailedToCategoryLister(
        val libraryPagerType: LibraryPagerType,
        val libraryType: String,
        val categoryId: String,
        val categoryName: String,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToCategoryLister

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // This uses the same Parcelable-then-Serializable order as DetailedToPlayer.
                    // An unsupported LibraryPagerType throws before the three string keys below
                    // are written.
                    Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ->
                        putParcelable("library_pager_type", libraryPagerType as Parcelable)
                    Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java) ->
                        putSerializable("library_pager_type", libraryPagerType as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${LibraryPagerType::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                    )
                }
                // In this class library_type is non-null, whereas DetailedToDetailed may pass null
                // under the same key.
                putString("library_type", libraryType)
                putString("category_id", categoryId)
                putString("category_name", categoryName)
            }
    }

    data class DetailedToGoogleSubscriptions(
        val productIdToPurchase: String,
        val productTitleToPurchase: String,
        val productPriceToPurchase: Float,
        val productToPurchaseAvailableWithSubscription: Boolean,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToGoogleSubscriptions

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("product_id_to_purchase", productIdToPurchase)
                putString("product_title_to_purchase", productTitleToPurchase)
                // The price travels as a Float, so the receiver must read it with getFloat under
                // this key.
                putFloat("product_price_to_purchase", productPriceToPurchase)
                // This flag is written whether it is true or false, so the receiver always finds
                // the key present.
                putBoolean(
                    "product_to_purchase_available_with_subscription",
                    productToPurchaseAvailableWithSubscription
                )
            }
    }

    data class DetailedToReviewDetailed(
        val reviewId: String,
        val productId: String,
        val productTitle: String,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToReviewDetailed

        override val arguments: Bundle
            get() = Bundle().apply {
                // review_id picks the review to show, and product_id and product_title are the
                // same pair the review lister and review update directions send.
                putString("review_id", reviewId)
                putString("product_id", productId)
                putString("product_title", productTitle)
            }
    }

    /**
     * This carries the same two keys as DetailedToReviewLister. The two classes differ only in
     * their action id.
     */
    data class DetailedToReviewUpdate(
        val productId: String,
        val productTitle: String,
    ) : NavDirections {

        override val actionId: Int = R.id.detailedToReviewUpdate

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("product_id", productId)
                putString("product_title", productTitle)
            }
    }

    data class DetailedToReviewLister(
        val productId: String,
        val productTitle: String,
    ) : NavDirections {

        /**
         * Because the arguments match DetailedToReviewUpdate, only this action id decides which
         * review screen opens.
         */
        override val actionId: Int = R.id.detailedToReviewLister

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("product_id", productId)
                putString("product_title", productTitle)
            }
    }

    data class DetailedToLibraryAccess(
        val libraryType: String,
    ) : NavDirections {

        /**
         * The library access action sends only library_type.
         */
        override val actionId: Int = R.id.detailedToLibraryAccess

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("library_type", libraryType)
            }
    }
}
