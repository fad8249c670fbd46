package com.ibm.itim.remoteservices.installation;

import java.io.Serializable;
import java.util.Date;

/**
 * The record of one load of a service profile (a row of IMPORT_STATUS): the profile, the kind of
 * load, its status and when it started.
 */
public class ServiceProfileLoadStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String IMPORT_STATUS_TYPE_SERVICE = "service";

    public static final String STATUS_MSG_IN_PROGRESS = "in_progress";

    public static final String STATUS_MSG_FAILED = "failed";

    private String profileName;

    private String type;

    private String status;

    private Date creationTime;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }
}
