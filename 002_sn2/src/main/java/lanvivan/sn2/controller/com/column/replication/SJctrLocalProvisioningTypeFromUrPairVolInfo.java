/*
 * Supplies the inherited provisioning-type column with the local LDEV of each Universal Replicator
 * pair row. It overrides getTargetLdevIndex so that the remote replication utility's
 * getLocalVolume resolves the pair's local side.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**//**
*ローカルストレージ装置上のプロビジョニングタイプを取得する為のNUMBER表示コントローラです
*  論理構成からリモートレプリケーションに登録されたローカル情報からプロビジョニングタイプを検索します
*/
public class SJctrLocalProvisioningTypeFromUrPairVolInfo extends SJctrProvisioningTypeColumnFromLdevIndex {
  public SJctrLocalProvisioningTypeFromUrPairVolInfo(String header){
    super(header);
  }
  /**//**
*RowData (ペア情報) からLDEV index (ローカルストレージ装置上のLDEV)を取得する
*/
  protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo ){
    SJmoLdevIndex targetIndex = null;
    // Rows must be Universal Replicator pair info; any other row type throws ClassCastException
    // here.
    targetIndex = SJctrRemoteReplicationUtility.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) rowInfo ) ;
    return targetIndex;
  }

}
