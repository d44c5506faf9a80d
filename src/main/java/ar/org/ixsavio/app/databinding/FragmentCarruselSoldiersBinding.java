/*
 * Wraps the fragment_carrusel_soldiers layout, whose ConstraintLayout root is exposed twice: as
 * getRoot and as the container field. No child lookups take place, so bind fails only on a null
 * view or a root that is not a ConstraintLayout.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ar.org.ixsavio.app.R;

public final class FragmentCarruselSoldiersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  private FragmentCarruselSoldiersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarruselSoldiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarruselSoldiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the inflater never attaches; addView attaches on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_carrusel_soldiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarruselSoldiersBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts and produce a binding whose root
    // and container are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as container, so no id lookup can fail for it.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new FragmentCarruselSoldiersBinding((ConstraintLayout) rootView, container);
  }
}
