package com.zennora.netdiscovery;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.netdiscovery.listener.HostScanListener;
import com.zennora.netdiscovery.utils.LogUtils;
import com.zennora.netdiscovery.utils.PingTester;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the hosts of the Wi-Fi subnet by pinging each address, naming them from the ARP cache,
 * reverse lookup and the vendor list (oui.txt: MAC prefix and vendor per line).
 */
public class NetScanner {
    private static final NetScanner INSTANCE = new NetScanner();
    private static final int THREADS = 32;
    private final Map<String, String> vendors = new HashMap<>();
    private Context appContext;

    public static NetScanner getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        try (InputStream in = NetScanner.class.getResourceAsStream("oui.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 9) {
                    vendors.put(line.substring(0, 8), line.substring(9));
                }
            }
        } catch (Exception e) {
            LogUtils.error("NetScanner vendor list", e);
        }
    }

    /**
     * Pings every host address of the Wi-Fi subnet in the background; a mask wider than /24 (or
     * none) scans the /24 around the own address, and with no address nothing is pinged.
     */
    public void startScan(Context context, final HostScanListener listener) {
        if (appContext == null) {
            init(context);
        }
        final DhcpInfo dhcp = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(dhcp, listener);
            }
        }, "NetScanner").start();
    }

    private void scan(DhcpInfo dhcp, final HostScanListener listener) {
        // DhcpInfo keeps addresses little-endian
        int ip = dhcp == null ? 0 : Integer.reverseBytes(dhcp.ipAddress);
        int mask = ip == 0 ? -1 : Integer.reverseBytes(dhcp.netmask) | 0xFFFFFF00;
        int count = ~mask - 1;
        final String gateway = dhcp == null ? "" : toIp(Integer.reverseBytes(dhcp.gateway));
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        CompletionService<HostInfo> results = new ExecutorCompletionService<>(pool);
        for (int i = 1; i <= count; i++) {
            final String address = toIp((ip & mask) + i);
            results.submit(new Callable<HostInfo>() {
                @Override
                public HostInfo call() throws Exception {
                    return probe(address, gateway);
                }
            });
        }
        // Callbacks come in order on the main thread, as the pings end
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= count; i++) {
            final int progress = i * 100 / count;
            try {
                final HostInfo host = results.take().get();
                if (host != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onHostFound(host);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.error("NetScanner scan", e);
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress);
                }
            });
        }
        pool.shutdown();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onScanFinished();
            }
        });
    }

    // The host at address if it answers a ping, else null
    private HostInfo probe(String address, String gateway) throws Exception {
        PingTester tester = new PingTester();
        tester.ping(address);
        if (tester.getExitValue() != 0) {
            return null;
        }
        HostInfo host = new HostInfo();
        host.ipAddress = address;
        String mac = getArpCache(appContext).get(address);
        host.hardwareAddress = mac == null ? "" : mac;
        String name = InetAddress.getByName(address).getHostName();
        host.hostName = address.equals(name) ? null : name;
        host.vendor = getVendor(host.hardwareAddress);
        host.os = tester.getOsType();
        host.isGateWay = address.equals(gateway);
        return host;
    }

    // Vendor of a MAC from its first three bytes, "Unknown" when not listed
    String getVendor(String mac) {
        String vendor = mac.length() < 8 ? null : vendors.get(mac.substring(0, 8).toUpperCase(Locale.US));
        return vendor == null ? "Unknown" : vendor;
    }

    /**
     * IP to MAC from the kernel's ARP table, empty when it cannot be read (Android 10 and later).
     */
    public Map<String, String> getArpCache(Context context) {
        Map<String, String> cache = new HashMap<>();
        File arp = new File("/proc/net/arp");
        if (!arp.canRead()) {
            return cache;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(arp))) {
            // Columns: IP address, HW type, Flags, HW address, Mask, Device; the first line heads them
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 3 && !"00:00:00:00:00:00".equals(fields[3])) {
                    cache.put(fields[0], fields[3]);
                }
            }
        } catch (Exception e) {
            LogUtils.error("NetScanner ARP cache", e);
        }
        return cache;
    }

    private static String toIp(int address) {
        return (address >>> 24) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255);
    }
}
