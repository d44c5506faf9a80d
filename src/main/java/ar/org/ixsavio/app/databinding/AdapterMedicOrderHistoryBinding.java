/*
 * Gives callers typed references to the views of the adapter_medic_order_history layout (btnInfo,
 * llContent, tvTitle, tvTurnDate) under a FrameLayout root, so they need no id lookups of their
 * own. Both inflate overloads end in bind. bind resolves every child in a fixed order and then
 * either builds the holder or throws a NullPointerException that names the first id it could not
 * find.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterMedicOrderHistoryBinding implements ViewBinding {
  /**
   * Set once by the private constructor and returned by getRoot; bind casts the given view to
   * FrameLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnDate;

  private AdapterMedicOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnInfo, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTurnDate) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvTurnDate = tvTurnDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it never attaches the view itself, while the parent still
    // supplies layout params; attaching is then done by addView, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_medic_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still set; for example, if btnInfo and llContent resolve but tvTitle does not, the error
    // names tvTitle and tvTurnDate is never looked up.
    missingId: {
      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurnDate;
      TextView tvTurnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnDate == null) {
        break missingId;
      }

      return new AdapterMedicOrderHistoryBinding((FrameLayout) rootView, btnInfo, llContent,
          tvTitle, tvTurnDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
