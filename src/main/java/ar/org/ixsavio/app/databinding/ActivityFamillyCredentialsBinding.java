package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * Holds the views of activity_familly_credentials. Every field is non-null once bind returns.
 */
public final class ActivityFamillyCredentialsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final RecyclerView rvFamily;
    private final FrameLayout rootView;
    public final TextView tvName;

    private ActivityFamillyCredentialsBinding(FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = frameLayout;
        this.ivBack = imageView;
        this.rvFamily = recyclerView;
        this.tvName = textView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFamillyCredentialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against viewGroup so the root can take layout params from it, but attaches only
     * when z is true. If z is true and viewGroup is null, this throws a NullPointerException.
     */
    public static ActivityFamillyCredentialsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_familly_credentials, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamillyCredentialsBinding bind(View view) {
        // id always holds the lookup in progress, so the exception reports the first missing view
        // in the order ivBack, rvFamily, tvName.
        int id = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (imageView != null) {
            id = R.id.rvFamily;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFamily);
            if (recyclerView != null) {
                id = R.id.tvName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (textView != null) {
                    // The layout root must be a FrameLayout, or this cast throws.
                    return new ActivityFamillyCredentialsBinding((FrameLayout) view, imageView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
