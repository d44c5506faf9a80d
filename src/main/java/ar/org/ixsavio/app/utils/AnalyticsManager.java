/*
 * Wraps Firebase Analytics in a lazily created singleton that logs screen views and taps as named
 * events with string parameters. init must run with a Context before setUser, logScreen or
 * logEvent, because those calls use the analytics handle that init stores. setUser copies the
 * current user's fields from UsersUtils into the Firebase user id and user properties.
 */
package ar.org.ixsavio.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ar.org.ixsavio.app.model.User;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    /**
     * Public values that callers pass to logEvent.
     */
    public static final String ACTION_PROP_ACTION_TAP = "tap";
    public static final String TITLE_BOT_CHAT_WA_BTN ="bot_chat";
    public static final String TITLE_SHARE_WA_BTN = "Compartir";

    private static final String ACTION_EVENT = "action_event";
    private static final String ACTION_EVENT_PROP_ACTION = "action";
    private static final String ACTION_EVENT_PROP_TAG = "tag";


    private static final String SCREEN_VIEW = "screen_view";
    private static final String SCREEN_VIEW_PROP_NAME = "screen_name";
    private static final String SCREEN_VIEW_PROP_CLASS = "screen_class";

    private static final String USER_PROP_AFFILIATE = "affiliate";
    private static final String USER_PROP_GENDER = "gender";
    private static final String USER_PROP_GRADE = "grade";

    private static AnalyticsManager instance;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Builds the instance on the first call and returns that same one afterward.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void init(Context context) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Firebase attaches the id and these three properties to the events logged after this call.
     */
    public void setUser(Context context) {
        User user = UsersUtils.INSTANCE.getCurrentUser(context);
        mFirebaseAnalytics.setUserId(user.getId());
        mFirebaseAnalytics.setUserProperty(USER_PROP_GENDER, user.getAfiliado().getSexo());
        mFirebaseAnalytics.setUserProperty(USER_PROP_AFFILIATE, user.getNumeroBeneficio());
        mFirebaseAnalytics.setUserProperty(USER_PROP_GRADE, user.getGradoParentesco());
    }

    /**
     * The screen_class parameter is clazz.toString(), so passing a Class yields "class " plus its
     * full name.
     */
    public void logScreen(String name, Object clazz) {
        Log.d("Analytics", "-PANTALLA- " + name + clazz.toString());
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN_VIEW_PROP_NAME, name);
        bundle.putString(SCREEN_VIEW_PROP_CLASS, clazz.toString());
        mFirebaseAnalytics.logEvent(SCREEN_VIEW, bundle);
    }

    /**
     * For example, logEvent("tap", "bot_chat") sends action_event with action=tap and
     * tag=bot_chat. The debug line joins them with no separator: "-EVENTO- tapbot_chat".
     */
    public void logEvent(String action, String tag) {
        Log.d("Analytics", "-EVENTO- " + action + tag);
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_EVENT_PROP_ACTION, action);
        bundle.putString(ACTION_EVENT_PROP_TAG, tag);
        mFirebaseAnalytics.logEvent(ACTION_EVENT, bundle);

    }

}
