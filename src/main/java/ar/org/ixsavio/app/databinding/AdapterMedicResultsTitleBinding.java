/*
 * Binds the adapter_medic_results_title layout, a FrameLayout root with a single TextView, tvName.
 * Both inflate overloads end in bind. bind finds the one child or fails with a
 * NullPointerException naming it.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class AdapterMedicResultsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  private AdapterMedicResultsTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicResultsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicResultsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and addView attaches
    // afterwards when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_medic_results_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicResultsTitleBinding bind(@NonNull View rootView) {
    // With only one child to resolve, a plain if replaces the labelled block, and the error path
    // reads the id directly.
    int id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout here, so a root of another type throws ClassCastException
    // after tvName has already been found.
    return new AdapterMedicResultsTitleBinding((FrameLayout) rootView, tvName);
  }
}
