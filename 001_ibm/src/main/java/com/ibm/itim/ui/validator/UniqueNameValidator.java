package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Rejects input whose trimmed value exactly matches, case-sensitively, an entry of a collection
 * given at construction. Disabled or hidden components pass, and other non-input components fail.
 * getMessageInfo returns the same not-unique message as the case-insensitive variant.
 */
public class UniqueNameValidator extends ITIMValidator {
    
    Collection uniqueNames = new Vector(15);

    public UniqueNameValidator( Collection uniqueNames ) {
        // Replaces the initial empty Vector with the caller's own collection, so later additions
        // to it take effect here.
        this.uniqueNames = uniqueNames;
    }

    @Override
    public boolean isValid( TriggerContext tc, WComponent comp,
            Object newValue ) {
        boolean result = false;
        
        // A null component skips this branch, fails the instanceof test, and so yields false.
        if ( comp != null && (!comp.isEnabled() || !comp.isVisible()) ) {
            result = true;
        } else if ( comp instanceof AWInputComponent ) {
            AWInputComponent inputComponent = (AWInputComponent) comp;
            // Only the input is trimmed. With names {"Admin"}, input " Admin " fails but "admin"
            // passes.
            result = !uniqueNames.contains(inputComponent.getCurrentValue().toString().trim());
        }
        
        return result;
    }

    @Override
    public List getMessageInfo( TriggerContext tc, WComponent component,
            Object newValue ) {
        List messageInfos = new ArrayList();
        
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
        															"NOT_A_UNIQUE_NAME", 
        															UIMessageResources.class.getName(),
        															super.getTmsId("NOT_A_UNIQUE_NAME"), 
        															1, 
        															0, 
        															null, 
        															false );
        
        
        
        messageInfos.add(messageInfo);
        
        WMessageBox messageBox = getMessageBox(component);
        messageInfo.setId(messageBox.getID());
        
        return messageInfos;
    }
    
    
}
