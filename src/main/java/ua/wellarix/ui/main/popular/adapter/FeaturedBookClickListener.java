package ua.wellarix.ui.main.popular.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

/**
 * One listener class serves several view holders. actionId picks which handler runs, and
 * clickHandler and entity are passed through untouched.
 */
public final class FeaturedBookClickListener implements View.OnClickListener {
  public final int actionId;
  public final Function1 clickHandler;
  public final FeaturedBookEntity entity;

  public FeaturedBookClickListener(Function1 clickHandler, FeaturedBookEntity entity, int actionId) {
    this.actionId = actionId;
    this.clickHandler = clickHandler;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    // Selects which view holder click handler this shared listener forwards to
    switch(this.actionId) {
      case 0: {
        FeaturedBooksAdapter.AudioBookViewHolder.invokeBookChosen(this.clickHandler, this.entity, view);
        return;
      }
      case 1: {
        FeaturedBooksAdapter.BookViewHolder.invokeBookChosen(this.clickHandler, this.entity, view);
        return;
      }
      case 2: {
        FeaturedBooksHeaderAdapter.FeaturedAudioBookHeaderViewHolder.onBookClick(this.clickHandler, this.entity, view);
        return;
      }
      case 3: {
        FeaturedBooksHeaderAdapter.FeaturedAudioBookHeaderViewHolder.onCoverClick(this.clickHandler, this.entity, view);
        break;
      }
      case 4: {
        FeaturedBooksHeaderAdapter.FeaturedAudioBookHeaderViewHolder.onActionClick(this.clickHandler, this.entity, view);
        return;
      }
      case 5: {
        FeaturedBooksHeaderAdapter.FeaturedBookHeaderViewHolder.onCoverClick(this.clickHandler, this.entity, view);
        return;
      }
      case 6: {
        FeaturedBooksHeaderAdapter.FeaturedBookHeaderViewHolder.onActionClick(this.clickHandler, this.entity, view);
        return;
      }
      // Every actionId other than 0–6 ends up here. A new id therefore needs its own case above,
      // or it is treated as the book header's book click.
      default: {
        FeaturedBooksHeaderAdapter.FeaturedBookHeaderViewHolder.onBookClick(this.clickHandler, this.entity, view);
        return;
      }
    }
  }
}
