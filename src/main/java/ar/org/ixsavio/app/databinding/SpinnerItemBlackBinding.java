/*
 * Binds a layout that is one TextView and nothing else, so bind performs no id lookups. inflate
 * creates the view, optionally appends it to a parent, and calls bind, which rejects null and
 * casts the root.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#spinner_item_black}
 */
@SuppressWarnings("all")
public final class SpinnerItemBlackBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerItemBlackBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerItemBlackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the TextView itself comes back, and a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.spinner_item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemBlackBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" instead of failing later on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any class other than TextView makes this cast throw ClassCastException.
        return new SpinnerItemBlackBinding((TextView) rootView);
    }
}
