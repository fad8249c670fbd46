package com.ibm.itim.startup;

import java.util.Properties;

/**
 * A service that ServiceManager starts with the program and stops with it.
 */
public interface IService {

    /**
     * @param props the settings of the startup services
     */
    public void init(Properties props) throws ServiceException;

    public void start() throws ServiceException;

    public void stop() throws ServiceException;
}
