/*
 * Port security column whose rows are keyed by SJctrPortHostGroupTableKey. getNeedModelData finds
 * the port detail for each key by binary search, using host group info for fibre keys and iSCSI
 * target info otherwise. It returns that record, or null, as a one-element list for the inherited
 * display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

//ホストグループマネージャでのホスト詳細で使う
//ハッシュテーブルキーはSJctrPortHostGroupTableKey
public class SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey  extends SJctrPortSecuritySwitchColumnFromPortDetail {

	public SJctrPortSecuritySwitchColumnFromPortHostGroupTableKey(String key) {
		super(key);
		// Overrides the SECURITY parts ID set by the parent constructor.
		setPartsId("PORT_SEC");
	}
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		SJmoPortDetail data=null;
		List<SJmoPortDetail> list=new ArrayList<SJmoPortDetail>();
		//リンクデータ、ポート情報(ポートイー)からポートのモデルVoを突合させて検索
		SJctrPortHostGroupTableKey ptHginfo=(SJctrPortHostGroupTableKey)index;
		List<SJmoPortDetail> ptDetailList=(List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
		int portIdx;
		if(ptHginfo.isFibre()){
			// As in the matching port name column, the port detail list must be sorted in the
			// order its elements' compareTo uses against this key.
			portIdx=Collections.binarySearch(ptDetailList,ptHginfo.getPortHostGroupInfo());
		}else{
			portIdx=Collections.binarySearch(ptDetailList,ptHginfo.getPortIscsiTargetInfo());
		}
		if(portIdx>=0){
			data=ptDetailList.get(portIdx);
		}
		list.add(data);
		return list;
	}

}
