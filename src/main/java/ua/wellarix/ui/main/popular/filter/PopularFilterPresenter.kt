package ua.wellarix.ui.main.popular.filter

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.enums.LibraryType.WELLARIX_PAY
import ua.wellarix.mobile.domain.enums.LibraryType.WELLARIX_PURCHASE
import ua.wellarix.mobile.domain.enums.LibraryType.WELLARIX_PURCHASE_PAY
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity

@InjectViewState
class PopularFilterPresenter
    @Inject
    constructor(
        private val bookInteractor: BookInteractor,
    ) : BaseMvpPresenter<PopularFilterView>() {
        // Both rows are rebuilt from the stored library each time. WELLARIX_PURCHASE_PAY checks
        // both rows.
        private fun updateFilters() {
            viewState.setFilterItems(
                listOf(
                    FeaturedFilterEntity(
                        image = R.drawable.ic_subscription_small,
                        title = R.string.subscription,
                        subtitle = R.string.show_only_subscription,
                        type = WELLARIX_PAY,
                        isChecked =
                            listOf(WELLARIX_PAY, WELLARIX_PURCHASE_PAY)
                                .contains(bookInteractor.loadFeaturedFilterLibrary())
                    ),
                    FeaturedFilterEntity(
                        image = R.drawable.ic_shopping_cart_small,
                        title = R.string.purchase,
                        subtitle = R.string.show_only_purchase,
                        type = WELLARIX_PURCHASE,
                        isChecked =
                            listOf(WELLARIX_PURCHASE, WELLARIX_PURCHASE_PAY)
                                .contains(bookInteractor.loadFeaturedFilterLibrary())
                    )
                )
            )
        }

        // Works from the stored library, not filter.isChecked. For example, if WELLARIX_PAY is
        // stored and purchase is tapped, the last branch stores WELLARIX_PURCHASE_PAY. Any stored
        // value other than the three also falls to the last branch and selects both.
        fun filterStateChanged(filter: FeaturedFilterEntity) {
            val library = bookInteractor.loadFeaturedFilterLibrary()
            // Unchecking one filter leaves the other one selected; checking the other selects both.
            when {
                library == WELLARIX_PURCHASE_PAY && filter.type == WELLARIX_PAY -> bookInteractor.featuredFilterStateUpdated(
                    WELLARIX_PURCHASE
                )
                library == WELLARIX_PURCHASE_PAY && filter.type == WELLARIX_PURCHASE -> bookInteractor.featuredFilterStateUpdated(
                    WELLARIX_PAY
                )
                // Unchecking the only checked filter switches to the other, so a selection is
                // never empty.
                library == WELLARIX_PURCHASE && filter.type == WELLARIX_PURCHASE -> bookInteractor.featuredFilterStateUpdated(
                    WELLARIX_PAY
                )
                library == WELLARIX_PAY && filter.type == WELLARIX_PAY -> bookInteractor.featuredFilterStateUpdated(
                    WELLARIX_PURCHASE
                )
                else -> bookInteractor.featuredFilterStateUpdated(WELLARIX_PURCHASE_PAY)
            }
            // The selection is stored before redrawing and reporting, so both see the new library.
            updateFilters()
            viewState.setFiltersChangedResult()
        }

        // Runs once per presenter. Later view attachments receive commands through the view state
        // instead.
        override fun onFirstViewAttach() {
            super.onFirstViewAttach()
            viewState.showToolbar()
            viewState.showBottomBar()
            updateFilters()
        }
    }
