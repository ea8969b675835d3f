package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

public class SJctrLocalTgNameColumnFromCreateHaPairVolInfo extends SJctrLocalTgNameColumnFromCreatePairVolInfo {
  public SJctrLocalTgNameColumnFromCreateHaPairVolInfo( String header ){
    super(header);
  }
    
  /**//**
*設定対象IndexオブジェクトからPort IDを取得する
*@param index 設定対象となるデータ
*@return Port ID
*/
  protected short getPortId(Object index){
    SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)index;
    // Port and host group both come from the LUN detail of the HA pair, so the two IDs always
    // describe the same path.
    return pairInfo.getLunDetail().getSPort() ;
  }
    
  /**//**
*設定対象IndexオブジェクトからiSCSI HG IDを取得する
*@param index 設定対象となるデータ
*@return iSCSI HG ID
*/
  protected short getHgTgId(Object index){
    SJctrCreateHaPairVolInfo pairInfo = (SJctrCreateHaPairVolInfo)index;
    // Used only when the port found for getPortId is an iSCSI port.
    return pairInfo.getLunDetail().getSHostGroup();
	}

}
