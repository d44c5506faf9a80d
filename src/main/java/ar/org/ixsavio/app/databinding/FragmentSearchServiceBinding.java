/*
 * Binds the service search screen: a continue button, a back image, a category spinner, three
 * searchable spinners for locations, modules and provinces, and two labels. inflate builds the
 * layout and delegates to bind, which looks up each required child by id in the listed order. It
 * either returns a binding with every field set or throws, naming the first view it could not
 * find. The static methods are the only way in, because the constructor is private.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * ViewBinding for {@link R.layout#fragment_search_service}
 */
@SuppressWarnings("all")
public final class FragmentSearchServiceBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as ConstraintLayout, so the layout's root element must be of
     * that class or bind fails on its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Spinner spCategory;

    /**
     * The three SearchableSpinnerView fields share one type and differ only by id, so swapping ids
     * in the layout silently swaps which field receives which view.
     */
    @NonNull
    public final SearchableSpinnerView svLocations;

    @NonNull
    public final SearchableSpinnerView svModules;

    @NonNull
    public final SearchableSpinnerView svProvinces;

    @NonNull
    public final TextView tvAffiliateName;

    @NonNull
    public final TextView tvLabel;

    /**
     * Arguments follow the order of the lookups in bind, and a mismatch between two same-typed
     * arguments would not be caught.
     */
    private FragmentSearchServiceBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton btnContinue, @NonNull ImageView ivBack,
                                         @NonNull Spinner spCategory,
                                         @NonNull SearchableSpinnerView svLocations,
                                         @NonNull SearchableSpinnerView svModules,
                                         @NonNull SearchableSpinnerView svProvinces,
                                         @NonNull TextView tvAffiliateName, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivBack = ivBack;
        this.spCategory = spCategory;
        this.svLocations = svLocations;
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
    public static FragmentSearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because attaching itself would return the parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_search_service, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchServiceBinding bind(@NonNull View rootView) {
        int id;
        // A break from any null check below leaves this block without reaching the return and goes
        // to the throw that follows it.
        missingId: {
            // Each lookup first stores its id in the shared variable, which is how the error
            // message knows which view was absent.
            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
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

            id = R.id.svLocations;
            SearchableSpinnerView svLocations = ViewBindings.findChildViewById(rootView, id);
            if (svLocations == null) {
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

            // The cast to ConstraintLayout throws ClassCastException if bind is given some other
            // view as root.
            return new FragmentSearchServiceBinding((ConstraintLayout) rootView, btnContinue,
                    ivBack, spCategory, svLocations, svModules, svProvinces, tvAffiliateName,
                    tvLabel);
        }
        // For example, if svLocations is absent the lookups stop there, id still holds
        // R.id.svLocations, and the message ends in id/svLocations.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
