/*
 * Opens the business-unit details page for a clicked row of a table holding credential pools or
 * shared access policies. The hyperlink's description carries the row index, and the row's object
 * yields its business unit. A ContainerInfoView is built for that unit, with a Back link to the
 * URL given at construction. An ITIMUIException is reported as a page message instead of
 * forwarding.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.ContainerInfoView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import javax.servlet.http.HttpServletRequest;

public class BusinessUnitInfoListener extends ITIMListener {
    
    protected ItimExtendedTableModel tableModel = null;
    private String backUrl = null;

    public BusinessUnitInfoListener(ItimExtendedTableModel tableModel, String backUrl) {
        this.tableModel = tableModel;
        this.backUrl = backUrl;
    }
    
    /*
     * @see ITIMListener
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
    	
    	 super.commandPerformed(ce);
        
        // get row number by given URL
        WHyperlink hyperlink = (WHyperlink) ce.getSource();        
        // The description must hold a decimal row index such as "3"; any other text makes parseInt
        // throw NumberFormatException, which the catch below does not handle.
        int row = Integer.parseInt(hyperlink.getDescription());
        
        try {
        	BusinessUnit bu = getBusinessUnit(row);
        	
        	// remove previous page attributes
        	sessionWrapper.removeAttribute("PAGE_CONTAINER_INFO");
        	
            // create view
        	String taskTitle=PSUtils.getTaskTitle((HttpServletRequest) ce
				.getTriggerContext().getRequest());
            ContainerInfoView view = new ContainerInfoView(sessionWrapper, locale, bu,taskTitle);
            view.setBackListener(new BackListener(backUrl));
            
            view.set();
            super.setForward(ce,view.getUrl());
            
        }
        catch (ITIMUIException e) {
            super.addMessageInfoForException(e, locale);
        }
    }
    
    /**
     * Returns the pool's business unit or the policy's container; for a row of any other type it
     * returns null, and that null is passed on to the view.
     */
    protected BusinessUnit getBusinessUnit(int row) throws ITIMUIException {
    	BusinessUnit bu = null;
    	if(tableModel.get(row) instanceof CredentialPool){
    		CredentialPool cp = (CredentialPool) tableModel.get(row);
    		bu = cp.getBusinessUnit();
        }else if(tableModel.get(row) instanceof SharedAccessPolicy){
        	SharedAccessPolicy policy = (SharedAccessPolicy) tableModel.get(row);
        	bu = policy.getContainer();
        }
    	return bu;
    }
}
