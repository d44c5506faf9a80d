/*
 * Binds the adapter_medic_result layout: a FrameLayout root holding a share button, a CardView, a
 * tag container and four text views. Both inflate overloads funnel into bind. bind looks up the
 * seven children one after another and builds the holder only when all of them exist. If one is
 * absent, it stops at that child and throws a NullPointerException carrying the readable resource
 * name. Every field is final, so a binding always points at the views it was built with.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class AdapterMedicResultBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CardView cvResult;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private AdapterMedicResultBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull CardView cvResult, @NonNull LinearLayout llTags,
      @NonNull TextView tvAddress, @NonNull TextView tvBate, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cvResult = cvResult;
    this.llTags = llTags;
    this.tvAddress = tvAddress;
    this.tvBate = tvBate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMedicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMedicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root pick up layout params from the
    // parent without the inflater adding it; the explicit addView below attaches it only when
    // asked, and a null parent at that point would throw.
    View root = inflater.inflate(R.layout.adapter_medic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMedicResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in declaration order, and the first null breaks here; if btnShare, cvResult,
    // llTags and tvAddress are found but tvBate is missing, id holds R.id.tvBate when the throw
    // runs, so tvName and tvPhone are not checked.
    missingId: {
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cvResult;
      CardView cvResult = ViewBindings.findChildViewById(rootView, id);
      if (cvResult == null) {
        break missingId;
      }

      id = R.id.llTags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBate;
      TextView tvBate = ViewBindings.findChildViewById(rootView, id);
      if (tvBate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which is what lets every
      // public field carry @NonNull.
      return new AdapterMedicResultBinding((FrameLayout) rootView, btnShare, cvResult, llTags,
          tvAddress, tvBate, tvName, tvPhone);
    }
    // getResourceName gives the package:type/entry form of the id, so the message reads like
    // ...:id/tvBate rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
