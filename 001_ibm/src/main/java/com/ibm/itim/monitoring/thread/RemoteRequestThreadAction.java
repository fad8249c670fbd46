/*
 * Describes one remote request of a given type against a service, timestamped when it is built, so
 * a hang report can give the service's name and distinguished name, the request type and the whole
 * seconds elapsed. The hang-suspect flag lets a hang count raised for this request be lowered when
 * it ends.
 */
package com.ibm.itim.monitoring.thread;

import com.ibm.itim.dataservices.model.domain.Service;

public class RemoteRequestThreadAction implements IMonitoredThreadAction {
    
    public static enum RemoteRequestType {
        ADD,
        MODIFY,
        DELETE,
        SUSPEND,
        RESTORE,
        CHANGE_PSWD,
        SEARCH
    }
    
    private long creationDate = System.currentTimeMillis();
    private Service svc = null;
    private RemoteRequestType type =  null;
    
    /**
     * Set when a hang notification has counted this request against its service, and read when the
     * request is popped.
     */
    private boolean hangSuspect = false;
    
    
    
    public RemoteRequestThreadAction(Service svc, RemoteRequestType type) {
        this.svc = svc;
        this.type = type;
    }
    
    

    public String getMessageKey() {
        return "com.ibm.itim.monitoring.thread.REMOTE_REQUEST_HUNG";
    }

    
    public String[] getMessageParams() {
        long current = System.currentTimeMillis();
        // Integer division truncates, so a request created 2,999 ms ago reports 2 seconds.
        long diff = (current - creationDate)/1000;
        return new String[] { svc.getName(), svc.getDistinguishedName().toString(), type.toString(), Long.toString(diff)};
    }
    
    public Service getService() {
        return svc;
    }
    
    public void setHangSuspect(boolean value) {
        hangSuspect = value;
    }
    
    public boolean getHangSuspect() {
        return hangSuspect;
    }

}
