package com.ibm.itim.remoteservices.provider.manualservice;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.ejb.mediation.RequestRecord;
import com.ibm.itim.remoteservices.ejb.mediation.RequestRecordDAOFactory;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The service provider of a manual service: no system is reached; each request becomes a work
 * order (a row of WORK_ORDER and a to-do item) that a person carries out, so the request stays
 * pending until the work order is done. Passwords are not written to the work order. A manual service is not
 * searched: its accounts come in by uploaded files.
 */
class ManualServiceConnector implements ServiceProvider {

    private static final PDLogger TRACE = JLogUtil.getTraceLogger(ManualServiceConnector.class);

    private static final String CLASS_NAME = ManualServiceConnector.class.getName();

    private static final String WORK_ORDER_CREATE_ERROR = "SERVICE_CONNECTION_MODE_MANUAL_WORK_ORDER_CREATE_ERROR";

    /** The work order's process definition (itim_directory.ldif). */
    private static final String WORK_ORDER_PROCESS = "00000000000000000011";

    private final ServiceProviderInformation serviceProviderInfo;

    ManualServiceConnector(ServiceProviderInformation serviceProviderInfo) {
        this.serviceProviderInfo = serviceProviderInfo;
    }

    public RequestStatus add(String entityClass, AttributeValues attributes, String requestID) {
        return workOrder("add", entityClass, detail(attributes.values()), requestID);
    }

    public RequestStatus modify(String entityDN, AttributeChanges attributeChanges, String requestID) {
        List<String> changes = new ArrayList<String>();
        for (AttributeChangeOperation op : attributeChanges.values()) {
            changes.add(op.getAction() + " " + detail(op.getChangeData()));
        }
        return workOrder("modify", entityDN, changes.toString(), requestID);
    }

    /** The attribute values as text, the password left out. */
    private static String detail(Collection values) {
        List<Object> shown = new ArrayList<Object>();
        for (Object av : values) {
            if (!"erpassword".equalsIgnoreCase(((AttributeValue) av).getName())) {
                shown.add(av);
            }
        }
        return shown.toString();
    }

    public RequestStatus delete(String entityDN, String requestID) {
        return workOrder("delete", entityDN, null, requestID);
    }

    public RequestStatus suspend(String entityDN, String requestID) {
        return workOrder("suspend", entityDN, null, requestID);
    }

    public RequestStatus restore(String entityDN, byte[] newPassword, String requestID) {
        return workOrder("restore", entityDN, null, requestID);
    }

    public RequestStatus changePassword(String entityDN, byte[] newPassword, String requestID) {
        return workOrder("changePassword", entityDN, null, requestID);
    }

    public SearchResults search(SearchCriteria searchCriteria, String requestID) {
        return new ManualServiceSearchResults(new RequestStatus(RequestStatus.UNSUCCESSFUL,
                RequestStatus.OPERATION_NOT_SUPPORTED_ERROR, "search", null), null);
    }

    public boolean test() throws RemoteServicesException {
        return true;
    }

    public boolean verifyPassword(String entityDN, byte[] password) throws RemoteServicesException {
        return false;
    }

    public ServiceProviderInformation getServiceProviderInfo() {
        return serviceProviderInfo;
    }

    /** The server's record of the request, or null when it keeps none. */
    private static RequestRecord requestRecord(String requestID) {
        try {
            return RequestRecordDAOFactory.getRequestRecordDAO().getRequestRecord(requestID);
        } catch (RemoteServicesException e) {
            return null;
        }
    }

    private RequestStatus workOrder(String operation, String entity, String detail, String requestID) {
        Connection con = null;
        PreparedStatement ps = null;
        boolean inserted = false;
        try {
            con = DBConnectionManager.getConnection();
            ps = con.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER + ".WORK_ORDER (REQUEST_ID,"
                    + " SERVICE_PROFILE, OPERATION, ENTITY, DETAIL, CREATED) VALUES (?, ?, ?, ?, ?, ?)");
            ps.setString(1, requestID);
            ps.setString(2, serviceProviderInfo.getServiceProfileName());
            ps.setString(3, operation);
            ps.setString(4, entity);
            ps.setString(5, detail);
            ps.setTimestamp(6, new Timestamp(System.currentTimeMillis()));
            ps.executeUpdate();
            inserted = true;
            // the work order becomes a to-do item of the service's participant ("participant=kind;dn": 2 the service's
            // owner, 4 the supervisor, 5 a person, 6 an organizational role, 7 a group, the engine's participant types
            // SO, SU, P, R and SR), else of the administrator; its result answers the request through the callback
            String participant = serviceProviderInfo.getProperties().getProperty("participant", "");
            List<Object> who = new ArrayList<Object>();
            who.add(participant.matches("[567];.+|[24];.*") ? Participant.create("participant", participant.startsWith("2")
                    ? serviceProviderInfo.getProperties().getProperty("owner") : participant.substring(2), null,
                    new String[] { "SO", "AO", "SU", "P", "R", "SR" }[participant.charAt(0) - '2'], false) : null);
            ProcessData data = new ProcessData(new DirectorySystemSearch().lookupDefault().getDistinguishedName(),
                    WORK_ORDER_PROCESS, operation + " " + entity, detail, null, who);
            // the work order is a child of the request process whose step sent the request, when one did
            RequestRecord request = requestRecord(requestID);
            if (request != null && request.getActivityId() != 0) {
                data.setParentProcessID(request.getProcessId());
                data.setParentActivityID(request.getActivityId());
            }
            new ProcessManagerBean().createProcess(new WorkflowRequester("S", null), data, new ManualServiceICallback(requestID));
            return new RequestStatus(RequestStatus.Status.PENDING);
        } catch (Exception e) { // SQL, naming (data source) and workflow failures
            TRACE.exception(Level.DEBUG_MIN, CLASS_NAME, operation, e);
            if (inserted) { // the request failed, so its work order row goes too
                try {
                    ps.close();
                    ps = con.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER + ".WORK_ORDER WHERE"
                            + " REQUEST_ID = ? AND SERVICE_PROFILE = ? AND OPERATION = ?");
                    ps.setString(1, requestID);
                    ps.setString(2, serviceProviderInfo.getServiceProfileName());
                    ps.setString(3, operation);
                    ps.executeUpdate();
                } catch (Exception e2) {
                    TRACE.exception(Level.DEBUG_MIN, CLASS_NAME, operation, e2);
                }
            }
            return new RequestStatus(RequestStatus.UNSUCCESSFUL, RequestStatus.PROCESSING_ERROR,
                    WORK_ORDER_CREATE_ERROR, new StandardExceptionParameters(e).getTokens());
        } finally {
            DBConnectionManager.safeClose(con, ps, null);
        }
    }
}
