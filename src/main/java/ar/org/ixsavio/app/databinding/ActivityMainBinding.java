package ar.org.ixsavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.org.ixsavio.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_main, including two Buttons and the bottom navigation bar. No field
 * is null after bind.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final Button fcmToken;
    public final FrameLayout flContainer;
    public final Button iamToken;
    public final BottomNavigationView navigationBar;
    private final RelativeLayout rootView;

    private ActivityMainBinding(RelativeLayout relativeLayout, Button button, FrameLayout frameLayout, Button button2, BottomNavigationView bottomNavigationView) {
        this.rootView = relativeLayout;
        this.fcmToken = button;
        this.flContainer = frameLayout;
        this.iamToken = button2;
        this.navigationBar = bottomNavigationView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes viewGroup only for layout params and adds the root to it only when z is true. z set
     * to true with a null viewGroup throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // id follows each lookup, so the exception names the first absent view in the order
        // fcmToken, flContainer, iamToken, navigationBar.
        int id = R.id.fcmToken;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.fcmToken);
        if (button != null) {
            id = R.id.flContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flContainer);
            if (frameLayout != null) {
                id = R.id.iamToken;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.iamToken);
                if (button2 != null) {
                    id = R.id.navigationBar;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.navigationBar);
                    if (bottomNavigationView != null) {
                        // Throws ClassCastException unless the layout root is a RelativeLayout.
                        return new ActivityMainBinding((RelativeLayout) view, button, frameLayout, button2, bottomNavigationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
