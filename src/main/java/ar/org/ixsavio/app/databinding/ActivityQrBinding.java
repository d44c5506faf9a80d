/*
 * Binds the QR screen: a RelativeLayout root with a token card, a back image, a QR image, a
 * ProgressBar and a token TextView. inflate creates the tree and passes it to bind. bind must find
 * all five views before it constructs the binding, and throws naming the first one that is
 * missing.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvToken;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final TextView tvToken;

  private ActivityQrBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvToken,
      @NonNull ImageView ivBack, @NonNull ImageView ivQr, @NonNull ProgressBar pbTime,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.cvToken = cvToken;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.pbTime = pbTime;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declared order, and the first null breaks out with id pointing at
    // that view. For example, if cvToken, ivBack and ivQr resolve but pbTime does not, id stays
    // R.id.pbTime and tvToken is never looked up.
    missingId: {
      id = R.id.cvToken;
      CardView cvToken = ViewBindings.findChildViewById(rootView, id);
      if (cvToken == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.pbTime;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      return new ActivityQrBinding((RelativeLayout) rootView, cvToken, ivBack, ivQr, pbTime,
          tvToken);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // missing view always ends in this NullPointerException and never in a partially filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
