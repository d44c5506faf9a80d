/*
 * Binds the activity_onboarding2 layout, a ConstraintLayout root with one MaterialButton and four
 * TextViews. inflate creates the tree unattached, adds it to parent only on request, and then
 * calls bind. bind checks five required children by id in the order btnContinue, tvBot, tvPhones,
 * tvSubtitle, tvTitle. The first absent one stops the chain and is named in a
 * NullPointerException; otherwise the found views are stored in the binding.
 */
package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityOnboarding2Binding implements ViewBinding {
    public final MaterialButton btnContinue;
    private final ConstraintLayout rootView;
    public final TextView tvBot;
    public final TextView tvPhones;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private ActivityOnboarding2Binding(ConstraintLayout rootView, MaterialButton btnContinue, TextView tvBot, TextView tvPhones, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.tvBot = tvBot;
        this.tvPhones = tvPhones;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the root has no parent-supplied layout params and is not attached.
     */
    public static ActivityOnboarding2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent so the root gets its layout params, then adds it only when
     * attachToParent is true. attachToParent true with a null parent throws a NullPointerException.
     */
    public static ActivityOnboarding2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below.
        View root = inflater.inflate(R.layout.activity_onboarding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboarding2Binding bind(View view) {
        // id always names the view being sought and advances one step per successful lookup. If
        // btnContinue, tvBot and tvPhones are found but tvSubtitle is not, control falls to the
        // throw with id still on tvSubtitle.
        int id = R.id.btnContinue;
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue != null) {
            id = R.id.tvBot;
            TextView tvBot = ViewBindings.findChildViewById(view, R.id.tvBot);
            if (tvBot != null) {
                id = R.id.tvPhones;
                TextView tvPhones = ViewBindings.findChildViewById(view, R.id.tvPhones);
                if (tvPhones != null) {
                    id = R.id.tvSubtitle;
                    TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                    if (tvSubtitle != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (tvTitle != null) {
                            // All five views exist at this point; a root that is not a
                            // ConstraintLayout makes the cast throw ClassCastException.
                            return new ActivityOnboarding2Binding((ConstraintLayout) view, btnContinue, tvBot, tvPhones, tvSubtitle, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
