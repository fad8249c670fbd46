package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A profile held in the directory (an erObjectProfile or erServiceProfile entry). Its entry gives
 * the profile: erobjectprofilename its name, ercategory its category, ercustomclass the object
 * class of its entries, ername the attribute that names them, erattributename the attributes it
 * knows; a service profile's entry also eruserclass, the object class of its accounts,
 * erobjectprofile, the profile of its accounts, erproperties, "name=value" properties of the
 * service, ergroupmappings, "group object class=account attribute" of its groups, erxml its operations and erlifecyclerule its lifecycle rules. The relative names of the entries of every profile it gives are erglobalid.
 */
public class ObjectProfileEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static final String ATTR_NAME_ATTRIBUTE = "ername";
    static final String ATTR_ATTRIBUTES = "erattributename";
    static final String ATTR_ACCOUNT_CLASS = "eruserclass";
    static final String ATTR_ACCOUNT_PROFILE = "erobjectprofile";
    static final String ATTR_PROPERTIES = "erproperties";
    static final String ATTR_GROUP_MAPPINGS = "ergroupmappings";

    private ObjectProfile objectProfile;

    public ObjectProfileEntity(DirectoryObject profileObject) {
        super(profileObject);
    }

    /** The entity of the profile, held in the entry the profile names. */
    public ObjectProfileEntity(ObjectProfile profile) {
        super(toDirectoryObject(profile));
        this.objectProfile = profile;
    }

    /** The profile this entry holds. */
    public ObjectProfile getProfile() {
        if (objectProfile == null) {
            objectProfile = toProfile(getDirectoryObject());
        }
        return objectProfile;
    }

    /** Writes the profile's classes and attributes, and the other changes made to the entry, to the entry. */
    public void update() throws ModelCommunicationException, ObjectNotFoundException {
        Map map = getProfile().getAttributeMap();
        getDirectoryObject().setAttribute(new AttributeValue(ATTR_ATTRIBUTES, map == null ? new ArrayList() : new ArrayList(map.keySet())));
        if (getProfile().getCustomClass() != null) {
            getDirectoryObject().setAttribute(new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS, getProfile().getCustomClass()));
        }
        if (getProfile() instanceof ServiceProfile && ((ServiceProfile) getProfile()).getAccountClass() != null) {
            getDirectoryObject().setAttribute(new AttributeValue(ATTR_ACCOUNT_CLASS, ((ServiceProfile) getProfile()).getAccountClass()));
        }
        super.update();
    }

    private static ObjectProfile toProfile(DirectoryObject entry) {
        Map map = new LinkedHashMap();
        AttributeValue attrs = entry.getAttribute(ATTR_ATTRIBUTES);
        if (attrs != null) {
            for (Iterator it = attrs.getValues().iterator(); it.hasNext();) {
                String name = it.next().toString();
                map.put(name, name);
            }
        }
        String name = value(entry, ObjectProfile.OBJ_PROFILE_ATTR_NAME);
        String category = value(entry, ObjectProfile.OBJ_PROFILE_ATTR_CATEGORY);
        String customClass = value(entry, ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS);
        String nameAttribute = value(entry, ATTR_NAME_ATTRIBUTE);
        ObjectProfile profile;
        if ("Service".equalsIgnoreCase(category)) {
            Properties properties = new Properties();
            AttributeValue props = entry.getAttribute(ATTR_PROPERTIES);
            if (props != null) {
                for (Iterator it = props.getValues().iterator(); it.hasNext();) {
                    String p = it.next().toString();
                    int eq = p.indexOf('=');
                    properties.setProperty(eq < 0 ? p : p.substring(0, eq), eq < 0 ? "" : p.substring(eq + 1));
                }
            }
            profile = new ServiceProfile(name, customClass, nameAttribute, map, "erglobalid", value(entry,
                    ATTR_ACCOUNT_CLASS), value(entry, ATTR_ACCOUNT_PROFILE), entry.getTenantDN(), properties);
            AttributeValue groups = entry.getAttribute(ATTR_GROUP_MAPPINGS);
            for (Iterator it = groups == null ? Collections.emptyIterator() : groups.getValues().iterator(); it.hasNext();) {
                String g = it.next().toString();
                int eq = g.indexOf('=');
                ((ServiceProfile) profile).getGroupMappings().put(eq < 0 ? g : g.substring(0, eq), eq < 0 ? null : g.substring(eq + 1));
            }
        } else {
            profile = new ObjectProfile(category, name, customClass, nameAttribute, map, "erglobalid");
            profile.setTenantDN(entry.getTenantDN());
        }
        profile.setDistinguishedName(entry.getDistinguishedName());
        AttributeValue ops = entry.getAttribute("erxml");
        for (Iterator it = ops == null ? Collections.emptyIterator() : ops.getValues().iterator(); it.hasNext();) {
            profile.getOperations().add(ObjectProfileOperationFactory.create(it.next().toString()));
        }
        AttributeValue rules = entry.getAttribute("erlifecyclerule");
        for (Iterator it = rules == null ? Collections.emptyIterator() : rules.getValues().iterator(); it.hasNext();) {
            profile.rules.add(LifecycleRuleFactory.create(it.next().toString()));
        }
        return profile;
    }

    private static DirectoryObject toDirectoryObject(ObjectProfile profile) {
        AttributeValues values = new AttributeValues();
        values.put(new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_NAME, profile.getName()));
        values.put(new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_CATEGORY, profile.getCategory()));
        values.put(new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS, profile.getCustomClass()));
        values.put(new AttributeValue(ATTR_NAME_ATTRIBUTE, profile.getNameAttribute()));
        Collection attrs = profile.getAttributeMap() == null ? new ArrayList() : new ArrayList(
                profile.getAttributeMap().keySet());
        values.put(new AttributeValue(ATTR_ATTRIBUTES, attrs));
        return new DirectoryObject(profile.getDistinguishedName(), null, profile.getName(), values, null);
    }

    private static String value(DirectoryObject entry, String attribute) {
        AttributeValue av = entry.getAttribute(attribute);
        return av == null ? null : av.getString();
    }
}
