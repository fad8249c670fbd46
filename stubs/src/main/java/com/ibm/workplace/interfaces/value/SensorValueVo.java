// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): the measured size and last change of a domain object.
package com.ibm.workplace.interfaces.value;

import java.util.Date;

public class SensorValueVo implements java.io.Serializable {
    private long size;
    private Date modified;

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getModified() {
        return modified;
    }
}
