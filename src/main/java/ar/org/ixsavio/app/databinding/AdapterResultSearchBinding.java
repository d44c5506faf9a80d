/*
 * Wraps the adapter_result_search layout, whose CardView root has no bound children, so the
 * binding exposes only that root through getRoot.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ar.org.ixsavio.app.R;

public final class AdapterResultSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private AdapterResultSearchBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater stays detached; addView attaches only
    // when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterResultSearchBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView here, so this explicit check keeps a null
    // argument from yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root view is a CardView.
    return new AdapterResultSearchBinding((CardView) rootView);
  }
}
