/*
 * Supplies OkHttp with host addresses from the HttpDns service and falls back to the system
 * resolver. getInstance builds one shared resolver from the application context and sets up
 * logging, expired-IP reuse and pre-resolution. OkHttp calls lookup for each host, and the
 * service's own log lines pass through logHttpDnsMessage.
 */
package app.network2;

import android.content.Context;

import cn.vellavio.flim.application.App;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import app.util.Logger2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class AliDnsResolver implements Dns {
    public static final Dns systemDns = Dns.SYSTEM;
    public static AliDnsResolver instance;
    public HttpDnsService service;

    public AliDnsResolver(Context context) {
        this.service = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
    }
    
    public static void logHttpDnsMessage(String message) {
        Logger2.info("====--------   httpdns_log --> " + message);
    }

    /**
     * The first call creates and configures the shared instance; later calls return it as is, so
     * the settings below are applied once.
     */
    public static AliDnsResolver getInstance() {
        if (instance == null) {
            instance = new AliDnsResolver(App.appContext);
            instance.service.setLogEnabled(true);
            instance.service.setLogger(message -> AliDnsResolver.logHttpDnsMessage(message));
            instance.service.setExpiredIPEnabled(true);

            // Pre-resolving this host lets the service cache its address before the first lookup
            // asks for it.
            ArrayList<String> hostnames = new ArrayList<String>(Arrays.asList("video-api.example"));
            instance.service.setPreResolveHosts(hostnames);
        }

        return instance;
    }


    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // This is a non-blocking query of the service, and null means it has no address for the
        // host yet.
        String ip = this.service.getIpByHostAsync(hostname);
        Logger2.info("====-----**   ip:" + ip);
        Dns systemDns = Dns.SYSTEM;
        try {
            // This system lookup only feeds the log: its result is discarded, and an empty list or
            // a failure logs "none".
            List<InetAddress> addressList = systemDns.lookup(hostname);
            Logger2.info("====-----**   hostAddress:" + addressList.get(0).getHostAddress());
        } catch (UnknownHostException | IndexOutOfBoundsException e) {
            Logger2.info("====-----**   hostAddress: none");
        }
        if (ip != null) {
            // ip is an address literal, so getAllByName parses it without a further DNS query.
            List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(ip));
            Logger2.log("OkHttpDns  :  inetAddresses:" + addresses);
            return addresses;
        }
        // Without an answer from the service the system resolver decides, and its
        // UnknownHostException reaches the caller.
        return systemDns.lookup(hostname);
    }
}
