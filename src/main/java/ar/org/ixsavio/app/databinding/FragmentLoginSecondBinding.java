/*
 * Wraps the fragment_login_second layout, giving direct access to five of its child views plus the
 * ScrollView root. Either inflate overload inflates the layout and calls bind on the result. bind
 * resolves each id in turn and throws if any is absent, so a returned binding has every field set.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentLoginSecondBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same view bind was called on, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTooltip;

  private FragmentLoginSecondBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull EditText etIdNumber, @NonNull ImageView ivBack,
      @NonNull TextView tvError, @NonNull TextView tvTooltip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etIdNumber = etIdNumber;
    this.ivBack = ivBack;
    this.tvError = tvError;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the result is the layout root passed to bind, not
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_login_second, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id set to the lookup that failed.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etIdNumber;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // All five lookups succeeded here; a root that is not a ScrollView throws ClassCastException
      // at this cast.
      return new FragmentLoginSecondBinding((ScrollView) rootView, btnContinue, etIdNumber, ivBack,
          tvError, tvTooltip);
    }
    // Resolves the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
