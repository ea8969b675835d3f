package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLocalReplicationAttributeColumnBase extends SJctrLdevAttributeFromLdevDetailColumn  {
  /**//**
*コンストラクタ
*
*@param header テーブルカラムヘッダ名称
*/
  public SJctrLocalReplicationAttributeColumnBase( String header ){
    super( header ) ;
  }
    
  /**//**
*任意のデータオブジェクト（RowInfo)を受け取って、対象となるローカルの LDEV index を返却します。
*@param dat 任意のデータ（オブジェクト）
*@return SJmoLdevIndex Pair情報から取得されたローカルのLDEV index
*/
  abstract protected SJmoLdevIndex getTargetIndex(Object dat);
  
  /**//**
*引数で指定される RowInfo と、
*読み込まれているデータ（データ型をキーとするマップの形式）から、テーブルの表示に必要なモデルデータを抽出して、そのリストを返却します。
*このカラムの場合は、SJmoLdevDetail 情報が必要です。
*@param dat RowInfo
*@param data 読み込み済データマップ。データ型をキーにしてデータの集合を管理しています。
*@return SJmoLdevDetail を1個要素とするリスト(見つからない場合は無効インデックスを設定したもの)
*@see SJmoLdevDetail
*/
  public List<?> getNeedModelData(Object dat, Map<Class<?>, List<?>> data){
    //ローカル依存モデルデータ(LDEV detail情報)
    List<Object> needList = new ArrayList<Object>();
    SJmoLdevIndex volIndex = this.getTargetIndex(dat);
    List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)data.get(SJmoGetLdevDetail.class);
    SJmoLdevDetail rowLdevDetail = new SJmoLdevDetail();
    
    // binarySearch needs the detail list sorted in the order the elements compare against an LDEV
    // index; an unsorted list can miss a present entry and show a blank cell.
    int result = Collections.binarySearch(ldevDetailList, volIndex );
    if( result >= 0 ){
      rowLdevDetail = ldevDetailList.get(result);
    } else {
      // When no detail matches, the new detail gets the invalid index, and toDispString turns that
      // into an empty string instead of "?".
      SJctrCreatePairUtility.setInvalidIndex(rowLdevDetail);
    }

    //保持
    needList.add(rowLdevDetail);
    // The list always holds exactly one element, so toDispString can read index 0 without a size
    // check.
    return needList;
  }

  /**//**
*SJmoLdevDetail から、テーブルの個々のセルに表示する LDEV 属性の文字列を返却します。
*@param needDataList SJmoLdevDetail の要素を持つ List
*@return 表示文字列
*/
  public String toDispString(List<?> needDataList){
    // "?" is shown only when the single element is null.
    String ret = "?";
    //要素単独を対象とする。
    SJmoLdevDetail ldevDetail = (SJmoLdevDetail)needDataList.get(0);
   
    if(null != ldevDetail ){
      //無効インデックスである場合には、空文字にする。
      if( -1 == ldevDetail.getSLdkc() && -1 == ldevDetail.getSCu() && -1 == ldevDetail.getSLdev()){
        ret = "";
      } else {
        SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        ret = util.toLdevAttributeDisplay(ldevDetail);
      }
    }
    return ret;
  }

}
