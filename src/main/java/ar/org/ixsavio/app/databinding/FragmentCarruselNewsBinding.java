/*
 * Binds the fragment_carrusel_news layout: a ConstraintLayout root and one CardView child, cvNews.
 * Both inflate overloads funnel into bind. bind resolves cvNews or throws a NullPointerException
 * that names the missing id.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class FragmentCarruselNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNews;

  private FragmentCarruselNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvNews) {
    this.rootView = rootView;
    this.cvNews = cvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarruselNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarruselNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params, and addView below attaches when asked, which throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_carrusel_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarruselNewsBinding bind(@NonNull View rootView) {
    // One child means one guarded lookup and no labelled block; a null result is reported by
    // resource name.
    int id = R.id.cvNews;
    CardView cvNews = ViewBindings.findChildViewById(rootView, id);
    if (cvNews == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast happens after cvNews is found, so a root of the wrong type throws
    // ClassCastException rather than the missing-view error.
    return new FragmentCarruselNewsBinding((ConstraintLayout) rootView, cvNews);
  }
}
