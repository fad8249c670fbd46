package com.ibm.itim.sdo.store.xml.ejb;

import com.ibm.itim.sdo.SDOException;

import java.util.jar.JarInputStream;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the XML data repository bean: the XML files of an imported jar, by service.
 */
public interface XMLDataRepositoryLocal extends EJBLocalObject {

    void load(long serviceId, JarInputStream jis) throws SDOException;

    RawXMLBuffer getXML(long serviceId, String id) throws SDOException;

    void unload(long serviceId) throws SDOException;
}
