/*
 * Holds one named item of workflow process data (id, name, owning process id, type, collection
 * type, context, description, value and the time the value last changed) in nine slots of an
 * OptimisticVOHelper instead of in fields of its own. Constructors and the package-private
 * timestamp setter write through setValueNoMod, while the public setters write through setValue.
 * setValue writes the value and a fresh timestamp together. Cloning, equality and toString all
 * delegate to the helper, so the helper's slots are the object's whole state.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.util.List;

public class RelevantDataInfoOC extends RelevantDataInfo implements
		RelevantDataInfoOCFields, OptimisticVO {

	private static final long serialVersionUID= 4420785632140026051L;

	/**
	 * Slot layout used by every accessor: 0 id, 1 name, 2 process id, 3 type, 4 collection type, 5
	 * context, 6 description, 7 value timestamp as a Long, 8 value.
	 */
	OptimisticVOHelper helper = new OptimisticVOHelper(this, FIELD_CATEGORIES, FIELD_NAMES);
	
	/**
	 * Leaves all slots unset; clone relies on it and then swaps in a copied helper.
	 */
	public RelevantDataInfoOC() {
		super();
	}
		
	public RelevantDataInfoOC(long processId, String id, String type,
			String collectionType, String name, String context,
			String description, Object value) {
		super();
		
		helper.setValueNoMod(0, id);
		helper.setValueNoMod(1, name);
		helper.setValueNoMod(8, value);
		// Stamping at construction gives getValueLastModified a Long to unbox on an object built
		// this way.
		helper.setValueNoMod(7, new Long(System.currentTimeMillis()));
		helper.setValueNoMod(2, new Long(processId));
		helper.setValueNoMod(3, type);
		helper.setValueNoMod(4, collectionType);
		helper.setValueNoMod(5, context);
		helper.setValueNoMod(6, description);
	}
	
	/**
	 * The initial value is the definition's default value, and the checked ClassNotFoundException
	 * can only come from these calls on the definition.
	 */
	public RelevantDataInfoOC(long processId, RelevantDataDefinition dataDefinition) throws ClassNotFoundException {
		this(processId, dataDefinition.getId(), dataDefinition.getType(), dataDefinition.getCollectionType(), 
			 dataDefinition.getName(), dataDefinition.getContext(), dataDefinition.getDescription(), 
		     dataDefinition.getDefaultValue());
	}
	
	
	/* 
	 * ---------------------------------------------------------------------------------------
	 * Accessor methods
	 * ---------------------------------------------------------------------------------------
	 */

	public String getId() {
		return (String)helper.getValue(0);
	}
	
	public String getName() {
		return (String)helper.getValue(1);
	}

	public Object getValue() {
		return helper.getValue(8);
	}

	public long getValueLastModified() {
		return ((Long)helper.getValue(7)).longValue();
	}
	
	/**
	 * Package-private, so only code in this package can set the timestamp to an arbitrary time.
	 */
	void setValueLastModified(long valueLastModified) {
		helper.setValueNoMod(7, new Long(valueLastModified));
	}
	
	public long getProcessId() {
		return ((Long)helper.getValue(2)).longValue();
	}
	
	public void setProcessId(long processId) {
		helper.setValue(2, new Long(processId));
	}
	
	public String getType() {
		return (String)helper.getValue(3);
	}

	public void setType(String type) {
		helper.setValue(3, type);
	}
	
	public String getDescription() {
		return (String)helper.getValue(6);
	}

	public void setDescription(String description) {
		helper.setValue(6, description);
	}

	public String getCollectionType() {
		return (String)helper.getValue(4);
	}

	public void setCollectionType(String collectionType) {
		this.helper.setValue(4, collectionType);
	}

	public String getContext() {
		return (String)helper.getValue(5);
	}

	public void setContext(String context) {
		this.helper.setValue(5, context);
	}

	/**
	 * For a List value ["a","b","c"], index 1 gives "b", while index 3 or -1 gives the whole list;
	 * a value that is not a List is returned whatever the index.
	 */
	public Object getIndexedValue(final int index) {

		Object value = getValue();
		if (value instanceof List && (index >= 0 && index < ((List)value).size())) {
			return ((List)value).get(index);
		}
		else {
			return value;
		}
	}


	/**
	 * ---------------------------------------------------------------------------------------
	 * Miscellaneous methods
	 * ---------------------------------------------------------------------------------------
	 */
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		synchronized(result) {
			result.append("[");
			// Output has the form "[<class name>: <helper text>]".
			result.append(RelevantDataInfoOC.class.getName());
			result.append(": ");
			result.append(helper.toString());
			result.append("]");
		}
		return result.toString();
	}


	/**
	 * ---------------------------------------------------------------------------------------
	 * OptimisticVO Methods
	 * ---------------------------------------------------------------------------------------
	 */

	public void setId(final String id) {
		helper.setValue(0, id);
	}
	
	public void setName(final String name) {
		helper.setValue(1, name);
	}

	/**
	 * Writes the value and then stamps slot 7 with the current time, so every public change of the
	 * value moves getValueLastModified forward.
	 */
	public void setValue(final Object value) {
		helper.setValue(8, value);
		helper.setValue(7, new Long(System.currentTimeMillis()));
	}

	/**
	 * Unlike setValue, leaves the timestamp in slot 7 as it was.
	 */
	public void setValueNoMod(Object value) {
		helper.setValueNoMod(8, value);
	}
	
	public Object clone() {
		RelevantDataInfoOC dataInfo = new RelevantDataInfoOC();
		// The helper is cloned against the new object so its back-reference points to the copy
		// rather than to this instance.
		dataInfo.helper = (OptimisticVOHelper) helper.clone(dataInfo);
		return dataInfo;
	}

	public OptimisticVOHelper getVOHelper() {
		return helper;
	}
	
	/**
	 * Any argument that is not a RelevantDataInfoOC, including null, gives false; otherwise the
	 * two helpers decide.
	 */
	public boolean equals(Object compObj) {
		if (!(compObj instanceof RelevantDataInfoOC)) {
			return false;
		}
		RelevantDataInfoOC dataInfo = (RelevantDataInfoOC) compObj;
		return helper.equals(dataInfo.getVOHelper());
	}
}
