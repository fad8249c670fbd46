/*
 * Writes workflow audit events to the PROCESSLOG table, reads them back as typed event objects,
 * and copies selected events into the request-level audit trail. Each create call binds one
 * EventAuditInfo into the 17 placeholders of SQL_CREATE through setCreateStatementParameters. That
 * method asks the three resolve methods for participant and requester names and IDs. The list form
 * of create runs one JDBC batch when the database supports it. After the rows are written,
 * assignment, manual-completion, deferral, flagged data and timeout events become RequestAuditData
 * and go to the auditing AuditLog singleton, whose failures are only traced. The finder methods
 * build a WHERE clause, and find turns each row into the subclass that its event type code
 * selects.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.apps.ejb.request.RequestAuditDataActivity;
import com.ibm.itim.apps.ejb.request.RequestAuditDataActivityParticipant;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.Participant;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.itim.workflow.util.WorkflowNameResolver;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Besides the name resolver it keeps no state between calls, and every database method gets and
 * releases its own connection through getConnection.
 */
public class AuditLog {

    /**
     * Length limit passed to SQLUpdateHelper.trimToLength before a data event's name is bound to
     * the DATA_ID column.
     */
    private static final int MAX_NAME_LENGTH = 100;

    /**
     * The 17 placeholders are bound by position in setCreateStatementParameters, so the column
     * order here and the index order there must change together; the table name is qualified with
     * the configured DBOWNER.
     */
    protected static final String SQL_CREATE =
        "INSERT INTO "+DBConnectionManager.DBOWNER+".PROCESSLOG (ID, PROCESS_ID, ACTIVITY_ID, CREATED, EVENTTYPE, " +
                "OLD_PARTICIPANT_TYPE, OLD_PARTICIPANT_ID, NEW_PARTICIPANT_TYPE, NEW_PARTICIPANT_ID, " +
                "REQUESTOR_TYPE, REQUESTOR, REQUESTOR_DN, OLD_STATE, NEW_STATE, " +
                "DATA_ID, SMALL_NEW_DATA, NEW_DATA) "+
                "VALUES " +
                "(?, ?, ?, ?, ?, " +
                "?, ?, ?, ?, " +
                "?, ?, ?, ?, ?, " +
                "?, ?, ?)";
    
    /**
     * Ends with "WHERE " so find can append a caller-supplied condition and ORDER BY; find reads
     * the columns by the same 1-based positions as the INSERT (1 = ID through 17 = NEW_DATA), so
     * reordering this list breaks the row mapping.
     */
    protected static final String SQL_SELECT =
        "SELECT ID, PROCESS_ID, ACTIVITY_ID, CREATED, EVENTTYPE, " +
        "OLD_PARTICIPANT_TYPE, OLD_PARTICIPANT_ID, NEW_PARTICIPANT_TYPE, NEW_PARTICIPANT_ID, " +
        "REQUESTOR_TYPE, REQUESTOR, REQUESTOR_DN, OLD_STATE, NEW_STATE, " +
        "DATA_ID, SMALL_NEW_DATA, NEW_DATA " +
        "FROM "+DBConnectionManager.DBOWNER+".PROCESSLOG " +
        "WHERE ";
    
    /**
     * Threshold handed to SQLUpdateHelper.isSmallValue, which decides whether a data value is
     * bound to the SMALL_NEW_DATA string column or streamed into NEW_DATA.
     */
    private static final int SMALL_VALUE_MAX_SIZE = 4000;
    
    /**
     * Property value that switches timed-out activities to the warning status; it is compared
     * ignoring case both in the static block and in getRequestAuditDataActivityStatus.
     */
    private static final String WARNING = "warning";

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AuditLog.class);

    /**
     * Stays "success" unless the static block finds the property set to "warning"; any other
     * value, a missing value or an exception during the lookup keeps this default.
     */
    private static String TIMED_OUT_VALUE = "success";

    static {
        // Runs once when the class is loaded, so the ui.requestDetails.timedOut property from
        // enrole.ui is read only at that point and not on each status mapping.
        try {
            String isTimeOutSet = PropertiesManager.gInstance().getProperty("enrole.ui" , "ui.requestDetails.timedOut");
            // equalsIgnoreCase returns false for a null property, so an unset property keeps the
            // default; on a match the property's own spelling is stored, which works because the
            // later check also ignores case.
            if (WARNING.equalsIgnoreCase(isTimeOutSet))
                TIMED_OUT_VALUE = isTimeOutSet;
        } catch(Exception e) {
            // The exception is traced at a debug level and swallowed, so a properties problem
            // thrown as an Exception does not stop the class from loading.
            traceLogger.exception(Level.DEBUG_MID, AuditLog.class.getName(), "", e, "Using default value for TIMED_OUT_VALUE as SUCCESS.");
            }
    }
    
    /**
     * Turns a participant or requester DN into a name when the event carries no ID; the three
     * resolve methods use it while the insert is being bound.
     */
    private WorkflowNameResolver nameResolver = new WorkflowNameResolver();

    

    /**
     * Wraps both naming lookup failures and SQL failures into EntityServiceFailure, so callers
     * handle one exception type; a subclass can override it to supply connections another way.
     */
    protected Connection getConnection() throws EntityServiceFailure {
        try {
            return DBConnectionManager.getConnection();
        } catch (NamingException e) {
            throw EntityServiceFailure.wrapEntityServiceFailure(e);
        } catch (SQLException e) {            
            throw EntityServiceFailure.wrapEntityServiceFailure(e);
        }
    }
    
    /**
     * Inserts one event row and only then forwards the event to the request audit trail; a failed
     * insert throws before any additional auditing is done.
     */
    public void create(EventAuditInfo auditInfo) throws EntityFailure {
        Connection conn = null;
        PreparedStatement createStatement = null;

        try {
            conn = getConnection();
            createStatement = conn.prepareStatement(SQL_CREATE);

            // Binds all 17 placeholders; participant and requester names are resolved inside this
            // call, before the statement runs.
            setCreateStatementParameters(auditInfo, createStatement);

            // Exactly one row must be inserted; any other update count becomes an EntityFailure
            // with the process ID as its message argument.
            if (createStatement.executeUpdate() != 1) {
                throw new EntityFailure("com.ibm.itim.workflow.CREATE_LOG_FAILURE", new Object[] { Long.toString(auditInfo.getProcessID()) });
            }
        } catch (SQLException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "create", e);

            throw EntityFailure.wrapException(e);
        } finally {
            // The connection and statement are released on every path before the additional
            // auditing starts, so that work does not hold a database connection.
            DBConnectionManager.safeClose(conn, createStatement, null);
        }
        
        // Only the first matching branch runs. A DataEventAuditInfo is forwarded only when it
        // reports that additional auditing is required. Any other event type is stored in
        // PROCESSLOG only.
        if (auditInfo instanceof AssignmentEventAuditInfo) {            
            performAdditionalAuditing((AssignmentEventAuditInfo)auditInfo);
        } else if (auditInfo instanceof CompleteManualActivityEventAuditInfo) {            
        	performAdditionalAuditing((CompleteManualActivityEventAuditInfo)auditInfo);
        } else if (auditInfo instanceof DeferWorkItemEventAuditInfo) {            
            performAdditionalAuditing((DeferWorkItemEventAuditInfo)auditInfo);
        }else if (auditInfo instanceof DataEventAuditInfo && (((DataEventAuditInfo)auditInfo).isAdditionalAuditingRequired())) {            
                performAdditionalAuditing((DataEventAuditInfo)auditInfo);
        }else if (auditInfo instanceof TimeoutEventAuditInfo) {            
                performAdditionalAuditing((TimeoutEventAuditInfo)auditInfo);
        }
        
    }
    
    /**
     * Inserts a list of events through one JDBC batch on one connection when
     * isBatchInsertSupported allows it, and otherwise through one create(EventAuditInfo) call per
     * event; every element is cast to EventAuditInfo, so any other element type throws
     * ClassCastException.
     */
    public void create(List auditEventList) throws EntityFailure {
        EventAuditInfo auditInfo;
        int count = 0;

        // first, see if we can run a batch
        if (isBatchInsertSupported()) {
            Connection conn = null;
            PreparedStatement createStatement = null;

            try {
                // All rows share one prepared statement: each event overwrites the previous
                // parameter values and addBatch captures them, which is why
                // setCreateStatementParameters sets every one of the 17 parameters on each call,
                // nulls included.
                conn = getConnection();
                createStatement = conn.prepareStatement(SQL_CREATE);

                for (Iterator auditEventIt = auditEventList.iterator(); auditEventIt.hasNext();) {
                    auditInfo = (EventAuditInfo) auditEventIt.next();
                    setCreateStatementParameters(auditInfo, createStatement);
                    createStatement.addBatch();
                    count++;
                }
                // A SQLException from the batch is traced, wrapped and thrown, and then no
                // additional auditing runs for any event in the list.
                createStatement.executeBatch();
            } catch (SQLException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "create", e);

                throw EntityFailure.wrapException(e);
            } finally {
                DBConnectionManager.safeClose(conn, createStatement, null);
            }
            
            // The request audit updates run in a second pass, only after the whole batch has
            // executed and the connection has been released, and they use the same type dispatch
            // as the single-event create.
            for (Iterator auditEventIt = auditEventList.iterator(); auditEventIt.hasNext();) {
                auditInfo = (EventAuditInfo) auditEventIt.next();

                if (auditInfo instanceof AssignmentEventAuditInfo) {            
                    performAdditionalAuditing((AssignmentEventAuditInfo)auditInfo);
                } else if (auditInfo instanceof CompleteManualActivityEventAuditInfo) {            
                	performAdditionalAuditing((CompleteManualActivityEventAuditInfo)auditInfo);
                } else if (auditInfo instanceof DeferWorkItemEventAuditInfo) {            
                    performAdditionalAuditing((DeferWorkItemEventAuditInfo)auditInfo);
                }else if (auditInfo instanceof DataEventAuditInfo && (((DataEventAuditInfo)auditInfo).isAdditionalAuditingRequired())) {            
                        performAdditionalAuditing((DataEventAuditInfo)auditInfo);
                }else if (auditInfo instanceof TimeoutEventAuditInfo) {            
                        performAdditionalAuditing((TimeoutEventAuditInfo)auditInfo);
                }
            }
            
        } else {
            // insert the entries one at a time
            for (Iterator auditEventIt = auditEventList.iterator(); auditEventIt.hasNext();) {
                auditInfo = (EventAuditInfo) auditEventIt.next();
                // Each call opens its own connection and does its own additional auditing, so an
                // exception on one event ends the loop and the later events are not inserted,
                // while the earlier ones have already been processed.
                create(auditInfo);
                count++;
            }
        }

        // count is the number of events added to the batch or passed to create, so an empty list
        // reports 0.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, this, "create", "Created " + count + " process log entries.");
        }
    }

    /**
     * Fills SQL_CREATE by position: 1-5 are the ID, process, activity, timestamp string and event
     * type; 6-9 the old and new participant; 10-12 the requester; 13-14 the states; 15-17 the data
     * name and value. Columns that do not apply to the event's subclass are set to null on
     * purpose, because a batched statement keeps values from the previous row.
     */
    protected void setCreateStatementParameters(EventAuditInfo auditInfo, PreparedStatement createStatement) throws SQLException {
        createStatement.setLong(1, auditInfo.getId());
        createStatement.setLong(2, auditInfo.getProcessID());
        createStatement.setLong(3, auditInfo.getActivityID());
        // CREATED is stored as the string from DateStringConverter.dateToString, and find reads it
        // back with convertStringToDate, so both sides depend on the same format.
        createStatement.setString(4, DateStringConverter.dateToString(auditInfo.getTimeStamp()));
        createStatement.setString(5, auditInfo.getEventType());
        String oldParticipantType = null;
        String oldParticipantID = null;
        
        // Only assignment events carry an old participant; for every other event
        // OLD_PARTICIPANT_TYPE and OLD_PARTICIPANT_ID are bound as null.
        if (auditInfo instanceof AssignmentEventAuditInfo) {            
            String [] oldParticipantTypeAndID=resolveOldParticipant((AssignmentEventAuditInfo)auditInfo);
            oldParticipantType = oldParticipantTypeAndID[0];
            oldParticipantID = oldParticipantTypeAndID[1];
        }
        createStatement.setString(6, oldParticipantType);
        createStatement.setString(7, oldParticipantID);
        // Each resolve method returns a fixed-size array whose slots map to columns: [type, id]
        // for participants and [type, name, DN] for the requester, with null slots when the event
        // has no participant or source.
        String [] participantTypeAndID=resolveParticipant(auditInfo);
        createStatement.setString(8,participantTypeAndID[0] );
        createStatement.setString(9,participantTypeAndID[1] );

        String [] requesterTypeNameAndDN=resolveRequester(auditInfo);
        createStatement.setString(10,requesterTypeNameAndDN[0]);
        createStatement.setString(11,requesterTypeNameAndDN[1] );
        createStatement.setString(12,requesterTypeNameAndDN[2]);
        
        String oldState = null;
        String newState = null;
        
        // OLD_STATE and NEW_STATE are filled only for StateEventAuditInfo and stay null for every
        // other event type.
        if (auditInfo instanceof StateEventAuditInfo) {            
            oldState = ((StateEventAuditInfo)auditInfo).getOldState();
            newState =  ((StateEventAuditInfo)auditInfo).getNewState();
            
        }
        createStatement.setString(13, oldState);
        createStatement.setString(14, newState);
        
        if (auditInfo instanceof DataEventAuditInfo) {
            DataEventAuditInfo dataAuditInfo = ((DataEventAuditInfo)auditInfo);
            // The data item's name goes into DATA_ID, trimmed to MAX_NAME_LENGTH;
            // findByDataIdProcessAndType later matches against this stored and possibly shortened
            // value.
            String name = SQLUpdateHelper.trimToLength(dataAuditInfo.getName(), MAX_NAME_LENGTH);
            createStatement.setString(15, name);
            
            // handle the small/large values
            String newDataValue = dataAuditInfo.getNewData();
            // Short values go into SMALL_NEW_DATA with NEW_DATA bound to a null stream. Long
            // values go into NEW_DATA with SMALL_NEW_DATA null. find reverses this by reading
            // column 16 first and falling back to column 17.
            if (SQLUpdateHelper.isSmallValue(newDataValue, SMALL_VALUE_MAX_SIZE)) {
                // small
                createStatement.setString(16, newDataValue);
                createStatement.setCharacterStream(17, null, 0);
                
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, this, "create", "EventAuditInfo with SMALL value*****  processId = "
                                                + auditInfo.getProcessID() + " activityId = " + auditInfo.getActivityID() + " VALUE LENGTH= "
                                                + (newDataValue == null ? "null" : Integer.toString(newDataValue.length())));
                }
            } else {
                // large
                StringReader reader = new StringReader(newDataValue);
                
                createStatement.setString(16,null);
                // The stream length is the string's character count, which is what the
                // StringReader will deliver.
                createStatement.setCharacterStream(17, reader,newDataValue.length());
                
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, this, "create", "EventAuditInfo with LARGE value*****  processId = "
                                                + auditInfo.getProcessID() + " activityId = " + auditInfo.getActivityID() + " VALUE LENGTH= "
                                                + (newDataValue == null ? "null" : Integer.toString(newDataValue.length())));
                }
            }            
        } else {
            // these are not data events, so store neither small nor large value.
            createStatement.setString(15,null);
            // Binds the data name, small value and stream as null, so no value from an earlier
            // batched row is carried into this non-data row.
            createStatement.setString(16, null);
            createStatement.setCharacterStream(17, null, 0);
        }
    }
        
    /**
     * Runs SQL_SELECT with the caller's condition and positional parameters and turns each row
     * into the EventAuditInfo subclass its EVENTTYPE selects; an empty result gives an empty
     * Vector.
     */
    protected Collection find(String whereClause, Object[] params) throws EntityFailure {
        Vector result = new Vector();
        
        DateStringConverter dateConverter = new DateStringConverter();
        // whereClause is appended verbatim, so it must hold only column conditions and ORDER BY,
        // with every value passed in params against a ? placeholder.
        StringBuffer sqlBuffer = new StringBuffer(SQL_SELECT);
        sqlBuffer.append(whereClause);
        
        try {
            // The nested try/finally blocks close the result set, statement and connection in
            // reverse order of opening, even when mapping a row throws; a SQLException from any
            // step is wrapped as EntityServiceFailure.
            Connection conn = getConnection();
             
            try {
                PreparedStatement ps = conn.prepareStatement(sqlBuffer.toString());
                
                try {
                    // A null params array binds nothing; otherwise params[0] goes to placeholder 1
                    // and so on, so the array order must match the order of the ? marks in
                    // whereClause.
                    for (int i = 0; params != null && i < params.length; i++) {
                        ps.setObject(i + 1, params[i]);
                    }
                    ResultSet rs = ps.executeQuery();
                    
                    try {
                        while (rs.next()) {
                            String eventType = rs.getString(5);
                            EventAuditInfo logInfo = null; 
                            // Event type codes must match exactly, because compareTo is
                            // case-sensitive. Each group below reads only the columns its subclass
                            // needs. The ID, process, activity, timestamp and type fields shared
                            // by all subclasses are set after the chain.
                            if ((eventType.compareTo("AS")==0)||
                                    (eventType.compareTo("PS")==0)||
                                    (eventType.compareTo("AC")==0)) {
                                logInfo = new StateEventAuditInfo();
                                ((StateEventAuditInfo)logInfo).setOldState(rs.getString(13));
                                ((StateEventAuditInfo)logInfo).setNewState(rs.getString(14));
                            } else if ((eventType.compareTo("PC")==0)||
                                    (eventType.compareTo("PI")==0)||
                                    (eventType.compareTo("OV")==0)||
                                    (eventType.compareTo("MN")==0)||
                                    (eventType.compareTo("AD")==0)||
                                    (eventType.compareTo("IF")==0)||
                                    (eventType.compareTo("JF")==0)) {
                                logInfo = new DataEventAuditInfo();
                                String newData = rs.getString(16);
                                // Reverses the small/large split made at insert time:
                                // SMALL_NEW_DATA is used when it holds text, otherwise NEW_DATA is
                                // read, so a value stored either way comes back as newData.
                                if((newData == null) || (newData.length() == 0)) {
                                    newData = rs.getString(17);
                                }

                                ((DataEventAuditInfo)logInfo).setNewData(newData);                                
                                ((DataEventAuditInfo)logInfo).setName(rs.getString(15));
                                
                                // The requester is rebuilt only when REQUESTOR_TYPE is not null;
                                // REQUESTOR_DN is parsed only when present, so the rebuilt
                                // requester can have a null DN.
                                if(rs.getString(10) !=null) {
                                    WorkflowRequester _wfr = new WorkflowRequester();
                                    _wfr.setId(rs.getString(11));
                                    _wfr.setType(rs.getString(10));
                                    
                                    DistinguishedName dn = null;
                                    if(rs.getString(12) != null)
                                        dn = new DistinguishedName(rs.getString(12));
                                    
                                    _wfr.setRequesterID(dn);

                                    ((DataEventAuditInfo)logInfo).setSource(_wfr);
                                }
                            } else if ((eventType.compareTo("CM")==0)) {
                                // Completed-manual and password-pickup rows are given a requester
                                // from columns 10-12 even when those columns are null, whereas
                                // data rows skip the requester when its type is null.
                                logInfo = new CompleteManualActivityEventAuditInfo();
                                
                                DistinguishedName dn = null;
                                if(rs.getString(12) != null)
                                    dn = new DistinguishedName(rs.getString(12));
                                
                                WorkflowRequester _wfr = new WorkflowRequester(rs.getString(10),rs.getString(11),dn);
                                ((CompleteManualActivityEventAuditInfo)logInfo).setSource(_wfr);
                            } else if ((eventType.compareTo("PD")==0)) {
                                logInfo = new PasswordPickupEventAuditInfo();
                                DistinguishedName dn = null;
                                if(rs.getString(12) != null)
                                    dn = new DistinguishedName(rs.getString(12));
                                
                                WorkflowRequester _wfr = new WorkflowRequester(rs.getString(10),rs.getString(11),dn);
                                ((PasswordPickupEventAuditInfo)logInfo).setSource(_wfr);
                            } else if ((eventType.compareTo("AA")==0)) {
                                logInfo = new AssignmentEventAuditInfo();
                                // The constructor receives the ID column first and the type column
                                // second (7 then 6 here, 9 then 8 for the new participant).
                                RuntimeParticipant _oldRP = new RuntimeParticipant(rs.getString(7),rs.getString(6));
                                ((AssignmentEventAuditInfo)logInfo).setOldParticipant(_oldRP);
                                RuntimeParticipant _newRP = new RuntimeParticipant(rs.getString(9),rs.getString(8));
                                ((AssignmentEventAuditInfo)logInfo).setParticipant(_newRP);
                            } else if (eventType.compareTo("AX")==0 || eventType.compareTo("AP")==0 || eventType.compareTo("PP")==0) {
                                // Participant-resolve-failure and timeout rows rebuild only the
                                // new participant from NEW_PARTICIPANT_TYPE and
                                // NEW_PARTICIPANT_ID; the table has no column for a process
                                // result, so a timeout read back here carries no ProcessResult.
                                logInfo = new ParticipantResolveFailureEventAuditInfo();
                                RuntimeParticipant _newRP = new RuntimeParticipant();
                                _newRP.setType(rs.getString(8));
                                _newRP.setId(rs.getString(9));
                                ((ParticipantResolveFailureEventAuditInfo)logInfo)
                                .setParticipant(_newRP);
                            } else if (eventType.compareTo("PT")==0 || eventType.compareTo("AT")==0 || eventType.compareTo("AE")==0) {
                                logInfo = new TimeoutEventAuditInfo();
                                RuntimeParticipant _newRP = new RuntimeParticipant();
                                _newRP.setType(rs.getString(8));
                                _newRP.setId(rs.getString(9));
                                ((TimeoutEventAuditInfo)logInfo)
                                .setParticipant(_newRP);
                            }
                             
                            // logInfo stays null for an event type not listed above, so such rows
                            // are left out of the result without any error.
                            if (logInfo != null) {
                                logInfo.setId(rs.getLong(1));
                                logInfo.setProcessID(rs.getLong(2));
                                logInfo.setActivityID(rs.getLong(3));
                                // One DateStringConverter, created per find call, parses CREATED
                                // for every row.
                                logInfo.setTimeStamp(dateConverter.convertStringToDate(rs.getString(4)));
                                logInfo.setEventType(eventType);
                                result.add(logInfo);
                            }
                        }
                    } finally {
                        rs.close();
                    }
                } finally {
                    ps.close();
                }
            } finally {
                conn.close();
            }
        } catch (SQLException e) {
            // SQL failures leave as EntityServiceFailure; unlike create, nothing is traced here
            // before rethrowing.
            throw EntityServiceFailure.wrapException(e);
        }
        
        return result;
    }
    
    /**
     * Returns the rows of one process ordered by CREATED, with EVENTTYPE breaking ties, and a null
     * eventType means no type filter. For example findByProcessAndType(42, "AA") binds {42L, "AA"}
     * to "PROCESS_ID = ? AND EVENTTYPE = ?".
     */
    public Collection findByProcessAndType(long processId, String eventType) throws EntityFailure {
        String whereClause = null;
        Object[] params = null;
        
        if (eventType == null) {
            whereClause = "PROCESS_ID = ? ORDER BY CREATED, EVENTTYPE";
            params = new Object[] { new Long(processId)};
        } else {
            whereClause = "PROCESS_ID = ? AND EVENTTYPE = ? ORDER BY CREATED, EVENTTYPE";
            params = new Object[] { new Long(processId), eventType};
        }
        
        return find(whereClause, params);
    }

    /**
     * Builds the condition piece by piece, adding an EVENTTYPE test only for a non-null type and a
     * DATA_ID test only for a non-null dataID, with parameters added in the same order. For
     * processId 7, a null type and dataID "x" the clause is "PROCESS_ID = ? AND DATA_ID = ? ORDER
     * BY CREATED" with params {7L, "x"}.
     */
    public Collection findByDataIdProcessAndType(long processId, String eventType,String dataID) throws EntityFailure {
        List params = new ArrayList();
        StringBuilder whereClause = new StringBuilder();
        
        whereClause.append ("PROCESS_ID = ? ");
        params.add(new Long(processId));
        
        if (eventType != null) {
            whereClause.append ("AND EVENTTYPE = ? ");
            params.add(eventType);
        }
        
        if (dataID != null) {
            whereClause.append("AND DATA_ID = ? ");
            params.add(dataID);
        }
        
        // Unlike the other finders, this one orders only by CREATED, with no EVENTTYPE
        // tie-breaker.
        whereClause.append("ORDER BY CREATED");
        
        return find (whereClause.toString(), params.toArray());
    }

    /**
     * Same as findByProcessAndType with no event type filter.
     */
    public Collection findByProcess(long processId) throws EntityFailure {
        return findByProcessAndType(processId, null);
    }
  
    /**
     * Rows are selected by ACTIVITY_ID and, when eventType is not null, also by EVENTTYPE, ordered
     * by CREATED then EVENTTYPE.
     */
    public Collection findByActivity(long processId, long activityId, String eventType) throws EntityFailure {
        String whereClause = null;
        Object[] params = null;
        
        if (eventType == null) {
            whereClause = "ACTIVITY_ID = ? ORDER BY CREATED, EVENTTYPE";
            params = new Object[] { new Long(activityId)};
        } else {
            whereClause = "ACTIVITY_ID = ? AND EVENTTYPE = ? ORDER BY CREATED, EVENTTYPE";
            params = new Object[] { new Long(activityId), eventType};
        }
        
        return find(whereClause, params);
    }

    /** 
     * @param auditInfo
     * @return participant information (type and id)
     */
    protected String[] resolveOldParticipant(AssignmentEventAuditInfo auditInfo) {
        // Prefers the old participant's stored ID; when that ID is null or empty, the name is
        // looked up from its DN through nameResolver. A null old participant yields {null, null}.
        String oldParticipantType = null;
        String oldParticipantID = null;
        RuntimeParticipant _oldRP = auditInfo.getOldParticipant();
        if (_oldRP != null) {
            oldParticipantType = _oldRP.getType();
        }
        if (_oldRP != null) {
            String _oldRPId = _oldRP.getId();
            if(_oldRPId != null && _oldRPId.length() > 0) {
                oldParticipantID = _oldRPId;
            } else {
                // Unlike resolveParticipant, the resolver's answer is stored as it comes back,
                // even when it is only the DN text.
                oldParticipantID = nameResolver.getParticipantName(oldParticipantType,_oldRP.getDistinguishedName());
            }
        }
        return new String[]{oldParticipantType,oldParticipantID};
    }

    /** 
     * @param auditInfo
     * @return participant information (type and id)
     */
    protected String[] resolveParticipant(EventAuditInfo auditInfo) {
        // Follows the same ID-or-resolved-name rule as resolveOldParticipant for the current
        // participant, with one more fallback for the name.
        String participantType = null;
        String participantID = null;
        RuntimeParticipant _rp = auditInfo.getParticipant();
        if (_rp != null) {
            participantType = _rp.getType();
        }
        if (_rp != null) {
            String _rpId = _rp.getId();
            if(_rpId != null && _rpId.length() > 0) {
                participantID = _rpId;
            } else {
                DistinguishedName _rpDn = _rp.getDistinguishedName();
                participantID = nameResolver.getParticipantName(participantType,_rpDn);
                // When the resolver gives back exactly the DN string, so no better name was found,
                // the event's participant description is stored in NEW_PARTICIPANT_ID instead; a
                // null resolver result is stored as null.
                if(participantID != null && participantID.equals(_rpDn.getAsString()))
                	participantID = auditInfo.getParticipantDescription();
            }
        }
        return new String[]{participantType,participantID};
    }

    /** 
     * @param auditInfo
     * @return requester information (type, id, and distinguishedName)
     */
    protected String[] resolveRequester(EventAuditInfo auditInfo){
        // Every slot stays null when the event has no source, giving {null, null, null}.
        String requesterType=null;
        String requester=null;
        String requesterDn=null;
        WorkflowRequester _wfr = auditInfo.getSource();
        if (_wfr != null) {
            String wfrId = _wfr.getId();
            // A non-empty requester ID is stored directly; otherwise nameResolver derives a name
            // from the whole WorkflowRequester.
            requester = (wfrId != null && wfrId.length() > 0) ? wfrId : nameResolver.getRequesterName(_wfr);
            requesterType =_wfr.getType();
            
            //WorkflowRequester.getRequesterID returns a distiguished name
            DistinguishedName dn = _wfr.getRequesterID();
            // The DN is stored with toString(), and find rebuilds it with new
            // DistinguishedName(...) from REQUESTOR_DN.
            if (dn != null) {
                requesterDn = dn.toString();
            }
        }
        return new String[]{requesterType,requester,requesterDn};
    }

    /**
     * Check to see if the database supports batch insertation of log entries.
     * @return true, if batch insertation is supported.
     */
    protected boolean isBatchInsertSupported() {
        // Asks DBConnectionManager whether batch inserts work with stream parameters, which
        // matters because NEW_DATA may be bound as a character stream; a subclass can override
        // this to force one of the two insert paths.
        return DBConnectionManager.isBatchInsertSupportedForStreams();
    }
    
    
    /**
     * Constructs a request audit data object, from the specified assignment event audit info, 
     * then updates the audit log table with the request audit data object.
     * 
     * @param assignmentEventAuditInfo
     *            the assignment audit info data object
     */
    private void performAdditionalAuditing(AssignmentEventAuditInfo assignmentEventAuditInfo) {
    	// The assignment form of getRequestAuditData always returns an object, so the update is
    	// always attempted here.
    	RequestAuditData requestAuditData = getRequestAuditData(assignmentEventAuditInfo);
    	if (requestAuditData != null) {
            com.ibm.itim.auditing.AuditLog auditLog = com.ibm.itim.auditing.AuditLog.getInstance();
        	try {
                //perform additional audit logging: update the audit entry for this request with the new activity
                //participant updates since the assignment event audit info is logged
    			auditLog.updateRequestAuditData(RequestAuditData.Update.ACTIVITY_PARTICIPANT_ADDED, requestAuditData);
    		} catch (AuditingException e) {
                // A failed audit update is traced and swallowed, so the PROCESSLOG row already
                // written stays in place and create does not report the failure.
                traceLogger.exception(Level.DEBUG_MIN, this, "performAdditionalAuditing", e);
    		}
    	}
	}
   
    
    /**
     * Constructs a request audit data object having the request ID and the activity audit data object, 
     * from the specified assignment audit info data object.
     *  
     * @param assignmentEventAuditInfo
     *           the assignment audit info data object
     * @return a request audit data
     */
    private RequestAuditData getRequestAuditData(AssignmentEventAuditInfo assignmentEventAuditInfo) {
        // The request is keyed by the root process ID rather than the ID of the process that
        // raised the event, so events from a sub-process are reported against the root process's
        // request.
        RequestAuditData requestAuditData = new RequestAuditData();
    	
    	long id = assignmentEventAuditInfo.getRootProcessID();
        requestAuditData.setID(id);
        
        RequestAuditDataActivity activity = getRequestAuditDataActivity(assignmentEventAuditInfo);
        if (activity != null) {
        	requestAuditData.addActivity(activity);
        }
    	
    	return requestAuditData;
    }

    
    /**
     * Constructs a requrest audit data activity object, from the  specified assignment audit info data object.
     * 
     * The activity participant is only added if it can be created from the assignment event audit info.
     * 
     * @param assignmentEventAuditInfo
     *            the assignment audit info data object
     * @return a request audit data activity data object
     */
    private RequestAuditDataActivity getRequestAuditDataActivity(AssignmentEventAuditInfo assignmentEventAuditInfo) {
        // Records the activity ID and the root and owning process IDs. It adds a PENDING
        // participant built from the event's new participant, and leaves it out when that
        // participant is null or its lookup fails. The returned activity is never null.
        RequestAuditDataActivity requestAuditDataActivity = new RequestAuditDataActivity();
    	
        long id = assignmentEventAuditInfo.getActivityID();
        requestAuditDataActivity.setID(id);    
        
        long rootWorkflowProcessID = assignmentEventAuditInfo.getRootProcessID();
        requestAuditDataActivity.setRootWorkflowProcessID(rootWorkflowProcessID);  
        
        long workflowProcessID = assignmentEventAuditInfo.getProcessID();
        requestAuditDataActivity.setWorkflowProcessID(workflowProcessID);
        
        Participant participant = assignmentEventAuditInfo.getParticipant();
        RequestAuditDataActivityParticipant requestAuditDataActivityParticipant = getRequestAuditDataActivityParticipant(participant, RequestAuditDataActivityParticipant.Status.PENDING);
        
        if (requestAuditDataActivityParticipant != null) {
            requestAuditDataActivity.addParticipant(requestAuditDataActivityParticipant);
        }
        
        return requestAuditDataActivity;
    }

    
    /**
     * Constructs a request audit data activity participant object from the specified participant and status object.
     * 
     * @param participant
     *            the participant of the activity
     * @param status
     *            the status of the optional activity
     * @return a request audit data activity participant data object,
     *          or null if the participant is null or cannot be looked up
     */
    private RequestAuditDataActivityParticipant getRequestAuditDataActivityParticipant(Participant participant, RequestAuditDataActivityParticipant.Status status) {
        // Only type "U" and type "P" fill in names and DNs. "U" is looked up as a system user,
        // whose owner supplies the person fields; "P" is looked up as a person. Any other type
        // still yields a participant that carries only the status. A null participant or a failed
        // lookup returns null.
        RequestAuditDataActivityParticipant requestAuditDataActivityParticipant = null;
        
        if (participant != null) {
            String type = participant.getType();
            
            try {
                DistinguishedName accountDN = null;
                String accountUserID = null;
                DistinguishedName personDN = null;
                String personName = null;
                
                if ("U".equalsIgnoreCase(type)) {
                    accountDN = participant.getDistinguishedName();
                    SystemUserSearch systemUserSearch = new SystemUserSearch();
                    // The account is looked up by the participant's DN, and the account's name
                    // becomes the stored user ID.
                    SystemUserEntity accountEntity = systemUserSearch.lookup(accountDN);
                    SystemUser account = (SystemUser)accountEntity.getDirectoryObject();
                    accountUserID = account.getName();
                    
                    //get person (owner of the user)
                    PersonEntity personEntity = accountEntity.getOwner();
                    // An account without an owner keeps personDN and personName null.
                    if (personEntity != null) {
                        personDN = personEntity.getDistinguishedName();
                        Person person = (Person)personEntity.getDirectoryObject();
                        personName = person.getName();
                    }
                } else if ("P".equalsIgnoreCase(type)) {
                    personDN = participant.getDistinguishedName();
                    PersonSearch personSearch = new PersonSearch();
                    PersonEntity personEntity = personSearch.lookup(personDN);
                    Person person = (Person)personEntity.getDirectoryObject();
                    personName = person.getName();
                }
    
                //create request audit data activity participant object with account user ID, account DN, person name, person DN, and the given status
                requestAuditDataActivityParticipant = new RequestAuditDataActivityParticipant();
                // Reached for every non-null participant whose lookup did not throw, so a returned
                // participant always carries the given status.
                requestAuditDataActivityParticipant.setAccountDN(accountDN);
                requestAuditDataActivityParticipant.setAccountUserID(accountUserID);
                requestAuditDataActivityParticipant.setPersonDN(personDN);
                requestAuditDataActivityParticipant.setPersonName(personName);
                requestAuditDataActivityParticipant.setStatus(status);
            } catch (ModelCommunicationException e) {
                // Each of the three lookup exceptions is traced and swallowed, leaving the result
                // null, so the caller adds no participant.
                traceLogger.exception(Level.DEBUG_MIN, this, "getRequestAuditDataActivityParticipant", e);
            } catch (ModelIntegrityException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "getRequestAuditDataActivityParticipant", e);
            } catch (ObjectNotFoundException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "getRequestAuditDataActivityParticipant", e);
            }
        }
        
        return requestAuditDataActivityParticipant;
    }
    
    /**
     * Constructs a request audit data object, from the specified complete manual
     * activity event audit info, then updates the audit log table for the
     * request audit data.
     * 
     * @param completeManualActivityEventAuditInfo
     *            the complete manual activity audit info data object
     */
	private void performAdditionalAuditing(
			CompleteManualActivityEventAuditInfo completeManualActivityEventAuditInfo) {
        // Same pattern as the assignment case but with the ACTIVITY_COMPLETED update; the request
        // object built here is never null.
        RequestAuditData requestAuditData = getRequestAuditData(completeManualActivityEventAuditInfo);
        if (requestAuditData != null) {
            com.ibm.itim.auditing.AuditLog auditLog = com.ibm.itim.auditing.AuditLog.getInstance();
            try {
    			auditLog.updateRequestAuditData(RequestAuditData.Update.ACTIVITY_COMPLETED, requestAuditData);
    		} catch (AuditingException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "performAdditionalAuditing", e);
    		}
        }
	}

	/**
	 * Constructs a request audit data object having request, root activity IDs,
	 * and the activity audit data object from the specified activity complete
	 * manual activity event audit info data object.
	 * 
	 * @param completeManualActivityEventAuditInfo
	 *            the complete manual activity audit info data object
	 * @return a request audit data
	 */
	private RequestAuditData getRequestAuditData(CompleteManualActivityEventAuditInfo completeManualActivityEventAuditInfo) {
		// Keyed by the root process ID as in the assignment case; the activity built below is
		// never null, so it is always added.
		RequestAuditData requestAuditData = new RequestAuditData();
    	
        long id = completeManualActivityEventAuditInfo.getRootProcessID();
        requestAuditData.setID(id);
        
        RequestAuditDataActivity activity = getRequestAuditDataActivity(completeManualActivityEventAuditInfo);
        if (activity != null) {
        	requestAuditData.addActivity(activity);
        }
    	
    	return requestAuditData;
	}
	
	/**
     * Constructs a requrest audit data activity object, from the specified
     * complete manual activity event audit info data object.
     * 
     * @param completeManualActivityEventAuditInfo
     *            the complete manual activity audit info data object
     * @return a request audit data activity data object
     */
	private RequestAuditDataActivity getRequestAuditDataActivity(CompleteManualActivityEventAuditInfo completeManualActivityEventAuditInfo) {
        RequestAuditDataActivity requestAuditDataActivity = new RequestAuditDataActivity();
    	
        // Comments, completion code and status come only from the ProcessResult; without a result
        // they stay unset, while the date, IDs and participant are still filled.
        ProcessResult result = completeManualActivityEventAuditInfo.getResult();
        if (result != null) {
	        String comments = result.getDescription();
	        requestAuditDataActivity.setComments(comments);
	        
	        // The completion code is the raw summary code, the same code that
	        // getRequestAuditDataActivityStatus maps to a status.
	        String completionCode = result.getSummary();
	        requestAuditDataActivity.setCompletionCode(completionCode);
	        
	        // get request audit data activity status.
	        RequestAuditDataActivity.Status status = getRequestAuditDataActivityStatus(result);
	        requestAuditDataActivity.setStatus(status);
        }
        
        Date completedDate = completeManualActivityEventAuditInfo.getTimeStamp();
        requestAuditDataActivity.setCompletedDate(completedDate);
        
        long id = completeManualActivityEventAuditInfo.getActivityID();
        requestAuditDataActivity.setID(id);    
        
        long rootWorkflowProcessID = completeManualActivityEventAuditInfo.getRootProcessID();
        requestAuditDataActivity.setRootWorkflowProcessID(rootWorkflowProcessID);  
        
        long workflowProcessID = completeManualActivityEventAuditInfo.getProcessID();
        requestAuditDataActivity.setWorkflowProcessID(workflowProcessID);

        Participant source = null;
        
        // fall back to the event source when no activity participant is set
        Object activityParticipant = completeManualActivityEventAuditInfo.getActivityParticipant();
        // When both the activity participant and the source are null, the null passed on yields no
        // participant; otherwise the chosen object is cast to Participant before the lookup.
        if (activityParticipant==null) {
            activityParticipant = completeManualActivityEventAuditInfo.getSource();
        }
        
        // The participant is marked COMPLETED, whereas assignments mark theirs PENDING.
        RequestAuditDataActivityParticipant participant = getRequestAuditDataActivityParticipant((Participant)activityParticipant, RequestAuditDataActivityParticipant.Status.COMPLETED);
        if (participant != null) {
            requestAuditDataActivity.addParticipant(participant);
        }
        
        return requestAuditDataActivity;
	}

    /**
     * Constructs a request audit data activity status object from the specified
     * process result .
     * 
     * @param processResult
     *            the process result
     * @return a request audit data activity status
     */
	private RequestAuditDataActivity.Status getRequestAuditDataActivityStatus(ProcessResult processResult) {
		// Starts from UNKNOWN, which is returned for a null result or a summary code not listed
		// below; codes are compared ignoring case, and two codes map to FAILED and two to SUCCESS.
		RequestAuditDataActivity.Status requestAuditDataActivityStatus = RequestAuditDataActivity.Status.UNKNOWN;
        if (processResult !=null) {
	        String summary = processResult.getSummary();
	        if ("AA".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.APPROVED;
	        } else if ("SF".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.FAILED;
	        } else if ("PF".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.FAILED;
	        } else if ("AR".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.REJECTED;
	        } else if ("SK".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.SKIPPED;
	        } else if ("RS".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.SUCCESS;
	        } else if ("SS".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.SUCCESS;
	        } else if ("ST".equalsIgnoreCase(summary)) {
	        	// For the "ST" code the numeric status decides: 2 selects one of the two timed-out
	        	// non-failure statuses, and any other value gives TIMED_OUT_FAILED.
	        	int status = processResult.getStatus();
	        	if (status==2) {
                    // With the default TIMED_OUT_VALUE of "success", status 2 yields
                    // TIMED_OUT_SUCCESS; only when the property was set to "warning" does it yield
                    // TIMED_OUT_WARNING.
                    if(TIMED_OUT_VALUE.equalsIgnoreCase(WARNING))
	        		    requestAuditDataActivityStatus = RequestAuditDataActivity.Status.TIMED_OUT_WARNING;
                    else
                        requestAuditDataActivityStatus = RequestAuditDataActivity.Status.TIMED_OUT_SUCCESS;
	        	} else {
	        		requestAuditDataActivityStatus = RequestAuditDataActivity.Status.TIMED_OUT_FAILED;
	        	}
	        } else if ("SW".equalsIgnoreCase(summary)) {
	        	requestAuditDataActivityStatus = RequestAuditDataActivity.Status.WARNING;
	        } 
        }
        
        return requestAuditDataActivityStatus;
	}

	/**
     * Constructs a request audit data object, from the specified data audit info
     * object, then updates the audit log table for the request audit data.
     * 
     * The new data contains information about the workflow messages.
     * 
     * @param dataEventAuditInfo
     *            the data audit info data object
     */
	private void performAdditionalAuditing(DataEventAuditInfo dataEventAuditInfo) {
        // Sends the data value as a message with the MESSAGES_ADDED update; create calls this only
        // when isAdditionalAuditingRequired returned true.
        RequestAuditData requestAuditData = getRequestAuditData(dataEventAuditInfo);
        if (requestAuditData != null) {
            com.ibm.itim.auditing.AuditLog auditLog = com.ibm.itim.auditing.AuditLog.getInstance();
            try {
                //perform additional audit logging: update the audit entry for this request with the new 
                //messages since the data event audit info is logged
                auditLog.updateRequestAuditData(RequestAuditData.Update.MESSAGES_ADDED, requestAuditData);
            } catch (AuditingException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "performAdditionalAuditing", e);
            }
        }
	}

	/**
	 * Constructs a request audit data object having request, and sub process IDs,
	 * and the activity message from the specified activity data event audit info 
	 * data object. 
	 * 
	 * @param dataEventAuditInfo
	 *            the data audit info data object
	 * @return a request audit data
	 */
	private RequestAuditData getRequestAuditData(DataEventAuditInfo dataEventAuditInfo) {
        // Besides the root process ID, the ID of the process that raised the event is recorded as
        // the sub-process ID.
        RequestAuditData requestAuditData = new RequestAuditData();
    	
        long id = dataEventAuditInfo.getRootProcessID();
        requestAuditData.setID(id);
        
        long subProcessId = dataEventAuditInfo.getProcessID();
        requestAuditData.setSubProcessID(subProcessId);
        
        // The whole new data string becomes one message; a null value adds no message, but the
        // update is still sent.
        String message = dataEventAuditInfo.getNewData();
        if (message != null) {
        	requestAuditData.addMessage(message);
        }
    	
    	return requestAuditData;
	}
	
    /**
     * Constructs a request audit data object, from the specified defer work item
     * event audit info, then updates the audit log table for the
     * request audit data.
     * 
     * @param deferWorkItemEventAuditInfo
     *            the defer work item audit info data object
     */
	private void performAdditionalAuditing(DeferWorkItemEventAuditInfo deferWorkItemEventAuditInfo) {
        // Uses the ACTIVITY_DEFERRED update; the request object is always built, so the update is
        // always attempted.
        RequestAuditData requestAuditData = getRequestAuditData(deferWorkItemEventAuditInfo);
        if (requestAuditData != null) {
            com.ibm.itim.auditing.AuditLog auditLog = com.ibm.itim.auditing.AuditLog.getInstance();
            try {
                //perform additional audit logging: update the audit entry for this request with the deferred activity
                auditLog.updateRequestAuditData(RequestAuditData.Update.ACTIVITY_DEFERRED, requestAuditData);
            } catch (AuditingException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "performAdditionalAuditing", e);
            }
        }
	}

	/**
	 * Constructs a request audit data object having request, root activity IDs,
	 * and the activity audit data object from the specified activity defer work item
	 * event audit info data object.
	 * 
	 * @param deferWorkItemEventAuditInfo
	 *            the defer work item event audit info data object
     * @return a request audit data
	 */
	private RequestAuditData getRequestAuditData(DeferWorkItemEventAuditInfo deferWorkItemEventAuditInfo) {
        RequestAuditData requestAuditData = new RequestAuditData();
    	
        long id = deferWorkItemEventAuditInfo.getRootProcessID();
        requestAuditData.setID(id);
        
        RequestAuditDataActivity activity = getRequestAuditDataActivity(deferWorkItemEventAuditInfo);
        if (activity != null) {
        	requestAuditData.addActivity(activity);
        }
    	
    	return requestAuditData;
	}
	
    /**
     * Constructs a requrest audit data activity object, from the specified
     * defer work item event audit info data object.
     * 
     * @param deferWorkItemEventAuditInfo
     *            the defer work item audit info data object
     * @return a request audit data activity data object
     */
	private RequestAuditDataActivity getRequestAuditDataActivity(DeferWorkItemEventAuditInfo deferWorkItemEventAuditInfo) {
        // Carries the deferral comments and due date plus the activity and process IDs; no
        // participant and no status are set for a deferral.
        RequestAuditDataActivity requestAuditDataActivity = new RequestAuditDataActivity();
    	
        String comments = deferWorkItemEventAuditInfo.getComments();
        requestAuditDataActivity.setComments(comments);
        
        Date dueDate = deferWorkItemEventAuditInfo.getDueDate();
        requestAuditDataActivity.setDueDate(dueDate);

        long id = deferWorkItemEventAuditInfo.getActivityID();
        requestAuditDataActivity.setID(id);    
        
        long rootWorkflowProcessID = deferWorkItemEventAuditInfo.getRootProcessID();
        requestAuditDataActivity.setRootWorkflowProcessID(rootWorkflowProcessID);  
        
        long workflowProcessID = deferWorkItemEventAuditInfo.getProcessID();
        requestAuditDataActivity.setWorkflowProcessID(workflowProcessID);
        
        return requestAuditDataActivity;
	}
    
    /**
     * Constructs a request audit data object, from the specified timeout
     * event audit info, then updates the audit log table for the
     * request audit data.
     * This is in case of timed out activities.
     * @param timeoutEventAuditInfo
     *            the timeout audit info data object
     */
	private void performAdditionalAuditing(TimeoutEventAuditInfo timeoutEventAuditInfo) {
        // The null check takes effect here: getRequestAuditData returns null when the timeout
        // event has no ProcessResult, and then no update is sent.
        RequestAuditData requestAuditData = getRequestAuditData(timeoutEventAuditInfo);
        if (requestAuditData != null) {
            com.ibm.itim.auditing.AuditLog auditLog = com.ibm.itim.auditing.AuditLog.getInstance();
            try {
                //perform additional audit logging: update the audit entry for this request with the completed activity
                auditLog.updateRequestAuditData(RequestAuditData.Update.ACTIVITY_COMPLETED, requestAuditData);
            } catch (AuditingException e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "performAdditionalAuditing", e);
            }
        }
	}

    /**
     * @param timeoutEventAuditInfo
     *            the timeout audit info data object
     * @return a request audit data, or null if the event has no process result
     */
    private RequestAuditData getRequestAuditData(
            TimeoutEventAuditInfo timeoutEventAuditInfo) {
        // The request object is built only when an activity could be built, and it is keyed by the
        // root process ID.
        RequestAuditData requestAuditData = null;
        RequestAuditDataActivity activity = getRequestAuditDataActivity(timeoutEventAuditInfo);
        if(activity != null) {
            requestAuditData = new RequestAuditData();
            long id = timeoutEventAuditInfo.getRootProcessID();
            requestAuditData.setID(id);
            requestAuditData.addActivity(activity);
        }
        return requestAuditData;
    }

    /**
     * @param timeoutEventAuditInfo
     *            the timeout audit info data object
     * @return a request audit data activity, or null if the event has no process result
     */
    private RequestAuditDataActivity getRequestAuditDataActivity(TimeoutEventAuditInfo timeoutEventAuditInfo) {
        RequestAuditDataActivity requestAuditDataActivity = null;
        // Without a ProcessResult nothing is built. With one, the status comes from the same
        // summary-code mapping used for manual completions. For example, summary "ST" with status
        // 2 gets the timed-out status chosen by TIMED_OUT_VALUE.
        ProcessResult result = timeoutEventAuditInfo.getResult();
        if (result != null) {
            requestAuditDataActivity = new RequestAuditDataActivity();
            Date completedDate = timeoutEventAuditInfo.getTimeStamp();
            requestAuditDataActivity.setCompletedDate(completedDate);
            long id = timeoutEventAuditInfo.getActivityID();
            requestAuditDataActivity.setID(id);
            RequestAuditDataActivity.Status status = getRequestAuditDataActivityStatus(result);
            requestAuditDataActivity.setStatus(status);
            long rootWorkflowProcessID = timeoutEventAuditInfo.getRootProcessID();
            requestAuditDataActivity.setRootWorkflowProcessID(rootWorkflowProcessID);  
            long workflowProcessID = timeoutEventAuditInfo.getProcessID();
            requestAuditDataActivity.setWorkflowProcessID(workflowProcessID);
        }
        return requestAuditDataActivity;
    }
    
}
