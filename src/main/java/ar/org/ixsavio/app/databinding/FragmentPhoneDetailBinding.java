/*
 * Binds the fragment_phone_detail layout: a ScrollView root with the ImageView ivBack, the
 * LinearLayout llPhones and the TextView tvName. inflate produces the tree and calls bind. bind
 * throws, naming the first missing id, or otherwise returns the binding.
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

public final class FragmentPhoneDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the container is bound; views inside it have no fields here and are reached through this
   * reference.
   */
  @NonNull
  public final LinearLayout llPhones;

  @NonNull
  public final TextView tvName;

  private FragmentPhoneDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPhones, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llPhones = llPhones;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent, which is
    // what inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.fragment_phone_detail, parent, false);
    // A true flag with a null parent throws at addView, before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Checked in the order ivBack, llPhones, tvName; if ivBack and tvName are both absent, ivBack
    // is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPhones;
      LinearLayout llPhones = ViewBindings.findChildViewById(rootView, id);
      if (llPhones == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast after all three lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentPhoneDetailBinding((ScrollView) rootView, ivBack, llPhones, tvName);
    }
    // For example, "Missing required view with ID: ar.org.ixsavio.app:id/llPhones".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
