/*
 * Holds typed references to the views of the activity_familly_credentials layout: a back image, a
 * RecyclerView and a name text under a FrameLayout root. Both inflate overloads build the tree
 * without attaching it, add the root to the parent only on request, and pass it to bind, which
 * looks up each required child by id or throws.
 */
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

public final class ActivityFamillyCredentialsBinding implements ViewBinding {
    public final ImageView ivBack;
    public final RecyclerView rvFamily;
    private final FrameLayout rootView;
    public final TextView tvName;

    private ActivityFamillyCredentialsBinding(FrameLayout rootView, ImageView ivBack, RecyclerView rvFamily, TextView tvName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvFamily = rvFamily;
        this.tvName = tvName;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root gets no layout params from one and is never attached.
     */
    public static ActivityFamillyCredentialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root can take layout params from it, but attaches only when
     * attachToParent is true. If attachToParent is true and parent is null, this throws a
     * NullPointerException.
     */
    public static ActivityFamillyCredentialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the root; the branch below does that
        // instead.
        View root = inflater.inflate(R.layout.activity_familly_credentials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFamillyCredentialsBinding bind(View view) {
        // id always holds the id being looked up, so a failed lookup falls through to the throw
        // with the missing view's name; a layout lacking rvFamily reports rvFamily, never tvName.
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.rvFamily;
            RecyclerView rvFamily = ViewBindings.findChildViewById(view, R.id.rvFamily);
            if (rvFamily != null) {
                id = R.id.tvName;
                TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    // This cast throws ClassCastException if the root is not a FrameLayout.
                    return new ActivityFamillyCredentialsBinding((FrameLayout) view, ivBack, rvFamily, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
