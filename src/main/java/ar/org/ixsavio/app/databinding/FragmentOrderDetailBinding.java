/*
 * Gives typed access to the fifteen child views of the fragment_order_detail layout under a
 * ScrollView root. By name, the fields come as value and Label TextView pairs for date, hour,
 * name, number, place and prof, plus tvValidate, btnValidate and the ImageView ivBack. inflate
 * creates the tree and defers to bind, which must find every id before it builds the binding. The
 * first missing id ends the lookup and is reported by its resource name.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and non-null; a binding exists only if bind found all fifteen children.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnValidate;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each member of a value and label pair is checked separately, so a layout with tvDate but no
   * tvDateLabel still fails to bind.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHourLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceLabel;

  @NonNull
  public final TextView tvProf;

  @NonNull
  public final TextView tvProfLabel;

  /**
   * A TextView with its own id, separate from btnValidate; both must be present.
   */
  @NonNull
  public final TextView tvValidate;

  /**
   * Parameter order matches the lookup order in bind; swapping two TextView arguments would still
   * compile and would wire the wrong views to the fields.
   */
  private FragmentOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnValidate, @NonNull ImageView ivBack, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvHour, @NonNull TextView tvHourLabel,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberLabel, @NonNull TextView tvPlace, @NonNull TextView tvPlaceLabel,
      @NonNull TextView tvProf, @NonNull TextView tvProfLabel, @NonNull TextView tvValidate) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.ivBack = ivBack;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNumber = tvNumber;
    this.tvNumberLabel = tvNumberLabel;
    this.tvPlace = tvPlace;
    this.tvPlaceLabel = tvPlaceLabel;
    this.tvProf = tvProf;
    this.tvProfLabel = tvProfLabel;
    this.tvValidate = tvValidate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that the returned view is the layout root; with attachToRoot
    // true the parent would come back and bind would search and cast it instead.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups follow the field order, so if tvHour and tvPlace are both missing, tvHour is the one
    // reported.
    missingId: {
      id = R.id.btnValidate;
      // If the view with this id is not a MaterialButton, the implicit cast of the generic result
      // throws ClassCastException before the null check.
      MaterialButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourLabel;
      TextView tvHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberLabel;
      TextView tvNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPlaceLabel;
      TextView tvPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceLabel == null) {
        break missingId;
      }

      id = R.id.tvProf;
      TextView tvProf = ViewBindings.findChildViewById(rootView, id);
      if (tvProf == null) {
        break missingId;
      }

      id = R.id.tvProfLabel;
      TextView tvProfLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfLabel == null) {
        break missingId;
      }

      id = R.id.tvValidate;
      TextView tvValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidate == null) {
        break missingId;
      }

      // This cast runs only after all fifteen lookups succeed, so a root that is not a ScrollView
      // fails here with ClassCastException.
      return new FragmentOrderDetailBinding((ScrollView) rootView, btnValidate, ivBack, tvDate,
          tvDateLabel, tvHour, tvHourLabel, tvName, tvNameLabel, tvNumber, tvNumberLabel, tvPlace,
          tvPlaceLabel, tvProf, tvProfLabel, tvValidate);
    }
    // For example, "Missing required view with ID: ar.org.ixsavio.app:id/tvProfLabel" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so no caller ever holds a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
