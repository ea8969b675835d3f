/*
 * Finds the host group or iSCSI target record that a port LU path table row refers to, and shows
 * it as a name. getNeedModelData first binary-searches the port host group list in the model data
 * map for the row's port info. It searches the port iSCSI target list only when no port entry was
 * found there. Inside the matched port it sorts that port's list in place and binary-searches with
 * a key built from the row's port and host group number. The one-element list it returns, holding
 * null when nothing matched, is what toDispString receives.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * ポート Luパス テーブル用ホストグループ名カラムコントローラー
 */
public class SJctrHGNameColumnFromPortLunTableKey extends SJctrHostGroupNameColumnFromPortHostGroupTableKey {

	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHGNameColumnFromPortLunTableKey(String key) {
		super(key);
	}
	
	@Override
	public List<?> getNeedModelData(Object index ,Map<Class<?>, List<?>> modelData) {
		
		// UIカラムコントローラーで必要なモデル取得
		
		ArrayList<Object> list = new ArrayList<Object>();
		Object data = null;
		
		// 行パラメータ取得
		SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
		
		// The map is keyed by model kind class, so a kind that was not loaded yields null here;
		// the null and size checks below cover that.
		List<SJmoPortHostGroupInfo> ptHgList = (List<SJmoPortHostGroupInfo>)modelData.get(SJmoGetPortHostGroupInfo.class);
		List<SJmoPortIscsiTargetInfo> ptITList = (List<SJmoPortIscsiTargetInfo>)modelData.get(SJmoGetPortIscsiTargetInfo.class);
		
		int portIdx = -1;
		if(ptHgList != null && ptHgList.size() > 0) {
			// The binary search relies on ptHgList already being ordered against the row's port
			// info, because it is not sorted here. A negative result means no matching port.
			portIdx = Collections.binarySearch(ptHgList,ptLunInfo.getPortLunInfo());
		}
		// portIdx stays -1 when the list is null or empty, which sends control to the iSCSI
		// branch. A port that is found but lacks the host group does not fall back to iSCSI.
		if (portIdx >= 0) {
			// 取得データあり
			
			// ホストグループ情報取得
			ArrayList<SJmoHostGroupInfo> hgList = ptHgList.get(portIdx).getAlPortHostGroup();
			
			// 対象のホストグループ情報取得
			SJmoHostGroupIndex hgKey = new SJmoHostGroupIndex();
			hgKey.setSPort(ptLunInfo.getPortLunInfo().getSPort());
			hgKey.setSHostGroup(ptLunInfo.getPortLunDetail().getSHostGroup());
			// ソート
			Collections.sort(hgList);
			int hgIdx = Collections.binarySearch(hgList,hgKey);
			
			if (hgIdx >= 0) {
				// 取得データあり
				data = hgList.get(hgIdx);
			}
			
		}
		else {
			// ホストグループが取得できなかった場合、iscsiターゲット情報取得
			
			if(ptITList != null && ptITList.size() > 0) {
				// When ptITList is null or empty, portIdx keeps the negative value from the host
				// group search, so the check below fails and data stays null.
				portIdx = Collections.binarySearch(ptITList,ptLunInfo.getPortLunInfo());
			}
			if (portIdx >= 0) {
				// 取得データあり
				
				// Iscsiターゲット情報取得
				ArrayList<SJmoIscsiTargetInfo> itList = ptITList.get(portIdx).getAlPortIscsiTarget();
				
				// 対象のIscsiターゲット情報取得
				SJmoIscsiTargetIndex itKey = new SJmoIscsiTargetIndex();
				itKey.setSPort(ptLunInfo.getPortLunInfo().getSPort());
				// The iSCSI target number is taken from the row's host group field; the row
				// carries no separate target number.
				itKey.setSIscsiTarget(ptLunInfo.getPortLunDetail().getSHostGroup());
				// ソート
				Collections.sort(itList);
				int hgIdx = Collections.binarySearch(itList,itKey);
				
				if (hgIdx >= 0) {
					// 取得データあり
					data = itList.get(hgIdx);
				}
				
			}
		}
		
		// null is added when nothing matched, so the list always has exactly one element.
		list.add(data);
		
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// ホスト情報取得
		
		String strRet = "?";
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		
		// A null entry fails both instanceof tests, so the cell keeps "?".
		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			strRet = util.toHostGroupNameDisplay(hgInfo);
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			// iSCSI
			SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			
			strRet = util.toIscsiTargetAliasDisplay(itInfo);

		}

		return strRet;
	}

}
