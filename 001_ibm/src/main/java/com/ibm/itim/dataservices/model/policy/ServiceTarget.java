package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Service;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The services an entitlement is for, kept as "type;name": type 0 the services of a service profile
 * (name the profile's name, optionally followed by ";tag" values: only the services carrying one of
 * those tags in ertag), 1 one service (name its DN), 2 all services (name "*"), 3 the service a
 * service selection policy picks among those of a profile (name the profile's name).
 */
public class ServiceTarget implements IPolicyTarget, Cloneable {
    private static final long serialVersionUID = 1L;

    private final long targetType;
    private final String targetName;
    private final Collection<String> serviceTags;

    public ServiceTarget(long targetType, String targetName, Collection<String> serviceTags) {
        this.targetType = targetType;
        this.targetName = targetName;
        this.serviceTags = serviceTags == null ? new ArrayList<String>() : new ArrayList<String>(serviceTags);
    }

    public long getTargetType() {
        return targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    /** The tags a type 0 target narrows its services to (empty: all of the profile). */
    public Collection<String> getServiceTags() {
        return serviceTags;
    }

    /** Reads a target from its "type;name[;tag...]" form. */
    public static ServiceTarget loadFromLDAPString(String value) {
        String s = value.trim();
        int i = s.indexOf(';');
        long type = Long.parseLong(s.substring(0, i).trim());
        String name = s.substring(i + 1);
        Collection<String> tags = new ArrayList<String>();
        if (type == 0L && name.indexOf(';') >= 0) {
            String[] parts = name.split(";");
            name = parts[0];
            for (int j = 1; j < parts.length; j++) {
                tags.add(parts[j]);
            }
        }
        return new ServiceTarget(type, name, tags);
    }

    public String convertToLDAPString() {
        StringBuilder b = new StringBuilder().append(targetType).append(';').append(targetName);
        for (String tag : serviceTags) {
            b.append(';').append(tag);
        }
        return b.toString();
    }

    /** Whether the service is one of those the target names. */
    public boolean containsService(Service service) {
        if (targetType == 2L) {
            return true;
        }
        if (targetType == 1L) {
            return new DistinguishedName(targetName).equals(service.getDistinguishedName());
        }
        if (!targetName.equalsIgnoreCase(service.getProfileName())) {
            return false;
        }
        if (targetType == 0L && !serviceTags.isEmpty()) {
            AttributeValue tags = service.getAttribute("ertag");
            if (tags == null) {
                return false;
            }
            for (Object tag : tags.getValues()) {
                for (String t : serviceTags) {
                    if (t.equalsIgnoreCase(String.valueOf(tag))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public boolean equals(Object o) {
        return o instanceof ServiceTarget && convertToLDAPString().equalsIgnoreCase(((ServiceTarget) o).convertToLDAPString());
    }

    public int hashCode() {
        return convertToLDAPString().toLowerCase().hashCode();
    }

    public String toString() {
        return convertToLDAPString();
    }

    public Object clone() {
        return new ServiceTarget(targetType, targetName, serviceTags);
    }
}
