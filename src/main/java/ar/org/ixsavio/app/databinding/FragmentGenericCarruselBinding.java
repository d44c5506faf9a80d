/*
 * Gives typed references to the views of the carousel page layout, so callers need no id lookups.
 * Both inflate methods build the layout and pass its root to bind. bind looks up the card, the
 * image and the two text views, and builds the binding only when all four are found. If one is
 * absent, it throws with that view's resource name. The constructor is private, so every instance
 * comes from bind, either directly or through inflate.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#fragment_generic_carrusel}
 */
@SuppressWarnings("all")
public final class FragmentGenericCarruselBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like the other view fields, this is set only once, in the constructor. It is never null,
     * because bind returns a binding only after every lookup has found its view.
     */
    @NonNull
    public final CardView cvNews;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private FragmentGenericCarruselBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CardView cvNews,
                                           @NonNull ImageView ivImage,
                                           @NonNull TextView tvSubtitle,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvNews = cvNews;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenericCarruselBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenericCarruselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_generic_carrusel, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException, so
        // callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenericCarruselBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.cvNews;
            // The search goes through the root's child views, not the root itself, so a root
            // carrying this id does not count.
            CardView cvNews = ViewBindings.findChildViewById(rootView, id);
            if (cvNews == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentGenericCarruselBinding((ConstraintLayout) rootView, cvNews, ivImage,
                    tvSubtitle, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the id. The message therefore names
        // the missing view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
