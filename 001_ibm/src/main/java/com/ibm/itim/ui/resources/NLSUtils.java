package com.ibm.itim.ui.resources;

import java.awt.ComponentOrientation;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

/**
 * Looks up the console's texts in its resource bundles (a key a bundle lacks stands for itself),
 * fills in their values, joins titles with the arrow, and escapes text for HTML.
 */
public class NLSUtils {

    private static final String PACKAGE = "com.ibm.itim.ui.resources.";

    /** The bundle of the labels that the administrator gives custom tasks and attributes. */
    private static final String CUSTOM_LABELS = "CustomLabels";

    private static final int MAX_TITLE_LENGTH = 100;

    private NLSUtils() {
    }

    /** The text of the key in the bundle, its values put in (single quotes of the text stay as they are). */
    public static String getLocalizedString(Locale locale, String bundleName, String key, Object... args) {
        String text = lookup(locale, bundleName, key);
        if (args == null || args.length == 0)
            return text;
        return new MessageFormat(text.replace("'", "''"), locale).format(args);
    }

    public static String getLocalizedString(HttpServletRequest request, String bundleName, String key, Object... args) {
        return getLocalizedString(request.getLocale(), bundleName, key, args);
    }

    /** The text of the key with its values put in as java.text.MessageFormat reads it (quotes escape). */
    public static String getLocalizedStringWithoutEscaping(Locale locale, String bundleName, String key, Object[] args) {
        String text = lookup(locale, bundleName, key);
        if (args == null || args.length == 0)
            return text;
        return new MessageFormat(text, locale).format(args);
    }

    private static String lookup(Locale locale, String bundleName, String key) {
        if (key == null)
            return null;
        try {
            return ResourceBundle.getBundle(bundleName, locale == null ? Locale.getDefault() : locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** A message of the console's message bundle, to be shown later in the user's locale. */
    public static ITIMUIMessage getITIMUIMessageObject(String key) {
        return new ITIMUIMessage(key, null, PACKAGE + "UIMessageResources");
    }

    /** A message of the named bundle, its values put in when shown. */
    public static ITIMUIMessage getITIMUIMessageObject(String key, Object[] tokens, String bundleName) {
        return new ITIMUIMessage(key, tokens, bundleName);
    }

    public static String getText(Locale locale, String key, Object... args) {
        return getLocalizedString(locale, UITextResources.class.getName(), key, args);
    }

    public static String getTitle(Locale locale, String key) {
        return getLocalizedString(locale, PACKAGE + "UITitleResources", key);
    }

    public static String getPortfolio(Locale locale, String key) {
        return getLocalizedString(locale, PACKAGE + "UIPortfolioResources", key);
    }

    public static String getInstruction(Locale locale, String key, Object... args) {
        return getLocalizedString(locale, PACKAGE + "UIInstructionResources", key, args);
    }

    public static String getSuccess(Locale locale, String key) {
        return getLocalizedString(locale, PACKAGE + "UISuccessResources", key);
    }

    /** The label of a custom task or profile: the administrator's label of the key, else the key. */
    public static String getLocalizedCustomLabelName(Locale locale, String key) {
        return lookup(locale, CUSTOM_LABELS, key);
    }

    /** The label of a role assignment attribute: its custom label, else its name. */
    public static String getLabelForAssignmentAttribute(String attributeName, Locale locale) {
        return lookup(locale, CUSTOM_LABELS, attributeName);
    }

    /** The arrow that joins the parts of a title, pointing the way the locale reads. */
    public static String getArrow(Locale locale) {
        return getComponentOrientation(locale).isLeftToRight() ? " > " : " < ";
    }

    /** The parts joined by the arrow ("Manage People > Select a Person"); a missing (null) part is left out. */
    public static String getArrowed(Locale locale, String... parts) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null)
                continue;
            if (b.length() > 0)
                b.append(getArrow(locale));
            b.append(parts[i]);
        }
        return b.toString();
    }

    /** The title cut to MAX_TITLE_LENGTH characters, its end shown as "...". */
    public static String getTruncatedTitle(Locale locale, String title) {
        if (title == null || title.length() <= MAX_TITLE_LENGTH)
            return title;
        return title.substring(0, MAX_TITLE_LENGTH - 3) + "...";
    }

    public static ComponentOrientation getComponentOrientation(Locale locale) {
        return ComponentOrientation.getOrientation(locale == null ? Locale.getDefault() : locale);
    }

    public static ComponentOrientation getComponentOrientation(HttpServletRequest request) {
        return getComponentOrientation(request.getLocale());
    }

    /** "ltr" or "rtl", the HTML dir of the locale. */
    public static String getOrientation(Locale locale) {
        return getComponentOrientation(locale).isLeftToRight() ? "ltr" : "rtl";
    }

    /** The date in the locale's medium form, in the time zone. */
    public static String getLocalizedDateString(Locale locale, Date date, TimeZone timeZone) {
        DateFormat f = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
        f.setTimeZone(timeZone);
        return f.format(date);
    }

    /** The date and time in the locale's medium form, in the time zone; empty for no date (an item with no due date). */
    public static String getLocalizedDateTimeString(Locale locale, Date date, TimeZone timeZone) {
        DateFormat f = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
        f.setTimeZone(timeZone);
        return date == null ? "" : f.format(date);
    }

    /** The date and time in the locale's medium form, in the time zone of the request's user. */
    public static String getLocalizedDateTimeString(Locale locale, Date date, HttpServletRequest request) {
        return getLocalizedDateTimeString(locale, date, com.ibm.itim.ui.util.TimeZoneUtil.getTimeZone(request));
    }

    /** The text with the characters that HTML gives a meaning (&lt; &gt; &amp; &quot; ') written as entities. */
    public static String escapeHtml(String text) {
        if (text == null)
            return null;
        StringBuilder b = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '&': b.append("&amp;"); break;
            case '"': b.append("&quot;"); break;
            case '\'': b.append("&#39;"); break;
            default: b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * A value to put in a message: its curly braces and backslashes written as character
     * references, so that neither a message format nor a script reads them (markup stays markup).
     */
    public static String escapeCharacters(String text) {
        if (text == null)
            return null;
        return text.replace("\\", "&#92;").replace("{", "&#123;").replace("}", "&#125;");
    }

    /** The values, each string escaped as escapeCharacters(String) does (others as they are). */
    public static Object[] escapeCharacters(Object[] values) {
        if (values == null)
            return null;
        Object[] escaped = new Object[values.length];
        for (int i = 0; i < values.length; i++)
            escaped[i] = (values[i] instanceof String) ? escapeCharacters((String) values[i]) : values[i];
        return escaped;
    }
}
