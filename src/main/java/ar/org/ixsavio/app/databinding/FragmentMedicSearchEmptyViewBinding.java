/*
 * Binds the fragment_medic_search_empty_view layout, rooted in a ScrollView, to typed fields. The
 * inflate overloads create the tree and delegate to bind. bind checks each required id in a fixed
 * order and returns a binding only when all eleven are present; otherwise it throws with the first
 * missing id's resource name. The LinearLayouts llCap and llNotCap and the four buttons are all
 * required, so a layout that omits either group cannot be bound.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Nothing here changes after construction; every field is final and is set once by the private
 * constructor.
 */
public final class FragmentMedicSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNewSearch;

  @NonNull
  public final MaterialButton btnNewSearchCap;

  @NonNull
  public final MaterialButton btnTakeTurn;

  @NonNull
  public final MaterialButton btnWeb;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound only as a plain LinearLayout, so any view inside it that has no field of its own is
   * reached through this reference.
   */
  @NonNull
  public final LinearLayout llCap;

  @NonNull
  public final LinearLayout llNotCap;

  @NonNull
  public final TextView tvAffiliateName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTypeSubtitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private FragmentMedicSearchEmptyViewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnNewSearch, @NonNull MaterialButton btnNewSearchCap,
      @NonNull MaterialButton btnTakeTurn, @NonNull MaterialButton btnWeb, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCap, @NonNull LinearLayout llNotCap,
      @NonNull TextView tvAffiliateName, @NonNull TextView tvLabel, @NonNull TextView tvTypeSubtitle,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnNewSearch = btnNewSearch;
    this.btnNewSearchCap = btnNewSearchCap;
    this.btnTakeTurn = btnTakeTurn;
    this.btnWeb = btnWeb;
    this.ivBack = ivBack;
    this.llCap = llCap;
    this.llNotCap = llNotCap;
    this.tvAffiliateName = tvAffiliateName;
    this.tvLabel = tvLabel;
    this.tvTypeSubtitle = tvTypeSubtitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_medic_search_empty_view, parent, false);
    // Passing true with a null parent makes addView run on null and throw, and no binding is
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicSearchEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Order decides the report: if btnWeb and llCap are both missing, btnWeb is named because it
    // is checked first.
    missingId: {
      id = R.id.btnNewSearch;
      // A view that has this id but is not a MaterialButton fails the generic return's implicit
      // cast with ClassCastException, not with the missing-view message.
      MaterialButton btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      // btnNewSearch and btnNewSearchCap are separate ids; finding one does not satisfy the other.
      id = R.id.btnNewSearchCap;
      MaterialButton btnNewSearchCap = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearchCap == null) {
        break missingId;
      }

      id = R.id.btnTakeTurn;
      MaterialButton btnTakeTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeTurn == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      MaterialButton btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCap;
      LinearLayout llCap = ViewBindings.findChildViewById(rootView, id);
      if (llCap == null) {
        break missingId;
      }

      id = R.id.llNotCap;
      LinearLayout llNotCap = ViewBindings.findChildViewById(rootView, id);
      if (llNotCap == null) {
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

      id = R.id.tvTypeSubtitle;
      TextView tvTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Cast only after all eleven lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentMedicSearchEmptyViewBinding((ScrollView) rootView, btnNewSearch,
          btnNewSearchCap, btnTakeTurn, btnWeb, ivBack, llCap, llNotCap, tvAffiliateName, tvLabel,
          tvTypeSubtitle, tvTypeTitle);
    }
    // Produces, for example, "Missing required view with ID: ar.org.ixsavio.app:id/llNotCap" when
    // only llNotCap is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so callers never see one with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
