package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Rejects input that matches, ignoring case and surrounding spaces, any name in a collection given
 * at construction. The constructor stores each name trimmed and lowercased once. isValid
 * normalizes the input the same way before the lookup. Disabled or hidden components pass.
 */
public class UniqueIgnoreCaseNameValidator extends ITIMValidator {
    
    /**
     * Filled only by the constructor with normalized copies, so later changes to the caller's
     * collection do not affect it.
     */
    Collection uniqueNames = new Vector(15);

    public UniqueIgnoreCaseNameValidator( Collection uniqueNames ) {
        Iterator it = uniqueNames.iterator();
        while ( it.hasNext() ) {
            // Each element is cast to String and trimmed, so every element must be a non-null
            // String.
            this.uniqueNames.add(((String)it.next()).trim().toLowerCase());
        }
    }

    @Override
    public boolean isValid( TriggerContext tc, WComponent comp,
            Object newValue ) {
        boolean result = false;
        
        // A null component skips this branch, also fails the instanceof test, and so yields false.
        if ( comp != null && (!comp.isEnabled() || !comp.isVisible()) ) {
            result = true;
        } else if ( comp instanceof AWInputComponent ) {
            AWInputComponent inputComponent = (AWInputComponent) comp;
            // Example: the stored name " Admin " becomes "admin", so input "ADMIN " gives false.
            result = !uniqueNames.contains(inputComponent.getCurrentValue().toString().trim().toLowerCase());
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
