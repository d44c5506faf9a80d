/*
 * Binds the adapter_phone_list layout, whose LinearLayout root doubles as the llPhone field, plus
 * a child TextView tvName. Both inflate overloads funnel into bind. bind casts the root, resolves
 * tvName, and throws a NullPointerException naming the id if it is missing.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class AdapterPhoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvName;

  private AdapterPhoneListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPhone,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneListBinding bind(@NonNull View rootView) {
    // llPhone is taken from the root itself rather than found by id, so it cannot be missing; only
    // tvName needs a lookup.
    LinearLayout llPhone = (LinearLayout) rootView;

    int id = R.id.tvName;
    // A null result means the layout has no view with this id, and the throw below turns the id
    // into its resource name for the message.
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterPhoneListBinding((LinearLayout) rootView, llPhone, tvName);
  }
}
