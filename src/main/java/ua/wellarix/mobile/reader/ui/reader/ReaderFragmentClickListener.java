/*
 * Dispatches clicks from the reader screen's controls to the fragment's presenter, with one
 * listener per control holding the fragment and a fixed action index. Indexes 0 to 2 go to
 * find-previous, find-next and clear-search. Index 3, index 5 and any other value pass the
 * reader's currently selected text to the copy, browse or share handler. Index 4 adds to notes
 * without passing text.
 */
package ua.wellarix.mobile.reader.ui.reader;

import android.view.View;

import ua.wellarix.mobile.reader.databinding.FragmentReaderBinding;

// Routes a click to one of the ReaderFragment handlers, chosen by the action index.
public final class ReaderFragmentClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; any value outside 0 to 5 falls through to the share action.
    */
   public final int actionIndex;
   public final ReaderFragment fragment;

   public ReaderFragmentClickListener(ReaderFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionIndex) {
         case 0:
            this.fragment.getPresenter().findPreviousClicked();
            return;
         case 1:
            this.fragment.getPresenter().findNextClicked();
            return;
         case 2:
            this.fragment.getPresenter().clearSearchClicked();
            return;
         case 3:
            // The fragment's view is bound again on each click to reach the reader widget;
            // requireView throws IllegalStateException if the fragment has no view at that moment.
            this.fragment.getPresenter().copySelectedTextClicked(FragmentReaderBinding.bind(this.fragment.requireView()).reader.getSelectedText());
            return;
         case 4:
            this.fragment.getPresenter().addToNotesClicked();
            return;
         case 5:
            this.fragment.getPresenter().browseSelectedTextClicked(FragmentReaderBinding.bind(this.fragment.requireView()).reader.getSelectedText());
            return;
         default:
            // The default branch catches every other index, such as 6 or -1, so an unexpected
            // index shares the selected text rather than doing nothing.
            this.fragment.getPresenter().shareSelectedTextClicked(FragmentReaderBinding.bind(this.fragment.requireView()).reader.getSelectedText());
      }
   }
}
