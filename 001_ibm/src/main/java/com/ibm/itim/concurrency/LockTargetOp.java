package com.ibm.itim.concurrency;

/**
 * A LockTargetOp is or a DirectoryObject such as PersonEntity or an
 * OperationEntity such as PersonModificationEntity.  To each such object 
 * or operation will correspond a lockId as well as a lock.  
 * 
 */

public interface LockTargetOp {

}
