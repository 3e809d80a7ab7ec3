/*
 * Passes the held item to clickHandler when the view is clicked, and actionId picks the cast. With
 * actionId 0 or 1 the item goes to the handler as a FeaturedFilterEntity, and any other value
 * sends it as a FeaturedBookCategoryEntity.
 */
package ua.wellarix.ui.main.popular.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity;
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity;

public final class FeaturedItemClickListener implements View.OnClickListener {
  public final int actionId;
  public final Function1 clickHandler;
  public final Object item;

  public FeaturedItemClickListener(Function1 clickHandler, Object item, int actionId) {
    this.actionId = actionId;
    this.clickHandler = clickHandler;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    int id = this.actionId;
    // If the item's runtime type does not match the cast that actionId selects, the click throws
    // ClassCastException and the handler is not called.
    if(id != 0) {
      if(id != 1) {
        this.clickHandler.invoke((FeaturedBookCategoryEntity)this.item);
        return;
      }

      this.clickHandler.invoke((FeaturedFilterEntity)this.item);
      return;
    }

    this.clickHandler.invoke((FeaturedFilterEntity)this.item);
  }
}
