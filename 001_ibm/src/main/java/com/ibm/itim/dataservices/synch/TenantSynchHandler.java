package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

/**
 * The data service synchronization handler to synch tenant replication attributes
 * to the tenant level configuration table.
 *
 */
public class TenantSynchHandler extends GenericSynchHandler
{
	private static final String CLASS_NAME = TenantSynchHandler.class.getName();

	protected static final PDLogger traceLogger = JLogUtil.getTraceLogger(TenantSynchHandler.class);

	private static final String GLOBAL_SETTINGS_TABLE = "T_GLOBAL_SETTINGS";
	private static final String OBJECT_CLASS_NAME = "ertenant";

	/**
	 * The constructor of the tenant synchronize handler.
	 */
	public TenantSynchHandler()
	{
	}

	/**
	 * Handle the create event. Nothing is done for a tenant.
	 * @param objProfile the profile of the object
	 * @param dn the distinguished name of the object
	 * @param attributes of an object
	 * @throws DataSynchronizationException if the synchronization handler fails to
	 * create
	 */
	@Override
	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes) throws DataSynchronizationException 
	{
	}

	/**
	 * Handle the update event. The changed attributes are written to the table
	 * T_GLOBAL_SETTINGS for every configured table of the ertenant object class.
	 * @param objProfile the profile of the object
	 * @param dn the distinguished name of the object
	 * @param attList the attribute changes of the object
	 * @throws DataSynchronizationException Represents data synchronization failure.
	 */
	@Override
	public void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList) throws DataSynchronizationException 
	{
		final String thisMethod = "update";

		try {
			// Looks up the replication configuration for the ertenant object class. Each map key
			// is a table name and its value is the list of attribute configurations for that
			// table.
			Map<String, ArrayList<AttributeSynchConfig>> configs = SynchConfigHolder.getInstance().getAttributeConfigInfo(OBJECT_CLASS_NAME);
			// With no configuration for tenants, an update does nothing and raises no error.
			if (configs == null || configs.isEmpty()) {
				return;
			}

			Set<String> tableNames = configs.keySet();
			for (Iterator<String> it = tableNames.iterator(); it.hasNext();) {
				String tableName = it.next();
				List<AttributeSynchConfig> attrConfig = configs.get(tableName);

				// Every configuration list is written to T_GLOBAL_SETTINGS. The map key only
				// chooses which list to apply, so each entry in the map causes one write against
				// the same settings table.
				update(OBJECT_CLASS_NAME, GLOBAL_SETTINGS_TABLE, dn, attrConfig, attList);
			}
		} catch (NamingException e){
			// The tokens holding the profile, DN and changes go only into the traced exception.
			// The exception that is thrown carries an empty token array, so those details appear
			// only in the trace log. The same pattern repeats for each caught exception type.
			Object[] tokens = { objProfile, dn, attList};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		} catch (SQLException e){
			Object[] tokens = { objProfile, dn, attList};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		} catch (DataModelCommunicationException e){
			Object[] tokens = { objProfile, dn, attList};
			DataSynchronizationException objdse = new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to get replication information to update object.");
			throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE", new String[0], e);
		}
	}


	/**
	 * Handle the create event. Nothing is done for a tenant.
	 * @param objProfile the profile of the object
	 * @param dn the distinguished name of the object
	 * @param attributes of an object
	 * @param ignoreDupKey whether duplicate keys are ignored
	 * @throws DataSynchronizationException if the synchronization handler fails to
	 * create
	 */
	@Override
	public void create(ObjectProfile objProfile, String dn, AttributeValues attributes, boolean ignoreDupKey) throws DataSynchronizationException
	{
	}

	/**
	 * Handle the delete event. Nothing is done for a tenant.
	 * @param objProfile the profile of the object
	 * @param dn the distinguished name of the object
	 * @param attributes of an object
	 * @throws DataSynchronizationException Represents data synchronization failure.
	 */
	@Override
	public void delete(ObjectProfile objProfile, String dn, AttributeValues attributes)
			throws DataSynchronizationException {
	}

	/**
	 * Check whether the attributes are to be synchronized.
	 * 
	 * @param attributes
	 *            a collection of
	 *            <code>com.ibm.itim.common.AttributeValue</code> expressing
	 *            the attributes to check
	 * @return true if the attribute is to be synchronized, false otherwise.
	 */
	@Override
	public boolean isSynchAttribute(ObjectProfile objProfile, String dn, Collection<AttributeValue> attributes)
	throws DataSynchronizationException
	{
		// Only the ernoncomplianceaction attribute triggers synchronization, and its name is
		// compared without regard to case. The loop returns on the first match. An empty
		// collection returns false, and a null collection throws NullPointerException.
		for (AttributeValue attributeValue:attributes)
		{
			if (attributeValue.getName().equalsIgnoreCase("ernoncomplianceaction"))
			{
				return true;
			}
		}
		return false;
	}
}
