/*
 * Gives typed access to the activity_medics_search_results layout: a button, a back image, a
 * results RecyclerView and a subtitle text, all inside a NestedScrollView root. Callers either use
 * inflate or call bind on a root they already inflated. inflate builds the tree without attaching
 * it, adds it to the given parent only when asked, and then binds it. bind resolves the four
 * children by id in order and fails fast on the first one missing.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityMedicsSearchResultsBinding implements ViewBinding {
    public final MaterialButton btnSearchAgain;
    public final ImageView ivBack;
    public final RecyclerView rvSearchResults;
    private final NestedScrollView rootView;
    public final TextView tvResultsSubtitle;

    private ActivityMedicsSearchResultsBinding(NestedScrollView rootView, MaterialButton btnSearchAgain, ImageView ivBack, RecyclerView rvSearchResults, TextView tvResultsSubtitle) {
        this.rootView = rootView;
        this.btnSearchAgain = btnSearchAgain;
        this.ivBack = ivBack;
        this.rvSearchResults = rvSearchResults;
        this.tvResultsSubtitle = tvResultsSubtitle;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * No parent here, so the root gets no layout params from one and is left unattached.
     */
    public static ActivityMedicsSearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent so the root gets its layout params, then adds it only when
     * attachToParent is true. attachToParent true with a null parent throws a NullPointerException.
     */
    public static ActivityMedicsSearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the explicit addView below does it instead.
        View root = inflater.inflate(R.layout.activity_medics_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMedicsSearchResultsBinding bind(View view) {
        // Before each lookup, id is set to that view's id, so the exception after the nested
        // checks names exactly the view that was not found. If only rvSearchResults is missing,
        // for example, the message reports rvSearchResults.
        int id = R.id.btnSearchAgain;
        MaterialButton btnSearchAgain = ViewBindings.findChildViewById(view, R.id.btnSearchAgain);
        if (btnSearchAgain != null) {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                id = R.id.rvSearchResults;
                RecyclerView rvSearchResults = ViewBindings.findChildViewById(view, R.id.rvSearchResults);
                if (rvSearchResults != null) {
                    id = R.id.tvResultsSubtitle;
                    TextView tvResultsSubtitle = ViewBindings.findChildViewById(view, R.id.tvResultsSubtitle);
                    if (tvResultsSubtitle != null) {
                        // The root must be a NestedScrollView, or this cast throws
                        // ClassCastException.
                        return new ActivityMedicsSearchResultsBinding((NestedScrollView) view, btnSearchAgain, ivBack, rvSearchResults, tvResultsSubtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
