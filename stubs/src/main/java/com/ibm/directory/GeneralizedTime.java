// Stands in for the directory toolkit's GeneralizedTime: an instant read from or written as LDAP generalized time (yyyyMMddHHmmss[.fff]Z, UTC).
package com.ibm.directory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GeneralizedTime {

    private final long time;

    public GeneralizedTime(String generalizedTime) {
        String s = generalizedTime.trim();
        String frac = "";
        int dot = s.indexOf('.');
        if (dot < 0) {
            dot = s.indexOf(',');
        }
        if (dot >= 0) {
            int end = dot + 1;
            while (end < s.length() && Character.isDigit(s.charAt(end))) {
                end++;
            }
            frac = s.substring(dot + 1, end);
            s = s.substring(0, dot) + s.substring(end);
        }
        String zone = "Z";
        int z = Math.max(s.indexOf('Z'), Math.max(s.indexOf('+'), s.indexOf('-')));
        if (z >= 0) {
            zone = s.substring(z);
            s = s.substring(0, z);
        }
        while (s.length() < 14) {
            s += "0";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setLenient(false);
        f.setTimeZone(TimeZone.getTimeZone(zone.equals("Z") ? "UTC" : "GMT" + zone));
        try {
            long ms = f.parse(s).getTime();
            if (frac.length() > 0) {
                ms += Math.round(Double.parseDouble("0." + frac) * 1000);
            }
            time = ms;
        } catch (ParseException | NumberFormatException e) {
            throw new IllegalArgumentException("not a generalized time: " + generalizedTime, e);
        }
    }

    public GeneralizedTime(long millis) {
        time = millis;
    }

    public GeneralizedTime(Date date) {
        time = date.getTime();
    }

    public long getTime() {
        return time;
    }

    public String toString() {
        SimpleDateFormat f = new SimpleDateFormat(time % 1000 == 0 ? "yyyyMMddHHmmss'Z'" : "yyyyMMddHHmmss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
