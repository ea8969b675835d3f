/*
 * Gives the inherited T10PI column its key LDEV for each Universal Replicator pair row. getKeyData
 * resolves the pair's local volume through the remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrLocalT10PiColumnFromUrPairVolInfo extends SJctrT10PiColumnFromLdevIndex {

  public SJctrLocalT10PiColumnFromUrPairVolInfo(String header){
    super(header);
  }

  /**//**
*Pair情報からローカルのデバイスを取得します
*/  
  protected SJmoLdevIndex getKeyData(Object dat_){
    SJmoLdevIndex pVolIndex = null;
    // Rows must be Universal Replicator pair info, or the cast throws.
    pVolIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo)dat_);
    return pVolIndex;
  }

}
