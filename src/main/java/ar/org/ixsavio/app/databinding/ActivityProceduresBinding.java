/*
 * Binds the procedures screen: a FrameLayout root holding four CardViews and a back ImageView,
 * each kept in a public final field. Both inflate overloads end in bind. bind resolves the views
 * in a fixed order and either builds the binding or throws, naming the first view it could not
 * find.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class ActivityProceduresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAgency;

  @NonNull
  public final CardView cvClaims;

  @NonNull
  public final CardView cvState;

  @NonNull
  public final CardView cvWeb;

  @NonNull
  public final ImageView ivBack;

  private ActivityProceduresBinding(@NonNull FrameLayout rootView, @NonNull CardView cvAgency,
      @NonNull CardView cvClaims, @NonNull CardView cvState, @NonNull CardView cvWeb,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.cvAgency = cvAgency;
    this.cvClaims = cvClaims;
    this.cvState = cvState;
    this.cvWeb = cvWeb;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceduresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceduresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_procedures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceduresBinding bind(@NonNull View rootView) {
    int id;
    // For example, if cvAgency is found but cvClaims is not, id is still R.id.cvClaims when the
    // break jumps here. The exception then names cvClaims, and the lookups for cvState, cvWeb and
    // ivBack never run.
    missingId: {
      id = R.id.cvAgency;
      CardView cvAgency = ViewBindings.findChildViewById(rootView, id);
      if (cvAgency == null) {
        break missingId;
      }

      id = R.id.cvClaims;
      CardView cvClaims = ViewBindings.findChildViewById(rootView, id);
      if (cvClaims == null) {
        break missingId;
      }

      id = R.id.cvState;
      CardView cvState = ViewBindings.findChildViewById(rootView, id);
      if (cvState == null) {
        break missingId;
      }

      id = R.id.cvWeb;
      CardView cvWeb = ViewBindings.findChildViewById(rootView, id);
      if (cvWeb == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // throws ClassCastException at this point.
      return new ActivityProceduresBinding((FrameLayout) rootView, cvAgency, cvClaims, cvState,
          cvWeb, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
