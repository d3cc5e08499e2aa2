/*
 * Resolves hostnames for the OkHttp clients, sending one stored hostname to its stored IP address
 * and every other name to the system resolver. MyPreferences supplies the pair as a list of [IP,
 * hostname].
 */
package com.brivanex.network;

import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class HttpsDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<String> ips = MyPreferences.getIpHost();
        List<String> dns = new ArrayList<>();
        // ips.get(0) 为IP，ips.get(1) 为对应的主机名
        if (ips != null && ips.size() > 0) {
            if (!StringUtils.isStringNull(ips.get(0))) {
                if (hostname.equals(ips.get(1))) {
                    dns.add(ips.get(0));
                }
            }
        }
        List<InetAddress> inetAddressList = null;
        // When the stored pair does not match this hostname or has no IP, the system resolver
        // handles the lookup.
        if (dns.size() > 0) {
            inetAddressList = new ArrayList<>();
            for (String mDns : dns) {
                // getByName on an IP literal builds the address directly without a network lookup.
                inetAddressList.add(InetAddress.getByName(mDns));
            }
            return inetAddressList;
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
