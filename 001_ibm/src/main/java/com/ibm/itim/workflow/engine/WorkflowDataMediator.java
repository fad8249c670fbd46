package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.messaging.MessageCompletionListener;
import com.ibm.itim.messaging.mdb.CompletionListenerRegistryLocal;
import com.ibm.itim.messaging.mdb.CompletionListenerRegistryLocalHome;
import com.ibm.itim.transaction.TransactionFactory;
import com.ibm.itim.transaction.TransactionFactoryManager;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ActivityInfoOC;
import com.ibm.itim.workflow.model.type.ActivityInfoOCFields;
import com.ibm.itim.workflow.model.type.ActivityStore;
import com.ibm.itim.workflow.model.type.EntityServiceFailure;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.itim.workflow.model.type.OptimisticVO;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessInfoOC;
import com.ibm.itim.workflow.model.type.ProcessInfoOCFields;
import com.ibm.itim.workflow.model.type.ProcessStore;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.RelevantDataInfoOC;
import com.ibm.itim.workflow.model.type.RelevantDataInfoOCFields;
import com.ibm.itim.workflow.model.type.RelevantDataStore;
import com.ibm.itim.workflow.model.type.SynchPointInfo;
import com.ibm.itim.workflow.model.type.SynchPointInfoOC;
import com.ibm.itim.workflow.model.type.SynchPointStore;
import com.ibm.itim.workflow.model.type.WorkflowItem;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.NoSuchObjectLocalException;
import javax.naming.NamingException;

/**
 * This class acts as the intermediary between the various parts of the workflow engine and the persistent store for 
 * the engine.  It provides both a transaction-local cache and a global cache shared by all transactions.  One instance
 * exists per transaction and should only be used within the scope of that transaction.
 * <p>
 * New persistent objects are registered with the create() methods.  Existing objects are requested through the
 * getXXXInfo() methods, which look in the transaction-local cache first, then in the global cache, and finally in the
 * data store.  Changed objects are registered with the update() methods.
 * </p>
 * <p>
 * Before the transaction completes, beforeCompletion() pushes the cache entries in a write state to the deferred
 * write manager and flushes it.  After completion, afterCompletion() copies the transaction-local entries into the
 * global cache if the transaction committed, and in either case releases the transaction-local cache.
 * </p>
 */
public class WorkflowDataMediator implements MessageCompletionListener
{
    // default max size of global cache
    private static final int DEFAULT_MAX_GLOBAL_CACHE_SIZE = 2000;
    private static final int DEFAULT_MAX_REGISTRATION_ATTEMPTS = 250;
    private static final int DEFAULT_INACTIVE_LISTENER_SIZE = 100;
    private static final boolean DEFAULT_REUSE_LISTENER_INSTANCES = true;

    private static final int MAX_GLOBAL_CACHE_SIZE;
    private static final int MAX_REGISTRATION_ATTEMPTS;
    private static final int INACTIVE_LISTENER_SIZE;
    private static final boolean REUSE_LISTENER_INSTANCES;

    private static final int STATUS_COMMITTED = 0;
    private static TransactionFactory txFactory = TransactionFactoryManager.getTransactionFactory();
    private static PDLogger trace = JLogUtil.getTraceLogger(WorkflowDataMediator.class.getName());

    /**
     * Maps each transaction object to its mediator; guarded by its own monitor in getInstance.
     */
    private static HashMap mediators = new HashMap(50);
    private static List inactiveListeners;
    /**
     * The transaction-local cache holds one DeferredWriteVOWrapper per key, around the item; the
     * strategy handlers act on its puts and gets.
     */
    private StrategyCache txCache = 
    		new StrategyCache(
    				new DeferredWriteVOWrapperCacheStrategyHandler(
    						new WorkflowItemCloneCacheStrategyHandler()));

    private DeferredWriteManager dwm = new DeferredWriteManager();

    // the listener registry this instance is registered with, null after completion.
    private CompletionListenerRegistryLocal listenerRegistry = null;

    /**
     * Shared by all transactions and bounded in size; a bulk update locks the map itself.
     */
    private final static Map globalCache;
    static {
        int tempCacheSize = 0;
        try
        {
            // A missing property gives 2000. An unparsable value also falls back to 2000, and
            // unlike the settings below, nothing is traced.
            String cacheSizeProp = PropertiesManager.gInstance().getProperty("enrole", "enrole.workflow.lrucache.size");
            if (cacheSizeProp != null)
                tempCacheSize = Integer.parseInt(cacheSizeProp);
            else
                tempCacheSize = DEFAULT_MAX_GLOBAL_CACHE_SIZE;
        }
        catch (Exception e)
        {
            tempCacheSize = DEFAULT_MAX_GLOBAL_CACHE_SIZE;
        }
        MAX_GLOBAL_CACHE_SIZE = tempCacheSize;
        int tempListenerSize = DEFAULT_INACTIVE_LISTENER_SIZE;
        try
        {
            // A missing or unparsable value leaves the default of 100; a parse failure is traced
            // only at DEBUG_MAX.
            String tempListenerSizeProp = PropertiesManager.gInstance().getProperty("enrole", "enrole.workflow.mediator.listenersize");
            if (tempListenerSizeProp != null)
                tempListenerSize = Integer.parseInt(tempListenerSizeProp);
        }
        catch (Exception e)
        {
            // trace is declared above this block, so it is already set when these handlers run.
            if (trace.isLoggable(Level.DEBUG_MAX)) trace.exception(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "static initializer", e,
                    "Could not read inactive listener size, using default");
        }
        INACTIVE_LISTENER_SIZE = tempListenerSize;
        int tempRegAttempts = DEFAULT_MAX_REGISTRATION_ATTEMPTS;
        try
        {	
            // A missing or unparsable value leaves the default of 250.
            String regAttemptsProp = PropertiesManager.gInstance().getProperty("enrole", "enrole.workflow.mediator.maxregattempts");
            if (regAttemptsProp != null)
                tempRegAttempts = Integer.parseInt(regAttemptsProp);
        }
        catch (Exception e)
        {
            if (trace.isLoggable(Level.DEBUG_MAX)) trace.exception(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "static initializer", e,
                    "Could not read maximum registration attempts, using default");
        }
        MAX_REGISTRATION_ATTEMPTS = tempRegAttempts;
        boolean tempReuseListeners = DEFAULT_REUSE_LISTENER_INSTANCES;
        try
        {
            String reuseListenersProp = PropertiesManager.gInstance().getProperty("enrole", "enrole.workflow.mediator.reuselisteners");
            if (reuseListenersProp != null)
                tempReuseListeners = (new Boolean(reuseListenersProp)).booleanValue();
        }
        catch (Exception e)
        {
            if (trace.isLoggable(Level.DEBUG_MAX)) trace.exception(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "static initializer", e,
                    "Could not read reuse listeners flag, using default");
        }
        REUSE_LISTENER_INSTANCES = tempReuseListeners;

        if (trace.isLoggable(Level.DEBUG_MAX))
        {
            StringBuffer debugText = new StringBuffer("Workflow Data Mediator configuration properties: ");
            debugText.append("MAX_GLOBAL_CACHE_SIZE = " + MAX_GLOBAL_CACHE_SIZE);
            debugText.append(", INACTIVE_LISTENER_SIZE = " + INACTIVE_LISTENER_SIZE);
            debugText.append(", MAX_REGISTRATION_ATTEMPTS = " + MAX_REGISTRATION_ATTEMPTS);
            debugText.append(", REUSE_LISTENER_INSTANCES = " + REUSE_LISTENER_INSTANCES);
            trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "static initializer", debugText.toString());
        }

        // The pool and the global cache are built last, after all sizes are settled; the global
        // cache is bounded by MAX_GLOBAL_CACHE_SIZE.
        inactiveListeners = Collections.synchronizedList(new LinkedList());
        globalCache = Collections.synchronizedMap(new GlobalCache(MAX_GLOBAL_CACHE_SIZE));
    }

    /**
     * Gets the instance associated with the current transaction.  If this is the
     * first time we have been asked for an instance on the behalf of this transaction,
     * a new instance will be constructed and returned.
     *
     * @return the instance associated with the current transaction
     */
    public static WorkflowDataMediator getInstance()
    {
        Object tx = txFactory.currentTransaction();
        return getInstance(tx);
    }

    /**
     * Gets the instance associated with the current transaction.  If this is the
     * first time we have been asked for an instance on the behalf of this transaction,
     * a new instance will be constructed and returned.
     *
     * @param tx The current transaction.  It cannot be null and should be a valid
     * transaction.
     * @return the instance associated with the given transaction.
     * 
     * @throws IllegalStateException if the given transaction is null.
     */
    public static WorkflowDataMediator getInstance(Object tx)
    {
        // A null transaction is rejected before any lookup, so no mediator is ever stored under a
        // null key.
        if (tx == null)
            throw new IllegalStateException("Current TX cannot be null");

        // Creation, registration and insertion happen under one lock, so a transaction never gets
        // two mediators. If registration throws, nothing is put into the map, and the next call
        // for the same transaction tries again from scratch.
        synchronized (mediators)
        {
            WorkflowDataMediator wdm = (WorkflowDataMediator) mediators.get(tx);
            if (wdm == null)
            {
                wdm = new WorkflowDataMediator(tx);
                // register for transaction completion callbacks
                registerMessageCompletionListener(wdm);
                mediators.put(tx, wdm);
            }
            return wdm;
        }
    }

    // the transaction id that uniquely identifies the transaction associated 
    // with this instance.
    private final Object txId;

    private boolean inWorkflowContext = false;

    /*
     * Private constructor to prevent users from creating instances of this class.
     */
    private WorkflowDataMediator(Object txId)
    {
        this.txId = txId;
    }

    /**
     * Register a new instance for an ActivityInfo object so that the same instance for that activity is 
     * used in the scope of the current transaction.
     * 
     * @param activityInfo The information object for the newly created activity.  It should have a non-null definition
     * ID and valid time values associated with it.
     * 
     * @throws IllegalArgumentException when an attempt is made to compute the cache key for the given newly created
     * activity instance.
     */
    public void create(ActivityInfo activityInfo)
    {
        ActivityInfoOC aInfo = (ActivityInfoOC) activityInfo;
        aInfo.getVOHelper().setAllLoaded();
        // State 1 marks a newly created entry, while items read from the caches or the store enter
        // with state 0. All fields are marked loaded, because a new item has no stored copy to
        // load missing fields from.
        addToTxCache(getKey(aInfo), aInfo, (short) 1);
    }

    /**
     * Register a new instance for a ProcessInfo object so that the same instance for that process is 
     * used in the scope of the current transaction.
     * 
     * @param processInfo The information object for the newly created process.  It should have a non-null identifier.
     * 
     * @throws IllegalArgumentException when an attempt is made to compute the cache key for the given newly created
     * process instance.
     */
    public void create(ProcessInfo processInfo)
    {
        ProcessInfoOC pInfo = (ProcessInfoOC) processInfo;
        pInfo.getVOHelper().setAllLoaded();
        addToTxCache(getKey(pInfo), pInfo, (short) 1);
    }

    /**
     * Register a new instance for a RelevantDataInfo object so that the same instance for that relevant data is 
     * used in the scope of the current transaction.
     * 
     * @param relevantDataInfo The information object for the newly created relevant data.  It should have a non-null id
     * and valid process Id.
     * 
     * @throws IllegalArgumentException when an attempt is made to compute the cache key for the given newly created
     * relevant data instance.
     */
    public void create(RelevantDataInfo relevantDataInfo)
    {
        RelevantDataInfoOC dInfo = (RelevantDataInfoOC) relevantDataInfo;
        dInfo.getVOHelper().setAllLoaded();
        addToTxCache(getKey(dInfo), dInfo, (short) 1);
    }

    /**
     * Register a new instance for a SynchPointInfo object so that the same instance for that synch point is 
     * used in the scope of the current transaction.
     * 
     * @param synchPointInfo The information object for the newly created synchpoint.  It should have a non-null id
     * and valid process Id.
     * 
     * @throws IllegalArgumentException when an attempt is made to compute the cache key for the given newly created
     * synch point instance.
     */
    public void create(SynchPointInfo synchPointInfo)
    {
        SynchPointInfoOC sInfo = (SynchPointInfoOC) synchPointInfo;
        sInfo.getVOHelper().setAllLoaded();
        addToTxCache(getKey(sInfo), sInfo, (short) 1);
    }

    /**
     * Returns an ActivityInfo instance for the database activity instance with the parameter ID.  
     * The instance is taken from the transaction cache, the global cache or the data store, in that order.
     * 
     * @param activityId The ID of the activity object to load.
     * @return the information object for the given activity ID.
     * 
     * @throws MissingEntity The activity instance identified by activityId does not exist
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public ActivityInfo getActivityInfo(long activityId) throws MissingEntity, EntityServiceFailure
    {
        // Only the entry under this exact key is consulted; an activity cached under its natural
        // key is not found by id.
        return (ActivityInfoOC) getFromCache(getActivityKey(activityId));
    }

    /**
     * Returns an ActivityInfo instance for the database activity instance with the given process ID, activity
     * definition ID and index.  The instance is taken from the transaction cache, the global cache or the data
     * store, in that order.
     * 
     * @param processId The ID of the process of the activity.
     * @param actDefId The activity definition ID.
     * @param index The activity instance iteration index.
     * @return the information object for the given activity.
     * 
     * @throws MissingEntity The activity instance does not exist
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public ActivityInfo getActivityInfo(long processId, String actDefId, int index) throws MissingEntity, EntityServiceFailure
    {
        return (ActivityInfoOC) getFromCache(getActivityKey(processId, actDefId, index));
    }

    /**
     * Returns an ProcessInfo instance for the database process instance with the parameter ID.  
     * The instance is taken from the transaction cache, the global cache or the data store, in that order.
     * 
     * @param processId The ID of the process object to load.
     * @return the information object for the given process ID.
     * 
     * @throws MissingEntity The process instance identified by processId does not exist
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public ProcessInfo getProcessInfo(long processId) throws MissingEntity, EntityServiceFailure
    {
        return (ProcessInfoOC) getFromCache(getProcessKey(processId));
    }

    /**
     * Returns an RelevantDataInfo instance for the database relevant data instance with the parameter IDs.  
     * The instance is taken from the transaction cache, the global cache or the data store, in that order.
     *
     * @param processId The ID of the process object to load.
     * @param dataId The ID of the relevant data object to load.
     * @return the information object for the given relevant data.
     * 
     * @throws MissingEntity The relevant data instance identified by processId and dataId does not exist.
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public RelevantDataInfo getRelevantDataInfo(long processId, String dataId) throws MissingEntity, EntityServiceFailure
    {
        return (RelevantDataInfoOC) getFromCache(getRelevantDataKey(processId, dataId));
    }

    /**
     * Returns a collection of the RelevantDataInfo objects in the transaction cache that are part of
     * the process instance with the parameter ID.
     * 
     * @return the relevant data information objects for the given process ID.
     * 
     * @throws MissingEntity A cached relevant data instance could not be retrieved
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public Collection getRelevantDataInfo(long processId) throws MissingEntity, EntityServiceFailure
    {
        Collection processRelData = new ArrayList();
        Collection keySet = txCache.keySet();
        // The keys are copied to an array first because getFromCache can put into txCache, which
        // would disturb a live key-set iterator. Only the transaction cache is scanned, so
        // relevant data for the process that this transaction has not yet created or loaded is not
        // returned.
        Object[] keys = keySet.toArray();
        int numberOfKeys = keys.length;
        for (int i = 0; i < numberOfKeys; ++i)
        {
            Object key = keys[i];
            if (key instanceof RelevantDataKey)
            {
                if (((RelevantDataKey) key).getProcessId() == processId)
                {
                    processRelData.add((RelevantDataInfoOC) getFromCache(key));
                }
            }
        }

        return processRelData;
    }

    /**
     * Update the corresponding process information object in the transaction cache so that the current transaction 
     * synchronizes these updates with the global cache and data store at the completion of the transaction.
     * 
     * @param processInfo The process information object to update
     * 
     * @throws IllegalStateException If the object is not in the cache or its cache entry is in the written state.
     */
    public void update(ProcessInfo processInfo)
    {
        updateTxCacheNoReturn(getProcessKey(processInfo), processInfo);
    }

    /**
     * Update the corresponding activity information object in the transaction cache so that the current transaction 
     * synchronizes these updates with the global cache and data store at the completion of the transaction.
     * 
     * @param activityInfo The activity information object to update
     * 
     * @throws IllegalStateException If the object is not in the cache or its cache entry is in the written state.
     */
    public void update(ActivityInfo activityInfo)
    {
        updateTxCacheNoReturn(getActivityKey(activityInfo), activityInfo);
    }

    /**
     * Update the corresponding relevant data information object in the transaction cache so that the current transaction 
     * synchronizes these updates with the global cache and data store at the completion of the transaction.
     * 
     * @param relevantDataInfo The relevant data information object to update
     * 
     * @throws IllegalStateException If the object is not in the cache or its cache entry is in the written state.
     */
    public void update(RelevantDataInfo relevantDataInfo)
    {
        updateTxCacheNoReturn(getRelevantDataKey(relevantDataInfo), relevantDataInfo);
    }

    /**
     * Update the corresponding synch point information object in the transaction cache so that the current transaction 
     * synchronizes these updates with the global cache and data store at the completion of the transaction.
     * 
     * @param synchPointInfo The synch point information object to update
     * 
     * @throws IllegalStateException If the object is not in the cache or its cache entry is in the written state.
     */
    public void update(SynchPointInfo synchPointInfo)
    {
        updateTxCacheNoReturn(getSynchPointKey(synchPointInfo), synchPointInfo);
    }

    /**
     * Load the fields specified by fieldId for the given workflow item.  The given parent object should be already registered
     * with the transaction cache.
     * 
     * @param fieldId The field identifier to load, an index into the FIELD_NAMES of the matching InfoOCFields class.
     * @param parent the information object
     */
    public void load(int fieldId, Object parent)
    {
        // A null parent falls through to the else branch and throws NullPointerException from
        // getClass.
        if (parent instanceof ProcessInfoOC)
            load(fieldId, (ProcessInfoOC) parent);
        else if (parent instanceof ActivityInfoOC)
            load(fieldId, (ActivityInfoOC) parent);
        else if (parent instanceof RelevantDataInfoOC)
            load(fieldId, (RelevantDataInfoOC) parent);
        else if (parent instanceof SynchPointInfoOC)
            load(fieldId, (SynchPointInfoOC) parent);
        else
            throw new IllegalStateException("Unknown type to load " + parent.getClass());
    }

    /**
     * Load the fields specified by fieldId for the given ActivityInfoOC object.  The given object should be already registered
     * with the transaction cache.
     * 
     * @param fieldId The field identifier to load, an index into ActivityInfoOCFields.FIELD_NAMES
     * @param activityInfo The activity information object
     */
    public void load(int fieldId, ActivityInfoOC activityInfo)
    {
        try
        {
            // The load time is taken before the store read; it is written to the cache entry only
            // if one exists.
            long loadTime = System.currentTimeMillis();
            // The same true flag is passed as in loadFromDataStore for activity reads.
            ActivityInfoOC loadedInfo = (ActivityInfoOC) ActivityStore.getInstance().getInfo(true, activityInfo.getId());
            // The reloaded record refreshes only fields not modified in this transaction. The
            // passed object and the cached value are both refreshed, since they need not be the
            // same instance.
            activityInfo.getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());
            ActivityKey key = getActivityKey(activityInfo.getId());

            if (trace.isLoggable(Level.DEBUG_MAX))
                trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "load", "Reload: " + key + ": " + ActivityInfoOCFields.FIELD_NAMES[fieldId]);

            // With no entry, only the passed object is refreshed; a later getFromCache loads the
            // item from the store.
            DeferredWriteVOWrapper cachedValue = (DeferredWriteVOWrapper) txCache.get(key);

            // might not be in cache and will be pulled from data store when needed 
            // in a subsequent call to getFromCache
            if (cachedValue != null)
            {
                ((ActivityInfoOC) cachedValue.getValue()).getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());
                cachedValue.setLoadTime(loadTime);
            }
        }
        catch (MissingEntity e)
        {
            // convert this to a system exception
            throw AssertionFailure.wrapException(null, e);
        }
        catch (EntityServiceFailure e)
        {
            throw RemoteServiceFailure.wrapException(null, e);
        }

    }

    /**
     * Load the fields specified by fieldId for the given SynchPointInfoOC object.  The given object should be already registered
     * with the transaction cache.
     * 
     * @param fieldId The field identifier to load
     * @param synchPointInfo The synch point information object
     */
    public void load(int fieldId, SynchPointInfoOC synchPointInfo)
    {
        try
        {
            long loadTime = System.currentTimeMillis();
            // Same refresh as the activity load, keyed by process id, activity definition id and
            // activity index.
            SynchPointInfoOC loadedInfo =
                (SynchPointInfoOC) SynchPointStore.getInstance().getInfo(
                    synchPointInfo.getProcessId(),
                    synchPointInfo.getActivityDefId(),
                    synchPointInfo.getActivityIndex());

            synchPointInfo.getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());

            SynchPointKey key =
                getSynchPointKey(
                    synchPointInfo.getProcessId(),
                    synchPointInfo.getActivityDefId(),
                    synchPointInfo.getActivityIndex());

            if (trace.isLoggable(Level.DEBUG_MAX))
                trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "load", "Reload: " + key + ": " + ActivityInfoOCFields.FIELD_NAMES[fieldId]);

            DeferredWriteVOWrapper cachedValue = (DeferredWriteVOWrapper) txCache.get(key);

            // might not be in cache and will be pulled from data store when needed 
            // in a subsequent call to getFromCache
            if (cachedValue != null)
            {
                ((SynchPointInfoOC) cachedValue.getValue()).getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());
                cachedValue.setLoadTime(loadTime);
            }
        }
        catch (MissingEntity e)
        {
            // convert this to a system exception
            throw AssertionFailure.wrapException(null, e);
        }
        catch (EntityServiceFailure e)
        {
            throw RemoteServiceFailure.wrapException(null, e);
        }

    }

    /**
     * Load the fields specified by fieldId for the given ProcessInfoOC object.  The given object should be already registered
     * with the transaction cache.
     * 
     * @param fieldId The field identifier to load, an index into ProcessInfoOCFields.FIELD_NAMES
     * @param processInfo The process information object
     */
    public void load(int fieldId, ProcessInfoOC processInfo)
    {
        try
        {
            long loadTime = System.currentTimeMillis();
            // Same refresh as the activity load, keyed by process id.
            ProcessInfoOC loadedInfo = (ProcessInfoOC) ProcessStore.getInstance().getInfo(processInfo.getId());
            processInfo.getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());

            ProcessKey key = getProcessKey(processInfo.getId());
            if (trace.isLoggable(Level.DEBUG_MAX))
                trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "load", "Reload: " + key + ": " + ProcessInfoOCFields.FIELD_NAMES[fieldId]);

            DeferredWriteVOWrapper cachedValue = (DeferredWriteVOWrapper) txCache.get(key);

            // might not be in cache and will be pulled from data store when needed 
            // in a subsequent call to getFromCache
            if (cachedValue != null)
            {
                ((ProcessInfoOC) cachedValue.getValue()).getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());
                cachedValue.setLoadTime(loadTime);
            }
        }
        catch (MissingEntity e)
        {
            // convert this to a system exception
            throw AssertionFailure.wrapException(null, e);
        }
        catch (EntityServiceFailure e)
        {
            throw RemoteServiceFailure.wrapException(null, e);
        }

    }

    /**
     * Load the fields specified by fieldId for the given RelevantDataInfoOC object.  The given object should be already registered
     * with the transaction cache.
     * 
     * @param fieldId The field identifier to load, an index into RelevantDataInfoOCFields.FIELD_NAMES
     * @param relevantDataInfo the relevant data information object
     */
    public void load(int fieldId, RelevantDataInfoOC relevantDataInfo)
    {
        try
        {
            long loadTime = System.currentTimeMillis();
            // Same refresh as the activity load, keyed by process id and data id.
            RelevantDataInfoOC loadedInfo = (RelevantDataInfoOC) RelevantDataStore.getInstance().getInfo(relevantDataInfo.getProcessId(), relevantDataInfo.getId());
            relevantDataInfo.getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());

            RelevantDataKey key = getRelevantDataKey(relevantDataInfo.getProcessId(), relevantDataInfo.getId());
            if (trace.isLoggable(Level.DEBUG_MAX))
                trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "load", "Reload: " + key + ": " + RelevantDataInfoOCFields.FIELD_NAMES[fieldId]);

            DeferredWriteVOWrapper cachedValue = (DeferredWriteVOWrapper) txCache.get(key);

            // might not be in cache and will be pulled from data store when needed 
            // in a subsequent call to getFromCache
            if (cachedValue != null)
            {
                ((RelevantDataInfoOC) cachedValue.getValue()).getVOHelper().updateUnmodifiedFields(loadedInfo.getVOHelper());
                cachedValue.setLoadTime(loadTime);
            }
        }
        catch (MissingEntity e)
        {
            // convert this to a system exception
            throw AssertionFailure.wrapException(null, e);
        }
        catch (EntityServiceFailure e)
        {
            throw RemoteServiceFailure.wrapException(null, e);
        }

    }

    /**
     * Flushes the entries in the current transaction-local cache to the deferred write manager to ensure
     * that changes made so far are reflected in the back-end data store.  Entries that are not in a write
     * state, and entries keyed by an ActivityNaturalKey, are ignored.
     */
    protected void flushChanges()
    {
        Iterator entryIt = txCache.entrySet().iterator();
        // used during iteration
        Object key = null;
        WriteOperation wo = null;
        Map.Entry entry = null;
        boolean writeState = false;
        while (entryIt.hasNext())
        {
            entry = (Map.Entry) entryIt.next();
            DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) entry.getValue();
            key = entry.getKey();
            // Entries are visited in the transaction cache's iteration order.
            writeState = wrapper.isWriteState();

            // push each cache entry in a write state into the deferred write manager
            if (!(key instanceof ActivityNaturalKey) && writeState)
            {
                Object value = wrapper.getValue();
                if (key instanceof ProcessKey)
                    wo = new ProcessWriteOperation(((ProcessKey) key).getProcessId(), wrapper);
                else if (key instanceof ActivityKey)
                    wo = new ActivityWriteOperation(((ActivityKey) key).getActivityId(), wrapper);
                else if (key instanceof RelevantDataKey)
                    wo = new RelevantDataWriteOperation(((RelevantDataKey) key).getProcessId(), ((RelevantDataKey) key).getDataId(), wrapper);
                else if (key instanceof SynchPointKey)
                    wo =
                        new SynchPointWriteOperation(
                            ((SynchPointKey) key).getProcessId(),
                            ((SynchPointKey) key).getDesignId(),
                            ((SynchPointKey) key).getIndex(),
                            wrapper);
                else
                    throw new IllegalStateException("Unknown type to write to deferred write manager" + value.getClass());
                // The wrapper itself is handed to the write operation, not a fresh copy of its
                // value.
                addDeferredWrite(wo);
                if (trace.isLoggable(Level.DEBUG_MAX))
                    trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "beforeCompletion", "Entry added to deferred write manager: " + wo);
            }
            else
            {
                if (trace.isLoggable(Level.DEBUG_MAX))
                    trace.text(
                        Level.DEBUG_MAX,
                        WorkflowDataMediator.class.getName(),
                        "beforeCompletion",
                        "Entry " + key + " with write state " + writeState + " not added to DeferredWriteManager");
            }
        }

        // The flush runs even when no operation was added.
        dwm.flush();
    }

    /**
     * Call-back method used to notify us that the transaction is about to be completed.  At this point,
     * the updated cache entries are pushed to the deferred write manager, which is then flushed.
     */
    @Override
    public void beforeCompletion()
    {
        if (trace.isLoggable(Level.DEBUG_MAX))
            trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "beforeCompletion", "pushing updated cache entries to deferred write manager");

        // Any exception from writing or flushing propagates out of this callback.
        flushChanges();
    }

    /**
     * Call-back method used to notify us that the transaction has completed, either via commit or rollback.
     * If the transaction was committed, the global cache is updated with the entries of the transaction-local
     * cache.  In either case, the deferred write manager is cleared of all the pending operations and the internal
     * data structures are nulled out so they can be gc'ed.
     */
    @Override
    public void afterCompletion(int txStatus)
    {
        // Only a status equal to 0 counts as committed; any other value discards the transaction's
        // entries without touching the global cache.
        if (txStatus == STATUS_COMMITTED)
            updateGlobalCacheAfterCommit(txCache.entrySet());
        txCache.clear();
        // for GC
        txCache = null;
        dwm.clear();
        dwm = null;
        // After removal, a later getInstance for the same transaction object would build and
        // register a fresh mediator.
        synchronized (mediators)
        {
            mediators.remove(txId);
        }
        // The registry this mediator was registered with goes back to the pool only when reuse is
        // on.
        if (REUSE_LISTENER_INSTANCES)
            inactiveListeners.add(listenerRegistry);
        listenerRegistry = null;
    }

    private void updateGlobalCacheAfterCommit(Set set)
    {
        Iterator entryIt = set.iterator();
        // An empty transaction cache never takes the global lock.
        if (entryIt.hasNext())
        {
            Map.Entry entry = null;
            DeferredWriteVOWrapper wrapper = null;
            // The global map is a synchronizedMap, which locks on itself, so holding its monitor
            // keeps other threads' gets and puts out until the whole transaction's batch is in.
            // Every entry is copied, including plain reads and ActivityNaturalKey entries, with
            // its load and update times.
            synchronized (globalCache)
            {
                while (entryIt.hasNext())
                {
                    entry = (Map.Entry) entryIt.next();
                    wrapper = (DeferredWriteVOWrapper) entry.getValue();
                    updateGlobalCache(
                        entry.getKey(),
                        new GlobalCacheVOWrapper(
                            (WorkflowItem) wrapper.getValue(),
                            wrapper.getLoadTime(),
                            wrapper.getUpdateTime()));
                }
            }
        }
    }

    /**
     * Retrieve an entity from either the transaction local cache, the global cache, or the data store
     */
    WorkflowItem getFromCache(Object key) throws MissingEntity, EntityServiceFailure
    {
        WorkflowItem dataValue;
        WorkflowItem cachedValue;
        DeferredWriteVOWrapper value = (DeferredWriteVOWrapper) txCache.get(key);

        if (value != null)
        {
            // State 3 is the written state that updateTxCache refuses. On a read, a clone of the
            // current value is recorded on the wrapper as a written value. The modified-field
            // flags on the live value are then cleared, so later changes are told apart from what
            // was already captured. The wrapper's state is left as it is.
            if (value.getState() == 3)
            {
                dataValue = (WorkflowItem) value.getValue();
                value.addWrittenValue(dataValue.clone());
                ((OptimisticVO) dataValue).getVOHelper().clearModifiedFields();
                value.setValue(dataValue);
                txCache.put(key, value);
                // The result is read back from txCache rather than returned as dataValue, because
                // the value handed out is whatever the cache strategy handlers yield on get.
                cachedValue = (WorkflowItem) ((DeferredWriteVOWrapper) txCache.get(key)).getValue();
            }
            else
                cachedValue = (WorkflowItem) value.getValue();
        }
        else
        {
            GlobalCacheVOWrapper globalWrapper = (GlobalCacheVOWrapper) globalCache.get(key);
            if (globalWrapper != null)
            {
                // A global hit is copied into the transaction cache with state 0, keeping the
                // global entry's load and update times.
                cachedValue =
                    (WorkflowItem) ((DeferredWriteVOWrapper) addToTxCache(
                        key,
                        globalWrapper.getItem(),
                        globalWrapper.getLoadTime(),
                        globalWrapper.getUpdateTime(),
                        (short) 0)).getValue();
                if (trace.isLoggable(Level.DEBUG_MAX))
                    trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "getFromCache", "Global Cache Hit: " + key);
            }
            else
            {
                if (trace.isLoggable(Level.DEBUG_MAX))
                    trace.text(Level.DEBUG_MAX, WorkflowDataMediator.class.getName(), "getFromCache", "Global Cache Miss: " + key);
                // The load time is taken before the store read, so the recorded time is never
                // later than the read it describes.
                long loadTime = System.currentTimeMillis();
                WorkflowItem dataStoreValue = (WorkflowItem) loadFromDataStore(key);
                cachedValue =
                    (WorkflowItem) ((DeferredWriteVOWrapper) addToTxCache(key, dataStoreValue, loadTime, 0, (short) 0)).getValue();
                // A store miss is published to the global cache right away, before the transaction
                // ends. Only the stored state goes there; this transaction's changes reach it only
                // through afterCompletion on commit.
                globalWrapper = new GlobalCacheVOWrapper(dataStoreValue, loadTime);
                updateGlobalCache(key, globalWrapper);
            }
        }
        return cachedValue;
    }

    /**
     * Called to retrieve the appropriate cache key given the workflow item instance.
     */
    Object getKey(WorkflowItem workflowItem)
    {
        Object key;
        // Activities are always keyed by their id here, never by natural key, so created and
        // updated activities live under ActivityKey. An unsupported type throws
        // IllegalArgumentException, and a null item throws NullPointerException.
        if (workflowItem instanceof ProcessInfoOC)
            key = getProcessKey((ProcessInfoOC) workflowItem);
        else if (workflowItem instanceof ActivityInfoOC)
            key = getActivityKey((ActivityInfoOC) workflowItem);
        else if (workflowItem instanceof RelevantDataInfoOC)
            key = getRelevantDataKey((RelevantDataInfoOC) workflowItem);
        else if (workflowItem instanceof SynchPointInfoOC)
            key = getSynchPointKey((SynchPointInfoOC) workflowItem);
        else
            throw new IllegalArgumentException(workflowItem.getClass().getName() + "not supported");

        return key;
    }

    /**
     * Construct a cache key to a relevant data instance given the information object.  This method allows us
     * to change our key computation in one place, instead of having to modify multiple usages of the RelevantDataKey
     * constructor.
     * 
     * @param relevantDataInfo The relevant data information object
     * 
     * @return a new, non-cached instance of the key.
     */
    RelevantDataKey getRelevantDataKey(RelevantDataInfo relevantDataInfo)
    {
        return new RelevantDataKey(relevantDataInfo.getProcessId(), relevantDataInfo.getId());
    }

    /**
     * Construct a cache key to a relevant data instance given the process ID and relevant data ID. 
     * This method allows us to change our key computation in one place, instead of having to modify 
     * multiple usages of the RelevantDataKey constructor.
     * 
     * @param processId The process ID of the relevant data instance
     * @param dataId The ID of the relevant data instance
     * 
     * @return a new, non-cached instance of the key.
     */
    RelevantDataKey getRelevantDataKey(long processId, String dataId)
    {
        return new RelevantDataKey(processId, dataId);
    }

    /**
     * Construct a cache key to a activity instance given the activity information object. This method 
     * allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the ActivityKey constructor.
     *  
     * @param activityInfo The activity information object
     * 
     * @return a new, non-cached instance of the key.
     */
    ActivityKey getActivityKey(ActivityInfo activityInfo)
    {
        return new ActivityKey(activityInfo.getId());
    }

    /**
     * Construct a cache key to a activity instance given the activity ID. This method 
     * allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the ActivityKey constructor.
     * 
     * @param activityId The ID of the activity instance
     * 
     * @return a new, non-cached instance of the key.
     */
    ActivityKey getActivityKey(long activityId)
    {
        return new ActivityKey(activityId);
    }

    /**
     * Construct a cache key to a activity instance given the activity process ID, definition ID, and iteration
     * index. This method allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the ActivityNaturalKey constructor.
     * 
     * @param processId The process ID
     * @param defId The activity definition id
     * @param index The activity instance iteration index
     * 
     * @return a new, non-cached instance of the key.
     */
    ActivityNaturalKey getActivityKey(long processId, String defId, int index)
    {
        // Activities fetched by natural key occupy their own cache entries, apart from entries
        // under ActivityKey. The same activity reached both ways can therefore sit in two entries.
        return new ActivityNaturalKey(processId, defId, index);
    }

    /**
     * Returns an SynchPointInfo instance for the database Synch Point instance with the given process ID,
     * activity definition ID and index.  The instance is taken from the transaction cache, the global cache
     * or the data store, in that order.
     * 
     * @param processId The process ID
     * @param actDefId The activity definition id
     * @param index The activity instance iteration index
     * @return the information object for the given synch point.
     * 
     * @throws MissingEntity The synch point instance does not exist
     * @throws EntityServiceFailure A remote service failure has occurred.
     */
    public SynchPointInfo getSynchPointInfo(long processId, String actDefId, int index)
        throws MissingEntity, EntityServiceFailure
    {
        return (SynchPointInfoOC) getFromCache(getSynchPointKey(processId, actDefId, index));
    }

    /**
     * Construct a cache key to a synch point instance given the synch point information object. This method 
     * allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the SynchPointKey constructor.
     *  
     * @param synchPointInfo The synch point information object
     * 
     * @return a new, non-cached instance of the key.
     */
    SynchPointKey getSynchPointKey(SynchPointInfo synchPointInfo)
    {
        return new SynchPointKey(
            synchPointInfo.getProcessId(),
            synchPointInfo.getActivityDefId(),
            synchPointInfo.getActivityIndex());
    }

    /**
     * Construct a cache key to a synch point instance given its process ID, activity definition ID and index.
     * This method allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the SynchPointKey constructor.
     * 
     * @param processId The process ID
     * @param defId The activity definition id
     * @param index The activity instance iteration index
     * 
     * @return a new, non-cached instance of the key.
     */
    SynchPointKey getSynchPointKey(long processId, String defId, int index)
    {
        return new SynchPointKey(processId, defId, index);
    }

    /**
     * Construct a cache key to the process instance specified by the given information object. This method 
     * allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the ProcessKey constructor.
     * 
     * @param processInfo The processInfo instance
     * 
     * @return a new, non-cached instance of the key.
     */
    ProcessKey getProcessKey(ProcessInfo processInfo)
    {
        return new ProcessKey(processInfo.getId());
    }

    /**
     * Construct a cache key to the process instance specified by the given process ID. This method 
     * allows us to change our key computation in one place, instead of having to modify multiple 
     * usages of the ProcessKey constructor.
     * 
     * @param processId the ID fo the desired process instance
     * 
     * @return a new, non-cached instance of the key.
     */
    ProcessKey getProcessKey(long processId)
    {
        return new ProcessKey(processId);
    }

    /**
     * Load and return an entity using the appropriate data store class
     */
    Object loadFromDataStore(Object key) throws MissingEntity, EntityServiceFailure
    {
        if (key instanceof ProcessKey)
            return ProcessStore.getInstance().getInfo(((ProcessKey) key).getProcessId());
        else if (key instanceof ActivityKey)
            return ActivityStore.getInstance().getInfo(true, ((ActivityKey) key).getActivityId());
        else if (key instanceof ActivityNaturalKey)
        {
            ActivityNaturalKey anKey = (ActivityNaturalKey) key;
            return ActivityStore.getInstance().getInfo(
                true,
                anKey.getProcessId(),
                anKey.getDesignId(),
                anKey.getIndex());
        }
        else if (key instanceof RelevantDataKey)
        {
            RelevantDataKey rdKey = (RelevantDataKey) key;
            return RelevantDataStore.getInstance().getInfo(rdKey.getProcessId(), rdKey.getDataId());
        }
        else if (key instanceof SynchPointKey)
        {
            SynchPointKey spKey = (SynchPointKey) key;
            return SynchPointStore.getInstance().getInfo(
                spKey.getProcessId(),
                spKey.getDesignId(),
                spKey.getIndex());
        }
        else
            throw new IllegalArgumentException((key != null ? key.getClass().getName() : null) + "not supported");
    }

    /**
     * Add an item to the cache
     */
    void addToTxCache(Object key, Object value, short state)
    {
        // Newly created items have neither a load time nor an update time, so both are 0.
        addToTxCacheNoReturn(key, value, 0, 0, state);
    }

    /**
     * Add an item to the cache and return its cache wrapper
     */
    Object addToTxCache(Object key, Object value, long loadTime, long updateTime, short state)
    {
        txCache.put(key, new DeferredWriteVOWrapper(value, state, loadTime, updateTime));
        // The wrapper is read back from the cache rather than returned directly, so callers get
        // what the strategy handlers yield on get.
        return txCache.get(key);
    }

    /**
     * Add an item to the cache
     */
    void addToTxCacheNoReturn(Object key, Object value, long loadTime, long updateTime, short state)
    {
        txCache.put(key, new DeferredWriteVOWrapper(value, state, loadTime, updateTime));
    }

    /**
     * Store the given value in the cache entry for the key and mark it updated
     */
    Object updateTxCache(Object key, Object value)
    {
        DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) txCache.get(key);
        // Updates are allowed only on an entry already in the transaction cache and not in the
        // written state (3); both other cases throw IllegalStateException.
        if ((wrapper != null) && (wrapper.getState() != 3))
        {
            wrapper.setValue(value);
            wrapper.setUpdated();
            // The changed wrapper is put back so the cache strategy handlers see the update; the
            // value returned is the one the cache yields on get.
            txCache.put(key, wrapper);
            return ((DeferredWriteVOWrapper) txCache.get(key)).getValue();
        }
        else if (wrapper == null)
        {
            throw new IllegalStateException("Update called when object does not exist in cache");
        }
        else
            throw new IllegalStateException("Request to set value while wrapper in written state");
    }

    /**
     * Store the given value in the cache entry for the key and mark it updated
     */
    void updateTxCacheNoReturn(Object key, Object value)
    {
        // Unlike updateTxCache, this reads through originalGet and writes through putNoReturn, and
        // it does not read the value back.
        DeferredWriteVOWrapper wrapper = (DeferredWriteVOWrapper) txCache.originalGet(key);
        if ((wrapper != null) && (wrapper.getState() != 3))
        {
            wrapper.setValue(value);
            wrapper.setUpdated();
            txCache.putNoReturn(key, wrapper);
        }
        else if (wrapper == null)
        {
            throw new IllegalStateException("Update called when object does not exist in cache");
        }
        else
            throw new IllegalStateException("Request to set value while wrapper in written state");
    }

    /**
     * Store a value in the global cache.
     * 
     * @param key The key of the value to store
     * @param value The value to store in the global cache
     */
    void updateGlobalCache(Object key, Object value)
    {
        globalCache.put(key, value);
    }

    /**
     * Add a new operation to the deferred write manager, which will delay writing the object to the 
     * data store until the end of the current transaction.
     * 
     * @param writeOperation The operation to defer
     */
    void addDeferredWrite(WriteOperation writeOperation)
    {
        dwm.add(writeOperation);
    }

    /**
     * Retrieve a CompletionListenerRegistryLocal EJB local interface.  If listener instances are reused and the list of
     * "inactive listeners" has reached its configured size, the first one is extracted and returned.  Otherwise the
     * CompletionListenerRegistryLocal EJB local home is retrieved from JNDI and a new instance is created and returned.
     * 
     * @return an instance of the CompletionListenerRegistryLocal EJB with which a mediator can be registered.
     * 
     * @throws NamingException if a naming error occurs while looking up the home interface of the CompletionListenerRegistryLocal bean
     * @throws CreateException if a new bean instance cannot be created
     */
    private static CompletionListenerRegistryLocal getNextListenerRegistry() throws NamingException, CreateException
    {
        CompletionListenerRegistryLocal listener = null;
        // New registries are created until the inactive pool holds INACTIVE_LISTENER_SIZE entries;
        // only then is the oldest reused. With the default of 100, a pool of 99 still causes a
        // create, while a pool of 100 gives up its head and drops to 99. With reuse off, the pool
        // is never filled, so every call creates.
        if ((!REUSE_LISTENER_INSTANCES) || (inactiveListeners.size() < INACTIVE_LISTENER_SIZE))
        {
            CompletionListenerRegistryLocalHome home =
                (CompletionListenerRegistryLocalHome) EJBFactory.getLocalHome(
                    "java:comp/env/ejb/CompletionListenerRegistryLocalHome");
            listener = home.create();
        }
        else
        {
            listener = (CompletionListenerRegistryLocal) inactiveListeners.remove(0);
        }

        return listener;
    }

    /**
     * Register a WorkflowDataMediator instance with a CompletionListenerRegistryLocal instance so that it is notified
     * of transaction completion.  When listener instances are reused, a failed registration is retried with the next
     * registry until MAX_REGISTRATION_ATTEMPTS is reached.
     * 
     * @param mediator The WorkflowDataMediator to register
     * 
     * @throws EJBException If the registration fails
     */
    private static void registerMessageCompletionListener(WorkflowDataMediator mediator)
    {
        try
        {
            boolean success = false;
            int totalAttempts = 0;
            // NoSuchObjectLocalException is a subclass of EJBException, so its catch has to come
            // before the EJBException one. Each failed pass drops the registry it took, and the
            // next pass takes the next pooled registry or creates a new one. With reuse off, the
            // first failure is rethrown. With reuse on, at most MAX_REGISTRATION_ATTEMPTS
            // registries are tried (250 by default) before the exception escapes.
            while (!success)
            {
                try
                {
                    ++totalAttempts;
                    CompletionListenerRegistryLocal registry = WorkflowDataMediator.getNextListenerRegistry();
                    registry.registerListener(mediator);
                    // kept so it can be returned to the inactive listeners on completion
                    mediator.listenerRegistry = registry;
                    success = true;
                }
                catch (NoSuchObjectLocalException nsole)
                {
                    if (trace.isLoggable(Level.DEBUG_MAX))
                    {
                        String traceText =
                            "Caught expected exception allocating next CompletionListenerRegistry, bean timed out, totalAttempts: "
                                + totalAttempts;
                        trace.text(
                            Level.DEBUG_MAX,
                            WorkflowDataMediator.class.getName(),
                            "registerMessageCompletionListener",
                            traceText);
                        trace.exception(
                            Level.DEBUG_MAX,
                            WorkflowDataMediator.class.getName(),
                            "registerMessageCompletionListener",
                            nsole);

                    }
                    if ((!REUSE_LISTENER_INSTANCES) || (totalAttempts >= MAX_REGISTRATION_ATTEMPTS))
                        throw new EJBException(nsole);

                }
                catch (EJBException ejbe)
                {
                    if (trace.isLoggable(Level.DEBUG_MAX))
                    {
                        String traceText =
                            "Caught expected execption allocating next CompletionListenerRegistry, bean still active, totalAttempts: "
                                + totalAttempts;
                        trace.text(
                            Level.DEBUG_MAX,
                            WorkflowDataMediator.class.getName(),
                            "registerMessageCompletionListener",
                            traceText);
                        trace.exception(
                            Level.DEBUG_MAX,
                            WorkflowDataMediator.class.getName(),
                            "registerMessageCompletionListener",
                            ejbe);

                    }
                    if ((!REUSE_LISTENER_INSTANCES) || (totalAttempts >= MAX_REGISTRATION_ATTEMPTS))
                        throw ejbe;
                }
            }
        }
        catch (NamingException ne)
        {
            // Lookup and create failures are not retried: they are logged with their stack trace
            // and wrapped in EJBException.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ne.printStackTrace(pw);
            Object[] msgParams = new Object[] { ne.getMessage(), sw.toString()};
            SystemLog.getInstance().logError(
                WorkflowDataMediator.class.getName(),
                "registerMessageCompletionListener",
                "com.ibm.itim.messaging.LISTENER_REGISTRATION",
                msgParams);
            throw new EJBException(ne);
        }
        catch (CreateException ce)
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ce.printStackTrace(pw);
            Object[] msgParams = new Object[] { ce.getMessage(), sw.toString()};
            SystemLog.getInstance().logError(
                WorkflowDataMediator.class.getName(),
                "registerMessageCompletionListener",
                "com.ibm.itim.messaging.LISTENER_REGISTRATION",
                msgParams);
            throw new EJBException(ce);
        }
    }

    protected Map getGlobalCache()
    {
        return globalCache;
    }

    public DeferredWriteManager getDeferredWriteManager()
    {
        return dwm;
    }

    public boolean isInWorkflowContext()
    {
        return inWorkflowContext;
    }

    protected void setInWorkflowContext(boolean inWorkflowContext)
    {
        this.inWorkflowContext = inWorkflowContext;
    }
}
