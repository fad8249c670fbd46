/*
 * Hands out one shared property adapter per context and caches it inside that context under a
 * private key. Every create method funnels into createPropertyContextAdapter, which looks for a
 * cached adapter, discards it if it wraps a different context object, and otherwise builds and
 * stores a new one. A null context yields null.
 */
package com.ibm.psw.wcc.context.adapter;

import com.ibm.psw.wcc.context.IWccContext;

/**
 * WccContextAdapterFactory is a factory class for creating various Wcc Context Adapter object
 * for the given IWccContext.
 * 
 */
public class WccContextAdapterFactory implements java.io.Serializable
{    
    public static IWccPropertyContextAdapter createPropertyContextAdapter(com.ibm.psw.wcc.context.IWccContext context)
    {
        IWccPropertyContextAdapter ret = null;
        if(context != null)
        {
            // Reuse the adapter cached in the context if it still wraps this context
            if(context.containsKey(ADAPTER_REFERENCE))
            {
                // The cached adapter is kept only if it wraps this exact context object, compared
                // by identity, so callers always get an adapter that reads and writes this
                // context.
                ret = (IWccPropertyContextAdapter)context.get(ADAPTER_REFERENCE);
                if(((WccPropertyContextAdapter)ret).getContext() != context)
                {
                    ret = null;
                }
            }
            if(ret == null)
            {
                ret = new WccPropertyContextAdapter(context);
                // Caching the new adapter under ADAPTER_REFERENCE makes the next call for the same
                // context return this same instance.
                context.put(ADAPTER_REFERENCE, ret);
            }
        }
        return ret;
    }    
  
    /**
     * Each narrower view returns the same cached property adapter, so all views on one context are
     * the same object.
     */
    public static IWccCanvasContextAdapter createCanvasContextAdapter(IWccContext context)
    {
        return WccContextAdapterFactory.createPropertyContextAdapter(context);
    }     
    
    public static IWccPortfolioContextAdapter createPortfolioContextAdapter(IWccContext context)
    {
        return WccContextAdapterFactory.createPropertyContextAdapter(context);
    }       
    
    public static IWccSimpleContextAdapter createSimpleContextAdapter(IWccContext context)
    {
        return WccContextAdapterFactory.createPropertyContextAdapter(context);
    }           
    
    public static IWccTaskbarContextAdapter createTaskbarContextAdapter(IWccContext context)
    {
        return WccContextAdapterFactory.createPropertyContextAdapter(context);
    }         
 
    
    private static final String COPYRIGHT = "Licensed Materials-Property of Northwind" + "\n" + "PS for the Web" +"\n" 
        + "(C)Copyright Northwind Ltd 2000,2006" +"\n" + "All rights reserved" +"\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind Ltd";
    
    
    private static final String ADAPTER_REFERENCE = "WccContextAdapterFactory.ADAPTER_REFERENCE";
}
