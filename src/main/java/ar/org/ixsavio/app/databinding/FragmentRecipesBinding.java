package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#fragment_recipes}
 */
@SuppressWarnings("all")
public final class FragmentRecipesBinding implements ViewBinding {
    /**
     * bind casts the root to a LinearLayout, so the layout's top element has to keep that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvRecipes;

    @NonNull
    public final TextView tvSubtitle;

    private FragmentRecipesBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivBack,
                                   @NonNull LinearLayout llEmptyView,
                                   @NonNull RecyclerView rvRecipes,
                                   @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llEmptyView = llEmptyView;
        this.rvRecipes = rvRecipes;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecipesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_recipes, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecipesBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llEmptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }

            id = R.id.rvRecipes;
            RecyclerView rvRecipes = ViewBindings.findChildViewById(rootView, id);
            if (rvRecipes == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentRecipesBinding((LinearLayout) rootView, ivBack, llEmptyView,
                    rvRecipes, tvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
