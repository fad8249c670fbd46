package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.naming.directory.DirContext;

/**
 * The data of a directory entry: its name, the name of its profile, its attribute values, and the
 * changes made to them since it was read (which update() writes to the directory).
 */
public class DirectoryObject implements Serializable, DirectoryEntry {
    private DistinguishedName dn;
    private final String profileName;
    private String name;
    private final AttributeValues attributes;
    private final Map attrsMap;
    private final AttributeChanges changes = new AttributeChanges();
    private DistinguishedName tenantDN;
    private AttributeValues oldAttributes;

    /** A new object of the profile, not yet in the directory. */
    public DirectoryObject(String profileName) {
        this(null, profileName, null, new AttributeValues(), null);
    }

    /** A copy of the object, with the changes it has not yet written (an entity made of it writes them). */
    public DirectoryObject(DirectoryObject other) {
        this(other.dn, other.profileName, other.name, new AttributeValues(other.attributes), other.attrsMap);
        for (AttributeChangeOperation op : other.changes.values()) {
            changes.add(op);
        }
        oldAttributes = other.oldAttributes;
    }

    public DirectoryObject(DistinguishedName dn, String profileName, String name, AttributeValues attributes,
            Map attrsMap) {
        this.dn = dn;
        this.profileName = profileName;
        this.name = name;
        this.attributes = attributes;
        this.attrsMap = attrsMap;
    }

    public DistinguishedName getDistinguishedName() {
        return dn;
    }

    public void setDistinguishedName(DistinguishedName dn) {
        this.dn = dn;
    }

    public String getProfileName() {
        return profileName;
    }

    /** The name; for a new entry not yet written, the value of its profile's name attribute. */
    public String getName() {
        if (name == null && dn == null && profileName != null) {
            String attribute = getNameAttribute();
            AttributeValue value = attribute == null ? null : getAttribute(attribute);
            return value == null ? null : value.getString();
        }
        return name;
    }

    /** The attribute that names objects of this one's profile, null when the profile is not known. */
    public String getNameAttribute() {
        ObjectProfile profile = ProfileLocator.getProfileByName(dn == null ? tenantDN : getTenantDN(), profileName);
        return profile == null ? null : profile.getNameAttribute();
    }

    public DistinguishedName getTenantDN() {
        return tenantDN != null ? tenantDN
                : DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(dn);
    }

    /** Sets the tenant the object lies in (else it is worked out from its name). */
    public void setTenantDN(DistinguishedName tenantDN) {
        this.tenantDN = tenantDN;
    }

    public AttributeValue getAttribute(String name) {
        return attributes.get(name);
    }

    public AttributeValues getAttributes() {
        return attributes;
    }

    /**
     * The attribute values under the standard names of the profile's attribute map (which maps a
     * standard name to the attribute that holds it in this profile), the others under their own.
     */
    public AttributeValues getMappedAttributes() {
        AttributeValues mapped = new AttributeValues(attributes);
        if (attrsMap != null) {
            for (Iterator it = attrsMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                AttributeValue av = attributes.get((String) e.getValue());
                if (av != null) {
                    mapped.put(new AttributeValue((String) e.getKey(), av.getValues()));
                }
            }
        }
        return mapped;
    }

    /** Sets the attribute's values, replacing those it had. */
    public void setAttribute(AttributeValue value) {
        remember();
        attributes.put(value);
        change(DirContext.REPLACE_ATTRIBUTE, value);
    }

    /** Sets each attribute of the values, replacing the values it had. */
    public void setAttributes(AttributeValues values) {
        for (Iterator it = new ArrayList(values.values()).iterator(); it.hasNext();) {
            setAttribute((AttributeValue) it.next());
        }
    }

    /** Adds the attribute the object lacks. */
    public void addAttribute(AttributeValue value) {
        remember();
        attributes.put(value);
        change(DirContext.ADD_ATTRIBUTE, value);
    }

    public void removeAttribute(String name) {
        remember();
        if (attributes.remove(name) != null) {
            change(DirContext.REMOVE_ATTRIBUTE, new AttributeValue(name, null));
        }
    }

    /** Adds the values to those the attribute has (the attribute is added when it has none). */
    public void addAttributeValues(AttributeValue value) {
        remember();
        AttributeValue av = attributes.get(value.getName());
        if (av == null) {
            addAttribute(value);
            return;
        }
        av.addValues(value.getValues());
        change(DirContext.ADD_ATTRIBUTE, value);
    }

    /** Removes only the values given from the attribute. */
    public void removeAttribute(AttributeValue value) {
        remember();
        AttributeValue av = attributes.get(value.getName());
        if (av != null) {
            av.removeValues(value.getValues());
            if (av.getValues().isEmpty()) {
                attributes.remove(value.getName());
            }
            change(DirContext.REMOVE_ATTRIBUTE, value);
        }
    }

    /** The access control items of the entry: its eracl values, in their XML form. */
    public Collection<String> getAccessRights() {
        return strings(getAttribute("eracl"));
    }

    /** The object classes of the entry. */
    public Collection<String> getObjectClasses() {
        return strings(getAttribute(com.ibm.itim.dataservices.ldap.Dao.ATTRDEF_OBJCLASS));
    }

    private static Collection<String> strings(AttributeValue av) {
        Collection<String> values = new ArrayList<String>();
        if (av != null) {
            for (Iterator it = av.getValues().iterator(); it.hasNext();) {
                values.add(String.valueOf(it.next()));
            }
        }
        return values;
    }

    public AttributeChanges getChanges() {
        return changes;
    }

    public void clearChanges() {
        changes.clear();
        oldAttributes = null;
    }

    /** The attributes as they were before the changes not yet cleared; null when there are none. */
    public AttributeValues getOldAttributes() {
        return oldAttributes;
    }

    private void remember() {
        if (oldAttributes == null) {
            oldAttributes = new AttributeValues();
            for (Iterator it = attributes.values().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                oldAttributes.put(new AttributeValue(av.getName(), new ArrayList(av.getValues())));
            }
        }
    }

    private void change(int action, AttributeValue value) {
        AttributeChangeOperation op = new AttributeChangeOperation();
        op.setModificationAction(action);
        ArrayList data = new ArrayList();
        data.add(value);
        op.setChangeData(data);
        changes.add(op);
    }

    /** When the entry was last changed (its modifyTimestamp, when it was read with it); null when unknown. */
    public Date getLastModified() {
        AttributeValue av = getAttribute("modifytimestamp");
        return av == null ? null : av.getDate();
    }

    /**
     * The passwords of the account (or console account), the latest first (PasswordHistoryItem): each
     * erhistoricalpassword value holds the hashes (EncryptionManager.hash, or the SHA-256 ones kept before) of a
     * password and of the password spelled backward, "&lt;base64&gt;:&lt;base64&gt;", and a numbered prefix "&lt;n&gt;#"
     * that keeps the order.
     */
    public Collection getHistoricalPasswords() {
        AttributeValue av = getAttribute("erhistoricalpassword");
        java.util.TreeMap<Integer, Object> items = new java.util.TreeMap<Integer, Object>(java.util.Collections.reverseOrder());
        for (Object v : av == null ? new ArrayList() : av.getValues()) {
            String text = v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : String.valueOf(v);
            int hash = text.indexOf('#'), colon = text.indexOf(':');
            if (hash > 0 && colon > hash) {
                final byte[] forward = java.util.Base64.getDecoder().decode(text.substring(hash + 1, colon));
                final byte[] backward = java.util.Base64.getDecoder().decode(text.substring(colon + 1));
                items.put(Integer.valueOf(text.substring(0, hash)), new com.ibm.passwordrules.standard.PasswordHistoryItem() {
                    public byte[] getPasswordHash() { return forward; }
                    public byte[] getReversedPasswordHash() { return backward; }
                });
            }
        }
        return new ArrayList(items.values());
    }

    /** Keeps the new password (set in clear text) as the latest of the account's passwords (a console account's too), with the last 31 before it. */
    public void addHistoricalPassword(String password) {
        AttributeValue av = getAttribute("erhistoricalpassword");
        java.util.TreeMap<Integer, String> kept = new java.util.TreeMap<Integer, String>();
        for (Object v : av == null ? new ArrayList() : av.getValues()) {
            String text = v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : String.valueOf(v);
            if (text.indexOf('#') > 0) {
                kept.put(Integer.valueOf(text.substring(0, text.indexOf('#'))), text);
            }
        }
        int next = kept.isEmpty() ? 1 : kept.lastKey() + 1;
        while (kept.size() >= 31) {
            kept.remove(kept.firstKey());
        }
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        kept.put(next, next + "#" + b64.encodeToString(com.ibm.itim.util.EncryptionManager.hash(password, null)) + ":"
                + b64.encodeToString(com.ibm.itim.util.EncryptionManager.hash(new StringBuilder(password).reverse().toString(), null)));
        setAttribute(new AttributeValue("erhistoricalpassword", new ArrayList(kept.values())));
    }
}
