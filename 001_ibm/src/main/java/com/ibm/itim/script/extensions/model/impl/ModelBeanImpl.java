/*
 * Builds the compound search base that the search beans use, from items stored in the script
 * context under fixed keys. A logical-context entity takes priority and is expanded into a chain
 * of DNs that depends on its type. Without one, the root DN alone forms the base, and if both are
 * missing evaluation fails with INVALID_CONTEXT.
 */
package com.ibm.itim.script.extensions.model.impl;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.model.ModelBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class ModelBeanImpl implements ModelBean {
    private static final String CLASS_NAME = ModelBeanImpl.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ModelBeanImpl.class);

    public ModelBeanImpl() {
        super();
    }

    @Override
    public CompoundDN createImplicitContext(ScriptContextDAO dao) throws ScriptEvaluationException {

        CompoundDN implicitContext = null;
        // Both items are read up front, although the root DN is used only when no logical context
        // is stored.
        DirectoryObjectEntity logicalContext = getLogicalContext(dao);
        DistinguishedName rootDN = getRootDN(dao);

        if (logicalContext != null) {
            implicitContext = createContext(logicalContext);
        }
        else {
            
            if (rootDN == null) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "createImplicitContext", "Both implicitContext and rootDN are null.");
                // An empty token array is passed because the INVALID_CONTEXT message takes no
                // parameters.
                throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_CONTEXT", new Object[0]);
            }
                
            // The fallback base holds a single element, the root DN.
            implicitContext = new CompoundDN(rootDN);
        }

        return implicitContext;
    }

    @Override
    public DirectoryObjectEntity getLogicalContext(ScriptContextDAO dao) {
        // The cast throws ClassCastException if an object of another type is stored under this
        // key.
        return (DirectoryObjectEntity) dao.lookupItem("logicalContext");
    }

    @Override
    public DistinguishedName getRootDN(ScriptContextDAO dao) {
        return (DistinguishedName) dao.lookupItem("rootDN");
    }

    @Override
    public String getServiceProfileContext(ScriptContextDAO dao) {
        return (String) dao.lookupItem("svcProfileContext");
    }

    /**
     * This routine creates a CompoundDN, using the input DirectoryObjectEntity
     * as context.
     * 
     */
    private static CompoundDN createContext(DirectoryObjectEntity entity)
            throws ScriptEvaluationException {

        CompoundDN logicalContext = new CompoundDN();

        NamingAuthority namer = DITLayoutManager.getInstance().getLayout()
                .getNamingAuthority();

        // Elements are appended from the outermost to the innermost DN. A system entity gives only
        // its own DN, an organization gives its tenant DN and then its own DN, and a container
        // gives its tenant, organization and own DN. Every other entity type is rejected.
        if (entity instanceof DirectorySystemEntity) {
            logicalContext.append(entity.getDistinguishedName());
        }
        else if (entity instanceof OrganizationEntity) {
            DistinguishedName dn = entity.getDistinguishedName();
            logicalContext.append(namer.getTenantDN(dn));
            logicalContext.append(dn);
        }
        else if (entity instanceof OrganizationalContainerEntity) {
            DistinguishedName dn = entity.getDistinguishedName();
            logicalContext.append(namer.getTenantDN(dn));
            logicalContext.append(namer.getOrganizationDN(dn));
            logicalContext.append(dn);
        }
        else {
            throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_CONTEXT", new Object[0]);
        }

        return logicalContext;
    }        
}
