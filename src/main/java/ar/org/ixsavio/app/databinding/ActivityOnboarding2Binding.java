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

/**
 * Holds the views of activity_onboarding2, whose root is a ConstraintLayout: one MaterialButton
 * and four TextViews, none null after bind.
 */
public final class ActivityOnboarding2Binding implements ViewBinding {
    public final MaterialButton btnContinue;
    private final ConstraintLayout rootView;
    public final TextView tvBot;
    public final TextView tvPhones;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    private ActivityOnboarding2Binding(ConstraintLayout constraintLayout, MaterialButton materialButton, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.btnContinue = materialButton;
        this.tvBot = textView;
        this.tvPhones = textView2;
        this.tvSubtitle = textView3;
        this.tvTitle = textView4;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOnboarding2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with viewGroup so the root gets its layout params, then adds it only when z is
     * true. z true with a null viewGroup throws a NullPointerException.
     */
    public static ActivityOnboarding2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_onboarding2, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboarding2Binding bind(View view) {
        // id is updated before each lookup, so the exception names the first missing view in the
        // order btnContinue, tvBot, tvPhones, tvSubtitle, tvTitle.
        int id = R.id.btnContinue;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (materialButton != null) {
            id = R.id.tvBot;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBot);
            if (textView != null) {
                id = R.id.tvPhones;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhones);
                if (textView2 != null) {
                    id = R.id.tvSubtitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                    if (textView3 != null) {
                        id = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView4 != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            return new ActivityOnboarding2Binding((ConstraintLayout) view, materialButton, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
