/*
 * Binds the searchable spinner layout: a LinearLayout root holding an autocomplete search field, a
 * no-results label and a selected-option label. inflate builds the layout and passes the root to
 * bind. bind looks up the three children by id in order and returns a binding only when all three
 * are present, otherwise it throws naming the first one not found.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#view_serchable_spinner}
 */
@SuppressWarnings("all")
public final class ViewSerchableSpinnerBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because getRoot returns it and bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView acSearch;

    @NonNull
    public final TextView tvNoResults;

    @NonNull
    public final TextView tvSelectedOption;

    private ViewSerchableSpinnerBinding(@NonNull LinearLayout rootView,
                                        @NonNull AutoCompleteTextView acSearch,
                                        @NonNull TextView tvNoResults,
                                        @NonNull TextView tvSelectedOption) {
        this.rootView = rootView;
        this.acSearch = acSearch;
        this.tvNoResults = tvNoResults;
        this.tvSelectedOption = tvSelectedOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSerchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSerchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attachment is left to the check below, so bind always receives the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.view_serchable_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSerchableSpinnerBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup returning null breaks out of this labeled block, skipping the return and
        // reaching the throw after it.
        missingId: {
            id = R.id.acSearch;
            AutoCompleteTextView acSearch = ViewBindings.findChildViewById(rootView, id);
            if (acSearch == null) {
                break missingId;
            }

            id = R.id.tvNoResults;
            TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResults == null) {
                break missingId;
            }

            // The last lookup, so reaching the constructor means all three children were found.
            id = R.id.tvSelectedOption;
            TextView tvSelectedOption = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedOption == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewSerchableSpinnerBinding((LinearLayout) rootView, acSearch, tvNoResults,
                    tvSelectedOption);
        }
        // If acSearch is found but tvNoResults is not, id still holds R.id.tvNoResults and the
        // message ends in id/tvNoResults.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
