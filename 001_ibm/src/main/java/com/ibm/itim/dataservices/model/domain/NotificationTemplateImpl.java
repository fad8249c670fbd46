/*
 * Gives a template's parts from its erTemplate entry and also reads such entries. lookup and the
 * searches go through a private DirectoryObjectSearch subclass, whose reads use one factory that
 * turns only erTemplate entries into templates. The searches build their filter from the object
 * class and the ertype number, searchByName also adds an escaped ername, and every search covers
 * the whole subtree below the base.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.result.ObjectFactory;

import java.util.Collection;
import java.util.Map;

/**
 * A notification template held in an erTemplate entry (ername its name, ertype its type, erenabled,
 * ersubject, ertextbody, erxhtmlbody), and the reading of such entries.
 */
public class NotificationTemplateImpl extends DirectoryObject implements NotificationTemplate {
    private static final long serialVersionUID = 1L;

    static final String OBJECT_CLASS = "erTemplate";

    private static final ObjectFactory FACTORY = new ObjectFactory() {
        // Any entry lacking the erTemplate class, case ignored, gives null; otherwise the template
        // takes its name from ername, or null when that is absent, and keeps all of the entry's
        // attributes.
        public Object createObject(LDAPObject entry) {
            if (!LdapUtil.containsIgnoreCase(entry.getObjectClasses(), OBJECT_CLASS)) {
                return null;
            }
            AttributeValue name = entry.getAttribute("ername");
            return new NotificationTemplateImpl(new DistinguishedName(entry.getDN()), name == null ? null : name
                    .getString(), entry.getAttributeValues(), null);
        }
    };

    /** An empty template, used to look templates up. */
    public NotificationTemplateImpl() {
        super("NotificationTemplate");
    }

    NotificationTemplateImpl(DistinguishedName dn, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, "NotificationTemplate", name, attributes, attrsMap);
    }

    public boolean isEnabled() {
        AttributeValue av = getAttribute("erenabled");
        // A template counts as enabled when erenabled is missing; when it is present, only "true"
        // in any case enables it, so "yes" or "1" disables it.
        return av == null || Boolean.parseBoolean(av.getString());
    }

    public String getSubject() {
        return text("ersubject");
    }

    public String getTextBody() {
        return text("ertextbody");
    }

    public String getHTMLBody() {
        return text("erxhtmlbody");
    }

    private String text(String attr) {
        AttributeValue av = getAttribute(attr);
        // The subject and each body are null when their attribute is absent.
        return av == null ? null : av.getString();
    }

    public NotificationTemplate lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        return (NotificationTemplate) new Reader().read(dn);
    }

    /** The templates of the type and name below base. */
    public Collection searchByName(DistinguishedName base, int type, String name) throws ModelCommunicationException,
            ObjectNotFoundException {
        // The backslash is escaped first, so the backslashes added for "*", "(" and ")" are not
        // escaped again; a name of "a*b" becomes "a\2ab". The type is an int and goes in
        // unescaped, and name must not be null.
        return searchByFilter(base, "(&(objectclass=" + OBJECT_CLASS + ")(ertype=" + type + ")(ername="
                + name.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29") + "))");
    }

    /** The templates of the type below base. */
    public Collection searchByType(DistinguishedName base, int type) throws ModelCommunicationException,
            ObjectNotFoundException {
        return searchByFilter(base, "(&(objectclass=" + OBJECT_CLASS + ")(ertype=" + type + "))");
    }

    Collection searchByFilter(DistinguishedName base, String filter) throws ModelCommunicationException,
            ObjectNotFoundException {
        return new Reader().search(base, filter);
    }

    private static class Reader extends DirectoryObjectSearch {
        Object read(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
            return read(dn, FACTORY);
        }

        Collection search(DistinguishedName base, String filter) throws ModelCommunicationException,
                ObjectNotFoundException {
            SearchParameters params = new SearchParameters();
            // Subtree scope reaches templates at any depth below base, including the base entry
            // itself.
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            return search(base, filter, params, FACTORY);
        }
    }
}
