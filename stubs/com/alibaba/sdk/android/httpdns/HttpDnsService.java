/*
 * Stand-in for Aliyun HTTPDNS's HttpDnsService (com.alibaba.sdk.android.httpdns). There is no HTTPDNS
 * server here: lookups go to the system resolver on a background thread and the answers are cached for
 * a minute. getIpByHostAsync answers from the cache at once (null when nothing is cached yet, an expired
 * answer only when expired IPs are enabled) and starts a fresh lookup when the entry is missing or old.
 */
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private static final long TTL_MS = 60_000;

    private final Map<String, Entry> cache = new ConcurrentHashMap<>();
    private final Map<String, Boolean> resolving = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "httpdns-system-resolver");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean logEnabled;
    private volatile ILogger logger;
    private volatile boolean expiredIPEnabled;

    HttpDnsService() {
    }

    public String getIpByHostAsync(String host) {
        if (host == null) {
            return null;
        }
        Entry entry = cache.get(host);
        boolean fresh = entry != null && System.currentTimeMillis() < entry.expiresAt;
        if (!fresh) {
            resolve(host);
        }
        if (entry == null || (!fresh && !expiredIPEnabled)) {
            return null;
        }
        return entry.ip;
    }

    public void setPreResolveHosts(List<String> hosts) {
        if (hosts == null) {
            return;
        }
        for (String host : hosts) {
            resolve(host);
        }
    }

    private void resolve(String host) {
        if (resolving.putIfAbsent(host, Boolean.TRUE) != null) {
            return;
        }
        executor.execute(() -> {
            try {
                // The answer comes from the system resolver rather than Aliyun's HTTPDNS servers,
                // and its lifetime is the fixed TTL_MS rather than a TTL the server returns.
                String ip = InetAddress.getByName(host).getHostAddress();
                cache.put(host, new Entry(ip, System.currentTimeMillis() + TTL_MS));
                log("resolved " + host + " -> " + ip);
            } catch (Exception e) {
                log("resolve " + host + " failed: " + e);
            } finally {
                resolving.remove(host);
            }
        });
    }

    private void log(String message) {
        ILogger current = logger;
        if (logEnabled && current != null) {
            current.log(message);
        }
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setExpiredIPEnabled(boolean enabled) {
        expiredIPEnabled = enabled;
    }

    private static final class Entry {
        final String ip;
        final long expiresAt;

        Entry(String ip, long expiresAt) {
            this.ip = ip;
            this.expiresAt = expiresAt;
        }
    }
}
