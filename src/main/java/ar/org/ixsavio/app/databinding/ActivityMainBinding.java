/*
 * Binds the activity_main layout: two buttons, a FrameLayout container and a BottomNavigationView
 * inside a RelativeLayout root. inflate builds the view tree without attaching it and adds it to
 * parent only on request. bind then resolves the four children by id in a fixed order and either
 * builds the binding or throws, naming the first child it cannot find.
 */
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

public final class ActivityMainBinding implements ViewBinding {
    public final Button fcmToken;
    public final FrameLayout flContainer;
    public final Button iamToken;
    public final BottomNavigationView navigationBar;
    private final RelativeLayout rootView;

    private ActivityMainBinding(RelativeLayout rootView, Button fcmToken, FrameLayout flContainer, Button iamToken, BottomNavigationView navigationBar) {
        this.rootView = rootView;
        this.fcmToken = fcmToken;
        this.flContainer = flContainer;
        this.iamToken = iamToken;
        this.navigationBar = navigationBar;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays unattached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only for layout params and adds the root to it only when attachToParent is
     * true. attachToParent set to true with a null parent throws.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View view) {
        // id tracks the lookup in progress, and each success moves it to the next id before the
        // search. A failure leaves it on the missing view: if fcmToken and flContainer are found
        // but iamToken is not, the message names iamToken.
        int id = R.id.fcmToken;
        Button fcmToken = ViewBindings.findChildViewById(view, R.id.fcmToken);
        if (fcmToken != null) {
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(view, R.id.flContainer);
            if (flContainer != null) {
                id = R.id.iamToken;
                Button iamToken = ViewBindings.findChildViewById(view, R.id.iamToken);
                if (iamToken != null) {
                    id = R.id.navigationBar;
                    BottomNavigationView navigationBar = ViewBindings.findChildViewById(view, R.id.navigationBar);
                    if (navigationBar != null) {
                        // Reached only when all four lookups succeed; the cast to RelativeLayout
                        // throws ClassCastException for any other root type.
                        return new ActivityMainBinding((RelativeLayout) view, fcmToken, flContainer, iamToken, navigationBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
