package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.pager.Pageable;

/**
 * Wraps an access type with the pager settings needed to list it as a Pageable.
 */
public class AccessTypeVO implements Pageable
{
  private AccessType at;
  private PagerInfo pagerInfo;

  /**
   * Constructor.
   */
  public AccessTypeVO()
  {
    
  }
  /**
   * Constructor.
   * @param at
   * @param pagerInfo
   */
  public AccessTypeVO(AccessType at, PagerInfo pagerInfo)
  {
    this.pagerInfo = pagerInfo;
    this.at = at;
  }

  /**
   * Returns the name of the pager implementation class.
   * @return pagerImpl
   */
  public String getPagerImpl()
  {
    // All pager getters delegate to pagerInfo. With the no-argument constructor pagerInfo is null
    // and these calls throw NullPointerException.
    return pagerInfo.getPagerImpl();
  }

  /**
   * Returns the pager implemenation args.
   * @return pagerImplArgs
   */
  public Object[] getPagerImplArgs()
  {
    return pagerInfo.getPagerImplArgs();
  }

  /**
   * Returns the name of the entry factory implementation class.
   * @return entryFactoryImpl
   */
  public String getEntryFactoryImpl()
  {
    return pagerInfo.getEntryFactoryImpl();
  }

  /**
   * Returns the entryFactoryImpl args.
   * @return entryFactoryImplArgs
   */
  public Object[] getEntryFactoryImplArgs()
  {
    return pagerInfo.getEntryFactoryImplArgs();
  }

  /** 
   * Indicates whether sorting should be reversed.
   * @return always false.
   */
  public boolean isReverse()
  {
    // The sort order is never reversed.
    return false;
  }

  /**
   * toString method returns the specified AccessType.
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    // Delegates to at, so at must be set.
    return at.toString();
  }
  
  /**
   * Returns the specified AccessType object.
   * 
   * @return the access type
   */
  public AccessType getAccessType() {
    return at;
  }
}
