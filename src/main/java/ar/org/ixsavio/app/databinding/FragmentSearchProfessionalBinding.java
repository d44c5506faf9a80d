/*
 * Wraps the professional search screen's view tree so callers reach its continue button, text
 * field, back image, category spinner, two searchable spinners and two labels as typed fields
 * instead of repeated lookups. Either inflate overload builds the layout and hands the root to
 * bind, which resolves every child by id in a fixed order and stops at the first one it cannot
 * find. bind can also be called on a view inflated elsewhere. Every reference is final and set
 * once in the private constructor, so a binding either holds the full set or is never created.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;
import ar.org.ixsavio.app.ui.customViews.SearchableSpinnerView;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for {@link R.layout#fragment_search_professional}
 */
@SuppressWarnings("all")
public final class FragmentSearchProfessionalBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose return type is ConstraintLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final EditText etProfessional;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Spinner spCategory;

    @NonNull
    public final SearchableSpinnerView svModules;

    @NonNull
    public final SearchableSpinnerView svProvinces;

    @NonNull
    public final TextView tvAffiliateName;

    @NonNull
    public final TextView tvLabel;

    /**
     * Only reached from bind, after each argument has been checked for null.
     */
    private FragmentSearchProfessionalBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton btnContinue, @NonNull EditText etProfessional,
                                              @NonNull ImageView ivBack, @NonNull Spinner spCategory,
                                              @NonNull SearchableSpinnerView svModules,
                                              @NonNull SearchableSpinnerView svProvinces,
                                              @NonNull TextView tvAffiliateName, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etProfessional = etProfessional;
        this.ivBack = ivBack;
        this.spCategory = spCategory;
        this.svModules = svModules;
        this.svProvinces = svProvinces;
        this.tvAffiliateName = tvAffiliateName;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchProfessionalBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so its layout params apply, while attachment is always false
        // here, so the view returned is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_search_professional, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchProfessionalBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the constructor
        // and landing on the error code below it.
        missingId: {
            // id is reassigned before each lookup so that, after a break, it still holds the id of
            // the view that was not found.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etProfessional;
            EditText etProfessional = ViewBindings.findChildViewById(rootView, id);
            if (etProfessional == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.spCategory;
            Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
            if (spCategory == null) {
                break missingId;
            }

            id = R.id.svModules;
            SearchableSpinnerView svModules = ViewBindings.findChildViewById(rootView, id);
            if (svModules == null) {
                break missingId;
            }

            id = R.id.svProvinces;
            SearchableSpinnerView svProvinces = ViewBindings.findChildViewById(rootView, id);
            if (svProvinces == null) {
                break missingId;
            }

            id = R.id.tvAffiliateName;
            TextView tvAffiliateName = ViewBindings.findChildViewById(rootView, id);
            if (tvAffiliateName == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentSearchProfessionalBinding((ConstraintLayout) rootView, btnContinue,
                    etProfessional, ivBack, spCategory, svModules, svProvinces, tvAffiliateName,
                    tvLabel);
        }
        // getResourceName turns the numeric id into a readable name. If btnContinue and
        // etProfessional are found but ivBack is not, the message ends in id/ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
