package com.ibm.itim.common.formModel;

/** The name of a form field: the attribute name, prefixed with the field's scope and a dot (as "data.mail"). */
public class FieldName {

    /** The attribute name of a field name: the text after its first dot, or the whole name when it has none. */
    public static String unPrefix(String fieldName) {
        return fieldName.substring(fieldName.indexOf('.') + 1);
    }
}
