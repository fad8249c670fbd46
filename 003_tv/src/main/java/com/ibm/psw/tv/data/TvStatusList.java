package com.ibm.psw.tv.data;

/**
 * The status values an application supports.
 */
public final class TvStatusList extends ATvDataList {

  public TvStatusList() {
    super(TvStatus.class);
  }

}
