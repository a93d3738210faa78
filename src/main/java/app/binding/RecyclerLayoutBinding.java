/*
 * Binds R.layout.activity_create_task_activity: a RecyclerView plus three sections, each wrapped
 * in its own binding class. bind looks them up in the order header, footer, list, prepaid card,
 * and builds each nested binding right after its view is found. The instance is constructed only
 * when all four exist; otherwise bind throws with the resource name of the first missing ID.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Vinculación de vistas para R.layout.activity_create_task_activity.
 */
public final class RecyclerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentBlockBinding header;

  @NonNull
  public final ContentBinding footer;

  @NonNull
  public final FragmentSaldosPrepagoRechargeCardBinding prepaidCard;

  @NonNull
  public final RecyclerView list;

  /**
   * Parameter order differs from field order: list comes before prepaidCard here, and the call in
   * bind follows this order. The two types differ, so a swap there would not compile.
   */
  private RecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentBlockBinding header, @NonNull ContentBinding footer,
      @NonNull RecyclerView list, @NonNull FragmentSaldosPrepagoRechargeCardBinding prepaidCard) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.list = list;
    this.prepaidCard = prepaidCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. Inflating
   * with attachToRoot false keeps root as the layout's own top element.
   */
  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // Busca cada vista requerida en orden; si falta alguna, informa el nombre de su ID.
    int id;
    // Every failed check breaks to the lines after this block. The success path returns from
    // inside it, so those lines run only on failure.
    missingId: {
      id = R.id.evidence_category_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The underscore-suffixed locals separate each found view from its binding. An exception
      // from ContentBlockBinding.bind is not caught and ends the method before the footer is
      // checked.
      ContentBlockBinding header_ = ContentBlockBinding.bind(header);
      id = R.id.evidence_category_select_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ContentBinding footer_ = ContentBinding.bind(footer);
      id = R.id.task_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.prepaidCard;
      View prepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCard == null) {
        break missingId;
      }
      FragmentSaldosPrepagoRechargeCardBinding prepaidCard_ = FragmentSaldosPrepagoRechargeCardBinding.bind(prepaidCard);
      // Requires the root to be a ConstraintLayout. Otherwise the cast throws ClassCastException.
      return new RecyclerLayoutBinding((ConstraintLayout) rootView, header_, footer_, list, prepaidCard_);
    }
    // id still holds the ID whose lookup failed. For example, if the header, footer and list are
    // found but R.id.prepaidCard is not, the message names R.id.prepaidCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
