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

/**
 * Holds the views of activity_medics_search_results, whose root is a NestedScrollView. All four
 * child fields are non-null after bind.
 */
public final class ActivityMedicsSearchResultsBinding implements ViewBinding {
    public final MaterialButton btnSearchAgain;
    public final ImageView ivBack;
    public final RecyclerView rvSearchResults;
    private final NestedScrollView rootView;
    public final TextView tvResultsSubtitle;

    private ActivityMedicsSearchResultsBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = nestedScrollView;
        this.btnSearchAgain = materialButton;
        this.ivBack = imageView;
        this.rvSearchResults = recyclerView;
        this.tvResultsSubtitle = textView;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityMedicsSearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with viewGroup so the root gets its layout params, then adds it only when z is
     * true. z true with a null viewGroup throws a NullPointerException.
     */
    public static ActivityMedicsSearchResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_medics_search_results, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMedicsSearchResultsBinding bind(View view) {
        // id is updated before each lookup, so the exception names the first missing view in the
        // order btnSearchAgain, ivBack, rvSearchResults, tvResultsSubtitle.
        int id = R.id.btnSearchAgain;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSearchAgain);
        if (materialButton != null) {
            id = R.id.ivBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (imageView != null) {
                id = R.id.rvSearchResults;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSearchResults);
                if (recyclerView != null) {
                    id = R.id.tvResultsSubtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultsSubtitle);
                    if (textView != null) {
                        // The layout root must be a NestedScrollView, or this cast throws.
                        return new ActivityMedicsSearchResultsBinding((NestedScrollView) view, materialButton, imageView, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
