package com.ibm.itim.common;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A named attribute with its values (none, one or many). Values are kept as given: text, numbers,
 * dates, bytes. Read as text, a date gives its directory form (generalized time, UTC), and bytes
 * their UTF-8 text.
 */
public class AttributeValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String GENERALIZED_TIME = "yyyyMMddHHmmss'Z'";

    private String name;

    private List<Object> values = new ArrayList<Object>();

    public AttributeValue() {
    }

    /**
     * @param value a single value, or a collection or array of values
     */
    public AttributeValue(String name, Object value) {
        this.name = name;
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value instanceof Object[]) {
            values.addAll(Arrays.asList((Object[]) value));
        } else if (value != null) {
            values.add(value);
        }
    }

    /**
     * @param asText true to keep the date as its generalized time text, false to keep the date itself
     */
    public AttributeValue(String name, Date date, boolean asText) {
        this(name, asText && date != null ? formatDate(date) : date);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Collection getValues() {
        return values;
    }

    public void setValues(Collection values) {
        this.values = new ArrayList<Object>(values);
    }

    public void setValue(Collection values) {
        setValues(values);
    }

    public void addValue(Object value) {
        values.add(value);
    }

    public void addValues(Collection values) {
        this.values.addAll(values);
    }

    public void removeValue(Object value) {
        values.remove(value);
    }

    public void removeValues(Collection values) {
        this.values.removeAll(new ArrayList<Object>(values));
    }

    public boolean isValueEmpty() {
        return values.isEmpty();
    }

    public Object getSingleValue() {
        return values.isEmpty() ? null : values.get(0);
    }

    public void setSingleValue(Object value) {
        values.clear();
        values.add(value);
    }

    public void replaceSingleValue(Object value) {
        setSingleValue(value);
    }

    public String getString() {
        return text(getSingleValue());
    }

    /**
     * All values as text, separated by commas.
     */
    public String getValueString() {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(text(v));
        }
        return sb.toString();
    }

    /**
     * The first value as text; bytes as Base64.
     */
    public String getBinaryString() {
        Object v = getSingleValue();
        return v instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) v) : text(v);
    }

    public byte[] getBytes() {
        Object v = getSingleValue();
        return v instanceof byte[] ? (byte[]) v : v == null ? null : text(v).getBytes(StandardCharsets.UTF_8);
    }

    public void setBytes(byte[] value) {
        setSingleValue(value);
    }

    public int getInt() {
        Object v = getSingleValue();
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(text(v).trim());
    }

    public void setInt(int value) {
        setSingleValue(Integer.valueOf(value));
    }

    public long getLong() {
        Object v = getSingleValue();
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(text(v).trim());
    }

    public boolean getBoolean() {
        Object v = getSingleValue();
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : Boolean.parseBoolean(text(v));
    }

    /**
     * The first value as a date: a date as it stands, a text read as generalized time.
     */
    public Date getDate() {
        Object v = getSingleValue();
        if (v == null || v instanceof Date) {
            return (Date) v;
        }
        String s = text(v).trim();
        try {
            return dateFormat().parse(s.length() < 15 && s.endsWith("Z") ? s.substring(0, s.length() - 1) + "00Z" : s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    /**
     * The attribute as XML: an attr element with one value element per value.
     */
    public String toXML() {
        StringBuilder sb = new StringBuilder("<attr name=\"").append(escape(name)).append("\">");
        for (Object v : values) {
            sb.append("<value>").append(escape(text(v))).append("</value>");
        }
        return sb.append("</attr>").toString();
    }

    public String toString() {
        return name + "=" + values;
    }

    private static String text(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Date) {
            return formatDate((Date) v);
        }
        return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : v.toString();
    }

    private static String formatDate(Date date) {
        return dateFormat().format(date);
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat(GENERALIZED_TIME);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
