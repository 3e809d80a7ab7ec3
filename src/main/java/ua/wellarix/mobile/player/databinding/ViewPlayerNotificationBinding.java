/*
 * Binds the view_player_notification layout to typed fields: a RelativeLayout with an action
 * button, rewind backward and forward buttons, and a title. inflate builds the view and hands it
 * to bind. bind checks the four children in order and throws a NullPointerException naming the
 * first absent id, so a binding exists only when all four are present.
 */
package ua.wellarix.mobile.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.wellarix.mobile.player.R;

public final class ViewPlayerNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout, the same type bind casts the root view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton notificationActionBtn;

  @NonNull
  public final ImageButton notificationRewindBackward;

  @NonNull
  public final ImageButton notificationRewindForward;

  @NonNull
  public final TextView notificationTitle;

  private ViewPlayerNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton notificationActionBtn,
      @NonNull ImageButton notificationRewindBackward,
      @NonNull ImageButton notificationRewindForward, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationActionBtn = notificationActionBtn;
    this.notificationRewindBackward = notificationRewindBackward;
    this.notificationRewindForward = notificationRewindForward;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater never attaches, so any
   * attaching is the explicit addView below.
   */
  @NonNull
  public static ViewPlayerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_player_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    missingId: {
      id = R.id.notification_action_btn;
      ImageButton notificationActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionBtn == null) {
        break missingId;
      }

      // Reached only once notification_action_btn was found. If this lookup fails, id now holds
      // notification_rewind_backward, and that is the name reported.
      id = R.id.notification_rewind_backward;
      ImageButton notificationRewindBackward = ViewBindings.findChildViewById(rootView, id);
      if (notificationRewindBackward == null) {
        break missingId;
      }

      id = R.id.notification_rewind_forward;
      ImageButton notificationRewindForward = ViewBindings.findChildViewById(rootView, id);
      if (notificationRewindForward == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the four lookups and then fails here with
      // ClassCastException.
      return new ViewPlayerNotificationBinding((RelativeLayout) rootView, notificationActionBtn,
          notificationRewindBackward, notificationRewindForward, notificationTitle);
    }
    // Runs only after a break. For example, a missing title leaves id at R.id.notification_title,
    // and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
