/*
 * Resolves the iSCSI target info shown for one table row. A subclass maps the row to a volume
 * index, and the volume's display LU path is looked up in a shared volume-to-LU-path map. The port
 * of that path is found in the port detail list, and only when that port is an iSCSI port is its
 * target info list returned.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrIscsiTargetNameColumnFromLdevIndex extends SJctrIscsiTargetNameColumn {
	/** ストレージ上の全ベースボリュームとLUパスの対応表情報 */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	public SJctrIscsiTargetNameColumnFromLdevIndex(String key) {
		super(key);
	}
	/**
	 * テーブルソースのモデルデータからターゲットのデバイス番号を取得する抽象メソッド
	 * @param rowInfo テーブルソース
	 * @return ターゲットのデバイス番号
	 */
	abstract protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo);

	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
	{
		List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>();

		// The map is taken as the first element of the SJctrGetLDEVLUPathInfo entry, through an
		// unchecked cast.
		if(ldevLUPathInfoMap == null){
			//ストレージ上の全ベースボリュームとLUパスの対応表を取得する
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)
								modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		}

		//ターゲットのボリューム(デバイス番号)を取得する
		SJmoLdevIndex targetIndex = this.getTargetLdevIndex(index);
		//取得したボリュームの表示用LUパス情報(最小のLUパス)を取得する
		SJmoPortLunDetail portLunDetail = SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(targetIndex, ldevLUPathInfoMap);
		// A volume with no LU path returns the empty list.
		if(portLunDetail != null){
			//取得したLUパスのポート情報を取得する
			List<SJmoPortDetail> portDetailList = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
			SJmoPortDetail portDetail = (SJmoPortDetail)SJctrIscsiUtility.getPortInfoByPortIndex(portDetailList, portLunDetail);
			if(portDetail != null){//ポートが取得できた場合
				// A port that is found but is not an iSCSI port also leaves the list empty.
				if(SJctrIscsiUtility.isIscsiPort(portDetail)){
					List<SJmoPortIscsiTargetInfo> portIscsiTargetList= (List<SJmoPortIscsiTargetInfo>)
																		modelData.get(SJmoGetPortIscsiTargetInfo.class);
					//取得したポートがiSCSIポートの場合はそのポートのターゲット情報を取得する
					retList = SJctrIscsiUtility.getIscsiTargetInfoList(portIscsiTargetList, portLunDetail);
				}
			}
			else{//ポートが取得できなかった場合は、リターンリストにnullを設定しておく
				// A single null entry, unlike the empty list, marks an LU path whose port could
				// not be found in the port detail list.
				retList.add(null);
			}
		}
		return retList;
	}
}
