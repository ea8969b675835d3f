package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**//**
*ローカルストレージ上のHostGroup Nameを取得する為のコントローラです。
*iSCSIポートである場合は、Target Name を表示します。
*  Port Number, HostGroup IDからiSCSIターゲット情報のリスト(Target Name等を取得する為)を得て、絞込を行う場合に使用します。
*/
public abstract class SJctrLocalTgNameColumnFromCreatePairVolInfo extends SJctrIscsiTargetNameColumn {
  /**//**
*@param header テーブルカラムヘッダ名称
*/
  public SJctrLocalTgNameColumnFromCreatePairVolInfo( String header ){
    super(header);
  }
    
  /**//**
*設定対象IndexオブジェクトからPort IDを取得する
*@param index 設定対象となるデータ
*@return Port ID
*/
  abstract protected short getPortId(Object index);
    
  /**//**
*設定対象IndexオブジェクトからiSCSI HG IDを取得する
*@param index 設定対象となるデータ
*@return iSCSI HG ID
*/
  abstract protected short getHgTgId(Object index);

  /**//**
*引数で指定される RowInfo と、
*読み込まれているデータ（データ型をキーとするマップの形式）から、テーブルの表示に必要なモデルデータを抽出して、そのリストを返却します。
*このカラムの場合は、SJmoIscsiTargetInfo となります。
*@param index RowInfo
*@param data 読み込み済データマップ。データ型をキーにしてデータの集合を管理しています。
*@return SJmoIscsiTargetInfo を要素とするリスト(ポート情報が無い場合は null 要素1個)
*@see SJmoIscsiTargetInfo
*/
 public List<SJmoIscsiTargetInfo> getNeedModelData(Object index, Map<Class<?>, List<?>> data){
    List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>();

    // Only the port number is set on the index used for the lookup; the host group plays no part
    // until the port is known to be iSCSI.
    short portId = this.getPortId(index);
    SJmoPortIndex portIndexObj = new SJmoPortIndex();
    portIndexObj.setSPort(portId);

    SJmoPortDetail portDetail = null;
    List<SJmoPortDetail> portDetailList =  (List<SJmoPortDetail>)data.get(SJmoGetPortDetail.class);
    //ポート情報
    portDetail = (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList, portIndexObj);
    if( portDetail == null ){
      //ポート情報が無い場合は null 要素を返す
      retList.add(null);
      return retList;
    }

    //iSCSIポートかどうか判定
    if( SJctrIscsiUtility.isIscsiPort(portDetail) ){
      //iSCSI Target情報
      List<SJmoPortIscsiTargetInfo> portIscsiTargetList =  (List<SJmoPortIscsiTargetInfo>)data.get(SJmoGetPortIscsiTargetInfo.class);
      //port情報を作ってdetail取得
      SJmoPortLunDetail portLunDetail = new SJmoPortLunDetail();
      portLunDetail.setSPort(portId);
      // Port and host group together select the iSCSI target, so getHgTgId must describe the same
      // path as getPortId.
      portLunDetail.setSHostGroup(this.getHgTgId(index));
      // The result replaces retList, so what the utility returns for no match is what the column
      // receives.
      retList = SJctrIscsiUtility.getIscsiTargetInfoList(portIscsiTargetList, portLunDetail);
    }
    
    return retList;
  }

}
