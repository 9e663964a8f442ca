package com.zennora.base.state;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zennora.base.manager.AppManager;

/**
 * Answers whether the red (attention) state is on, as stored under "show_red" in the base
 * library's preferences; the answer comes on the main thread.
 */
public class StateManager {
    private static final StateManager INSTANCE = new StateManager();

    public static StateManager getInstance() {
        return INSTANCE;
    }

    public void query(final StateCallback callback) {
        Context context = AppManager.getInstance().getCurrentActivity();
        final boolean showRed = context != null
                && context.getSharedPreferences("base_state", Context.MODE_PRIVATE).getBoolean("show_red", false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(showRed);
            }
        });
    }
}
