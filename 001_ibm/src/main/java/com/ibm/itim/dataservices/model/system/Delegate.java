package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A delegation of a user's work to another user for a time, as an erdelegate value holds it:
 * "start;end;delegate DN" (start and end in milliseconds since 1970).
 */
public class Delegate implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName delegateDN;
    private final Date startDate;
    private final Date endDate;

    Delegate(String value) {
        String[] parts = value.split(";", 3);
        startDate = new Date(Long.parseLong(parts[0].trim()));
        endDate = new Date(Long.parseLong(parts[1].trim()));
        delegateDN = new DistinguishedName(parts[2].trim());
    }

    public DistinguishedName getDelegateDN() {
        return delegateDN;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
