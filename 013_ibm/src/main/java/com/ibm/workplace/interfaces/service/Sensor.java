package com.ibm.workplace.interfaces.service;

import com.ibm.workplace.interfaces.exception.SensorException;
import com.ibm.workplace.interfaces.value.DomainObjectIdentifierVo;
import com.ibm.workplace.interfaces.value.SensorValueVo;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;

/**
 * A component service that reports measured values (sensors) of a domain object.
 */
public interface Sensor extends EJBObject {
    SensorValueVo getSensorValue(DomainObjectIdentifierVo identifier) throws RemoteException, SensorException;
}
