package com.ibm.itim.transaction;

/**
 * Hands out the transaction factory. Work runs in-process, one unit of work (the handling of one
 * message) at a time per thread, so the current transaction is identified by the thread; what is
 * bound to it is released when the unit of work completes.
 */
public class TransactionFactoryManager {
	private static final TransactionFactory FACTORY = new TransactionFactory() {
		public Object currentTransaction() {
			return Thread.currentThread();
		}
	};

	public static TransactionFactory getTransactionFactory() {
		return FACTORY;
	}
}
