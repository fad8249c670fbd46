package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.AuthenticationTimeoutException;
import com.ibm.itim.apps.ejb.home.InvalidSignatureException;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.ejb.home.UnableToVerifyException;
import com.ibm.itim.common.ejb.SessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * The Migration Status Manager.
 * 
 * <P>Manages the status of asynchronous import / export operations.</P>
 */

public class MigrationStatusManagerBean extends SessionBeanBase
{
	private static final long serialVersionUID = 1176148886892239234L;
	
	/**
	 * Tracing Logger.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger( MigrationStatusManagerBean.class );
	
	/**
	 * Table name for the status records.
	 */
	private static final String STATUS_TABLE_NAME = DBConnectionManager.DBOWNER + ".MIGRATION_STATUS";
	
	/**
	 * Table name for the bulk data service records.
	 */
	private static final String BULK_DATA_SERVICE_NAME = DBConnectionManager.DBOWNER + ".BULK_DATA_SERVICE";

	/**
	 * Default constructor
	 */
	public MigrationStatusManagerBean() {
	}

	/**
	 * The container calls this when it creates an instance. The bean keeps no per-instance state,
	 * so there is nothing to set up.
	 */
	public void ejbCreate() {
	}

	/**
	 * Get all import process descriptors. 
	 * 
	 * @param signedToken Authentication object used to verify the signature.
	 * @return A collection of import process descriptors. The collection returned may be empty, but it will never be null.
	 * @exception AuthorizationException if the requestor didn't have the right authorization
	 * @exception ApplicationException if error occurs.
	 */
	public Collection getAllImportProcessDescriptors( AuthenticationObject signedToken ) throws AuthorizationException, ApplicationException {
		// Verify if the signature is good.
		this.verifySignature( signedToken );

		// The signature is checked before this block because the DN used below is read from the
		// token. Signature failures leave verifySignature as ApplicationException and do not pass
		// through these catches.
		try {
			// Only a system administrator may list descriptors. The AuthorizationException is not
			// caught below, so it reaches the caller unchanged.
			SystemUserEntity requester = this.lookupSystemUser( signedToken.getUserDN() );
			if ( requester == null || !requester.isSystemAdmin() ) {
				throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}
			// The bean is created with new, so the call is an ordinary method call in this thread.
			BulkDataManagerBean localBean = new BulkDataManagerBean();
			Collection dataDescriptors = localBean.getAvailableImports( signedToken );

			// Only data descriptors that have a matching status row appear in the result.
			// Descriptors with no row are dropped.
			return createProcessDescriptors(dataDescriptors);
		} catch (ModelIntegrityException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		} catch (ModelCommunicationException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		} catch (RemoteException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
	}

	/**
	 * Get all export process descriptors. 
	 * 
	 * @param signedToken Authentication object used to verify the signature.
	 * @return A collection of export process descriptors. The collection returned may be empty, but it will never be null.
	 * @exception AuthorizationException if the requestor didn't have the right authorization
	 * @exception ApplicationException if error occurs.
	 */
	public Collection getAllExportProcessDescriptors( AuthenticationObject signedToken ) throws AuthorizationException, ApplicationException {
		// Verify if the signature is good.
		this.verifySignature( signedToken );

		try {
			SystemUserEntity requester = this.lookupSystemUser( signedToken.getUserDN() );
			if ( requester == null || !requester.isSystemAdmin() ) {
				throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}
			BulkDataManagerBean localBean = new BulkDataManagerBean();
			// Exports come from getAvailable, whereas imports come from getAvailableImports.
			// Everything after this point is shared through createProcessDescriptors.
			Collection dataDescriptors = localBean.getAvailable( signedToken );

			return createProcessDescriptors(dataDescriptors);
		} catch (ModelIntegrityException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		} catch (ModelCommunicationException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		} catch (RemoteException e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
	}

	/**
	 * Builds process descriptors by matching the status records against the given data descriptors.
	 * 
	 * @param dataDescriptors bulk data descriptors; matched entries are removed from this collection
	 * @return the matching process descriptors
	 * @throws ApplicationException if error occurs.
	 */

	private Collection createProcessDescriptors(Collection dataDescriptors) throws ApplicationException
	{
		// The initial capacity of 10 is only a hint. The Vector grows as rows are matched.
		Collection<MigrationProcessDescriptor> returnList = new Vector<MigrationProcessDescriptor>( 10 );
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try
		{
			conn = getConnection();
			// There is no WHERE or ORDER BY clause. Every status row is read, in whatever order
			// the database returns them, and that order sets the order of the result.
			String sqlString = "SELECT ID,PROCESSCOUNT,PROCESSSTATUS,SERVICEID FROM " + STATUS_TABLE_NAME;
			pstmt = conn.prepareStatement( sqlString );
			pstmt.executeQuery();
			rs = pstmt.getResultSet();
			
			while( rs.next() )
			{
				long id = rs.getLong( 1 );
				int count = rs.getInt( 2 );
				String status = rs.getString( 3 );
				// JDBC getLong returns 0 for a SQL NULL. A row whose SERVICEID was never set
				// therefore matches only a descriptor with id 0.
				long serviceId = rs.getLong( 4 );

				// This is a linear scan. The cost is the number of status rows times the number of
				// remaining descriptors.
				Iterator it = dataDescriptors.iterator();
				while ( it.hasNext() ) {
					BulkDataDescriptor bulkDataDesc = (BulkDataDescriptor)(it.next());
					if (bulkDataDesc.id == serviceId) {
						MigrationProcessInfo processInfo = new MigrationProcessInfo();
						processInfo.setProcessID( id );
						processInfo.setProcessCount( count );
						processInfo.setStatus( new MigrationProcessStatus( status ) );				
						MigrationProcessDescriptor processDesc = new MigrationProcessDescriptor( processInfo, bulkDataDesc );
						returnList.add( processDesc );
						// Removing the matched descriptor pairs each descriptor with at most one
						// status row, the first one read. This changes the caller's collection.
						it.remove(); // remove the already-read data descriptor from the list
						break;
					}					
				}	
			} // while	
		}
		catch ( SQLException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "createProcessDescriptors", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch ( NamingException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "createProcessDescriptors", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( RuntimeException e )
		{
			// Runtime exceptions are logged and rethrown as they are, without wrapping.
			traceLogger.exception( Level.DEBUG_MIN, this, "createProcessDescriptors", e );
			throw e;
		}
		finally
		{
			// Resources are closed in the reverse order of opening. The finally block runs on both
			// success and failure.
			DBConnectionManager.safeClose( rs );
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}

		return returnList;
	}
	
	/**
	 * Delete the import/export status record.
	 * 
	 * @param singedToken Authentication object used to verify the signature.
	 * @param processId Process ID
	 * @throws AuthorizationException if the requestor doesn't have the permission.
	 * @throws ApplicationException if error occurs.
	 */
	protected void delete( AuthenticationObject singedToken, long processId )
	throws AuthorizationException, ApplicationException
	{
		// The signature is verified before the DN in the token is used for the admin lookup.
		this.verifySignature( singedToken );
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		try
		{
			SystemUserEntity requester = this.lookupSystemUser( singedToken.getUserDN() );
			if ( requester == null || !requester.isSystemAdmin() ) {
				throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}

			conn = getConnection();
			traceLogger.text( Level.DEBUG_MID, this, "delete", "Deleting " + STATUS_TABLE_NAME + " Record: ID = " + processId );				
			String sqlString = "DELETE FROM " + STATUS_TABLE_NAME + " WHERE ID = ?";
			pstmt = conn.prepareStatement( sqlString );
			pstmt.setLong( 1, processId );
			// An ID with no record deletes zero rows and raises no error.
			pstmt.executeUpdate();			
		}
		catch( SQLException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "delete", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( NamingException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "delete", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch ( ModelIntegrityException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "delete", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( ModelCommunicationException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "delete", e );
			throw new ApplicationException( e.getMessage(), e );
		}		
		catch( RuntimeException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "delete", e );
			throw e;
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}


	/**
	 * Create the import/export status record. Errors are logged and ignored.
	 * 
	 * @param processInfo Status record to be created/added
	 */
	protected void createProcessStatus( MigrationProcessInfo processInfo )
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		try
		{
			conn = getConnection();
			traceLogger.text( Level.DEBUG_MID, this, "createProcessStatus", 
					"Creating " + STATUS_TABLE_NAME + " Record: ID = " + processInfo.getProcessID() +
					", ProcessedCount = " + processInfo.getProcessedCount() +
					", ProcessStatus = " + processInfo.getStatus().getValue() );

			// SERVICEID is not written here. setServiceId fills it in later on the same record.
			String sqlString = "INSERT INTO " + STATUS_TABLE_NAME + "(ID, PROCESSCOUNT, PROCESSSTATUS) values(?,?,?)";
			pstmt = conn.prepareStatement( sqlString );
			pstmt.setLong( 1, processInfo.getProcessID() );
			pstmt.setInt( 2, processInfo.getProcessedCount() );
			pstmt.setString( 3, processInfo.getStatus().getProcessStatus() );
			pstmt.executeUpdate();			
		}
		catch( Exception e )
		{
			// Any failure, including a runtime exception or a rejected insert, is only traced. The
			// caller is never told.
			traceLogger.exception( Level.DEBUG_MIN, this, "createProcessStatus", e );
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}


	/**
	 * Update the import/export status record.
	 * 
	 * @param signedToken Authentication object used to verify the signature.
	 * @param processInfo Process status record with up-to-date info.
	 * @throws AuthorizationException if the requestor doesn't have the permission.
	 * @throws ApplicationException if error occurs.
	 */
	public void updateProcessStatus( AuthenticationObject signedToken, MigrationProcessInfo processInfo )
	throws ApplicationException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		
		// This check is outside the try block, so its ApplicationException is not logged or
		// wrapped by the catches below.
		this.verifySignature( signedToken );

		try
		{
			SystemUserEntity requester = this.lookupSystemUser( signedToken.getUserDN() );
			if ( requester == null || !requester.isSystemAdmin() ) {
				throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}

			conn = getConnection();
			traceLogger.text( Level.DEBUG_MID, this, "updateProcessStatus", 
					"Updating " + STATUS_TABLE_NAME + " Record: ID = " + processInfo.getProcessID() +
					", ProcessedCount = " + processInfo.getProcessedCount() +
					", ProcessStatus = " + processInfo.getStatus().getProcessStatus() );

			String sqlString = "UPDATE " + STATUS_TABLE_NAME + " SET PROCESSCOUNT=?,PROCESSSTATUS=? WHERE ID=?";
			pstmt = conn.prepareStatement( sqlString );
			pstmt.setInt( 1, processInfo.getProcessedCount() );
			pstmt.setString( 2, processInfo.getStatus().getProcessStatus() );
			pstmt.setLong( 3, processInfo.getProcessID() );
			// If no record has this ID, nothing is updated and no error is raised.
			pstmt.executeUpdate();
		}
		catch( ModelCommunicationException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			// These two catches keep the message id and tokens of the model exception. The other
			// catches pass only the message text.
			throw new ApplicationException( e.getMessageId(), e.getTokens(), e );
		}
		catch ( ModelIntegrityException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw new ApplicationException( e.getMessageId(), e.getTokens(), e );
		}

		catch( SQLException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( NamingException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( RuntimeException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw e;
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}

	/**
	 * Cancel the migration/export process
	 * 
	 * @param signedToken Authentication object used to verify the signature.
	 * @param processInfo Process status record with up-to-date info.
	 * @throws AuthorizationException if the requestor doesn't have the permission.
	 * @throws ApplicationException if error occurs.
	 */
	public void cancelProcess( AuthenticationObject signedToken, MigrationProcessInfo processInfo )
	throws ApplicationException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;

		this.verifySignature( signedToken );
		try
		{
			SystemUserEntity requester = this.lookupSystemUser( signedToken.getUserDN() );
			if ( requester == null || !requester.isSystemAdmin() ) {
				throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}

			conn = getConnection();
			traceLogger.text( Level.DEBUG_MID, this, "updateProcessStatus", 
					"Updating " + STATUS_TABLE_NAME + " Record: ID = " + processInfo.getProcessID() +
					", ProcessedCount = " + processInfo.getProcessedCount() +
					", ProcessStatus = " + processInfo.getStatus().getProcessStatus() );

			// This is the same statement as updateProcessStatus. The cancelled state comes
			// entirely from the status already set in processInfo.
			String sqlString = "UPDATE " + STATUS_TABLE_NAME + " SET PROCESSCOUNT=?,PROCESSSTATUS=? WHERE ID=?";
			pstmt = conn.prepareStatement( sqlString );
			pstmt.setInt( 1, processInfo.getProcessedCount() );
			pstmt.setString( 2, processInfo.getStatus().getProcessStatus() );
			pstmt.setLong( 3, processInfo.getProcessID() );
			pstmt.executeUpdate();
		}
		catch( ModelIntegrityException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( ModelCommunicationException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "getStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( SQLException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( NamingException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw new ApplicationException( e.getMessage(), e );
		}
		catch( RuntimeException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
			throw e;
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}

	/**
	 * Read the import/export status record. Errors are logged and ignored.
	 * 
	 * @param processInfo Process status record identifying the process.
	 * @return the stored status, or null if none was read.
	 */
	protected MigrationProcessStatus getProcessStatus( MigrationProcessInfo processInfo )
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		MigrationProcessStatus result = null;
		
		try
		{
			conn = getConnection();
			String sqlString = "SELECT PROCESSSTATUS FROM " + STATUS_TABLE_NAME + " WHERE ID=?";
			pstmt = conn.prepareStatement( sqlString );
			pstmt.setLong( 1, processInfo.getProcessID() );
			ResultSet resultSet = pstmt.executeQuery();
			
			// If several rows share the ID, the last one read wins. If there are no rows, result
			// stays null.
			while ( resultSet.next() )
			{
				String status = resultSet.getString(1);
				result =  new MigrationProcessStatus( status );
			}
			
			traceLogger.text( Level.DEBUG_MID, this, "getProcessStatus", 
					"Read " + STATUS_TABLE_NAME + " Record: ID = " + processInfo.getProcessID() +
					", ProcessedCount = " + processInfo.getProcessedCount() +
					", ProcessStatus = " + processInfo.getStatus().getProcessStatus() );
		}
		catch( Exception e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "updateProcessStatus", e );
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
		// Null means either that no record exists or that an exception was traced.
		return result;
	}

	
    /*
     * Update the service Id. Errors are logged and ignored.
     * 
     * @param processInfo Process status record with up-to-date info.
     * @param descriptor Bulk data descriptor whose id is stored.
     */
	protected void setServiceId( MigrationProcessInfo processInfo, BulkDataDescriptor descriptor )
	{
		Connection conn = null;
		PreparedStatement pstmt = null;

		try
		{

			conn = getConnection();
			traceLogger.text( Level.DEBUG_MID, this, "setServiceId", 
					"Updating " + STATUS_TABLE_NAME + " Record ID = " + processInfo.getProcessID() +
					", ProcessedCount = " + processInfo.getProcessedCount() +
					", ProcessStatus = " + processInfo.getStatus().getProcessStatus() +
					", Descriptor Id = " + descriptor.id);

			// Count, status and service id are written together in one statement, so the count and
			// status also take the values in processInfo.
			String sqlString = "UPDATE " + STATUS_TABLE_NAME + " SET PROCESSCOUNT=?,PROCESSSTATUS=?, SERVICEID=? where ID=?";
			pstmt = conn.prepareStatement(sqlString);
			pstmt.setInt(1, processInfo.getProcessedCount());
			pstmt.setString(2, processInfo.getStatus().getProcessStatus());
			// The boxed Long is unboxed to a long for setLong.
			pstmt.setLong(3, new Long(descriptor.id) );
			pstmt.setLong(4, processInfo.getProcessID());
			pstmt.executeUpdate();
		}
		catch( Exception e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "setServiceId", e );
		}
		finally
		{
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}

	
	/**
	 * Get a connection.
	 * 
	 * @return The instance of Connection.
	 * @throws SQLException
	 * @throws NamingException
	 */
	private Connection getConnection() throws NamingException, SQLException
	{
		Connection con = DBConnectionManager.getConnection();
		return con;
	}
	
	/**
	 * Lookup the system user entity using DN.
	 * 
	 * @param userDN User DN
	 * @return System user entity
	 */
	private SystemUserEntity lookupSystemUser(DistinguishedName userDN)
	{
		SystemUserEntity entity = null;
		SystemUserSearch search = new SystemUserSearch();
		
		try
		{
			// Returns null when the DN is not found or the directory cannot be reached. Both cases
			// are only traced.
			entity = search.lookup( userDN );
		}
		catch ( ModelCommunicationException e )
		{
			traceLogger.exception(Level.DEBUG_MIN, this, e.getMessage(), e);
		}
		catch ( ObjectNotFoundException e )
		{
			traceLogger.exception(Level.DEBUG_MIN, this, e.getMessage(), e);
		}
		return entity;
	}

	
	/**
	 * Verifies the signature using the given authentication object.
	 * 
	 * @param authObj The instance of AuthenticationObject
	 * @throws ApplicationException
	 */
	private void verifySignature( AuthenticationObject authObj ) throws ApplicationException
	{
		try {
			PlatformSigner platformSigner = new PlatformSigner();
			platformSigner.verify(authObj);
		} catch (InvalidSignatureException e) {
			// Only the message is kept. The original exception is not attached as a cause.
			throw new ApplicationException( e.getMessage() );
		} catch (AuthenticationTimeoutException e) {
			throw new ApplicationException( e.getMessage() );
		} catch (UnableToVerifyException e) {
			throw new ApplicationException( e.getMessage() );
		}
	}

	/**
	 * Verifies that a specific migration operation is in progress
	 * 
	 * @param migrationType The migration type
	 * @throws ApplicationException
	 */
	public boolean migrationInProgress(String migrationType) throws ApplicationException {
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = getConnection();
			// The status values are inlined from the MigrationProcessStatus constants. Only the
			// name pattern is bound as a parameter.
			String sqlString = "Select * from " + STATUS_TABLE_NAME + " where SERVICEID in (select id from " 
			+ BULK_DATA_SERVICE_NAME + " where name like ?)  and PROCESSSTATUS in ('" 
			+ MigrationProcessStatus.CANCELLING.getValue() + "', '" 
			+ MigrationProcessStatus.SUBMITTED.getValue() + "', '" 
			+ MigrationProcessStatus.PROCESSING.getValue() + "')";
			pstmt = conn.prepareStatement(sqlString);
			// This is a prefix match. For example, "abc" becomes "abc%", which matches the names
			// "abc" and "abc_1". Any % or _ inside migrationType also acts as a LIKE wildcard.
			pstmt.setString(1, migrationType + "%");
			ResultSet rs = pstmt.executeQuery();
			// One matching row is enough to return true. No further rows are read.
			if (rs != null && rs.next()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			traceLogger.exception( Level.DEBUG_MIN, this, "exportInProgress", e );
			// Every failure, including SQL and naming errors, is rethrown with only its message.
			throw new ApplicationException( e.getMessage() );
		} finally {
			DBConnectionManager.safeClose(pstmt);
			DBConnectionManager.safeClose(conn);
		}
	}
}
