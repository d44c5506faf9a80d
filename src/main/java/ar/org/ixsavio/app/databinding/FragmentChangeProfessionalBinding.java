/*
 * Binds the fragment_change_professional layout: a ScrollView root holding two MaterialButtons, an
 * ImageView ivBack and three TextViews. Both inflate overloads end in bind. bind resolves the six
 * children in declaration order and builds the holder only when all of them are present. Otherwise
 * it throws a NullPointerException naming the first id it could not find. The fields are final and
 * public, so callers read them directly for as long as the binding lives.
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

public final class FragmentChangeProfessionalBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the supplied view to ScrollView, so the layout must
   * have a ScrollView at its root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNewSearch;

  @NonNull
  public final MaterialButton btnShowDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAffiliateName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShowNotAssignedList;

  private FragmentChangeProfessionalBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnNewSearch, @NonNull MaterialButton btnShowDetail,
      @NonNull ImageView ivBack, @NonNull TextView tvAffiliateName, @NonNull TextView tvLabel,
      @NonNull TextView tvShowNotAssignedList) {
    this.rootView = rootView;
    this.btnNewSearch = btnNewSearch;
    this.btnShowDetail = btnShowDetail;
    this.ivBack = ivBack;
    this.tvAffiliateName = tvAffiliateName;
    this.tvLabel = tvLabel;
    this.tvShowNotAssignedList = tvShowNotAssignedList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; the parent only shapes layout params, and
    // addView below attaches when asked, throwing if parent is null.
    View root = inflater.inflate(R.layout.fragment_change_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeProfessionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides which id gets reported: if btnNewSearch, btnShowDetail and ivBack are
    // found but tvAffiliateName is null, id holds R.id.tvAffiliateName at the throw, and tvLabel
    // and tvShowNotAssignedList are never checked.
    missingId: {
      id = R.id.btnNewSearch;
      MaterialButton btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      id = R.id.btnShowDetail;
      MaterialButton btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAffiliateName;
      TextView tvAffiliateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliateName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvShowNotAssignedList;
      TextView tvShowNotAssignedList = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNotAssignedList == null) {
        break missingId;
      }

      // Every lookup returned a view by this point, so each @NonNull field is satisfied; the cast
      // to ScrollView comes last and throws ClassCastException on any other root type.
      return new FragmentChangeProfessionalBinding((ScrollView) rootView, btnNewSearch,
          btnShowDetail, ivBack, tvAffiliateName, tvLabel, tvShowNotAssignedList);
    }
    // The id is turned into its package:type/entry resource name so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
