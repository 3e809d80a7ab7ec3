/*
 * Click listener for the user-books list that, depending on handlerId, either opens a
 * remove-download popup on a list item or handles a click inside a popup that is already showing.
 * The four-argument constructor takes handlerId from its caller and stores a view holder in
 * payload and a book in extra. The three-argument constructor fixes handlerId at 2 and stores a
 * view and a popup in those fields instead.
 */
package ua.wellarix.ui.main.userbooks.adapter;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.wellarix.R;
import ua.wellarix.databinding.RvItemAudioBookProgressBinding;
import ua.wellarix.databinding.RvItemBookProgressBinding;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;
import ua.wellarix.util.PopUpExtensionsKt;

public final class UserBookMenuClickListener implements View.OnClickListener {
    public final int handlerId;
    /**
     * payload and extra change type with handlerId, so the casts in onClick hold only when each
     * constructor is paired with the matching id.
     */
    public final Object payload;
    public final Function1 callback;
    public final Object extra;

    public UserBookMenuClickListener(RecyclerView.ViewHolder viewHolder, Function1 function1, FeaturedBookEntity featuredBookEntity, int i) {
        this.handlerId = i;
        this.payload = viewHolder;
        this.callback = function1;
        this.extra = featuredBookEntity;
    }

    public UserBookMenuClickListener(Function1 function1, View view, PopupWindow popupWindow) {
        this.handlerId = 2;
        this.callback = function1;
        this.payload = view;
        this.extra = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // handlerId selects which view holder or popup click handler runs
        switch (this.handlerId) {
            // Cases 0 and 1 rebind the holder's item view to reach cdDownloading, then show a
            // remove_download popup whose action passes the stored book to the callback; 0 expects
            // an audio-book holder, 1 a book holder.
            case 0:
                PopUpExtensionsKt.showPopup(RvItemAudioBookProgressBinding.bind(((UserBooksListAdapter.AudioBookViewHolder) this.payload).itemView).cdDownloading, R.string.remove_download, v -> (Unit) this.callback.invoke((FeaturedBookEntity) this.extra));
                return;
            case 1:
                PopUpExtensionsKt.showPopup(RvItemBookProgressBinding.bind(((UserBooksListAdapter.BookViewHolder) this.payload).itemView).cdDownloading, R.string.remove_download, v -> (Unit) this.callback.invoke((FeaturedBookEntity) this.extra));
                return;
            // Every handlerId other than 0 or 1 lands here: the stored view, not the clicked one,
            // goes to the callback, and then the popup is closed.
            default:
                this.callback.invoke((View) this.payload);
                ((PopupWindow) this.extra).dismiss();
                return;
        }
    }
}
