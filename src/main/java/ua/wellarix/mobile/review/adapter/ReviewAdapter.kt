/*
 * Shows paged book reviews as list rows, with truncated notice text, a spoiler placeholder, an
 * edit icon on the user's own review, and helpful / not-helpful toggles. onBindViewHolder hands
 * each loaded item and the adapter's constructor settings to bindReview, which calls one setUp
 * method per part of the row. The notice is laid out first, and is then re-checked in a pre-draw
 * callback where line counts are known. The helpful buttons change the review object in place and
 * redraw themselves, so the counts shown come from that shared entity and not from a reload.
 */
package ua.wellarix.mobile.review.adapter

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.base.util.getDimensionSpToPxSize
import ua.wellarix.mobile.base.util.linkify
import ua.wellarix.mobile.base.util.toSpannableString
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.toSimpleDate
import ua.wellarix.mobile.review.R
import ua.wellarix.mobile.review.databinding.RvItemReviewBinding
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity

/**
 * Every constructor value is kept unchanged and passed to each bindReview call, so one adapter
 * instance applies the same line limit, display mode and callbacks to every row.
 */
class ReviewAdapter(
    diffCallback: DiffUtil.ItemCallback<FeaturedBookReviewEntity>,
    private val reviewNoticeLinesLimit: Int,
    private val displayFullReview: Boolean,
    private val helpfulButtonsAvailable: Boolean,
    private val reviewDetailsBtnClicked: (String) -> Unit,
    private val addReviewAsHelpfulBtnClicked: (String) -> Unit,
    private val removeReviewAsHelpfulBtnClicked: (String) -> Unit,
    private val addReviewAsNotHelpfulBtnClicked: (String) -> Unit,
    private val removeReviewAsNotHelpfulBtnClicked: (String) -> Unit,
    private val updateReviewBtnClicked: (String) -> Unit,
) : PagingDataAdapter<FeaturedBookReviewEntity, ReviewAdapter.ReviewViewHolder>(diffCallback) {

    /**
     * It is declared inner because the notice code calls the outer reviewDetailsBtnClicked
     * directly rather than taking it as a parameter.
     */
    inner class ReviewViewHolder(val binding: RvItemReviewBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun checkDescriptionLengthLimit(
            review: FeaturedBookReviewEntity,
            reviewNoticeLinesLimit: Int,
            displayFullReview: Boolean
        ) {
            // The notice itself is shown unless the review has spoilers, belongs to another user
            // and full display is off; a null notice also falls back to the spoiler string.
            // Example: hasSpoilers=true, currentUserReview=false, displayFullReview=false gives
            // the placeholder, while displayFullReview=true gives the notice.
            val description =
                if (!(review.hasSpoilers && !review.currentUserReview && !displayFullReview) && review.notice != null) {
                    review.notice
                } else {
                    binding.tvNotice.resources.getString(R.string.has_spoilers)
                }

            binding.tvNotice.text = description
            // The text is set before this callback so that it gets laid out, and the callback then
            // runs after layout, when lineCount and layout are valid for measuring and truncating.
            binding.tvNotice.doOnPreDraw {
                if (displayFullReview) {
                    // Setting maxLines to the measured line count lets the full notice show
                    // without clipping.
                    binding.tvNotice.maxLines = binding.tvNotice.lineCount
                    binding.tvNotice.text = description
                } else {
                    bindDescriptionMoreBtn(review, description, reviewNoticeLinesLimit)
                }

                // Called after both branches have set the final text, so it applies to whatever
                // text ended up in the view.
                binding.tvNotice.linkify()
            }

            binding.tvNotice.setOnClickListener {
                reviewDetailsBtnClicked(review.reviewId)
            }
        }

        // Truncates the notice to the visible lines and appends a clickable "more" link
        private fun bindDescriptionMoreBtn(
            review: FeaturedBookReviewEntity,
            description: String,
            reviewNoticeLinesLimit: Int
        ) {
            // Truncation happens when the text wraps past the limit, or always for another user's
            // spoiler review, so that its placeholder also gets the clickable suffix.
            if (binding.tvNotice.lineCount > reviewNoticeLinesLimit || review.hasSpoilers && !review.currentUserReview) {
                // The index of the last kept line is the placeholder's last line for spoilers,
                // otherwise limit - 1. getLineVisibleEnd turns it into a character offset.
                // Example: with a limit of 3 and text laid out on 5 lines, it reads the end of
                // line index 2, for instance 120.
                val lineEndIndex = binding.tvNotice.layout.getLineVisibleEnd(
                    if (review.hasSpoilers && !review.currentUserReview) binding.tvNotice.lineCount - 1 else reviewNoticeLinesLimit - 1
                )
                binding.tvNotice.maxLines =
                    if (review.hasSpoilers && !review.currentUserReview) binding.tvNotice.lineCount else reviewNoticeLinesLimit
                val moreStringEllipsized = binding.tvNotice.resources.getString(R.string.more).run {
                    " $this"
                }
                // Room is reserved for the leading space plus the more string and three dots.
                // Example: lineEndIndex 120 and a four-character more string (5 with the space)
                // leave a cut point of 112.
                if (description.length >= lineEndIndex - moreStringEllipsized.length - 3 || review.hasSpoilers && !review.currentUserReview) {
                    // Only a normal notice is cut. The spoiler placeholder is kept whole, and
                    // coerceAtLeast(0) keeps the end index from going negative when the last line
                    // is very short.
                    val descriptionString =
                        if (!review.hasSpoilers || review.currentUserReview) description.substring(
                            0,
                            (lineEndIndex - moreStringEllipsized.length - 3).coerceAtLeast(0)
                        ) else description
                    // The shown text is the kept prefix, three dots, and then the more string with
                    // no space before it.
                    val textWithMore = "$descriptionString...${binding.tvNotice.resources.getString(R.string.more)}"
                    val spannableText = textWithMore.toSpannableString()
                    // The span covers the last occurrence of the more string, so the same word
                    // inside the review text is not styled or made clickable. A tap opens the
                    // review details.
                    spannableText.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                reviewDetailsBtnClicked(review.reviewId)
                            }

                            // Only the suffix is drawn with the medium font, the accent color and
                            // an underline.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.typeface = ResourcesCompat.getFont(binding.tvNotice.context, R.font.roboto_medium_font)
                                ds.color = ContextCompat.getColor(binding.tvNotice.context, R.color.color_hemingway)
                                ds.isUnderlineText = true
                            }
                        },
                        textWithMore.lastIndexOf(binding.tvNotice.resources.getString(R.string.more)),
                        textWithMore.lastIndexOf(binding.tvNotice.resources.getString(R.string.more))
                                + binding.tvNotice.resources.getString(R.string.more).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvNotice.text = spannableText
                } else {
                    // The text was not long enough to need a cut, so the whole description is
                    // shown with every line visible.
                    binding.tvNotice.maxLines = binding.tvNotice.lineCount
                    binding.tvNotice.text = description
                }
            } else {
                binding.tvNotice.maxLines = binding.tvNotice.lineCount
                binding.tvNotice.text = description
            }
        }

        private fun setUpDescription(
            review: FeaturedBookReviewEntity,
            reviewNoticeLinesLimit: Int,
            displayFullReview: Boolean
        ) {
            // An empty notice hides the text view, and no layout callback is registered for it.
            if (review.notice.isNotEmpty()) {
                binding.tvNotice.visibility = View.VISIBLE
                checkDescriptionLengthLimit(review, reviewNoticeLinesLimit, displayFullReview)
            } else {
                binding.tvNotice.visibility = View.GONE
            }
        }

        private fun setUpDate(review: FeaturedBookReviewEntity) {
            binding.tvDate.text = review.addTime.toSimpleDate()
        }

        private fun setUpEditBtnState(
            review: FeaturedBookReviewEntity,
            updateReviewBtnClicked: (String) -> Unit
        ) {
            // A row that is reused for another user's review clears the edit icon and sets an
            // empty listener. Without this, a recycled holder would keep the previous review's
            // edit action.
            if (review.currentUserReview) {
                binding.tvUser.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit_icon, 0)
                binding.tvUser.setOnClickListener {
                    updateReviewBtnClicked(review.reviewId)
                }
            } else {
                binding.tvUser.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvUser.setOnClickListener { }
            }
        }

        private fun setUpHelpfulBtnStates(
            review: FeaturedBookReviewEntity,
            helpfulButtonsAvailable: Boolean,
            addReviewAsHelpfulBtnClicked: (String) -> Unit,
            removeReviewAsHelpfulBtnClicked: (String) -> Unit,
            addReviewAsNotHelpfulBtnClicked: (String) -> Unit,
            removeReviewAsNotHelpfulBtnClicked: (String) -> Unit
        ) {
            // This flag only sets visibility. Backgrounds, listeners and the label are still set
            // up even when the buttons are hidden.
            if (helpfulButtonsAvailable) {
                binding.btnHelpful.visibility = View.VISIBLE
                binding.btnNotHelpful.visibility = View.VISIBLE
            } else {
                binding.btnHelpful.visibility = View.GONE
                binding.btnNotHelpful.visibility = View.GONE
            }

            // The selected background shows the current vote, and it is read again on every redraw
            // that follows a click.
            binding.btnHelpful.background =
                ContextCompat.getDrawable(
                    binding.btnHelpful.context, if (review.helpful) {
                        R.drawable.bordered_capsule_hemingway_button_selected_background
                    } else {
                        R.drawable.bordered_capsule_hemingway_button_background
                    }
                )

            binding.btnNotHelpful.background =
                ContextCompat.getDrawable(
                    binding.btnHelpful.context,
                    if (review.notHelpful) {
                        R.drawable.bordered_capsule_hemingway_button_selected_background
                    } else {
                        R.drawable.bordered_capsule_hemingway_button_background
                    }
                )

            // The click changes the shared entity at once, then calls this method again to reapply
            // backgrounds, listeners and the label from the new state.
            binding.btnHelpful.setOnClickListener {
                if (review.helpful) {
                    removeReviewAsHelpfulBtnClicked(review.reviewId)
                    review.helpful = !review.helpful
                    // Removing a helpful vote lowers the count by one, with a floor of zero.
                    review.helpfulCount = (review.helpfulCount - 1).takeIf { it >= 0 } ?: 0L
                } else {
                    addReviewAsHelpfulBtnClicked(review.reviewId)
                    review.helpful = !review.helpful
                    // Switching from not helpful to helpful adds 2 and clears notHelpful, which
                    // keeps the two flags mutually exclusive. Example: a count of 4 with
                    // notHelpful=true becomes 6.
                    review.helpfulCount =
                        (review.helpfulCount + (if (review.notHelpful) 2 else 1)).takeIf { it >= 0 } ?: 0L
                    if (review.notHelpful) {
                        review.notHelpful = !review.notHelpful
                    }
                }
                setUpHelpfulBtnStates(
                    review,
                    helpfulButtonsAvailable,
                    addReviewAsHelpfulBtnClicked,
                    removeReviewAsHelpfulBtnClicked,
                    addReviewAsNotHelpfulBtnClicked,
                    removeReviewAsNotHelpfulBtnClicked
                )
            }

            binding.btnNotHelpful.setOnClickListener {
                if (review.notHelpful) {
                    removeReviewAsNotHelpfulBtnClicked(review.reviewId)
                    review.notHelpful = !review.notHelpful
                    // Removing a not-helpful vote adds one back, with no upper bound.
                    review.helpfulCount = review.helpfulCount + 1
                } else {
                    addReviewAsNotHelpfulBtnClicked(review.reviewId)
                    review.notHelpful = !review.notHelpful
                    // Switching from helpful to not helpful subtracts 2 and clears helpful.
                    // Example: 5 becomes 3, while 1 gives -1, which the floor turns into 0.
                    review.helpfulCount =
                        (review.helpfulCount - (if (review.helpful) 2 else 1)).takeIf { it >= 0 } ?: 0L
                    if (review.helpful) {
                        review.helpful = !review.helpful
                    }
                }
                setUpHelpfulBtnStates(
                    review,
                    helpfulButtonsAvailable,
                    addReviewAsHelpfulBtnClicked,
                    removeReviewAsHelpfulBtnClicked,
                    addReviewAsNotHelpfulBtnClicked,
                    removeReviewAsNotHelpfulBtnClicked
                )
            }

            // The count is added in parentheses only when it is positive. Example: 3 gives
            // "<helpful> (3)", and 0 gives the label alone.
            binding.btnHelpful.text = "${binding.btnHelpful.resources.getString(R.string.helpful)}" +
                    (review.helpfulCount.takeIf { it > 0 }?.let { " (${review.helpfulCount})" } ?: String.EMPTY)
        }

        private fun setUpRating(review: FeaturedBookReviewEntity) {
            // Any exception thrown while setting the rating is discarded, and the bar keeps its
            // previous value.
            kotlin.runCatching {
                binding.rbRating.rating = review.rating
            }
        }

        private fun setUpUserName(review: FeaturedBookReviewEntity) {
            // An empty name is replaced by the anonymous-user string.
            val userName: String = if (review.userName.isNotEmpty()) {
                review.userName
            } else {
                binding.tvUser.resources.getString(R.string.anonymous_user)
            }

            // The reviews-count suffix is wrapped as " (...)", and its length is used below to
            // find where the span starts.
            val userReviewsCount = " (${
                binding.tvUser.resources.getString(
                    R.string.user_reviews_count,
                    review.userReviewsCount
                )
            })"
            val userDescription = "$userName$userReviewsCount".toSpannableString()
            // The span covers exactly the suffix. Example: a three-character name and a
            // 12-character suffix give a span from 3 to 15.
            userDescription.setSpan(
                object : ClickableSpan() {
                    // It does nothing when tapped. The span only restyles the suffix, so a tap on
                    // the name still reaches the listener set by setUpEditBtnState.
                    override fun onClick(view: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.typeface = ResourcesCompat.getFont(binding.tvUser.context, R.font.roboto_regular_font)
                        // The suffix gets its own size, regular font and faded color, and no
                        // underline, so it stands apart from the name.
                        ds.textSize = binding.tvUser.resources.getDimensionSpToPxSize(R.dimen.book_title_text_size)
                        ds.color = ContextCompat.getColor(
                            binding.tvUser.context,
                            R.color.color_secondary_text_40_percent_transparent
                        )
                        ds.isUnderlineText = false
                    }
                },
                userDescription.length - userReviewsCount.length, userDescription.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUser.text = userDescription
        }

        /**
         * The description is set up last. Its final text is applied later, in the pre-draw
         * callback, after the other parts of the row are already bound.
         */
        fun bindReview(
            review: FeaturedBookReviewEntity,
            reviewNoticeLinesLimit: Int,
            displayFullReview: Boolean,
            helpfulButtonsAvailable: Boolean,
            reviewDetailsBtnClicked: (String) -> Unit,
            addReviewAsHelpfulBtnClicked: (String) -> Unit,
            removeReviewAsHelpfulBtnClicked: (String) -> Unit,
            addReviewAsNotHelpfulBtnClicked: (String) -> Unit,
            removeReviewAsNotHelpfulBtnClicked: (String) -> Unit,
            updateReviewBtnClicked: (String) -> Unit
        ) {
            // The whole row opens the review details. The name and notice views set their own
            // listeners on top of this.
            binding.root.setOnClickListener {
                reviewDetailsBtnClicked(review.reviewId)
            }
            setUpEditBtnState(review, updateReviewBtnClicked)
            setUpHelpfulBtnStates(
                review,
                helpfulButtonsAvailable,
                addReviewAsHelpfulBtnClicked,
                removeReviewAsHelpfulBtnClicked,
                addReviewAsNotHelpfulBtnClicked,
                removeReviewAsNotHelpfulBtnClicked
            )
            setUpUserName(review)
            setUpDate(review)
            setUpRating(review)
            setUpDescription(review, reviewNoticeLinesLimit, displayFullReview)
        }
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // getItem returns null for paging placeholders that are not loaded yet. Such a holder is
        // left unbound and keeps whatever it showed before.
        val review = getItem(position)
        if (review != null) {
            holder.bindReview(
                review,
                reviewNoticeLinesLimit,
                displayFullReview,
                helpfulButtonsAvailable,
                reviewDetailsBtnClicked,
                addReviewAsHelpfulBtnClicked,
                removeReviewAsHelpfulBtnClicked,
                addReviewAsNotHelpfulBtnClicked,
                removeReviewAsNotHelpfulBtnClicked,
                updateReviewBtnClicked
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        // The binding is inflated with the parent but not attached, so the root's XML
        // layout_width and layout_height are applied.
        return ReviewViewHolder(
            RvItemReviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
