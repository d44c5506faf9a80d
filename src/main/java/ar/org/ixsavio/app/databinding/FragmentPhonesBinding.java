package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

/**
 * ViewBinding for {@link R.layout#fragment_phones}
 */
@SuppressWarnings("all")
public final class FragmentPhonesBinding implements ViewBinding {
    /**
     * bind casts the root to a LinearLayout, so the layout's top element has to keep that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvPhones;

    @NonNull
    public final Spinner spDepartment;

    @NonNull
    public final Spinner spProvince;

    @NonNull
    public final TextView tvDepartments;

    private FragmentPhonesBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivBack,
                                  @NonNull RecyclerView rvPhones,
                                  @NonNull Spinner spDepartment,
                                  @NonNull Spinner spProvince,
                                  @NonNull TextView tvDepartments) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvPhones = rvPhones;
        this.spDepartment = spDepartment;
        this.spProvince = spProvince;
        this.tvDepartments = tvDepartments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_phones, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhonesBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvPhones;
            RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
            if (rvPhones == null) {
                break missingId;
            }

            id = R.id.spDepartment;
            Spinner spDepartment = ViewBindings.findChildViewById(rootView, id);
            if (spDepartment == null) {
                break missingId;
            }

            id = R.id.spProvince;
            Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
            if (spProvince == null) {
                break missingId;
            }

            id = R.id.tvDepartments;
            TextView tvDepartments = ViewBindings.findChildViewById(rootView, id);
            if (tvDepartments == null) {
                break missingId;
            }

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentPhonesBinding((LinearLayout) rootView, ivBack, rvPhones,
                    spDepartment, spProvince, tvDepartments);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
