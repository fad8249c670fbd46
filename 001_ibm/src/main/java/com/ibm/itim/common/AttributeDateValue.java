package com.ibm.itim.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** A date read from its directory form, generalized time ("yyyyMMddHHmmssZ", or up to the minute). */
public class AttributeDateValue extends Date {
    private static final long serialVersionUID = 1L;

    /** The generalized time value, in UTC. */
    public AttributeDateValue(String value) {
        this(value, false);
    }

    /** @param localTime true when value gives the local time, false when it gives UTC */
    public AttributeDateValue(String value, boolean localTime) {
        super(parse(value, localTime));
    }

    private static long parse(String value, boolean localTime) {
        String s = value.trim();
        if (s.endsWith("Z") || s.endsWith("z")) {
            s = s.substring(0, s.length() - 1);
        }
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        if (s.length() == 12) {
            s = s + "00";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        format.setLenient(false);
        if (!localTime) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(value, e);
        }
    }
}
