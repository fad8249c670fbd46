/*
 * Records a service's enforcement level before and after a change as two int codes, each -1 until
 * set. Every accessor and test method builds an AspectJ join point and runs the tracing aspect's
 * before advice. It then does its work and runs after-returning advice only when one of the
 * aspect's guard methods returns true. The static join point descriptors these calls need are
 * built once in the final static initializer. toString turns both codes into level labels.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.log.PDLogger;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ServiceEnforcementChange implements Serializable, IServiceComplianceLevels
{
    private static final long serialVersionUID = 8083396790946633781L;
    /**
     * -1 matches none of the codes 0 to 3 that toString labels, so an unset level prints as null.
     */
    private int oldEnforcement = -1;
    private int newEnforcement = -1;
    static int NO_BYPASS = 0;
    static int BYPASS_ENFORCE_SUSPEND = 1;

    public ServiceEnforcementChange() { super(); }

    /**
     * Stores both codes as given, with no range check.
     */
    public ServiceEnforcementChange(final int oldEnforcement, final int newEnforcement)
    { super(); this.oldEnforcement = oldEnforcement; this.newEnforcement = newEnforcement; }

    /**
     * True only when the old code is 3, which toString labels ALERT: a change from 3 to 2 returns
     * true, while a change from 2 to 3 returns false.
     */
    public boolean deleteComplianceIssue() {
        // The join point carries this instance as both this and target, so the before advice can
        // tell which object is being traced.
        JoinPoint jp = Factory.makeJP(tjpDeleteComplianceIssue, this, this);
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        boolean result = oldEnforcement == 3;
        // After-returning advice gets the result and the static descriptor, and is skipped
        // entirely when the guard is false; the result is returned either way.
        if (ServiceEnforcementChangeEntryExit.ajc$if$1c9b51fc()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$3$8e3a0ceb(result, tjpDeleteComplianceIssue);
        }
        return result;
    }

    public boolean isNewEnforcementSuspend() {
        JoinPoint jp = Factory.makeJP(tjpIsNewEnforcementSuspend, this, this);
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        // True only for code 1, which toString labels SUSPEND.
        boolean result = newEnforcement == 1;
        if (ServiceEnforcementChangeEntryExit.ajc$if$1c9b51fc()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$3$8e3a0ceb(result, tjpIsNewEnforcementSuspend);
        }
        return result;
    }

    public int getNewEnforcement() {
        JoinPoint jp = Factory.makeJP(tjpGetNewEnforcement, this, this);
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        int result = newEnforcement;
        // The int getters check a different guard method than the boolean tests and the setters.
        if (ServiceEnforcementChangeEntryExit.ajc$if$33e519c3()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$8$17eb3104(result, tjpGetNewEnforcement);
        }
        return result;
    }

    public void setNewEnforcement(final int newEnforcement) {
        // The new value is boxed into the join point as its argument, so the before advice sees it
        // before the field changes.
        JoinPoint jp = Factory.makeJP(tjpSetNewEnforcement, this, this, Conversions.intObject(newEnforcement));
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        this.newEnforcement = newEnforcement;
        // Setters pass no result to their after-returning advice, only the static descriptor.
        if (ServiceEnforcementChangeEntryExit.ajc$if$fbac6a8()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$11$96b80ff(tjpSetNewEnforcement);
        }
    }

    public int getOldEnforcement() {
        JoinPoint jp = Factory.makeJP(tjpGetOldEnforcement, this, this);
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        int result = oldEnforcement;
        if (ServiceEnforcementChangeEntryExit.ajc$if$33e519c3()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$8$17eb3104(result, tjpGetOldEnforcement);
        }
        return result;
    }

    public void setOldEnforcement(final int oldEnforcement) {
        JoinPoint jp = Factory.makeJP(tjpSetOldEnforcement, this, this, Conversions.intObject(oldEnforcement));
        ServiceEnforcementChangeEntryExit.aspectOf()
            .ajc$before$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$1$cd102c33(jp);
        this.oldEnforcement = oldEnforcement;
        if (ServiceEnforcementChangeEntryExit.ajc$if$fbac6a8()) {
            ServiceEnforcementChangeEntryExit.aspectOf()
                .ajc$afterReturning$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$11$96b80ff(tjpSetOldEnforcement);
        }
    }

    /**
     * Any code outside 0 to 3, including the default -1, leaves its label null, and
     * StringBuffer.append then writes the word null.
     */
    public String toString()
    {
	String strOldEnforcement = null;
	String strNewEnforcement = null;
        // Codes map as 0 FLAG, 1 SUSPEND, 2 ENFORCE, 3 ALERT; for example, a change from 2 to 1
        // prints old ENFORCE and new SUSPEND.
        switch(this.newEnforcement) {
            case 0:
		strNewEnforcement = "FLAG";
		break;
	    case 2:
		strNewEnforcement = "ENFORCE";
		break;
	    case 1:
		strNewEnforcement = "SUSPEND";
		break;
	    case 3:
		strNewEnforcement = "ALERT";
		break;
	    default:
		break;
	}
        switch(this.oldEnforcement) {
            case 0:
		strOldEnforcement = "FLAG";
		break;
	    case 2:
		strOldEnforcement = "ENFORCE";
		break;
	    case 1:
		strOldEnforcement = "SUSPEND";
		break;
	    case 3:
		strOldEnforcement = "ALERT";
		break;
	    default:
		break;
	}


        StringBuffer buff = new StringBuffer();

        buff.append("\nold enforcement: ");
        buff.append(strOldEnforcement);

        buff.append("\nnew enforcement: ");
        buff.append(strNewEnforcement);

        return buff.toString();
    }

    /**
     * Shared by all instances and set from outside through ajc$set$__TRC; the static block below
     * hands its initialization to the aspect.
     */
    private static PDLogger __TRC;
    
    
    static {
    	// Runs at class load, ahead of the join point setup in the last static block.
    	ServiceEnforcementChangeEntryExit.ajc$interFieldInit$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChangeEntryExit$com_ibm_itim_policy_dynanalysis_ServiceEnforcementChange$__TRC();
    }

    // Accessors for the trace logger, used by the tracing aspect.
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

     /**
      * One static descriptor per traced method, filled once by initJoinPoints and passed to makeJP
      * and the after-returning advice on every call.
      */
     private static JoinPoint.StaticPart tjpDeleteComplianceIssue;

     private static JoinPoint.StaticPart tjpIsNewEnforcementSuspend;

     private static JoinPoint.StaticPart tjpGetNewEnforcement;

     private static JoinPoint.StaticPart tjpSetNewEnforcement;

     private static JoinPoint.StaticPart tjpGetOldEnforcement;

     private static JoinPoint.StaticPart tjpSetOldEnforcement;

    /**
     * Builds each descriptor from the method's name, declaring type, parameter types and names,
     * and return type.
     */
    private static void initJoinPoints() {
    Factory factory= new Factory("ServiceEnforcementChange.java", ServiceEnforcementChange.class);
     tjpDeleteComplianceIssue= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "deleteComplianceIssue", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "", "", "", "boolean"), 62);
     tjpIsNewEnforcementSuspend= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "isNewEnforcementSuspend", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "", "", "", "boolean"), 69);
     tjpGetNewEnforcement= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "getNewEnforcement", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "", "", "", "int"), 81);
     // The setters list their single int parameter and its name; the other methods leave the
     // parameter strings empty.
     tjpSetNewEnforcement= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "setNewEnforcement", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "int", "newEnforcement", "", "void"), 90);
     tjpGetOldEnforcement= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "getOldEnforcement", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "", "", "", "int"), 99);
     tjpSetOldEnforcement= factory.makeSJP("method-execution", 
      factory.makeMethodSig("1", "setOldEnforcement", "com.ibm.itim.policy.dynanalysis.ServiceEnforcementChange", 
        "int", "oldEnforcement", "", "void"), 108);
    
}

 static {
    // Must complete before any traced method runs, because each one hands these descriptors to
    // makeJP; class loading guarantees that order.
    initJoinPoints();
}
}
