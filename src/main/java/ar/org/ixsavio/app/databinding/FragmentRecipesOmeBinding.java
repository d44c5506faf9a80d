package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#fragment_recipes_ome}
 */
@SuppressWarnings("all")
public final class FragmentRecipesOmeBinding implements ViewBinding {
    /**
     * bind casts the root to a ScrollView, so the layout's top element has to keep that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CardView cvMedicOrders;

    @NonNull
    public final CardView cvRecipes;

    @NonNull
    public final ImageView ivBack;

    private FragmentRecipesOmeBinding(@NonNull ScrollView rootView,
                                      @NonNull CardView cvMedicOrders,
                                      @NonNull CardView cvRecipes,
                                      @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.cvMedicOrders = cvMedicOrders;
        this.cvRecipes = cvRecipes;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecipesOmeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecipesOmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_recipes_ome, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecipesOmeBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.cvMedicOrders;
            CardView cvMedicOrders = ViewBindings.findChildViewById(rootView, id);
            if (cvMedicOrders == null) {
                break missingId;
            }

            id = R.id.cvRecipes;
            CardView cvRecipes = ViewBindings.findChildViewById(rootView, id);
            if (cvRecipes == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentRecipesOmeBinding((ScrollView) rootView, cvMedicOrders, cvRecipes,
                    ivBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
