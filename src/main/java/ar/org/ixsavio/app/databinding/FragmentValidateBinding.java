/*
 * Binds the validate screen: a RelativeLayout root with a token card, a back image, a QR image, a
 * time progress bar and a token text. inflate builds the layout and delegates to bind. bind
 * resolves those five children by id in order and either returns a binding with all of them or
 * throws, naming the first one it could not find.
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

/**
 * ViewBinding for {@link R.layout#fragment_validate}
 */
@SuppressWarnings("all")
public final class FragmentValidateBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match getRoot and the cast in bind.
     */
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

    private FragmentValidateBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvToken,
                                    @NonNull ImageView ivBack, @NonNull ImageView ivQr,
                                    @NonNull ProgressBar pbTime, @NonNull TextView tvToken) {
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
    public static FragmentValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValidateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout root, and any attaching
        // happens just below with a non-null parent required.
        View root = inflater.inflate(R.layout.fragment_validate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValidateBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out of this block to the error code after it,
        // skipping the constructor.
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

            // Throws ClassCastException unless the root is a RelativeLayout.
            return new FragmentValidateBinding((RelativeLayout) rootView, cvToken, ivBack, ivQr,
                    pbTime, tvToken);
        }
        // id holds the last id tried, so if only tvToken is absent the message ends in id/tvToken.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
