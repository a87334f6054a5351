/*
 * Reads the whole response from LocationTracker.IP_URL, cuts out the address and posts it to the
 * main handler with what 0 and the address string as obj. Any exception, whether from the network
 * or from substring on an unexpected response, is printed and no message is sent.
 */
package com.veldatra.brand.zenlauncher.widget.weatherclock.weatherdata;

import android.os.Message;
import android.util.Log;

import com.veldatra.brand.zenlauncher.util.MainHandlerHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

final class IpLookupTask implements Runnable {

    @Override
    public void run() {
        try {
            URL url = new URL(LocationTracker.IP_URL);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url.openStream()));

            // Lines are appended without separators, so line breaks in the response are dropped.
            StringBuffer sb = new StringBuffer("");
            String line = "";
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                // The finally block closes the reader even when reading throws.
                bufferedReader.close();
            }

            String response = sb.toString();

            // the address is the first quoted value in the response
            int ipStart = response.indexOf(": \"");
            String thisIp = response.substring(ipStart + 3, response.indexOf("\","));

            Log.i("IpUrl", "ip:  " + thisIp);

            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = thisIp;
            MainHandlerHolder.getHandler().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
