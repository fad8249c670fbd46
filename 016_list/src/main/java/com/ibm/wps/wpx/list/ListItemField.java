package com.ibm.wps.wpx.list;

/**
 * The value of one field of a list item; an attachment field also carries the uploaded bytes until
 * the repository has saved them.
 */
public class ListItemField {

    private String value;
    private byte[] content;

    public ListItemField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }
}
