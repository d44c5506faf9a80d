package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * Holds the views of activity_medic_list_center. flContainer, a FragmentContainerView, is its only
 * required child.
 */
public final class ActivityMedicListCenterBinding implements ViewBinding {
    public final FragmentContainerView flContainer;
    private final FrameLayout rootView;

    private ActivityMedicListCenterBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = frameLayout;
        this.flContainer = fragmentContainerView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMedicListCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Root params come from viewGroup, and the root is attached only when z is true. A null
     * viewGroup with z true throws.
     */
    public static ActivityMedicListCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_medic_list_center, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMedicListCenterBinding bind(View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.flContainer);
        if (fragmentContainerView == null) {
            // Fails at once and names flContainer's resource. A root that is not a FrameLayout
            // fails at the cast below.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flContainer)));
        }
        return new ActivityMedicListCenterBinding((FrameLayout) view, fragmentContainerView);
    }
}
