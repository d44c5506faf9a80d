/*
 * Binds the user screen: a FrameLayout root holding a logout MaterialButton, a back image, a
 * ScrollView and nine TextViews. inflate creates the view tree and passes it to bind. bind finds
 * all twelve children by id, in declaration order, before it builds the object, and any missing
 * child stops it with that child's resource name.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageView ivBack;

  /**
   * A descendant found by id, separate from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCell;

  @NonNull
  public final TextView tvDocNumber;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * been checked as non-null. Many parameters share the TextView type, so swapping two of them in
   * the call below would still compile but wire the wrong view.
   */
  private ActivityUserBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLogout,
      @NonNull ImageView ivBack, @NonNull ScrollView svRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvBirth, @NonNull TextView tvCell, @NonNull TextView tvDocNumber,
      @NonNull TextView tvEmail, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivBack = ivBack;
    this.svRoot = svRoot;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvCell = tvCell;
    this.tvDocNumber = tvDocNumber;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent only to get its layout params. It is attached by the
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btnLogout through tvEmail resolve but tvGender is absent, id ends as
    // R.id.tvGender. The break then skips the lookups for tvName, tvPhone and tvVersion as well as
    // the constructor, and the message names tvGender.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvCell;
      TextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
        break missingId;
      }

      id = R.id.tvDocNumber;
      TextView tvDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root of another type
      // throws ClassCastException here.
      return new ActivityUserBinding((FrameLayout) rootView, btnLogout, ivBack, svRoot, tvAddress,
          tvBirth, tvCell, tvDocNumber, tvEmail, tvGender, tvName, tvPhone, tvVersion);
    }
    // Reached only through a break. The id holds the first view that was not found, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
