/*
 * Carries one account found during policy analysis, together with its owner and, when a compliance
 * is set, the attribute changes needed to comply, and renders it for output. toXML builds an
 * object document holding the account name, its service profile, the account's current value of
 * each attribute named by a delete, add or change operation, and then the add, remove and replace
 * changes in separate blocks. toString writes a readable report whose captions come from the label
 * properties through label, which falls back to the raw key. Both renderings require the account
 * to be set first.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.formModel.TextUtility;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EnforceableAccount implements Serializable {
    private static final long serialVersionUID = 3519228361190900850L;
    private Account account = null;
    /**
     * When null, toXML and toString emit no change data.
     */
    private AccountCompliance compliance = null;
    private Person accountOwner = null;

    /**
     * Shared by all instances and set once in the static initializer; being static, it is not
     * serialized with an object.
     */
    private static PropertiesManager propMgr = null;
    
    // Logger
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(EnforceableAccount.class);

    // Class name
    private static final String CLASS_NAME = EnforceableAccount.class.getName();
    
    /**
     * Joins an attribute name to its caption in toString, as in " title::".
     */
    private static final String ATTRIBUTE_NAME_SEPARATOR = "::";
    static {
    	propMgr = PropertiesManager.gInstance();
    }

    /** The label of that key, or the key itself when the labels cannot be read. */
    private static String label(String key) {
    	// A read failure is logged at debug level and the key itself is returned, so a report
    	// still prints, with raw keys such as nonCompliantValue as captions, instead of failing.
    	try {
    		return propMgr.getProperty(LABELS_PROPERTIES, key);
    	} catch (IOException ioe) {
    		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "label", ioe, "Failed to read the labels");
    		return key;
    	}
    }
    private static final String LABELS_PROPERTIES = "enrole.label";
    /**
     * Keys looked up through label by toString; toXML writes its attribute names as literals.
     */
    private static final String ACCOUNT = "account";
    private static final String ACCT_SERVICE_PROFILE = "accountServiceProfile";
    private static final String CONSTRAINT_VIOLATION ="CONSTRAINT_VIOLATION";
    private static final String NON_COMPLIANT_VALUE = "nonCompliantValue";
    private static final String SUGGESTED_VALUE ="suggestedValue";
    
	/**
     * Returns the <code>Account</code> that this object pertains to.
     * 
     * @return
     */
    public Account getAccount() {
        return account;
    }

    /**
     * Sets the <code>Account</code>.
     * 
     * @param account
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Returns the <code>AccountCompliance</code>, if non-compliant.
     * 
     * @return
     */
    public AccountCompliance getCompliance() {
        return compliance;
    }

    /**
     * Sets the <code>AccountCompliance</code>.
     * 
     * @param compliance
     */
    public void setCompliance(AccountCompliance compliance) {
        this.compliance = compliance;
    }

    /**
     * Gets the account owner; returns <code>null</code> if orphaned.
     * 
     * @return <code>null</code> if orphaned.
     */
    public Person getAccountOwner() {
        return accountOwner;
    }

    /**
     * Sets the <code>Person</code> that owns the account.
     * 
     * @param accountOwner
     */
    public void setAccountOwner(Person accountOwner) {
        this.accountOwner = accountOwner;
    }
    	
    /**
     * account must be non-null, since its name is read without a check. Null or empty account and
     * profile names are omitted rather than written as empty elements.
     */
    public String toXML()
    {
    	StringBuffer buffer = new StringBuffer(4096);	        
        String acct = account.getName();
        	
	    buffer.append("<Object>");   
        if (acct != null && acct.length() > 0)
        {
        	buffer.append("<Attribute name =\"account\"><Scalar>");
           
        	buffer.append(TextUtility.escapeSpecialCharacters(acct));
        	buffer.append("</Scalar></Attribute>");
        }
    	String acctProfile = account.getProfileName();
        if (acctProfile != null && acctProfile.length() > 0)
        {
            buffer.append("<Attribute name = \"accountServiceProfile\"><Scalar>");
            buffer.append(TextUtility.escapeSpecialCharacters(acctProfile));
            buffer.append("</Scalar></Attribute>");                        
        }
        
    	// With no compliance the result holds only the name and profile attributes.
    	if(compliance != null)
    	{
            AttributeChanges attrChanges = compliance.getRequiredChanges();
            Collection collection = attrChanges.values();
            Iterator iter =  collection.iterator();
            StringBuffer addChanges = new StringBuffer(1024);
            StringBuffer removeChanges = new StringBuffer(1024);
            StringBuffer replaceChanges = new StringBuffer(1024);
            
            Iterator it = null;
            Collection attributes = null;
            // A set, so an attribute named by several changes contributes its current value once,
            // as judged by AttributeValue equality; its iteration order, and so the order of these
            // values in the output, is unspecified.
            Set orgAttrs = new HashSet();
            
            while(iter.hasNext())
            {
            	AttributeChangeOperation change = (AttributeChangeOperation)iter.next();            	
				String operation = change.getAction();
				attributes = change.getChangeData();
				// A change without data is skipped entirely.
				if(attributes != null)
				{
					it = attributes.iterator();
				
					// Actions D, A and C fill the remove, add and replace buffers respectively; a
					// change with any other action adds nothing.
					if(operation.equals("D"))
					{
						
						while(it.hasNext())
						{
							AttributeValue attribute = (AttributeValue) it.next();
							removeChanges.append(attribute.toXML());
							// Records the account's present value of the same attribute, if it has
							// one, to be written before the change blocks.
							AttributeValue attr = account.getAttribute(attribute.getName());
							if(attr != null)
								orgAttrs.add(attr);
						}
					
					}
					else if (operation.equals("A"))
					{
						
						while(it.hasNext())
						{
							AttributeValue attribute = (AttributeValue) it.next();
							addChanges.append(attribute.toXML());
							AttributeValue attr = account.getAttribute(attribute.getName());
							if(attr != null)
								orgAttrs.add(attr);
						}
					}
					else if (operation.equals("C"))
					{						
						while(it.hasNext())
						{
							AttributeValue attribute = (AttributeValue) it.next();
							
								replaceChanges.append(attribute.toXML());
								AttributeValue attr = account.getAttribute(attribute.getName());
								if(attr != null)
									orgAttrs.add(attr);
							
						}
					}
				}
            }
            
            //append attributes
            Iterator oldAttsItr = orgAttrs.iterator();
            // Current values come first, then the add, remove and replace blocks in that fixed
            // order; a block is written only when some attribute went into it. Example: a single D
            // change for an attribute the account holds yields the name, the profile, that held
            // value and one remove block.
            while(oldAttsItr.hasNext())
            	buffer.append(((AttributeValue) oldAttsItr.next()).toXML());
            
            if(!addChanges.toString().equals(""))
            {
            	buffer.append("<Attribute name=\"AttributeChangeOperation\" type=\"Object\">");
            	buffer.append("<Object name=\"AttributeChangeOperation.operation.add\">");
            	buffer.append(addChanges);
            	buffer.append("</Object></Attribute>");           	
            }           	
            if(!removeChanges.toString().equals(""))
            {
            	buffer.append("<Attribute name=\"AttributeChangeOperation\" type=\"Object\">");
            	buffer.append("<Object name=\"AttributeChangeOperation.operation.remove\">");
            	buffer.append(removeChanges);
            	buffer.append("</Object></Attribute>");           	
            }
            if(!replaceChanges.toString().equals(""))
            {
            	buffer.append("<Attribute name=\"AttributeChangeOperation\" type=\"Object\">");
            	buffer.append("<Object name=\"AttributeChangeOperation.operation.replace\">");
            	buffer.append(replaceChanges);
            	buffer.append("</Object></Attribute>");           	
            }           	               
    	}
    	
    	buffer.append("</Object>");    	
    	return buffer.toString();
    }
    
    /**
     * As in toXML, a null compliance adds no changes. The labels come from the
     * enrole.label properties.
     */
    public String toString() {
        // As in toXML, account must be set. The value captions are read from the labels even when
        // there is no compliance.
        StringBuffer buffer = new StringBuffer(4096);	        
        String acct = account.getName();
         	
        if (acct != null && acct.length() > 0)
        {
        	buffer.append("\n" + label(ACCOUNT) + ": " + acct);
        }
    	String acctProfile = account.getProfileName();
        if (acctProfile != null && acctProfile.length() > 0)
        {
        	buffer.append("\n" + label(ACCT_SERVICE_PROFILE) + ": " + acctProfile);
        }
        
        String attrName = null;
        String attrValue = null;
        String str = "";
        List operations = new ArrayList();
    	AttributeChanges attrChanges = compliance == null ? null : compliance.getRequiredChanges();
		String nonCompliantValue = label(NON_COMPLIANT_VALUE);
		String suggestedValue = label(SUGGESTED_VALUE);  
        Collection collection = attrChanges == null ? new ArrayList() : attrChanges.values();
        Iterator iter =  collection.iterator();
        while(iter.hasNext())
        {
        	AttributeChangeOperation change = (AttributeChangeOperation)iter.next();
			String Operation = change.getAction();
			Collection attributes = change.getChangeData();
			// A change with no data adds nothing, as in toXML.
			Iterator it = attributes == null ? new ArrayList().iterator() : attributes.iterator();
			while(it.hasNext())
			{
				AttributeValue attribute = (AttributeValue) it.next();
				attrName = attribute.getName();
				// Only the value returned by getSingleValue is shown, and it is cast to String, so
				// a value of any other type throws ClassCastException.
				attrValue = (String) attribute.getSingleValue();
				// Example: action D on attribute title with value x appends " title::" followed by
				// the non-compliant caption, a colon, x and a newline. An action other than D, A
				// or C leaves just the name and separator.
				str = str + " " + attrName + ATTRIBUTE_NAME_SEPARATOR ;	  
				if (Operation.equals("D"))
				{
					str = str +  nonCompliantValue + " : " + attrValue +  " \n";
				}				 
				if (Operation.equals("A") || Operation.equals("C"))
				{
					str = str + suggestedValue + " : " + attrValue + " \n";
				}
			}
        }
        // str starts empty, so the violation section appears only when some change carried data;
        // it is appended directly after the profile line, with no newline before it.
        if (str != null && str.length() > 0)
    	{
        	buffer.append(label(CONSTRAINT_VIOLATION) + ": " + str);
    	}    	
        
    	return buffer.toString();
    }
}
