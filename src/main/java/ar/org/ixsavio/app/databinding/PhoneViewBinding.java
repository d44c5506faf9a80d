/*
 * Binds a layout whose root is a single TextView with no child lookups, so bind only checks for
 * null and casts. inflate builds the view, optionally adds it to a parent, then calls bind.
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
 * ViewBinding for {@link R.layout#phone_view}
 */
@SuppressWarnings("all")
public final class PhoneViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PhoneViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so the value passed to bind is the TextView
        // itself.
        View root = inflater.inflate(R.layout.phone_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneViewBinding bind(@NonNull View rootView) {
        // Only the root needs checking here, since the layout has no child views to look up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new PhoneViewBinding((TextView) rootView);
    }
}
