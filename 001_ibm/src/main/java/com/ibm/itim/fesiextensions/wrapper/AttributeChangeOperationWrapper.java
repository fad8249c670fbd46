/*
 * Captures one attribute change in public fields: the name and values of the first named entry in
 * its change data, plus the modification action code.
 */
package com.ibm.itim.fesiextensions.wrapper;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class AttributeChangeOperationWrapper extends ObjectWrapper {

	public String attr=null;
	public int op=0;
	public Object[] values=null;


	AttributeChangeOperationWrapper(){
		attr=null;
		op=0;
		values=null;
	}

	/**
	 * Stops at the first entry with a non-null name. For example, change data [null, A with values
	 * x,y, B] gives attr A and values [x,y], and B is ignored. op is set whenever aco is non-null,
	 * even when the change data is null or empty.
	 */
	AttributeChangeOperationWrapper(AttributeChangeOperation aco){
		super(aco);
		if(aco!=null){
			Collection col=aco.getChangeData();
			if(col!=null){
				Iterator iter=col.iterator();
				if(iter!=null){
					while(iter.hasNext() && attr==null ){
						AttributeValue av=(AttributeValue)iter.next();
						if(av!=null){
							attr=av.getName();
							Collection vals=av.getValues();
							if(vals!=null){
								values=vals.toArray();
							}
						}
					}
				}
			}
			op=aco.getModificationAction(); 
		}
	}


    /**
     * Null until the static block below stores the logger obtained for this class.
     */
    private static PDLogger traceLogger = null;

    static {
        AttributeChangeOperationWrapperEntryExit.ajc$interFieldInit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC();
    }

    public static PDLogger ajc$get$__TRC(){
            return traceLogger;
        }

    public static void ajc$set$__TRC(PDLogger traceLogger) {
            AttributeChangeOperationWrapper.traceLogger = traceLogger;
    	}

}
