/*
 * A full-screen panel shown over the keyguard with the time, date, battery level and a Wi-Fi
 * device summary. initView sets the window flags and registers the battery receiver and call-state
 * listener. It also starts a one-second clock thread that posts ticks to timeHandler, and a host
 * scan whose listener counts hosts, splits them into marked and unmarked, and persists results
 * through HostScanHelper. Animations start on the first window focus, and onDestroy undoes the
 * registrations, stops the clock thread and cancels the animators. A slide, the settings or scan
 * button, or a ringing or active call closes the screen, while back is ignored.
 */
package com.zennora.analyzer.test.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.umeng.analytics.MobclickAgent;
import com.zennora.analyzer.databinding.LockScreenActivityBinding;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.common.util.AppLauncher;
import com.zennora.analyzer.test.common.util.HostScanHelper;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.test.analyzer.utils.WifiHelper;
import com.zennora.analyzer.test.view.SildingFinishLayout;
import com.zennora.base.activity.BaseActivity;
import com.zennora.base.log.Logger;
import com.zennora.netdiscovery.NetScanner;
import com.zennora.netdiscovery.listener.HostScanListener;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifitest.nettools.wifi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LockScreenActivity extends BaseActivity<LockScreenActivityBinding>implements View.OnClickListener{

    /**
     * Created and registered in registerListenersAndShowDate; onDestroy unregisters it.
     */
    private BatteryReceiver batteryReceiver = null;
    private SildingFinishLayout slidingLayout;
    /**
     * Stays null until the window first gains focus, and doubles as the flag that the animations
     * have started, which onWindowFocusChanged and onDestroy both check.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Assigned in the same startAnimations call as rotateAnimator, so the two are null or non-null
     * together.
     */
    private AnimatorSet animatorSet;
    private ClockThread clockThread;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity and
     * updates views there. It handles only what == 1, sent by ClockThread each second, and
     * rewrites tvTime in 24-hour form, e.g. 14:05.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Calendar sCalendar = Calendar.getInstance();
                    sCalendar.setTimeInMillis(System.currentTimeMillis());
                    String date = sdf.format(sCalendar.getTime());
                    binding.tvTime.setText(date);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle bundle) {
        // Hides the status bar so the panel covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // SHOW_WHEN_LOCKED lets the activity appear above the lock screen, and DISMISS_KEYGUARD
        // dismisses a non-secure keyguard when it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        slidingLayout = (SildingFinishLayout) findViewById(R.id.sfl);
        // Turns the left slide event on and the right one off; both finish handlers in
        // SlideFinishListener call finish().
        slidingLayout.setEnableLeftSildeEvent(true);
        slidingLayout.setEnableRightSildeEvent(false);
        // Shows the time right away; the clock thread's first tick only arrives after one second.
        registerListenersAndShowDate();
        clockThread = new ClockThread();
        clockThread.start();

        MobclickAgent.onEvent(this, "LockScreenActivity");

        // The listener's callbacks fill the device card with the host count and the marked and
        // unmarked counts.
        NetScanner.getInstance().startScan(this, new ScanResultListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as soon
     * as it is registered, not only on the next change.
     */
    private void registerListenersAndShowDate() {
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);

        // Any exception from the telephony service is logged, and the screen then runs without
        // closing on calls.
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.setTimeInMillis(System.currentTimeMillis());
        String date = sdf.format(sCalendar.getTime());
        binding.tvTime.setText(date);

        Calendar calendar = Calendar.getInstance();
        sCalendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so adding 1 yields the 1 to 12 range that getMonthName
        // expects.
        binding.tvMonth.setText(getMonthName(calendar.get(Calendar.MONTH) + 1));
        int day = calendar.get(Calendar.DATE);
        // Days ending in 1, 2 or 3 take st, nd or rd unless they are 11, 12 or 13; e.g. 22 gives
        // "22nd", 12 gives "12th" and 31 gives "31st".
        binding.tvDay.setText(day + (day % 10 == 1 && day != 11 ? "st" : day % 10 == 2 && day != 12 ? "nd"
                : day % 10 == 3 && day != 13 ? "rd" : "th"));
    }

    @Override
    protected void initListener() {
        // Relies on slidingLayout having been looked up in initView.
        slidingLayout.setOnSildingFinishListener(new SlideFinishListener());
        binding.btnSetting.setOnClickListener(this);
        binding.deviceCard.btnScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the binding's buttons. Each branch finishes after
        // launching, so the lock screen does not stay under the new screen.
        if(view == binding.btnSetting) {
            ActivityNavigator.openSetting(this);
            finish();
        } else if(view == binding.deviceCard.btnScan) {
            ActivityNavigator.openDeviceScan(this);
            finish();
        }
    }

    /**
     * Leaving out super means the back key never closes this screen; only a slide, a button or a
     * call does.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Animations start the first time the window has focus and views are laid out. The Wi-Fi
        // name is refreshed on every focus change, gained or lost.
        if (hasFocus && rotateAnimator == null) {
            startAnimations();
        }
        binding.deviceCard.tvWifiName.setText(WifiHelper.getSsid(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver and listen calls in registerListenersAndShowDate(), which
        // runs during initView.
        unregisterReceiver(batteryReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Interrupting makes the sleeping clock thread throw InterruptedException, which ends its
        // loop.
        clockThread.interrupt();
        // rotateAnimator is still null if the window never gained focus, and then there is nothing
        // to cancel.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            animatorSet.cancel();
        }
    }

    /**
     * Called only when rotateAnimator is null; assigning it below is what keeps later focus
     * changes from starting a second set of animators.
     */
    private void startAnimations() {
        // 旋转动画:
        // 动画效果是围绕中心旋转360度

        rotateAnimator = ObjectAnimator.ofFloat(binding.deviceCard.ivRotate, "rotation", 0, 360);
        // Infinite 6-second repeats with a linear interpolator give a steady spin of one turn
        // every 6 seconds.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(6 * 1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();

        // 缩放与透明度动画:
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse,"scaleX",1F,1.4F);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse,"scaleY",1F,1.4F);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.deviceCard.ivPulse,"alpha",1F,0F);
        // Together these make ivPulse grow to 1.4 times its size while fading from opaque to
        // transparent, then restart.
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // 开启动画效果
        animatorSet = new AnimatorSet();
        // An AnimatorSet duration overrides its children's durations, so all three pulse animators
        // run 1 second in step.
        animatorSet.setDuration(1 * 1000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * The largest host list size shown so far; refreshHostCount updates the views only when a list
     * exceeds it.
     */
    private int hostCount = 0;

    /**
     * Splits hosts by whether "device_marked" holds true for their hardware address.
     */
    private void updateDeviceCounts(ArrayList<HostInfo> hosts) {
        int marked = 0;
        int unmarked = 0;
        // Holds the activity's monitor, the same one as the synchronized refreshHostCount; it is
        // re-entered when called from there.
        synchronized (this) {
            if (hosts != null) {
                for (HostInfo info : hosts) {
                    // Looks up each host's hardware address in the "device_marked" store with
                    // default false, so a host never marked counts as unmarked; e.g. 5 hosts with
                    // 2 flagged show 2 and 3.
                    if (PrefsHelper.getInstance().getBoolean("device_marked", info.hardwareAddress, false)) {
                        marked++;
                    } else {
                        unmarked++;
                    }
                }
            } else {
                unmarked = hosts.size();
            }
            binding.deviceCard.tvMarkedCount.setText(String.valueOf(marked));
            binding.deviceCard.tvUnmarkedCount.setText(String.valueOf(unmarked));
        }
    }

    /**
     * Collects every found host in its own list for the whole scan. Progress and host-change
     * callbacks are ignored.
     */
    class ScanResultListener implements HostScanListener {

        private ArrayList<HostInfo> hosts = new ArrayList<>();

        @Override
        public void onHostFound(HostInfo hostInfo) {
            hosts.add(hostInfo);
            // Shows the running total as each host arrives.
            binding.deviceCard.tvDeviceCount.setText(String.valueOf(hosts.size()));
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onScanFinished() {
            // Only the count refresh is posted to the UI thread. The persistence calls below run
            // at once on the thread that delivered onScanFinished, without waiting for the posted
            // refresh.
            LockScreenActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshHostCount(hosts);
                }
            });
            // The saved list is read before saveHosts stores this scan, and updateHistory gets
            // both the new and the saved lists.
            List<HostInfo> savedHosts = HostScanHelper.loadHosts(LockScreenActivity.this);
            HostScanHelper.updateHistory(LockScreenActivity.this, hosts, savedHosts);
            HostScanHelper.saveHosts(LockScreenActivity.this, hosts);
        }

        @Override
        public void onHostChanged(HostInfo hostInfo) {

        }
    }

    /**
     * Updates only when the list grew past hostCount. For example, with hostCount 0 and 7 hosts it
     * shows 7 and recomputes the marked counts, while a later call with 7 or fewer hosts does
     * nothing.
     */
    private synchronized void refreshHostCount(ArrayList<HostInfo> hosts) {
        if (hosts.size() > hostCount) {
            hostCount = hosts.size();
            binding.deviceCard.tvDeviceCount.setText(String.valueOf(hostCount));
            updateDeviceCounts(hosts);
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Runs off the UI thread and only posts messages, leaving all view changes to timeHandler.
     */
    class ClockThread extends Thread {

        @Override
        public void run() {
            // Ticks once a second until onDestroy interrupts it.
            while (true) {
                try {
                    Thread.sleep(1000);
                    // A new message with what = 1 each tick, the only code timeHandler acts on.
                    Message msg = new Message();
                    msg.what = 1;
                    timeHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    return;
                }

            }
        }
    }

    /**
     * Maps 1 to 12 to English month names; any other number leaves the result as the empty string.
     */
    public String getMonthName(int num) {
            String monName = "";
            switch (num) {
                case 1:
                    monName = "January";
                    break;
                case 2:
                    monName = "February";
                    break;
                case 3:
                    monName = "March";
                    break;
                case 4:
                    monName = "April";
                    break;
                case 5:
                    monName = "May";
                    break;
                case 6:
                    monName = "June";
                    break;
                case 7:
                    monName = "July";
                    break;
                case 8:
                    monName = "August";
                    break;
                case 9:
                    monName = "September";
                    break;
                case 10:
                    monName = "October";
                    break;
                case 11:
                    monName = "November";
                    break;
                case 12:
                    monName = "December";
                    break;
            }
            return monName;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    protected void initData() {

    }

    /**
     * Redraws the battery bar and percentage on each ACTION_BATTERY_CHANGED broadcast, starting
     * with the sticky one delivered at registration.
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Integer percent of level over scale, e.g. level 45 with scale 50 gives 45 * 100 / 50
            // = 90.
            int level = (intent.getExtras().getInt("level") * 100 / intent
                    .getExtras().getInt("scale"));
            ViewGroup.LayoutParams params = binding.batteryLevel.getLayoutParams();
            // The bar width is the percent minus 4, taken as dp and converted to pixels, so 100%
            // gives 96 dp and 50% gives 46 dp.
            params.width = AppLauncher.dp2px(getApplicationContext(),(level - 4));
            binding.batteryLevel.setLayoutParams(params);
            binding.tvBattery.setText(level + "%");
        }
    }

    /**
     * Either slide direction closes the lock screen.
     */
    private final class SlideFinishListener implements SildingFinishLayout.OnSlideFinishListener {
        @Override
        public void onLeftSlideFinish() {
            finish();
        }

        @Override
        public void onRightSlideFinish() {
            finish();
        }
    }

    /**
     * Set by a field initializer during construction, so it exists before initView passes it to
     * TelephonyManager.listen. Ringing or off-hook closes the screen; a return to idle does
     * nothing.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        finish();
                    } catch (Exception e) {
                        Logger.error(Log.getStackTraceString(e));
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    };
}
