/*
 * Wraps the adapter_medicine layout, whose root is itself a TextView with no child views to
 * resolve, so the binding exposes only that root through getRoot.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.org.ixsavio.app.R;

public final class AdapterMedicineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterMedicineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicineBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would touch rootView, so this check is what stops a null
    // argument from producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's root is a TextView; any other type throws
    // ClassCastException.
    return new AdapterMedicineBinding((TextView) rootView);
  }
}
