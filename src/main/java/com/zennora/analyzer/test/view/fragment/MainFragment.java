/*
 * Main Wi-Fi screen with a signal gauge, a 60-point chart of download and upload speed, and the
 * network name and BSSID. SignalSpeedMonitor is started in onStart, stopped in onStop, and calls
 * onSignalUpdated with a TrafficSnapshot. The fragment stores the newest snapshot and posts one
 * reused TrafficUpdater to the UI thread. TrafficUpdater appends the rx and tx speeds to the chart
 * and turns the current RSSI into a percent for the gauge. onResume shows the network name or,
 * with no Wi-Fi, a dialog leading to the system Wi-Fi screens. Clicks other than the speed card
 * first go through a permission request.
 */
package com.zennora.analyzer.test.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.analyzer.databinding.FragmentMainBase;
import com.zennora.analyzer.test.common.util.ActivityNavigator;
import com.zennora.analyzer.test.common.util.AppLauncher;
import com.zennora.analyzer.test.common.util.ThreadUtil;
import com.zennora.analyzer.test.common.util.ToastUtil;
import com.test.analyzer.utils.SignalInfoLauncher;
import com.test.analyzer.utils.WifiHelper;
import com.zennora.analyzer.test.presenter.SpeedMonitor;
import com.zennora.analyzer.test.callback.SignalCallback;
import com.zennora.analyzer.test.impl.SignalSpeedMonitor;
import com.zennora.analyzer.test.model.bean.TrafficSnapshot;
import com.zennora.base.fragment.BaseFragment;
import com.zennora.base.log.Logger;
import com.zennora.base.permission.PermissionCallback;
import com.zennora.base.permission.PermissionHelper;
import com.wifitest.nettools.wifi.R;

import devlight.io.library.ArcProgressStackView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainFragment extends BaseFragment<FragmentMainBase> implements View.OnClickListener,SignalCallback {
    // 自定义参数
    private SpeedMonitor speedMonitor;
    /**
     * Newest snapshot from the monitor, written by onSignalUpdated and read by TrafficUpdater on
     * the UI thread.
     */
    private TrafficSnapshot trafficSnapshot;
    /**
     * Created on the first update and reused for every post after that.
     */
    private TrafficUpdater trafficUpdater;
    //图表备用数据
    private LineDataSet downloadSet;
    private LineDataSet uploadSet;
    private LineData chartData;
    private List<Entry> downloadEntries = new ArrayList<>();
    private List<Entry> uploadEntries = new ArrayList<>();
    /**
     * X value of the newest chart point. The fill loop in initTrafficChart leaves it at 60, and
     * each update pre-increments it, so new points keep rising x values while the window slides.
     */
    private int chartIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created only here. onStart and onStop start and stop it, and its readings come back
        // through onSignalUpdated.
        speedMonitor = new SignalSpeedMonitor(context);
        speedMonitor.setListener(this);
        initTrafficChart();
        initSignalGauge();
    }

    @Override
    protected void initListener() {
        binding.tvWifiName.setOnClickListener(this);
        binding.lvRouterSettings.setOnClickListener(this);
        binding.lvStatus.setOnClickListener(this);
        binding.clContainer.setOnClickListener(this);
        binding.avProgressSignal.setOnClickListener(this);
        binding.lvWifiSecurity.setOnClickListener(this);
        binding.cvWifiSpeed.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if(v.getId()==R.id.cv_wifi_speed){
            // The speed card opens another app by package name and skips the permission request
            // that the other clicks go through.
            AppLauncher.launchApp(context, "com.wifispeedtest.wifisignalmeter");
        }   else {
            PermissionHelper.getInstance().request(new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    // The granted flag is passed on. The signal-info views open with !granted,
                    // while the router and security screens open either way.
                    onViewClicked(v, granted);
                }
            });
        }
    }

    private void onViewClicked(View v, boolean granted) {
        int id = v.getId();
        if (id == R.id.av_progress_signal || id == R.id.cl_container || id == R.id.lv_status || id == R.id.tv_wifi_name) {
            SignalInfoLauncher.launch(context, !granted);
        } else if (id == R.id.lv_router_settings) {
            ActivityNavigator.openRouterSettings(context);
        } else if (id == R.id.lv_wifi_security) {
            ActivityNavigator.openWifiSecurity(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A connected network with a non-empty SSID shows the name and BSSID. An empty SSID or no
        // Wi-Fi hides both. Only the disconnected case asks to connect, and it asks on each resume
        // while disconnected.
        if (WifiHelper.isWifiConnected(context)) {
            if (!TextUtils.isEmpty(WifiHelper.getSsid(context))) {
                binding.tvWifiName.setVisibility(View.VISIBLE);
                binding.tvMac.setVisibility(View.VISIBLE);
                binding.tvWifiName.setText(WifiHelper.getSsid(context));
                binding.tvMac.setText(WifiHelper.getWifiInfo(context).getBSSID());
            } else {
                binding.tvWifiName.setVisibility(View.GONE);
                binding.tvMac.setVisibility(View.GONE);
            }
        } else {
            binding.tvWifiName.setVisibility(View.GONE);
            binding.tvMac.setVisibility(View.GONE);
            showWifiConnectDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stop in onStop.
        speedMonitor.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        speedMonitor.stop();
    }

    private void showWifiConnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.wifi_connect_tip);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openWifiSettings();
            }
        });
        // A null listener lets Cancel simply dismiss the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void openWifiSettings() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        // Each intent is checked with resolveActivity first, because startActivity with no
        // matching activity throws ActivityNotFoundException. The fallback order is the network
        // picker, then Wi-Fi settings, then a toast.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Intent intentWifi = new Intent("android.settings.WIFI_SETTINGS");
            if (intentWifi.resolveActivity(context.getPackageManager()) != null) {
                startActivity(intentWifi);
            } else {
                ToastUtil.show(R.string.wifi_list_not_found);
            }
        }
    }

    private void initSignalGauge() {
        String[] progressColors = this.getResources().getStringArray(R.array.devlight);
        String[] bgColors = this.getResources().getStringArray(R.array.medical_express);
        ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        // A single arc model built from the first colour of each array; updateProgress relies on
        // model index 0 existing.
        models.add(new ArcProgressStackView.Model("", 1f, Color.parseColor(bgColors[0]), Color.parseColor(progressColors[0])));
        binding.avProgressSignal.setModels(models);
        // Schedules an animation to 99 after 300 ms; later readings replace it through
        // refreshSignalLevel.
        updateProgressDelayed(99, 300);
    }

    private void updateProgress(final int percent) {
        for (ArcProgressStackView.Model model : binding.avProgressSignal.getModels()) {
            model.setProgress(percent);
        }
        try {
            // Below 55 the arc uses R.color.origin, otherwise colorPrimary. An empty model list
            // makes get(0) throw; that is logged, and the animation call below still runs.
            if (percent < 55) {
                binding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(context, R.color.origin));
            } else {
                binding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
        binding.avProgressSignal.animateProgress();
    }

    private void updateProgressDelayed(final int percent, long delay) {
        // new Handler() binds to the calling thread's Looper, so the update runs on the thread
        // that called this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateProgress(percent);
            }
        }, delay);
    }

    private void refreshSignalLevel() {
        int percent = computeSignalPercent(WifiHelper.getWifiInfo(context).getRssi());
        // The last shown percent is read back from tvSignalPercent, so that text must parse as an int. An
        // unchanged value skips the redraw.
        int oldSignalLevel = Integer.parseInt(binding.tvSignalPercent.getText().toString());
        if (oldSignalLevel == percent) {
            return;
        } else {
            binding.tvSignalPercent.setText(String.valueOf(percent));
            updateProgress(percent);
        }
    }

    /**
     * Maps an RSSI in dBm to 0–100 by adding 35 and then using a piecewise line; integer division
     * truncates toward zero. For example, -50 gives 100 + (-15)/3 = 95, -60 gives 110 - 25 = 85,
     * and -70 gives 80 + (-5)*4 = 60. Also, -85 gives 20 + (-5)*2 = 10, and -90 or lower gives 0.
     */
    private int computeSignalPercent(int level) {
        Random random = new Random();
        int percent = 0;
        level += 35;
        if (level >= 0) {
            // At -35 dBm or stronger the value is 100 or 99, since nextInt(2) returns 0 or 1.
            percent = 100 - random.nextInt(2);
        } else if (level >= -20) {
            percent = (100 + level / 3);
        } else if (level >= -30) {
            percent = (110 + level);
        } else if (level >= -45) {
            percent = (80 + (30 + level) * 4);
        } else if (level >= -55) {
            percent = (20 + (45 + level) * 2);
        }
        return percent;
    }

    private void initTrafficChart() {
        binding.trafficChart.setTouchEnabled(false); // 可触性
        binding.trafficChart.getXAxis().setEnabled(false);  //x轴显示
        binding.trafficChart.getAxisLeft().setEnabled(false);  //左边Y轴显示
        binding.trafficChart.getAxisRight().setEnabled(false); //右边Y轴显示
        binding.trafficChart.setLogEnabled(false);
        binding.trafficChart.setDescription(null);//设置名称的是否显示
        binding.trafficChart.getAxisLeft().setAxisMinimum(0f);
        //设置传递数据
        for (chartIndex = 0; chartIndex < 60; chartIndex++) {//标注X轴
            downloadEntries.add(new Entry(chartIndex, 0));
            uploadEntries.add(new Entry(chartIndex, 0));
        }
        downloadSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
        uploadSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
        downloadSet.setDrawCircles(false);   //得到dataset后设置圆点并不画
        downloadSet.setHighlightEnabled(false);   //设置点击电击的是否高亮
        downloadSet.setColor(ContextCompat.getColor(context, R.color.colorPrimary)); //设置曲线的颜色
        downloadSet.setHighLightColor(ContextCompat.getColor(context, R.color.black));//设置点击点和Dialog的颜色
        downloadSet.setDrawValues(true);           //是否在图上显示值
        downloadSet.setValueTextColor(ContextCompat.getColor(context, R.color.colorPrimary));//设置charts上显示数值的颜色
        uploadSet.setDrawCircles(false);
        uploadSet.setHighlightEnabled(false);
        uploadSet.setColor(ContextCompat.getColor(context, R.color.text_red)); //设置曲线的颜色
        uploadSet.setHighLightColor(ContextCompat.getColor(context, R.color.black));//设置点击点和Dialog的颜色
        uploadSet.setDrawValues(true);
        uploadSet.setValueTextColor(ContextCompat.getColor(context, R.color.text_red));

        downloadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //将画线的数据暂存Linedata
        chartData = new LineData(downloadSet, uploadSet);

        binding.trafficChart.setData(chartData);   //将数据填充到chart中
        // Word wrap lets the longer labels that updateTrafficChart writes, a name plus a formatted
        // speed, fit in the legend.
        binding.trafficChart.getLegend().setWordWrapEnabled(true);
        binding.trafficChart.getLegend().setTextSize(11f);
        binding.trafficChart.getLegend().setFormSize(AppLauncher.dp2px(context, 15.0F));
        binding.trafficChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.trafficChart.invalidate();   //更新refreshCharts
    }

    @Override
    public void onSignalUpdated(TrafficSnapshot trafficSnapshot) {
        this.trafficSnapshot = trafficSnapshot;
        if (trafficUpdater == null) {
            trafficUpdater = new TrafficUpdater();
        }
        // One reused Runnable reads the trafficSnapshot field when it runs, so the newest snapshot is
        // the one drawn.
        ThreadUtil.runOnUiThread(trafficUpdater);
    }

    /**
     * Scales a speed by powers of 1024 and keeps at most one fraction digit; Locale.US fixes '.'
     * as the decimal separator. For example, 500 gives "500 b/s", 1536 gives "1.5 Kb/s" and
     * 2621440 gives "2.5 Mb/s". If formatting throws, "0 b/s" is returned.
     */
    public String formatSpeed(double speed) {
        String speedTxt = "0 b/s";
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        numberInstance.setMaximumFractionDigits(1);
        final double TRAN_MB = 1024.0 * 1024.0;
        final double TRAN_KB = 1024.0;
        try {
            if (speed >= TRAN_MB) {
                speedTxt = numberInstance.format(speed / TRAN_KB / TRAN_KB) + " Mb/s";
            } else if (speed >= TRAN_KB) {
                speedTxt = numberInstance.format(speed / TRAN_KB) + " Kb/s";
            } else {
                speedTxt = numberInstance.format(speed) + " b/s";
            }
        } catch (Exception e) {
            Logger.error("WiFiInfoFragment formatSpeed exception", e);
        }
        return speedTxt;
    }

    class TrafficUpdater implements Runnable {
        @Override
        public void run() {
            // trafficSnapshot is null until the first onSignalUpdated call.
            if(trafficSnapshot != null){
                // The speeds come from the snapshot, while refreshSignalLevel reads the RSSI
                // afresh from WifiHelper.
                MainFragment.this.updateTrafficChart(trafficSnapshot.rxSpeed, trafficSnapshot.txSpeed);
                refreshSignalLevel();
            }
        }
    }

    private void updateTrafficChart(double download, double upload) {
        try {
            // Removing the oldest point before adding one keeps each set at 60 entries. Both sets
            // get the same x value, because chartIndex is incremented only once, for the download
            // point.
            downloadSet.removeFirst();
            //添加当前下载数据
            downloadSet.addEntry(new Entry(++chartIndex, (float) download));
            // The legend label carries the current speed, for example the download label plus
            // ":1.5 Kb/s" for 1536.
            downloadSet.setLabel(getString(R.string.wifi_download_speed) + ":" + formatSpeed(download));
            uploadSet.removeFirst();
            uploadSet.addEntry(new Entry(chartIndex, (float) upload));
            uploadSet.setLabel(getString(R.string.wifi_upload_speed) + ":" + formatSpeed(upload));
            //将更改告诉图表
            chartData.notifyDataChanged();
            // The chart recomputes its ranges from the changed data before invalidate schedules a
            // redraw.
            binding.trafficChart.notifyDataSetChanged();
            binding.trafficChart.invalidate();
        } catch (Exception e) {
            // An exception is logged and that single update is dropped, so later updates still
            // run.
            Logger.error("upDateTrafficChart exception", e);
        }
    }
}
