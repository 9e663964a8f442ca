/*
 * Receives whether the red attention state is on, from StateManager.query.
 */
package com.zennora.base.state;

public interface StateCallback {
    void onResult(boolean isShowRed);
}
