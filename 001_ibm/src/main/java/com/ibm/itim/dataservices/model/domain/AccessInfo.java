/*
 * Holds what an entry that grants access says of it. The constructor fixes the fields once, and
 * getAttributes turns them into the attribute set of the entry, under the directory's attribute
 * names. The provisioning configuration adds its own attributes to that set.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.access.ProvisioningConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/** The access that an entry (a service, a group, a role) gives: its name, type, owner, badges and so on. */
public class AccessInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String accessId;
    private final String description;
    private final String name;
    private final String type;
    private final DistinguishedName owner;
    private final int option;
    private final ProvisioningConfiguration provisioning;
    private final String iconURI;
    private final Set<String> tags;
    private final String additionalInfo;
    private final Set<Badge> badges;

    /**
     * Stores each reference as given. The tags and badges sets are not copied, so later changes
     * the caller makes to them are seen here.
     */
    public AccessInfo(String accessId, String description, String name, String type, DistinguishedName owner,
            int option, ProvisioningConfiguration provisioning, String iconURI, Set<String> tags,
            String additionalInfo, Set<Badge> badges) {
        this.accessId = accessId;
        this.description = description;
        this.name = name;
        this.type = type;
        this.owner = owner;
        this.option = option;
        this.provisioning = provisioning;
        this.iconURI = iconURI;
        this.tags = tags;
        this.additionalInfo = additionalInfo;
        this.badges = badges;
    }

    /** The name of the entry that gives the access. */
    public String getAccessId() {
        return accessId;
    }

    public String getAccessName() {
        return name;
    }

    /** The access as the attributes of its entry. */
    public AttributeValues getAttributes() {
        // Most fields are put even when null. Only the owner, the badges and the provisioning are
        // skipped when absent.
        AttributeValues avs = new AttributeValues();
        avs.put(new AttributeValue("eraccessname", name));
        avs.put(new AttributeValue("eraccessdescription", description));
        avs.put(new AttributeValue("erobjectprofilename", type));
        // The option is written as a decimal string, so an option of 2 becomes "2".
        avs.put(new AttributeValue("eraccessoption", Integer.toString(option)));
        if (owner != null) {
            // The owner is stored as its DN string, not as the DistinguishedName object.
            avs.put(new AttributeValue("owner", owner.getAsString()));
        }
        avs.put(new AttributeValue("erimageuri", iconURI));
        avs.put(new AttributeValue("eraccesstag", tags));
        avs.put(new AttributeValue("eradditionalinformation", additionalInfo));
        if (badges != null) {
            Collection<String> values = new ArrayList<String>();
            // Each badge is stored by its toString form, and all of them go into one multi-valued
            // erbadge attribute.
            for (Badge b : badges) {
                values.add(b.toString());
            }
            avs.put(new AttributeValue("erbadge", values));
        }
        if (provisioning != null) {
            // The provisioning attributes are merged in last, after the access's own, through
            // combine.
            avs.combine(provisioning.getAttributes());
        }
        return avs;
    }
}
