package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerInfoListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

/**
 * Implementation of the CredentialServiceContainerInfoListener class.
 * 
 *
 */
public class CredentialServiceContainerInfoListener extends ContainerInfoListener {
    
    /**
     * @param tableModel credential result table model
     * @param backUrl url to be forwarded back
     */
    public CredentialServiceContainerInfoListener( ItimExtendedTableModel tableModel, String backUrl) {
        super(tableModel, backUrl);
    }
    

    /**
     * Each row of the table model must hold a Credential, otherwise ClassCastException. The row's
     * business unit is the credential's own.
     */
    @Override
    protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {

        // get the credential at the specified row
        Credential credential = (Credential) tableModel.get(row);

        // get the business unit of the credential
        return credential.getBusinessUnit();
    }
}
