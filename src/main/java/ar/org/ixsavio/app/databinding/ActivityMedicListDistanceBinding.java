/*
 * Gives typed access to the activity_medic_list_distance layout, a FrameLayout root containing one
 * FragmentContainerView. inflate produces the tree unattached, adds it to parent when
 * attachToParent is true, and then calls bind, which resolves the container by id or throws naming
 * it.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

public final class ActivityMedicListDistanceBinding implements ViewBinding {
    public final FragmentContainerView flContainer;
    private final FrameLayout rootView;

    private ActivityMedicListDistanceBinding(FrameLayout rootView, FragmentContainerView flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Because parent is null here, the root gets no parent-supplied layout params and is left
     * unattached.
     */
    public static ActivityMedicListDistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Root params come from parent, and the root is attached only when attachToParent is true. A
     * null parent with attachToParent true throws.
     */
    public static ActivityMedicListDistanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_medic_list_distance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMedicListDistanceBinding bind(View view) {
        FragmentContainerView flContainer = ViewBindings.findChildViewById(view, R.id.flContainer);
        // The container is the layout's only required child, so a null lookup here is the sole
        // failure case.
        if (flContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flContainer)));
        }
        // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
        return new ActivityMedicListDistanceBinding((FrameLayout) view, flContainer);
    }
}
