/*
 * Requires at least one selected row in a table model kept in the session under the ID given to
 * the constructor. Otherwise it reports a fixed required-attribute message. The component and the
 * new value play no part in the check.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public class RFIAttrTableValidator extends ITIMValidator {

	private static final Logger LOGGER = Logger.getLogger(RFIAttrTableValidator.class.getPackage().getName());

    private String tableModelId;
    
    
    public RFIAttrTableValidator(String tableModelId){
        this.tableModelId = tableModelId;
    }
    
    
    @Override
    public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        ItimExtendedTableModel model = (ItimExtendedTableModel)wrapper.getAttribute(tableModelId);
        // Only selected rows count, so a model that has rows but no selection fails.
        Collection attrs = model.getSelectedObjects();
        return !attrs.isEmpty();
    }
    
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp,Object newValue) 
    {
        List messageInfos = new ArrayList();
        
        // The message is attached to the component's message box by its ID.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "ERR_RFI_ATTR_REQUIRED", UIMessageResources.class.getName(), super.getTmsId("ERR_RFI_ATTR_REQUIRED"), 1, 0, null, false);
        messageInfos.add(messageInfo);
        
        WMessageBox messageBox = getMessageBox(comp);
        LOGGER.finest("MESSAGE BOX ID:" + messageBox.getID());
        messageInfo.setId(messageBox.getID());

        return messageInfos;
    }

}
