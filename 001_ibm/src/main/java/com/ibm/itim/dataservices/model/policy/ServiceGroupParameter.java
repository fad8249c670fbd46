package com.ibm.itim.dataservices.model.policy;

import java.util.ArrayList;
import java.util.List;

/** A parameter on a group attribute of accounts: the groups (of one group profile) it grants. */
public class ServiceGroupParameter extends ServiceAttributeParameter {
    private static final long serialVersionUID = 1L;

    private final String groupProfile;

    public ServiceGroupParameter(String parameterName, String groupProfile) {
        super(parameterName);
        this.groupProfile = groupProfile;
    }

    public String getGroupProfile() {
        return groupProfile;
    }

    /** The groups the values name. */
    public List<String> getGroupValues() {
        List<String> groups = new ArrayList<String>();
        for (Object v : getParameterValues()) {
            if (v != null) {
                groups.add(v.toString());
            }
        }
        return groups;
    }
}
