/*
 * Tests PasswordAdapter's filter against three networks; filter runs a query and returns the
 * adapter's item count once the result has arrived.
 */
package com.zennora.analyzer.test.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Filter;

import com.zennora.analyzer.test.model.WifiPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PasswordAdapterTest {

    /** Filters on the Filter's own thread and waits for the result to reach the main looper. */
    private static int filter(PasswordAdapter adapter, String query) throws InterruptedException {
        // Set by the listener when the filter finishes; the array lets the anonymous class change
        // it.
        final boolean[] done = {false};
        adapter.getFilter().filter(query, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                done[0] = true;
            }
        });
        // Waits at most 500 rounds of 10 ms, about five seconds, and then returns the count
        // whether or not the filter finished.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter.getItemCount();
    }

    @Test
    public void keepsNetworksWhoseNameContainsTheQueryIgnoringCase() throws InterruptedException {
        PasswordAdapter adapter = new PasswordAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(
                new WifiPassword("HomeNet", "a"), new WifiPassword("Office", "b"), new WifiPassword("my_home_5G", "c"))));

        // HOME matches HomeNet and my_home_5G regardless of case, and an empty query brings back
        // all three.
        assertEquals(2, filter(adapter, "HOME"));
        assertEquals(0, filter(adapter, "cafe"));
        assertEquals(3, filter(adapter, ""));
    }
}
