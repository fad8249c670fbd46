/*
 * Tagged list of resources; findRes returns the resource with a tag.
 */
package com.ibm.psw.tv.data;

/**
 * Res list
 */
public final class TvResList extends ATvDataList {

  public TvResList() {
    super(TvRes.class);
  }

  public final TvRes findRes(String tag) {
    return (TvRes)find(tag);
  }

}
