package ua.wellarix.ui.main.popular.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

/**
 * One listener class serves several view holders. actionId tells which holder's click it is, and
 * each hands entity to clickHandler untouched.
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
    // Selects which view holder's click this shared listener stands for
    switch(this.actionId) {
      case 0: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      case 1: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      case 2: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      case 3: {
        this.clickHandler.invoke(this.entity);
        break;
      }
      case 4: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      case 5: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      case 6: {
        this.clickHandler.invoke(this.entity);
        return;
      }
      // Every actionId other than 0–6 ends up here. A new id therefore needs its own case above,
      // or it is treated as the book header's book click.
      default: {
        this.clickHandler.invoke(this.entity);
        return;
      }
    }
  }
}
