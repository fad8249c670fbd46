package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.OperationPermission;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

/**
 * Table model for display of Operation permissions. 
 * 
 *
 */
public class OperationsTableModel
		extends
			PermissionsTableModel {

	/**
	 * Each row holds the operation name at 0, the display label at 1 and the Integer permission
	 * here.
	 */
	public static final int PERMISSION_COLUMN_INDEX = 2;
                                    
    /**
     * The select-all status of the permissions in this table model as a whole.
     * Once a value is provided for permissions, the status is determined.
     */
    private int permissionSelectAllStatus = 2;
    
 
    /**
     * Constructor. The locale is provided so the column name fields can be set
     * at time of model creation.
     */
    public OperationsTableModel(Locale locale) {
		
        Vector operationPermissionsColumnNames = new Vector();
        
        operationPermissionsColumnNames.add("");
        operationPermissionsColumnNames.add(NLSUtils.getText(locale, "OPERATION")); 
        operationPermissionsColumnNames.add(NLSUtils.getText(locale, "PERMISSION"));
        
        setColumnIdentifiers(operationPermissionsColumnNames);
    }
        
    /**
     * Take each OperationPermissions object and turn it into a row in the table.
     * 
     * @param accessControl
     */
    public void setOperations(AccessControl accessControl) throws ITIMUIException {

    	// no previous permission yet
        int previousPermission = -1;
       
        // With an empty collection this stays true and previousPermission stays -1 when the
        // select-all status is determined.
        boolean permissionStillSame = true;  // status for permission
        
        // get the operation permissions collection from the access control object
        Collection operationsPermissions = accessControl.getOperationPermissions();          

        // create local permissions table model data vector
        Vector operationsTableModelDataVector = new Vector(operationsPermissions.size()); 
    	
        
        // add each permission to the data vector, retaining the order 
        Iterator itOperationPermissions = operationsPermissions.iterator();
        while (itOperationPermissions.hasNext()) {
            
        	// get the operation permission
            OperationPermission operationPermission = (OperationPermission) itOperationPermissions.next();

            // create a new row
            Vector operationPermissionsRow = new Vector(4); 
            
            // add operation attribute name to the table row
            String attributeName = operationPermission.getName();
            operationPermissionsRow.add(attributeName);
            
            // get the operation label 
            String attributeDisplayText = operationPermission.getLabel();
            
            // add operation display text to the table row           
            operationPermissionsRow.add(attributeDisplayText);
            
            // add the permission (integer) status to the table row
            int operationPermissionVal = operationPermission.getPermission(); 
            
            // determine if the permissions all have the same value so the select all status can be determined
            permissionStillSame = ((previousPermission == operationPermissionVal || previousPermission == -1) && permissionStillSame);
            // The -1 sentinel means that the first value never breaks the sameness. A single
            // differing value makes it false for good. A real permission of -1 would be read as
            // "no previous value".
            previousPermission = operationPermissionVal;            
            operationPermissionsRow.add(new Integer(operationPermissionVal));

            // add the row to the data vector
            operationsTableModelDataVector.add(operationPermissionsRow);

        }
   
        // add new rows in the permission data vector to this table model's data vector
        permissionSelectAllStatus = super.determineSelectAllStatus(permissionStillSame, previousPermission);
        // The status reflects only this call's rows. The rows are appended after any rows already
        // in the model.
        this.getDataVector().addAll(operationsTableModelDataVector);

    }

    
    /**
     * Get a collection of operation permissions for this table.
     * 
     * @return Collection
     */
    public Collection getOperations() {

    	LinkedList operations = new LinkedList();
        
        // get the data vector
        Vector operationRows = getDataVector();
        
        Iterator operationRowIterator = operationRows.iterator();

    	// iterate over the rows in the table
        while(operationRowIterator.hasNext()) {
        	
        	// get each row out of the table data vector
        	Vector permissionRow = (Vector)operationRowIterator.next();
        	
        	//  create an operation permission and add it to the collection 
        	Integer permissionValue = (Integer)permissionRow.get(PERMISSION_COLUMN_INDEX); 
        	// Every row must have the shape built by setOperations, or these casts throw
        	// ClassCastException. The label column is not carried back.
        	String attributeName = (String)permissionRow.get(0);       
        	OperationPermission permission = new OperationPermission(attributeName, permissionValue);
        	operations.add(permission);
        }        

        return operations;            
    }

    /**
     * Get the select all status for the permissions in the table. 
     * @return integer - select all status
     */
    public int getOperationSelectAllStatus() {
    	// Before setOperations is called, this is the initial value 2.
    	return this.permissionSelectAllStatus;
    }
    

}
