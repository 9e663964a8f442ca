/*
 * Tracks the activity in front by keeping a weak reference to the activity most recently created
 * or resumed. The lifecycle callbacks that update it are registered only by init, so
 * getCurrentActivity returns null until init runs. PermissionHelper and StateManager read it and
 * fall back to a negative answer when it is null.
 */
package com.zennora.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front, for the base classes that need one (permissions, ads).
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Weak, so an activity held here can still be garbage collected; it starts out pointing at
     * nothing.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume moves the reference as well as create, so after a return the activity
                // resumed last is the one reported.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one held, so destroying a
                // background activity leaves the front one in place.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
