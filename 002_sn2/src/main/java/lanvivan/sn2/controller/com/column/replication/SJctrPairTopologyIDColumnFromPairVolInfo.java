/*
 * Builds the pair topology ID text for one local replication pair volume row. getNeedModelKind
 * asks for the pair volume info manager model, getNeedModelData packs the row object and the first
 * fetched manager into a list, and toDispString unpacks that list and passes both, with the LDEV
 * utility, to the replication utility. The list order, row first and manager second, is the
 * contract between the last two methods.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrPairTopologyIDColumnFromPairVolInfo extends SJctrColumn {


	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 *
	 * @param key カラムIDに対応する値
	 */
	public SJctrPairTopologyIDColumnFromPairVolInfo(String key) {
		super(key);
		// The column is keyed by the TOPO_ID parts ID, and this class has no initGuidance override
		// of its own.
		setPartsId("TOPO_ID");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// Throws ClassCastException if the row index is not a local pair volume info record.
		list.add((SJmoLocalReplicationPairVolInfo)index);
		// Only the first manager fetched for the kind declared in getNeedModelKind is used; if the
		// map has no entry for that class, get returns null and this line throws.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		list.add(pairMgr);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null list or one whose size is not exactly two keeps the "?" placeholder.
		if( null != dataList && 2 == dataList.size() ){

			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo)dataList.get(0);
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)dataList.get(1);
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
			ret = replicaUty.getPairTopologyIdStringForPairVolInfo(pairInfo, pairInfoMgr, ldevUtil);
		}
		return ret;
	}
}
