/*
 * Gives the inherited T10PI column its key LDEV for each HA pair row. getKeyData resolves the
 * pair's local volume through the HA utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**//**
*ローカルストレージの T10PI モードを取得する為のコントローラです。
*  論理構成からリモートレプリケーションに登録されたローカルストレージ情報からT10PIの有効無効を判断し、表示から取得（変更）します。
*/
public class SJctrLocalT10PiColumnFromHaPairVolInfo extends SJctrT10PiColumnFromLdevIndex  {
  /**//**
*@param header テーブルカラムヘッダ名称
*/
  public SJctrLocalT10PiColumnFromHaPairVolInfo(String header){
    super(header);
  }

  /**//**
*Pair情報からローカルのデバイスを取得します
*/  
  protected SJmoLdevIndex getKeyData(Object dat_){
    SJmoLdevIndex pVolIndex = null;
    // Rows must be HA pair info; any other row type throws ClassCastException before the lookup.
    pVolIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)dat_);
    return pVolIndex;
  }

}
