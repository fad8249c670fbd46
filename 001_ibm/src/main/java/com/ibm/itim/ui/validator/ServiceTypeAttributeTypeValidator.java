/*
 * Checks a typed attribute name for three problems. The name must not start with a digit,
 * underscore, hyphen or semicolon, it must contain no characters that ServiceTypeLDAPUtil extracts
 * as special, and it must not match an existing schema attribute under the given OID prefix.
 * isValid runs the checks and stores each failure in instance flags plus the joined special
 * characters. getMessageInfo then turns every set flag into its own message, so it must follow
 * isValid on the same instance.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.ServiceTypeLDAPUtil;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validates the Attribute Name field (LDAP attribute): it must not start with a digit, underscore,
 * hyphen or semicolon, must not contain special characters and must not name an existing
 * enterprise attribute.
 */
public class ServiceTypeAttributeTypeValidator extends ITIMValidator {
    
    /**
     * Together with digits, these are the leading characters that clear isStartWithAlphabet.
     */
    private static final String UNDERSCORE = "_";
    private static final String HYPEN = "-";
    private static final String SEMICOLONE = ";";
    /**
     * These failure flags are written by isValid and read by getMessageInfo, which emits one
     * message for each flag that marks a failure.
     */
    private boolean isStartWithAlphabet = true;
    private boolean isSpecialChar = false;
    private boolean isEnterpriseAttributeName = false;
    private Set specialCharSet;
    private StringBuffer specialCharString;
    
    private static final Logger LOGGER = Logger.getLogger(ServiceTypeAttributeTypeValidator.class.getPackage().getName());
        
    /**
     * Returns true if the attribute Name field starts with a letter, contains no special characters
     * and does not name an existing enterprise attribute.
     */
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
        
        boolean isValid = true;
        // The flags and buffer are reset on every call so that a reused validator does not report
        // an earlier value's failures.
        isStartWithAlphabet = true;
        isSpecialChar = false;
        isEnterpriseAttributeName = false;
        specialCharString = new StringBuffer();
        specialCharSet = null;
        AWInputComponent inputComponent = (AWInputComponent) component;
        // A null value becomes an empty string, so the null test below always holds. An empty or
        // blank value returns true with no flags set.
        String attributeName = inputComponent.getCurrentValue() == null ? "" : inputComponent.getCurrentValue()
            .toString().trim();
        
        if (attributeName != null && attributeName.length() > 0) {
            // For "1cn" char0 is "1", so isStartWithAlphabet becomes false. The special-character
            // check still runs, so both messages can appear together.
            String char0 = attributeName.charAt(0) + "";
            if(ServiceTypeLDAPUtil.isNumeric(char0) || char0.equals(UNDERSCORE) || char0.equals(HYPEN) || char0.equals(SEMICOLONE)) {
                isValid = false;
                isStartWithAlphabet = false;
            }
            
            // Each extracted character is appended to specialCharString in iteration order, so a
            // set holding "$" and "#" can give "$#". getMessageInfo escapes that string into its
            // message.
            specialCharSet = ServiceTypeLDAPUtil.extractSpecialChar(attributeName);
            if(specialCharSet != null && specialCharSet.size() > 0){
                isSpecialChar = true;
                isValid = false;
                Iterator iter = specialCharSet.iterator();
                while (iter.hasNext()) {
                    specialCharString.append((String) iter.next());
                }
            }    
            
            // The schema lookup runs only when both earlier checks passed. It is skipped for
            // erpassword in any letter case, so that name is never flagged as an enterprise
            // attribute.
            if(isValid && !"erpassword".equalsIgnoreCase(attributeName)){
               //check the name against the existing enterprise schema attributes
                SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(sessionWrapper.getSession());
                try{
                    Iterator i = search.getAllSchemaAttributes().iterator(); 
                     while(i.hasNext()){
                         SchemaAttribute attribute  = (SchemaAttribute)i.next();
                         // A match needs the same name, ignoring case, and an OID beginning with
                         // the given prefix. The loop does not stop at the first match, which
                         // leaves the result unchanged.
                         if(attribute.getName().equalsIgnoreCase(attributeName) && attribute.getOID().startsWith("1.3.6.1.4.1.6054.1.1")){
                             isEnterpriseAttributeName = true;
                             isValid = false;
                         }
                     }
                }catch (ITIMUIException e) {
                    // A failed lookup is only logged. isValid keeps its value, so the name passes
                    // this check.
                    LOGGER.log(Level.SEVERE, "ERROR_COMMUNICATION", e);
                }
            }
        }        
        return isValid;
    }
    
    /**
     * Builds the error messages for the failures found by isValid.
     */
    public List getMessageInfo(TriggerContext tc, WComponent component, Object newValue) {
        // Messages follow the order start character, special characters, enterprise name. The
        // first two can appear together, while the third only follows a name that passed both.
        List messageInfos = new ArrayList();                
        if(!isStartWithAlphabet){
            CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
                                                                  "ERROR_MST_SERVICE_ACCOUNT_ATTRIBUTE_SHOULD_START_ALPHABET", 
                                                                  UIMessageResources.class.getName(),
                                                                  super.getTmsId("ERROR_MST_SERVICE_ACCOUNT_ATTRIBUTE_SHOULD_START_ALPHABET"), 
                                                                  1, 0, null, false);
            
            WMessageBox messageBox = this.getMessageBox(component);
            messageInfo.setId(messageBox.getID());
            messageInfos.add(messageInfo);
        }
        
        if(isSpecialChar){
            CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
                                                                  "ERROR_MST_LDAP_CLASS_ATTRIBUTE_CONTAINS_SPECIAL_CHAR", 
                                                                  UIMessageResources.class.getName(),
                                                                  super.getTmsId("ERROR_MST_LDAP_CLASS_ATTRIBUTE_CONTAINS_SPECIAL_CHAR"), 
                                                                  1, 0, 
                                                                  new String[] { TextUtility
                                                                      .escapeSpecialCharacters(specialCharString.toString())}, 
                                                                  false);      
            WMessageBox messageBox = this.getMessageBox(component);
            messageInfo.setId(messageBox.getID());
            messageInfos.add(messageInfo);
        }
        
        if(isEnterpriseAttributeName){
            
            CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
                                                                  "INVALID_DO_NOT_USE_ER_FOR_ATTRIBUTES_OR_SCHEMA_CLASSES", 
                                                                  UIMessageResources.class.getName(),
                                                                  super.getTmsId("INVALID_DO_NOT_USE_ER_FOR_ATTRIBUTES_OR_SCHEMA_CLASSES"), 
                                                                  1, 0, 
                                                                  new String[]{}, false);    
            WMessageBox messageBox = this.getMessageBox(component);
            messageInfo.setId(messageBox.getID());
            messageInfos.add(messageInfo);
        }
        
        return messageInfos;
    }

}
