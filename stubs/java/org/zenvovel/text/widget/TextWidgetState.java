// Stand-in for the reader engine's TextWidgetState, which the first commit lacks: the text widget's saved state
// (book, main and secondary positions, which text is shown), parcelable for process death.
package org.zenvovel.text.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import org.zenvovel.book.Book;
import org.zenvovel.book.BookSerializer;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;

public final class TextWidgetState extends View.BaseSavedState {
	public final Book book;
	public final Position mainViewPosition;
	public final boolean isMainContentSelected;
	public final String secondaryModelId;
	public final Position secondaryViewPosition;

	public TextWidgetState(Parcelable superState, TextWidget widget) {
		super(superState);
		book = widget.book();
		mainViewPosition = widget.currentPosition(TextWidget.ContentType.main);
		isMainContentSelected = widget.isMainContentSelected();
		secondaryModelId = widget.secondaryView.getModel() != null ? widget.secondaryView.getModel().id : null;
		secondaryViewPosition = widget.currentPosition(TextWidget.ContentType.secondary);
	}

	private TextWidgetState(Parcel in) {
		super(in);
		final String serialized = in.readString();
		book = serialized != null ? new BookSerializer().deserialize(serialized) : null;
		mainViewPosition = readPosition(in);
		isMainContentSelected = in.readInt() != 0;
		secondaryModelId = in.readString();
		secondaryViewPosition = readPosition(in);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(book != null ? new BookSerializer().serialize(book) : null);
		writePosition(out, mainViewPosition);
		out.writeInt(isMainContentSelected ? 1 : 0);
		out.writeString(secondaryModelId);
		writePosition(out, secondaryViewPosition);
	}

	private static void writePosition(Parcel out, Position p) {
		out.writeInt(p != null ? 1 : 0);
		if (p != null) {
			out.writeInt(p.getParagraphIndex());
			out.writeInt(p.getElementIndex());
			out.writeInt(p.getCharIndex());
		}
	}

	private static Position readPosition(Parcel in) {
		return in.readInt() != 0 ? new FixedPosition(in.readInt(), in.readInt(), in.readInt()) : null;
	}

	public static final Parcelable.Creator<TextWidgetState> CREATOR = new Parcelable.Creator<TextWidgetState>() {
		@Override
		public TextWidgetState createFromParcel(Parcel in) {
			return new TextWidgetState(in);
		}

		@Override
		public TextWidgetState[] newArray(int size) {
			return new TextWidgetState[size];
		}
	};
}
