/*
 * Binds the valid-orders list screen, whose root is a NestedScrollView holding a search field, a
 * reset image, an empty-state layout, a progress bar, a search container and the orders
 * RecyclerView. inflate creates the layout and passes the root to bind. bind checks every child id
 * in turn and throws at the first one not found, so a returned binding never holds a null field.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#fragment_valid_order}
 */
@SuppressWarnings("all")
public final class FragmentValidOrderBinding implements ViewBinding {
    /**
     * A NestedScrollView rather than a ConstraintLayout, because getRoot and the cast in bind both
     * use this type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * Declared non-null like the other fields, since bind refuses to build a binding when this
     * list view is absent.
     */
    @NonNull
    public final RecyclerView rvOrders;

    private FragmentValidOrderBinding(@NonNull NestedScrollView rootView,
                                      @NonNull EditText etSearch, @NonNull ImageView ivReset,
                                      @NonNull LinearLayout llEmptyView, @NonNull ProgressBar pbLoading,
                                      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvOrders) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivReset = ivReset;
        this.llEmptyView = llEmptyView;
        this.pbLoading = pbLoading;
        this.rlSearch = rlSearch;
        this.rvOrders = rvOrders;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentValidOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValidOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below, so the inflater always returns the layout's own
        // root.
        View root = inflater.inflate(R.layout.fragment_valid_order, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentValidOrderBinding bind(@NonNull View rootView) {
        int id;
        // On any absent child, control breaks out of this labeled block to the code after it.
        missingId: {
            // id is updated before each lookup, so after a break it names the child that was not
            // found.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivReset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.llEmptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rvOrders;
            RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvOrders == null) {
                break missingId;
            }

            // A root of any other class makes this cast throw ClassCastException.
            return new FragmentValidOrderBinding((NestedScrollView) rootView, etSearch, ivReset,
                    llEmptyView, pbLoading, rlSearch, rvOrders);
        }
        // If etSearch, ivReset and llEmptyView are found but pbLoading is not, id holds
        // R.id.pbLoading and the message ends in id/pbLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
