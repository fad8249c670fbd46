package com.ibm.itim.sdo.impl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.Serializable;

public class BasicDataGraph implements DataGraph, Serializable {


	private static final long serialVersionUID = 932603121230352082L;

	/**
	 * Null with the no-argument constructor until setRootObject is called.
	 */
	private DataObject root;
	private ChangeSummary changeSummary; // for user to query about modification

	public BasicDataGraph() {

	}

	/**
	 * @param root
	 */
	public BasicDataGraph(DataObject root) {

		this.root = root;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.DataGraph#getRootObject()
	 */
	public DataObject getRootObject() {

		return root;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @param root
	 */
	public void setRootObject(DataObject root) {

		this.root = root;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @param namespaceURI
	 * @param typeName
	 * @return DataObject
	 * @see commonj.sdo.DataGraph#createRootObject(java.lang.String,
	 *      java.lang.String)
	 */
	public DataObject createRootObject(String namespaceURI, String typeName) {

		return null;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @param type
	 * @return
	 * @see commonj.sdo.DataGraph#createRootObject(commonj.sdo.Type)
	 */
	public DataObject createRootObject(Type type) {

		return null;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @return
	 * @see commonj.sdo.DataGraph#getChangeSummary()
	 */
	public ChangeSummary getChangeSummary() {

		// Created on the first request and reused after that, so logging state and records carry
		// over between calls. The summary points back to this graph.
		if (changeSummary == null)
			changeSummary = new BasicChangeSummary(this);
		return changeSummary;
	}

	/**
	 * 
	 * @param uri - name space URI
	 * @param typeName - get type by name space URI and type name
	 * @return Type
	 */
	public Type getType(String uri, String typeName) {

		Type result = null;
		Package.getPackage(uri);
		return result;
	}

	public String toString() {

		// An unset root prints as "null".
		return "BasicDataGraph[ " + root + " ]";
	}

}
