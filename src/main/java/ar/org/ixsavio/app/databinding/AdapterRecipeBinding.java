/*
 * Binds the adapter_recipe layout: a FrameLayout root with a MaterialButton ivWa, a llMedicines
 * container and three text views for the recipe number and its validity. Both inflate overloads
 * funnel into bind. bind resolves the five children in declaration order. It returns a holder of
 * final references only when all five exist, and otherwise throws a NullPointerException naming
 * the first one it did not find.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterRecipeBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the supplied view to FrameLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton ivWa;

  @NonNull
  public final LinearLayout llMedicines;

  @NonNull
  public final TextView tvRecipeNumber;

  @NonNull
  public final TextView tvRecipeValid;

  @NonNull
  public final TextView tvRecipeValidLabel;

  private AdapterRecipeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton ivWa,
      @NonNull LinearLayout llMedicines, @NonNull TextView tvRecipeNumber,
      @NonNull TextView tvRecipeValid, @NonNull TextView tvRecipeValidLabel) {
    this.rootView = rootView;
    this.ivWa = ivWa;
    this.llMedicines = llMedicines;
    this.tvRecipeNumber = tvRecipeNumber;
    this.tvRecipeValid = tvRecipeValid;
    this.tvRecipeValidLabel = tvRecipeValidLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only provides layout params, and
    // the addView below does the attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing child breaks straight to the throw with id left at that child; for example, if
    // ivWa and llMedicines resolve but tvRecipeNumber is null, the message names tvRecipeNumber
    // and the two validity views are never looked up.
    missingId: {
      id = R.id.ivWa;
      MaterialButton ivWa = ViewBindings.findChildViewById(rootView, id);
      if (ivWa == null) {
        break missingId;
      }

      id = R.id.llMedicines;
      LinearLayout llMedicines = ViewBindings.findChildViewById(rootView, id);
      if (llMedicines == null) {
        break missingId;
      }

      id = R.id.tvRecipeNumber;
      TextView tvRecipeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeNumber == null) {
        break missingId;
      }

      id = R.id.tvRecipeValid;
      TextView tvRecipeValid = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeValid == null) {
        break missingId;
      }

      id = R.id.tvRecipeValidLabel;
      TextView tvRecipeValidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeValidLabel == null) {
        break missingId;
      }

      // Only reached once all five lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new AdapterRecipeBinding((FrameLayout) rootView, ivWa, llMedicines, tvRecipeNumber,
          tvRecipeValid, tvRecipeValidLabel);
    }
    // The numeric id becomes its package:type/entry resource name, which makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
