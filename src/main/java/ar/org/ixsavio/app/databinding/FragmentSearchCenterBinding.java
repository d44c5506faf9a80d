/*
 * Gives typed access to the fragment_search_center layout: a ConstraintLayout root and seven
 * children, among them an EditText, a framework Spinner and two SearchableSpinnerView widgets.
 * Both inflate overloads end in bind. bind checks the children in a fixed order and calls the
 * private constructor only after all are found, so every public field is set and final. The class
 * only stores the views and does not read or change what they show.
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
 * ViewBinding for {@link R.layout#fragment_search_center}
 */
@SuppressWarnings("all")
public final class FragmentSearchCenterBinding implements ViewBinding {
    /**
     * bind casts the root to a ConstraintLayout, so the layout's top element has to keep that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Only the reference is kept; reading or watching the entered text is left to the caller.
     */
    @NonNull
    public final EditText etCenter;

    @NonNull
    public final ImageView ivBack;

    /**
     * Unlike the two SearchableSpinnerView fields, this is a plain Spinner, so it is driven
     * through the standard Spinner and AdapterView API.
     */
    @NonNull
    public final Spinner spCategory;

    @NonNull
    public final SearchableSpinnerView svModules;

    @NonNull
    public final SearchableSpinnerView svProvinces;

    @NonNull
    public final TextView tvAffiliateName;

    /**
     * Arguments are stored in the same order as the fields. svModules and svProvinces share a
     * type, so swapping them in a call would still compile.
     */
    private FragmentSearchCenterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialButton btnContinue,
                                        @NonNull EditText etCenter,
                                        @NonNull ImageView ivBack,
                                        @NonNull Spinner spCategory,
                                        @NonNull SearchableSpinnerView svModules,
                                        @NonNull SearchableSpinnerView svProvinces,
                                        @NonNull TextView tvAffiliateName) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etCenter = etCenter;
        this.ivBack = ivBack;
        this.spCategory = spCategory;
        this.svModules = svModules;
        this.svProvinces = svProvinces;
        this.tvAffiliateName = tvAffiliateName;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a real parent with attachToParent false sizes the root for that parent and leaves
     * adding it to the caller, which is the form a fragment's onCreateView uses.
     */
    @NonNull
    public static FragmentSearchCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_search_center, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchCenterBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        // The labeled block sends any failed lookup to the shared throw after it, while full
        // success returns from inside.
        missingId: {
            // Lookups go in field order, so if etCenter and svModules were both missing, the break
            // at etCenter ends the search and only etCenter is reported.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etCenter;
            // This yields null when no descendant of the root has the id. The root itself is not
            // checked, so the id must sit on a child.
            EditText etCenter = ViewBindings.findChildViewById(rootView, id);
            if (etCenter == null) {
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

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentSearchCenterBinding((ConstraintLayout) rootView, btnContinue,
                    etCenter, ivBack, spCategory, svModules, svProvinces, tvAffiliateName);
        }
        // getResourceName gives package:type/entry text, such as package:id/etCenter, instead of
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for whichever view is missing; the appended name is the only way to tell the
        // cases apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
