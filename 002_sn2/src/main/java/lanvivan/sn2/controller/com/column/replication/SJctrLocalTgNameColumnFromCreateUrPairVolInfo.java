package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;

public class SJctrLocalTgNameColumnFromCreateUrPairVolInfo
  extends SJctrLocalTgNameColumnFromCreatePairVolInfo {

  public SJctrLocalTgNameColumnFromCreateUrPairVolInfo(String header) {
    super(header);
  }

  /**
   * 設定対象Indexオブジェクトから Port ID を取得する
   * 
   * @param index 設定対象となるデータ
   * @return Port ID
   */
  @Override
  protected short getPortId(Object index) {
    SJctrCreateUniversalReplicatorPairVolInfo urPair = (SJctrCreateUniversalReplicatorPairVolInfo) index;
    // Uses the LU path of the P-VOL, so this column reads the primary volume's port.
    return urPair.getPVolLuPath().getLuPath().getSPort();
  }

  /**
   * 設定対象IndexオブジェクトからiSCSI HG IDを取得する
   * 
   * @param index 設定対象となるデータ
   * @return iSCSI HG ID
   */
  @Override
  protected short getHgTgId(Object index) {
    SJctrCreateUniversalReplicatorPairVolInfo urPair = (SJctrCreateUniversalReplicatorPairVolInfo) index;
    // The host group comes from the same P-VOL LU path as getPortId, keeping both IDs on one path.
    return urPair.getPVolLuPath().getLuPath().getSHostGroup();
  }

}
