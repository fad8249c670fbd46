package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

/**
 * The non-compliance action of a service (ernoncomplianceaction): 0 mark, 1 suspend, 2 correct,
 * 3 alert; 4 defers to the action of the directory system.
 */
public class ComplianceAlertOption {

    private static PDLogger __TRC = JLogUtil.getTraceLogger(ComplianceAlertOption.class);

    /**
     * @return the action of the service, the global action when the service defers to it, or
     *         defaultSetting when neither is set.
     */
    public static int getComplianceAlertSetting(Service service, int defaultSetting)
            throws ModelCommunicationException, ObjectNotFoundException {
        int setting = read(service.getAttribute("ernoncomplianceaction"), defaultSetting);
        if (setting == 4) {
            DirectorySystem ds = (DirectorySystem) new DirectorySystemSearch().lookupDefault().getDirectoryObject();
            setting = read(ds.getAttribute("ernoncomplianceaction"), defaultSetting);
        }
        return setting;
    }

    private static int read(AttributeValue av, int defaultSetting) {
        if (av == null || av.isValueEmpty()) {
            return defaultSetting;
        }
        return Integer.parseInt(av.getValueString().trim());
    }

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
