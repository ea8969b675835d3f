package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;

public class SJctrLocalTgNameColumnFromCreateTcPairVolInfo
  extends SJctrLocalTgNameColumnFromCreatePairVolInfo {
  public SJctrLocalTgNameColumnFromCreateTcPairVolInfo( String header ){
    super(header);
  }

  /**//**
*設定対象IndexオブジェクトからPort IDを取得する
*@param index 設定対象となるデータ
*@return Port ID
*/
  protected short getPortId(Object index){
    SJctrCreateTrueCopyPairVolInfo tcPair = (SJctrCreateTrueCopyPairVolInfo) index;
    // The local port ID is narrowed to short; a value above 32767 would wrap to a negative number.
    return (short) tcPair.getLocalPortId();
  }
    
  /**//**
*設定対象IndexオブジェクトからiSCSI HG IDを取得する
*@param index 設定対象となるデータ
*@return iSCSI HG ID
*/
  protected short getHgTgId(Object index){
    SJctrCreateTrueCopyPairVolInfo tcPair = (SJctrCreateTrueCopyPairVolInfo) index;
    // The local host group ID is narrowed to short in the same way as the port ID.
    return (short) tcPair.getLocalHgId();
  }

}
