package com.zennora.analyzer.test.common.util;

import android.content.Context;

import com.zennora.base.log.Logger;
import com.zennora.netdiscovery.data.HostInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the hosts of the last scan, and the history of hosts that a scan found new, in the app's
 * files dir.
 */
public class HostScanHelper {
    private static final String HOSTS_FILE = "saved_hosts";
    private static final String HISTORY_FILE = "host_history";

    /**
     * A host that a scan found while the saved list lacked it, with the time it was seen.
     */
    public static class SeenHost implements Serializable {
        private static final long serialVersionUID = 1L;
        public final HostInfo host;
        public final long time;

        SeenHost(HostInfo host, long time) {
            this.host = host;
            this.time = time;
        }
    }

    /**
     * The hosts of the last saved scan; empty when none was saved.
     */
    public static synchronized List<HostInfo> loadHosts(Context context) {
        return read(context, HOSTS_FILE);
    }

    public static synchronized void saveHosts(Context context, List<HostInfo> hosts) {
        write(context, HOSTS_FILE, new ArrayList<>(hosts));
    }

    /**
     * Adds to the history each found host (same IP and MAC) that savedHosts lacks; returns the
     * whole history.
     */
    public static synchronized List<SeenHost> updateHistory(Context context, List<HostInfo> hosts, List<HostInfo> savedHosts) {
        List<SeenHost> history = read(context, HISTORY_FILE);
        long now = System.currentTimeMillis();
        for (HostInfo host : hosts) {
            if (!contains(savedHosts, host)) {
                history.add(new SeenHost(host, now));
            }
        }
        write(context, HISTORY_FILE, new ArrayList<>(history));
        return history;
    }

    private static boolean contains(List<HostInfo> list, HostInfo host) {
        if (list != null) {
            for (HostInfo info : list) {
                if (info.ipAddress.equals(host.ipAddress) && String.valueOf(info.hardwareAddress).equals(String.valueOf(host.hardwareAddress))) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> read(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (List<T>) in.readObject();
            } catch (Exception e) {
                Logger.error("HostScanHelper read " + name, e);
            }
        }
        return new ArrayList<>();
    }

    private static void write(Context context, String name, ArrayList<?> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(list);
        } catch (Exception e) {
            Logger.error("HostScanHelper write " + name, e);
        }
    }
}
