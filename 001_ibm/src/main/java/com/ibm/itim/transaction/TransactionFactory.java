package com.ibm.itim.transaction;

/**
 * Gives the transaction the calling code runs in, as an object that identifies it.
 */
public interface TransactionFactory {
	Object currentTransaction();
}
