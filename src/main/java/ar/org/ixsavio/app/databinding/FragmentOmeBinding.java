/*
 * Wraps the fragment_ome layout in typed fields: a NestedScrollView root holding a TextView, an
 * ImageView, a TabLayout and a ViewPager2. inflate builds the tree and calls bind. bind returns a
 * binding only when all four ids resolve under the root; otherwise it throws, naming the first
 * absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ar.org.ixsavio.app.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentOmeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from the snake_case id description_not_empty; the field name is its camel-case form, so
   * look for the id, not the field name, in the layout.
   */
  @NonNull
  public final TextView descriptionNotEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpOme;

  private FragmentOmeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView descriptionNotEmpty, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpOme) {
    this.rootView = rootView;
    this.descriptionNotEmpty = descriptionNotEmpty;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.vpOme = vpOme;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind searches and
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_ome, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOmeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Checked in the order description_not_empty, ivBack, tabLayout, vpOme; if tabLayout and vpOme
    // are both absent, tabLayout is named.
    missingId: {
      id = R.id.description_not_empty;
      TextView descriptionNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotEmpty == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpOme;
      // A view with id vpOme of another class makes the implicit cast throw ClassCastException
      // instead of reaching the null check.
      ViewPager2 vpOme = ViewBindings.findChildViewById(rootView, id);
      if (vpOme == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a NestedScrollView fails here only after
      // all four children were found.
      return new FragmentOmeBinding((NestedScrollView) rootView, descriptionNotEmpty, ivBack,
          tabLayout, vpOme);
    }
    // For example, "Missing required view with ID: ar.org.ixsavio.app:id/vpOme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
