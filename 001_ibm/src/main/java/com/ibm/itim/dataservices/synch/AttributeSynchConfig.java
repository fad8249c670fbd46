package com.ibm.itim.dataservices.synch;

// com.ibm.itim.dataservices.synch.AttributeSynchConfig
class AttributeSynchConfig {

	private String _className;

	private String _attrName;

	private boolean _isMultiValue;

	private String _tableName;

	private String _columnName;

	private String _keyColumnName;

	private boolean _updateOnly;

	private boolean _caseSensitive;

	/**
	 * Only becomes false inside getTargetKeyColumnName, so its value is accurate only after that
	 * method has run.
	 */
	private boolean isKeyColumnValueDN = true;

	/**
	 * Stays null when the eight-argument constructor is used.
	 */
	private String _profileName = null;

	/**
	 * Creates a new instance of AttributeSynchConfig class.
	 * 
	 * @param attributeName
	 *            name to the attribute.
	 * @param multiValue
	 *            true if attribute is multi valued, else false.
	 * @param updateOnly
	 *            if attribute value (not null) needs to be updated only.
	 */
	AttributeSynchConfig(String className, String attributeName, String targetTableName, String targetColName, String targetKeyColName, boolean multiValue,
			boolean updateOnly, boolean caseSensitive) {
		_className = className;
		_attrName = attributeName;
		_tableName = targetTableName;
		_columnName = targetColName;
		_keyColumnName = targetKeyColName;
		_isMultiValue = multiValue;
		_updateOnly = updateOnly;
		_caseSensitive = caseSensitive;
	}

	/**
	 * Creates a new instance of AttributeSynchConfig class.
	 * 
	 * @param attributeName
	 *            name to the attribute.
	 * @param multiValue
	 *            true if attribute is multi valued, else false.
	 * @param updateOnly
	 *            if attribute value (not null) needs to be updated only.
	 */
	AttributeSynchConfig(String className, String attributeName, String targetTableName, String targetColName, String targetKeyColName, boolean multiValue,
			boolean updateOnly, boolean caseSensitive, String profileName) {
		_className = className;
		_attrName = attributeName;
		_tableName = targetTableName;
		_columnName = targetColName;
		_keyColumnName = targetKeyColName;
		_isMultiValue = multiValue;
		_updateOnly = updateOnly;
		_caseSensitive = caseSensitive;
		_profileName = profileName;
	}

	/**
	 * Returns name of the attribute.
	 * 
	 * @return String value of AttributeName.
	 */
	String getAttributeName() {
		return _attrName;
	}

	String getObjectClassName() {
		return _className;
	}

	String getTargetTableName() {
		return _tableName;
	}

	String getTargatColumnName() {
		return _columnName;
	}

	String getTargetKeyColumnName() {
		// The prefix check is case-sensitive and assumes the key column name is non-null. For
		// example, "<attributename>ERUID" becomes "ERUID", and the key value is then treated as an
		// attribute value rather than a DN. The field is overwritten, so later calls return the
		// stripped name and the flag stays false.
		if (_keyColumnName.startsWith("<attributename>")) {
			_keyColumnName = _keyColumnName.substring(_keyColumnName.indexOf(">") + 1);
			this.isKeyColumnValueDN = false;
		}
		return _keyColumnName;
	}

	/**
	 * Reports true until getTargetKeyColumnName has been called on a prefixed name, so call that
	 * method first.
	 */
	boolean isKeyColumnValueDN() {
		return isKeyColumnValueDN;
	}

	/**
	 * Determines if the attribute is multi valued.
	 * 
	 */
	boolean isMultiValue() {
		return _isMultiValue;
	}

	/**
	 * Determines if the attribute update only.
	 * 
	 * @return True if attribute is to be updated only, else false.
	 */
	boolean isUpdateOnly() {
		return _updateOnly;
	}

	/**
	 * Determines if the column value is case sensitive.
	 * 
	 * @return True if column value is case sensitive, else false.
	 */
	boolean isCaseSensitive() {
		return _caseSensitive;
	}

	/**
	 * Gets the optional profile name associated with this attribute synch config.
	 * 
	 * @return Either the profile name associated with this attribute or null if none was set
	 */
	String getPrfileName() {
		return _profileName;
	}
}
