/*
 * Wraps a FormTemplate as a directory entity whose object profile is looked up by the tenant of
 * the template's DN. Class initialization first installs the trace logger and then registers the
 * FormTemplate profile, so both exist before any constructor runs.
 */
package com.ibm.itim.dataservices.model.form;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.log.PDLogger;

import java.util.HashMap;

/**
 * Defines the entity for a form template object 
 */
public class FormTemplateEntity extends DirectoryObjectEntity {
    
    private static final long serialVersionUID = -7900465919780276955L;
    /**
     * Null until initTrace stores a logger here through setTrace during class initialization.
     */
    private static PDLogger trace;
    

    static {
    	FormTemplateEntityEntryExit.initTrace();
        ProfileLocator.registerProfile(new ObjectProfile("FormTemplate", FormTemplate.PROFILE_NAME,
            	"erFormTemplate", FormTemplate.FORM_TEMPLATE_ATTR_NAME,
            	new HashMap(), FormTemplate.FORM_TEMPLATE_ATTR_NAME));
    }

    public FormTemplateEntity(FormTemplate formTemplate)
    {
        super(ProfileLocator.getProfileByName(DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getTenantDN(formTemplate.getDistinguishedName()), FormTemplate.PROFILE_NAME), formTemplate);
    }

    /**
     * Wraps the generic DirectoryObject in a FormTemplate before passing it on; the profile lookup
     * still uses the original object's DN.
     */
    public FormTemplateEntity(DirectoryObject dirObj)
    {
        super(ProfileLocator.getProfileByName(DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getTenantDN(dirObj.getDistinguishedName()), FormTemplate.PROFILE_NAME), new FormTemplate(dirObj));
    }    
    
	public static PDLogger getTrace() {
		return trace;
	}

	public static void setTrace(PDLogger trace) {
		FormTemplateEntity.trace = trace;
	}    
}
