/*
 * Holds typed references to the views of the fragment_medic_search layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, then either builds the binding or throws, naming the first
 * id it could not find. Callers keep the returned object and reach the views through its public
 * fields and getRoot; the object holds no other state.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class FragmentMedicSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangeProf;

  @NonNull
  public final MaterialButton btnLoadMore;

  @NonNull
  public final MaterialButton btnNewSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvAffiliateName;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its only caller, so every field was found under the same root that is
   * stored here.
   */
  private FragmentMedicSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangeProf, @NonNull MaterialButton btnLoadMore,
      @NonNull MaterialButton btnNewSearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSearchResults, @NonNull TextView tvAffiliateName,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvLabel, @NonNull TextView tvModule,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeProf = btnChangeProf;
    this.btnLoadMore = btnLoadMore;
    this.btnNewSearch = btnNewSearch;
    this.ivBack = ivBack;
    this.rvSearchResults = rvSearchResults;
    this.tvAffiliateName = tvAffiliateName;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLabel = tvLabel;
    this.tvModule = tvModule;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_ attributes have no parent to resolve
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the new root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_medic_search, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the
    // earliest one; if btnLoadMore and tvTitle are both gone, btnLoadMore is reported.
    missingId: {
      id = R.id.btnChangeProf;
      // The search runs below rootView, not on rootView itself. If a view with this id exists but
      // is not a MaterialButton, the generic return's implicit cast throws ClassCastException
      // before the null check is reached.
      MaterialButton btnChangeProf = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProf == null) {
        break missingId;
      }

      id = R.id.btnLoadMore;
      MaterialButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.btnNewSearch;
      MaterialButton btnNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tvAffiliateName;
      TextView tvAffiliateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAffiliateName == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvModule;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentMedicSearchBinding((NestedScrollView) rootView, btnChangeProf, btnLoadMore,
          btnNewSearch, ivBack, rvSearchResults, tvAffiliateName, tvDisclaimer, tvLabel, tvModule,
          tvSubtitle, tvTitle);
    }
    // The name comes in package:type/entry form, for example "Missing required view with ID:
    // ar.org.ixsavio.app:id/tvTitle" when only tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // On this path no binding object is created, so a caller never receives a binding with some
    // fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
