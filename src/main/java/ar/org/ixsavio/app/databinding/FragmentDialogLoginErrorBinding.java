/*
 * Wraps the fragment_dialog_login_error layout and holds typed references to its LinearLayout root
 * and seven named children, four MaterialButton, an ImageView and two TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id in a fixed
 * order and builds an instance only when all seven are present; otherwise it throws, naming the
 * first missing id. The instance stores these references and holds no other state.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for {@link R.layout#fragment_dialog_login_error}
 */
@SuppressWarnings("all")
public final class FragmentDialogLoginErrorBinding implements ViewBinding {
    /**
     * bind casts the root to a LinearLayout, so the layout's top element has to keep that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field here, this is set only by the private constructor, which bind
     * calls after all lookups succeed, so it is never null on a built instance.
     */
    @NonNull
    public final MaterialButton btnAccept;

    @NonNull
    public final MaterialButton btnEnterDataBlue;

    @NonNull
    public final MaterialButton btnEnterDataWhite;

    @NonNull
    public final MaterialButton btnInputCuil;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way in, and every argument has come from the same view tree.
     */
    private FragmentDialogLoginErrorBinding(@NonNull LinearLayout rootView,
                                            @NonNull MaterialButton btnAccept,
                                            @NonNull MaterialButton btnEnterDataBlue,
                                            @NonNull MaterialButton btnEnterDataWhite,
                                            @NonNull MaterialButton btnInputCuil,
                                            @NonNull ImageView ivClose,
                                            @NonNull TextView tvMessage,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnEnterDataBlue = btnEnterDataBlue;
        this.btnEnterDataWhite = btnEnterDataWhite;
        this.btnInputCuil = btnInputCuil;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get layout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_dialog_login_error, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        // Binding right after inflation means a layout without an expected id fails here, when the
        // binding is created, rather than later when the field is first used.
        return bind(root);
    }

    @NonNull
    public static FragmentDialogLoginErrorBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it names the first missing view.
        int id;
        // The labeled block lets each failed lookup jump to the one shared error path below, and
        // the return inside it skips that path on success.
        missingId: {
            id = R.id.btnAccept;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none has this id.
            MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnEnterDataBlue;
            MaterialButton btnEnterDataBlue = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterDataBlue == null) {
                break missingId;
            }

            id = R.id.btnEnterDataWhite;
            MaterialButton btnEnterDataWhite = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterDataWhite == null) {
                break missingId;
            }

            id = R.id.btnInputCuil;
            MaterialButton btnInputCuil = ViewBindings.findChildViewById(rootView, id);
            if (btnInputCuil == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root of another type fails this cast with a ClassCastException.
            return new FragmentDialogLoginErrorBinding((LinearLayout) rootView, btnAccept,
                    btnEnterDataBlue, btnEnterDataWhite, btnInputCuil, ivClose, tvMessage, tvTitle);
        }
        // getResourceName turns the numeric id into package:type/entry text, for example
        // package:id/tvTitle, so the message carries a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is the same whichever view is missing; only the message tells which
        // id failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
