package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DistinguishedName;

/** A notification template: the subject and the text and XHTML bodies of a mail, and whether it is sent. */
public interface NotificationTemplate {
    String getName();

    boolean isEnabled();

    String getSubject();

    String getTextBody();

    String getHTMLBody();

    DistinguishedName getDistinguishedName();
}
