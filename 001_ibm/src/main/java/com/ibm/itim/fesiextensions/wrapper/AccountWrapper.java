/*
 * Wraps a directory object or entity for account use by passing it to DirectoryObjectWrapper, and
 * keeps one class-wide trace logger that AccountWrapperEntryExit stores while this class
 * initializes.
 */
package com.ibm.itim.fesiextensions.wrapper;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.log.PDLogger;

public class AccountWrapper extends DirectoryObjectWrapper {


	public AccountWrapper() {
		super();
	}

	public AccountWrapper(DirectoryObject obj) {
		super(obj);
	}

	public AccountWrapper(DirectoryObjectEntity objE) {
		super(objE);
	}

    /**
     * The null initializer comes before the static block, so the logger the block stores is not
     * overwritten afterward.
     */
    private static PDLogger traceLogger = null;

    static {
        AccountWrapperEntryExit.ajc$interFieldInit$com_ibm_itim_fesiextensions_wrapper_AccountWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AccountWrapper$__TRC();
    }

    public static PDLogger ajc$get$__TRC(){
            return traceLogger;
        }

    public static void ajc$set$__TRC(PDLogger traceLogger) {
            AccountWrapper.traceLogger = traceLogger;
    	}

}
