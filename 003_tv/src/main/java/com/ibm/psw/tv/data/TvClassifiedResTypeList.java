package com.ibm.psw.tv.data;

/**
 * The resource types an application supports.
 */
public final class TvClassifiedResTypeList extends ATvDataList {

  public TvClassifiedResTypeList() {
    super(TvResType.class);
  }

}
