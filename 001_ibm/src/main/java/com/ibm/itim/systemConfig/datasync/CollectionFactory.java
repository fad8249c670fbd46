/*
 * Serves as the base for factories that build collections. Subclasses implement generateCollection
 * and can call getTenantDN to find the directory root of the default tenant. getTenantDN reads the
 * tenant id from the enrole properties, looks up the matching directory system through the private
 * helper, and returns that system's DN. The helper turns lookup failures into
 * AppProcessingException, and getTenantDN then turns those and property read errors into
 * CollectionException, so callers deal with one checked exception type.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;

/**
 * Base class of CollectionFactory.
 */
public abstract class CollectionFactory<T>
{
   /**
    * Properties file name and the key in it that holds the default tenant id.
    */
   private static final String ENROLE_PROPERTIES = "enrole";
   private static final String DEFAULT_TENANT_PROPERTY = "enrole.defaulttenant.id";
   /**
    * Message id used when the tenant id matches no directory system.
    */
   private static final String TENANT_NOT_FOUND = "com.ibm.itim.authentication.TENANT_NOT_FOUND";

   private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CollectionFactory.class);
   private static final String CLASS_NAME = CollectionFactory.class.getName();

   /**
    * Generates a Collection of accesses.
    * 
    * @return Returns an Collection of accesses.
    */
   public abstract Collection<T> generateCollection() throws CollectionException;

   /**
    * Generates the DN for the collections.
    * 
    * @return Returns the DN.
    */
   public DistinguishedName getTenantDN() throws CollectionException
   {
      String methodName = "getTenantDN";
      String tenantName = null;
      DirectorySystemEntity dirSystemEntity;

      try
      {
         // An IOException from reading the properties is logged and rethrown as
         // CollectionException carrying its localized message.
         tenantName = PropertiesManager.gInstance().getProperty(ENROLE_PROPERTIES, DEFAULT_TENANT_PROPERTY);
      }
      catch (IOException ex)
      {
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());

         CollectionException aex = new CollectionException("Exception occurs while scanning for access objects: "
            + ex.getLocalizedMessage());
         throw aex;
      }

      try
      {
         // Helper failures, whether the tenant is missing or communication fails, arrive as
         // AppProcessingException and are converted the same way as above.
         dirSystemEntity = getDirectorySystemEntity(tenantName);
      }
      catch (AppProcessingException ex)
      {
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, ex, ex.getMessage());

         CollectionException aex = new CollectionException("Exception occurs while scanning for access objects: "
            + ex.getLocalizedMessage());
         throw aex;
      }

      // The cast relies on the entity found by tenant id wrapping a DirectorySystem object.
      DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();
      DistinguishedName tenantDN = dirSystem.getDistinguishedName();

      return tenantDN;
   }

   private DirectorySystemEntity getDirectorySystemEntity(String tenantName) throws AppProcessingException
   {
      DirectorySystemEntity dirSystemEntity;
      try
      {
         DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
         // The tenant id read from the properties is used directly as the search id.
         dirSystemEntity = dirSystemSearch.searchById(tenantName);
      }
      catch (ModelCommunicationException e)
      {
         // model communication exception
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getDirectorySystemEntity", e);

         // Copies the message id and tokens of the model exception, so the new exception reports
         // the same message and keeps the original as its cause.
         StandardExceptionParameters sep = new StandardExceptionParameters(e);

         throw new AppProcessingException(sep.getMessageId(), sep.getTokens(), e);
      }
      catch (ObjectNotFoundException e)
      {
         // tenant not found exception
         traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getDirectorySystemEntity", e);

         // Only the generic object-not-found message id is remapped to TENANT_NOT_FOUND with no
         // tokens; any other ObjectNotFoundException keeps its own message id and tokens.
         if (e.getMessageId().equals("com.ibm.itim.dataservices.OBJECT_NOT_FOUND"))
         {
            throw new AppProcessingException(TENANT_NOT_FOUND, null, e);
         }

         StandardExceptionParameters sep = new StandardExceptionParameters(e);
         throw new AppProcessingException(sep.getMessageId(), sep.getTokens(), e);
      }

      return dirSystemEntity;
   }
}
