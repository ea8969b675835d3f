/*
 * Pairs a P-VOL index and an S-VOL index with an error result, and orders itself by P-VOL index
 * first, then S-VOL. It can be compared with another instance of itself or with an
 * SJmoReplicationPairVolInfo. Any other argument, including null, compares as 0.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairsErrorInfo implements Comparable<Object> {

  private SJmoLdevIndex pVolIndex = null;
  private SJmoLdevIndex sVolIndex = null;

  private SJctrError errorInfo = null;

  public SJctrCreatePairsErrorInfo(SJmoLdevIndex pVol, SJmoLdevIndex sVol, SJctrError error){
    pVolIndex = pVol;
    sVolIndex = sVol;
    errorInfo = error;
  }

  public SJctrError getErrorInfo(){
    return errorInfo;
  }

  @Override
  public int compareTo(Object obj) {
    int ret = 0;
    if(obj instanceof SJctrCreatePairsErrorInfo){
      SJctrCreatePairsErrorInfo createPairError = (SJctrCreatePairsErrorInfo)obj;
      // The S-VOL comparison only breaks ties, so entries with different P-VOLs are ordered by
      // P-VOL alone.
      ret = pVolIndex.compareTo(createPairError.pVolIndex);
      if(ret == 0){
        ret = sVolIndex.compareTo(createPairError.sVolIndex);
      }
    }
    else if(obj instanceof SJmoReplicationPairVolInfo){
      SJmoReplicationPairVolInfo pairInfo = (SJmoReplicationPairVolInfo)obj;
      ret = pVolIndex.compareTo(pairInfo.getPVolIndex());
      if(ret == 0){
        ret = sVolIndex.compareTo(pairInfo);
      }
    }


    return ret;
  }

}
