/*
 * Binds the fragment_login_first layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds seven required children by id and builds the binding only if each
 * one is present. If a child is missing, bind ends with a NullPointerException naming that id. As
 * a result, a layout edit that drops or renames one of these ids fails on the first bind, rather
 * than later when the field is used.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentLoginFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnEmergency;

  @NonNull
  public final EditText etDocNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVersion;

  private FragmentLoginFirstBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnEmergency,
      @NonNull EditText etDocNumber, @NonNull ImageView ivBack, @NonNull Spinner spGender,
      @NonNull TextView tvError, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEmergency = btnEmergency;
    this.etDocNumber = etDocNumber;
    this.ivBack = ivBack;
    this.spGender = spGender;
    this.tvError = tvError;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's root instead of parent; parent is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_first, parent, false);
    // Callers passing true must also pass a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that id is reported
    // even when several are missing.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnEmergency;
      MaterialButton btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.etDocNumber;
      EditText etDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDocNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Only reached with all seven views found, matching the @NonNull fields.
      return new FragmentLoginFirstBinding((ScrollView) rootView, btnContinue, btnEmergency,
          etDocNumber, ivBack, spGender, tvError, tvVersion);
    }
    // id still holds the value set just before the lookup that failed, so the reported name is
    // that of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
