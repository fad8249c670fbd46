/*
 * Keeps the SA_EVALUATION_BU_HIERARCHY table in step with organizational containers by storing one
 * (ancestor, child) row for each container above an entry. create runs the inherited create and
 * then replicateOUHeirarchy. That method walks erparent links through the directory with
 * getAncestors and getLdapObject, then writes every pair in one JDBC batch. delete removes all
 * hierarchy rows naming the DN as child, compared in lower case, and then runs the inherited
 * delete. Both SQL paths use the dbConnection field set by the constructors and release their
 * statements through cleanup.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NamingException;

public class OrganizationalContainerSynchHandler extends GenericSynchHandler
{
    private static final String CLASS_NAME = OrganizationalContainerSynchHandler.class.getName();
    private static final PDLogger traceLogger = JLogUtil
        .getTraceLogger( OrganizationalContainerSynchHandler.class );

    static String UPDATE_STATEMENT = "UPDATE " + DBConnectionManager.DBOWNER + ".";

    /**
     * CHILD_DN is compared in lower case and delete binds a lowercased DN. Rows are therefore
     * removed whatever case the DN was stored in.
     */
    static String DELETE_HIERARCHY = "DELETE FROM " + DBConnectionManager.DBOWNER
            + ".SA_EVALUATION_BU_HIERARCHY WHERE LOWER(CHILD_DN)=?";

    static String INSERT_BU_HIERARCHY = "INSERT INTO " + DBConnectionManager.DBOWNER
            + ".SA_EVALUATION_BU_HIERARCHY (BU_DN, CHILD_DN) VALUES "
            + " ( ?, ?)";

    public OrganizationalContainerSynchHandler()
    {
    }

    /**
     * Supplies the connection every statement here uses. With the no-argument constructor,
     * dbConnection must be set by other means before create or delete run.
     */
    public OrganizationalContainerSynchHandler( Connection dbConn )
    {
        this.dbConnection = dbConn;
    }


    public OrganizationalContainerSynchHandler( Connection dbConn, Properties props )
    {
        this.dbConnection = dbConn;
        this.syncProperties = props;
    }


    public void create( ObjectProfile objProfile, String dn, AttributeValues attributes )
        throws DataSynchronizationException
    {
        // Skip creating the entry and its BU replication hierarchy data if alwaysSkipCreate is true.
        boolean alwaysSkipCreate = (Boolean) getProperties().get( "alwaysSkipCreate" );
        // The cast unboxes the property value, so alwaysSkipCreate must be present as a Boolean; a
        // missing entry raises NullPointerException.
        if ( ! alwaysSkipCreate )
        {
            super.create( objProfile, dn, attributes );

            // erparent must be present on the new entry. Its single value is the direct parent DN,
            // and the ancestor walk starts from it.
            String parentBUDN = attributes.get( "erparent" ).getSingleValue().toString();
            replicateOUHeirarchy( objProfile, dn, parentBUDN, attributes );       
        }
    }

    public void delete( ObjectProfile objProfile, String dn, AttributeValues attributes )
        throws DataSynchronizationException
    {
        String thisMethod = "delete";

        PreparedStatement deleteStatement = null;
        try
        {
            // Delete all the entries from the SA_EVALUATION_BU_HIERARCHY table for
            // the child ou
            deleteStatement = dbConnection.prepareStatement( DELETE_HIERARCHY );
            // Lowercased to match LOWER(CHILD_DN). Every row with this child is removed, whichever
            // ancestor it points to.
            deleteStatement.setString( 1, dn.toLowerCase() );
            deleteStatement.execute();
        }
        catch ( SQLException e )
        {
            e.getNextException();
            DataSynchronizationException dse =
                new DataSynchronizationException( "com.ibm.itim.synchservices.SYNCH_ERROR", new String[] { DELETE_HIERARCHY
                    + ":" //$NON-NLS-1$
                    + dn }, e );
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                "Failed to delete records in the datasource." ); //$NON-NLS-1$
            throw dse;
        }
        finally
        {
            cleanup( null, deleteStatement );
            // Placed in finally, so the inherited delete runs even when the hierarchy delete
            // failed. The SQLException still propagates afterwards, unless super.delete throws, in
            // which case its exception replaces the SQLException.
            super.delete( objProfile, dn, attributes );
        }
    }

    protected void replicateOUHeirarchy( ObjectProfile objProfile, String dn, String parentBUDN,
                                         AttributeValues attributes )
        throws DataSynchronizationException
    {
        String thisMethod = "replicateOUHeirarchy";

        int[] sqlResults = null;
        ArrayList<String> batchSqls = new ArrayList<String>();

        PreparedStatement insertStatement = null;

        try
        {
            // get ancestors
            Collection<String> ancestors = new Vector<String>();
            // Collects the ancestors of the parent, not the parent itself; the parent's own row is
            // added after the loop.
            getAncestors( parentBUDN, ancestors );

            // Now Insert the data into the tables using the batch interface.
            insertStatement = dbConnection.prepareStatement( INSERT_BU_HIERARCHY );
            Iterator< String > ait = ancestors.iterator();
            // Each ancestor gets one batched row pairing it with the new container's DN as the
            // child.
            while(ait.hasNext()){
                String  ancestorDN = ait.next();
                insertStatement.setString( 1, ancestorDN);
                insertStatement.setString( 2, dn);
                insertStatement.addBatch();
                batchSqls.add(INSERT_BU_HIERARCHY+ ":" + ancestorDN + "," + dn);

            }
            //Append the data of direct parent node
            insertStatement.setString( 1, parentBUDN);
            insertStatement.setString( 2, dn);
            insertStatement.addBatch();
            batchSqls.add(INSERT_BU_HIERARCHY+ ":" + parentBUDN + "," + dn);
            // Example: dn ou=c has parent ou=b, ou=b has erparent ou=a, and ou=a has none.
            // Ancestors is then [ou=a], and the batch holds (ou=a, ou=c) followed by (ou=b, ou=c).
            sqlResults = insertStatement.executeBatch();
        }
        catch ( SQLException e )
        {
            // A duplicate key is taken to mean the hierarchy data already exists, so the method
            // logs it and returns normally instead of failing the create.
            if ( isDuplicateKeyException( e, true ) )
            {
                traceLogger.text( Level.DEBUG_MID, CLASS_NAME, "replicateOUHeirarchy", "BU replication data already exist with key - " + dn );
            }
            else
            {
                traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "replicateOUHeirarchy", e, //$NON-NLS-1$
                                       "Failed to create object." ); //$NON-NLS-1$
                throw new DataSynchronizationException(
                            "com.ibm.itim.synchservices.SYNCH_ERROR", //$NON-NLS-1$
                            new Object[] { }, e );
            }
        }
        catch ( NamingException e )
        {
            // This also covers a container that getLdapObject could not read, which getAncestors
            // reports as NamingException.
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "replicateOUHeirarchy", e, //$NON-NLS-1$
                                   "Failed to get ancestors of organizational unit." ); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters( e );
            throw new DataSynchronizationException( sep.getMessageId(), sep.getTokens(), e );
        }
        catch ( LDAPServerException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "replicateOUHeirarchy", e, //$NON-NLS-1$
                                   "Failed to access ldap." ); //$NON-NLS-1$
            StandardExceptionParameters sep = new StandardExceptionParameters( e );
            throw new DataSynchronizationException( sep.getMessageId(), sep.getTokens(), e );
        }
        finally
        {
            cleanup( null, insertStatement );
        }
    }

    /**
     * Collects the DNs of all ancestors of the given organizational container.
     */
    protected void getAncestors( String dn, Collection<String> ancestors ) throws LDAPServerException,
                                                                          NamingException, DataSynchronizationException
    {
        // A null DN ends the walk. The recursion also stops at the first container with no
        // erparent attribute or a null value. The collection thus lists parent, grandparent and so
        // on upward, without dn itself.
        if ( dn != null )
        {
            // get parent of this organizational unit
            LDAPObject orgContainer = getLdapObject( dn );
            if ( orgContainer == null )
            {
                // An unreadable container aborts the walk with an error instead of being treated
                // as the top of the tree.
                throw new NamingException( "Unable to read organizational container: " + dn ); //$NON-NLS-1$
            }
            AttributeValue parentAttr = orgContainer.getAttribute( "erparent" );

            // if the parent is not null, add it to our collection and recursively get
            // its ancestors
            if ( parentAttr != null )
            {
                String parentBUDN = parentAttr.getString();
                if ( parentBUDN != null )
                {
                    ancestors.add( parentBUDN );
                    getAncestors( parentBUDN, ancestors );
                }
            }

        }
    }

    protected LDAPObject getLdapObject( String dn ) throws NamingException, LDAPServerException
    {
        try
        {
            // Any exception from the instance lookup or the read becomes null here, so the
            // declared exceptions never leave this body; getAncestors turns the null into
            // NamingException.
            Dao dao = Dao.getInstance( "com.ibm.itim.dataservices.ldap.LdapDaoImpl" );
            LDAPObject object = dao.read( dn );
            return object;
        }
        catch ( Exception e )
        {
            return null;
        }
    }


}
