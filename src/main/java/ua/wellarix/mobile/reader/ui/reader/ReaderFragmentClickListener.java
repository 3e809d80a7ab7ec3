package ua.wellarix.mobile.reader.ui.reader;

import android.view.View;

// Routes a click to one of the ReaderFragment handlers, chosen by the action index.
public final class ReaderFragmentClickListener implements View.OnClickListener {
   /**
    * Values 0 to 5 select a specific handler. Any other value, negatives included, falls through
    * to share.
    */
   public final int actionIndex;
   public final ReaderFragment fragment;

   public ReaderFragmentClickListener(ReaderFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // One listener class serves every reader button. The index is fixed at construction, so
      // renumbering cases changes what each bound view does.
      switch(this.actionIndex) {
         case 0:
            ReaderFragment.onFindPreviousClick(this.fragment, view);
            return;
         case 1:
            ReaderFragment.onFindNextClick(this.fragment, view);
            return;
         case 2:
            ReaderFragment.onClearSearchClick(this.fragment, view);
            return;
         case 3:
            ReaderFragment.onCopyTextClick(this.fragment, view);
            return;
         case 4:
            ReaderFragment.onAddToNotesClick(this.fragment, view);
            return;
         case 5:
            ReaderFragment.onBrowseTextClick(this.fragment, view);
            return;
         // Index 6 and any unlisted index end here.
         default:
            ReaderFragment.onShareTextClick(this.fragment, view);
      }
   }
}
