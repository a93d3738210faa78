/*
 * Binds an icon, a progress bar and a title from
 * R.layout.activity_create_evidence_category_activity. inflate builds the tree and passes its root
 * to bind. bind looks up the three IDs in order and constructs the instance only when all are
 * present; otherwise it throws with the first missing ID's resource name.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Vinculación de vistas para R.layout.activity_create_evidence_category_activity.
 */
public final class ProgressItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the layout's top element. A requested attach
    // happens on the next lines, and parent must be non-null for it.
    View root = inflater.inflate(R.layout.activity_create_evidence_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Busca cada vista requerida en orden; si falta alguna, informa el nombre de su ID.
    int id;
    // id keeps the ID of the lookup that failed. For example, if icon is found but R.id.progress
    // is not, the message names R.id.progress and R.id.title is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all three views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new ProgressItemBinding((ConstraintLayout) rootView, icon, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
