package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * An extension of the <code>ProfileAttribute</code> class.
 * An <code>UpdatedProfileAttribute</code> is a profile attribute that has been
 * updated and stores the attribute itself and a
 * <code>ProfileAttributeOperation</code> which describes the operation the
 * attribute is involved in.
 */
class UpdatedProfileAttribute extends ProfileAttribute {
	
	/**
	 * Fixed at construction; no setter exists.
	 */
	private ProfileAttributeOperation m_operation;
	
	public UpdatedProfileAttribute(
			String name, 
			String colName, 
			String tableName,
			boolean mValued, 
			ProfileAttributeOperation op,
			int colSize) {
		// Only the attribute data goes to ProfileAttribute. The operation is kept in this
		// subclass.
		super(name, colName,  tableName, mValued, colSize);
		m_operation = op;
	} 
	
	public ProfileAttributeOperation getOperation() {
		return m_operation;
	}
}
