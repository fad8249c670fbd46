/*
 * Mirrors join directive entries into the T_JOINDIRECTIVE table, where each row holds an attribute
 * name and an integer directive type. create reads erAttributeName and erDirectiveType from the
 * directory attributes and inserts one row through insert. update rewrites the type of the row
 * whose attribute name is the value of the DN's first RDN. delete removes the row named by
 * erAttributeName. Each operation prepares its statement on the handler's dbConnection, releases
 * it through cleanup in a finally block, and reports SQL failures as DataSynchronizationException.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationDuplicateKeyException;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class JoinDirectiveSynchHandler extends AbstractObjectSynchHandler
{
    private static final String CLASS_NAME = JoinDirectiveSynchHandler.class.getName();
    protected static final PDLogger traceLogger = JLogUtil
        .getTraceLogger(GenericSynchHandler.class);
    /**
     * Table name shared by all three statements; the schema prefix comes from
     * DBConnectionManager.DBOWNER.
     */
    static final String JOINDIRECTIVE_TABLE = "T_JOINDIRECTIVE";
    /**
     * Parameter 1 is the attribute name and parameter 2 the directive type, so the setString and
     * setInt indexes in insert must follow this order.
     */
    static final String INSERT_STATEMENT =
        "INSERT INTO " + DBConnectionManager.DBOWNER + "." + JOINDIRECTIVE_TABLE
            + " (ATTR_NAME, JOINDIRECTIVE) VALUES (?,?)";
    static final String DELETE_STATEMENT =
        "DELETE FROM " + DBConnectionManager.DBOWNER + "." + JOINDIRECTIVE_TABLE
            + " WHERE ATTR_NAME=?";
    /**
     * Parameter order is reversed from the insert: 1 is the new directive type and 2 the attribute
     * name.
     */
    static final String UPDATE_STATEMENT =
        "UPDATE " + DBConnectionManager.DBOWNER + "." + JOINDIRECTIVE_TABLE
            + " SET JOINDIRECTIVE=? WHERE ATTR_NAME=?";

    public void create( ObjectProfile objProfile, String dn, AttributeValues attributes )
        throws DataSynchronizationException
    {
        String thisMethod = "create";

        try
        {
            // The attribute list argument is null because insert takes its values only from the
            // directory attributes passed as dirAttrs.
            insert( objProfile.getCustomClass(), JOINDIRECTIVE_TABLE, dn, null, attributes );
        }
        catch ( DataModelCommunicationException e )
        {
            Object[] tokens =
                new Object[] {
                objProfile, //$NON-NLS-1$
                dn,
                attributes
            };
            DataSynchronizationException objdse =
                new DataSynchronizationException( "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", tokens, e ); //$NON-NLS-1$
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse,
                "Failed to get replication information to create object." ); //$NON-NLS-1$
            throw objdse;
        }

    }

    public void create( ObjectProfile objProfile, String dn, AttributeValues attributes,
                        boolean ignoreDupKey ) throws DataSynchronizationException
    {
    }

    public void update( ObjectProfile objProfile, String dn,
                        Collection< AttributeChangeOperation > attList )
        throws DataSynchronizationException
    {
        String thisMethod = "update";
        PreparedStatement sqlStatement = null;

            // Declared outside the try so the catch block can put them in the error tokens; they
            // still read -1 and null if the failure comes before they are set.
            int joinType = -1;
            String attrName = null;
        try
        {
            sqlStatement = getConnection().prepareStatement( UPDATE_STATEMENT );
            
            Map< String, Collection< Object >> opValue =
                getSynchHelper().getAttributeChange( attList, "erDirectiveType" );
            // Only a REPLACE of erDirectiveType changes the row; any other change leaves the table
            // untouched, and the prepared statement is released without being run.
            if ( !opValue.isEmpty() && opValue.get( "REPLACE" ) != null )
            {
                // Only the first replaced value is used, parsed as a decimal int; a non-numeric
                // value raises NumberFormatException, which the SQLException handler does not
                // catch.
                joinType =
                    Integer.parseInt( (String) opValue.get( "REPLACE" ).toArray()[0] );
                sqlStatement.setInt( 1, joinType );
                // the attribute name is the value of the first RDN
                attrName = dn.substring( dn.indexOf( "=" ) + 1, dn.indexOf( "," ) );
                // For dn "erAttributeName=manager,ou=x", the text between the first '=' and the
                // first ',' is "manager". A DN without a comma makes indexOf return -1, and
                // substring then throws.
                sqlStatement.setString( 2, attrName );
    
                sqlStatement.execute();
            }
        }
        catch ( SQLException e )
        {
            DataSynchronizationException dse =
                new DataSynchronizationException( thisMethod, new String[] {
                    UPDATE_STATEMENT.toString() + ":" //$NON-NLS-1$
                        + joinType + "," + attrName //$NON-NLS-1$
                }, e );
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, thisMethod, dse,
                "Failed to delete records in the datasource." ); //$NON-NLS-1$
            throw dse;
        }
        finally
        {
            // Only the statement is handed to cleanup; the first argument is null, so the shared
            // connection is not passed in.
            cleanup( null, sqlStatement );
        }
    }

    private void insert( String objClassName, String tableName, String dn,
                         List< AttributeSynchConfig > attrList, AttributeValues dirAttrs )
        throws DataModelCommunicationException, DataSynchronizationException
    {
        String thisMethod = "insert";
        PreparedStatement sqlStatement = null;
        String sql = "";
        String attributeName = null;
        try
        {
            sql = INSERT_STATEMENT;
            // Reads the dbConnection field directly, the same object getConnection returns in this
            // class.
            sqlStatement = dbConnection.prepareStatement( sql );
            attributeName = dirAttrs.get( "erAttributeName" ).getValueString();
            sqlStatement.setString( 1, attributeName );
            // Column order matches INSERT_STATEMENT: attribute name first, directive type second.
            int joinType = dirAttrs.get( "erDirectiveType" ).getInt();
            sqlStatement.setInt( 2, joinType );

            sqlStatement.execute();
        }
        catch ( SQLException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "insert", e, //$NON-NLS-1$
                "Failed to create object." ); //$NON-NLS-1$
            Object[] tokens = new Object[] {objClassName, dn, dirAttrs};

            DataSynchronizationException objdse = null;
            getSynchHelper();
            // isDuplicateKeyException is called statically on the SQLException alone. Callers can
            // catch DataSynchronizationDuplicateKeyException to tell a duplicate-key insert apart
            // from other insert failures.
            if ( SynchHelper.isDuplicateKeyException( e ) )
            {
                objdse = new DataSynchronizationDuplicateKeyException( //$NON-NLS-1$
                    "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //$NON-NLS-1$
                    tokens, e );
            }
            else
            {

                objdse = new DataSynchronizationException( //$NON-NLS-1$
                    "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //$NON-NLS-1$
                    tokens, e );
            }
            throw objdse;
        }
        finally
        {
            cleanup( null, sqlStatement );
        }
    }

    public void delete( ObjectProfile objProfile, String dn, AttributeValues attributes )
        throws DataSynchronizationException
    {
        String thisMethod = "delete";
        
        PreparedStatement sqlStatement = null;
        try
        {
            sqlStatement = getConnection().prepareStatement( DELETE_STATEMENT.toString() );
            // The key comes from erAttributeName in the supplied attributes, not from the DN as in
            // update.
            sqlStatement.setString( 1, attributes.get( "erAttributeName" ).getString() );
            sqlStatement.execute();
        }
        catch ( SQLException e )
        {
            DataSynchronizationException dse =
                new DataSynchronizationException( thisMethod, new String[] {
                    DELETE_STATEMENT.toString() + ":" //$NON-NLS-1$
                        + objProfile.getName()
                }, e );
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, thisMethod, dse,
                "Failed to delete records in the datasource." ); //$NON-NLS-1$
            throw dse;
        }
        finally
        {
            cleanup( null, sqlStatement );
        }
    }

    /**
     * update and delete get their connection through this method, so an override changes which
     * connection they use. insert reads dbConnection directly and would not follow such an
     * override.
     */
    protected Connection getConnection()
    {
        return dbConnection;
    }

}
