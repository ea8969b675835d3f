/*
 * Builds the pair topology ID column for Thin Image pair rows. For each row it gathers the pair
 * and the first local replication pair manager from the model map. It then lets the table's
 * replication utility, given the LDEV utility as well, produce the display text.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Thin Image ペア情報のペアトポロジIDカラム.
 * 
 */
public class SJctrPairTopologyIdColumnFromTiPairInfo extends
		SJctrPairTopologyIDColumnFromPairVolInfo {

	/**
	 * コンストラクタ.
	 * @param componentID コンポーネントID
	 */
	public SJctrPairTopologyIdColumnFromTiPairInfo(String componentID) {
		super(componentID);
	}

	@Override
	public List<?> getNeedModelData(Object primaryKeyObject,
			Map<Class<?>,List<?>> allModelDataMap) {

		ArrayList<Object> ret = new ArrayList<Object>();
		// pairVolInfo
		SJmoLocalReplicationTiPairVolInfo pairVolInfo = (SJmoLocalReplicationTiPairVolInfo)primaryKeyObject;
		ret.add(pairVolInfo);
		//pairInfoMgr（先頭の1件を使用）
		List<?> pairInfoMgrList =(List<?>)allModelDataMap.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Only the first manager is used; the model map must hold a non-empty list under this key,
		// since a missing or empty list makes this line throw.
		SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)pairInfoMgrList.get(0);
		ret.add(pairInfoMgr);
		return ret;
	}

	@Override
	public String toDispString(List<?> modelData) {
		String ret = "?";
		// Any list other than the two-element pair-and-manager list built by getNeedModelData,
		// including null, leaves the question mark.
		if(modelData != null && modelData.size() == 2 ){
			//情報
			SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)modelData.get(0);
			SJmoLocalReplicationPairVolInfoMgr pairMgrInfo = (SJmoLocalReplicationPairVolInfoMgr)modelData.get(1);
			//ユーティリティ
			SJctrReplicationUtility replicaUtility = getTable().getComUtility().getReplicationUtility();
			SJctrLdevUtility ldevUtility = getTable().getComUtility().getLdevUtility();
			ret = replicaUtility.getPairTopologyIdStringForTiPairInfo(pairInfo, pairMgrInfo, ldevUtility);
		}
		return ret;
	}


}
