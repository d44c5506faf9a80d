/*
 * Gives typed access to the fragment_login_third layout, which has seven required child views
 * under a ScrollView root. inflate builds the tree and hands its root to bind. bind finds each
 * child by id in declaration order and constructs the binding only when all seven exist; otherwise
 * it throws with the name of the first absent id. Since every field is final and checked in bind,
 * holders of a binding can use any field without null checks.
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

public final class FragmentLoginThirdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given, so the layout's top element must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etCuilFirt;

  @NonNull
  public final EditText etCuilSecond;

  @NonNull
  public final EditText etCuilThird;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCuilTooltip;

  @NonNull
  public final TextView tvError;

  /**
   * Private constructor; callers go through bind or inflate, which call it only once every view
   * has been found.
   */
  private FragmentLoginThirdBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull EditText etCuilFirt,
      @NonNull EditText etCuilSecond, @NonNull EditText etCuilThird, @NonNull ImageView ivBack,
      @NonNull TextView tvCuilTooltip, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etCuilFirt = etCuilFirt;
    this.etCuilSecond = etCuilSecond;
    this.etCuilThird = etCuilThird;
    this.ivBack = ivBack;
    this.tvCuilTooltip = tvCuilTooltip;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind must
    // receive; parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_login_third, parent, false);
    // Reached only when the caller asked to attach, in which case parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the first of the seven views
    // that was not found.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The id and field names are used as they appear in the layout, so renaming either side
      // breaks this lookup.
      id = R.id.etCuilFirt;
      EditText etCuilFirt = ViewBindings.findChildViewById(rootView, id);
      if (etCuilFirt == null) {
        break missingId;
      }

      id = R.id.etCuilSecond;
      EditText etCuilSecond = ViewBindings.findChildViewById(rootView, id);
      if (etCuilSecond == null) {
        break missingId;
      }

      id = R.id.etCuilThird;
      EditText etCuilThird = ViewBindings.findChildViewById(rootView, id);
      if (etCuilThird == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCuilTooltip;
      TextView tvCuilTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvCuilTooltip == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups returned null; the cast fails with
      // ClassCastException for a non-ScrollView root.
      return new FragmentLoginThirdBinding((ScrollView) rootView, btnContinue, etCuilFirt,
          etCuilSecond, etCuilThird, ivBack, tvCuilTooltip, tvError);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
