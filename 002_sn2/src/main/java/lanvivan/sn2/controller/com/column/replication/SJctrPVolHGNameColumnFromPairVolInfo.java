/*
 * Host group name column for local replication pair rows. getNeedModelData takes the P-VOL's first
 * LU path from the LDEV-to-LU-path map and binary-searches the per-port host group list for that
 * path's port. It then keeps the host group with the matching number. toDispString shows "-" for
 * an empty list, "?" for a null match, or the formatted host group name.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHGNameColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * Holds the LU path map from the latest getNeedModelData call, keyed by LDEV index key.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	public SJctrPVolHGNameColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("HG_NAME");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// Requests the per-port host group data that getNeedModelData binary-searches.
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<SJmoHostGroupInfo> retList = new ArrayList<SJmoHostGroupInfo>();

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		// Rows at volume position 256 get an empty list, which toDispString shows as "-".
		if (pairVolInfo.isVolPos(256)) {	//	このボリューム位置ではLUパス情報を検索しない
			return retList;
		}

		@SuppressWarnings("unchecked")
		Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		this.ldevLUPathInfoMap = ldevLUPathInfoMap;

		SJmoLdevIndex pVolIndex = pairVolInfo.getPVolIndex();

		if (pVolIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get( SJctrReplicationUtility.getLdevIndexKey(pVolIndex) );
			// A P-VOL with no LU path adds nothing, so its cell shows "-".
			if (portLunDtlList != null) {
				SJmoHostGroupInfo targetHG = null;
				// Only the first LU path is considered.
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

				//	Port毎のHG情報
				List<SJmoPortHostGroupInfo> portHGList =
					(List<SJmoPortHostGroupInfo>) modelData.get(SJmoGetPortHostGroupInfo.class);

				//	ポートが一致したHG情報
				@SuppressWarnings("unchecked")
				int portIndex = Collections.<SJmoPortLunDetail>binarySearch(portHGList, portLunDtl);
				// binarySearch needs portHGList sorted consistently with how its elements compare
				// to an LU path detail. A negative index means no port matched.
				if( portIndex >= 0) {
					SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);

					List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
					for(SJmoHostGroupInfo hgInfo : hgInfoList) {
						// Takes the first host group whose number equals the LU path's host group
						// number.
						if(hgInfo.getSHostGroup() != portLunDtl.getSHostGroup() )
							continue;
						targetHG = hgInfo;
						break;
					}
				}
				// Adds null when no port or host group matched, which toDispString shows as "?".
				retList.add(targetHG);
			}
		}

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "-";

		if (!dataList.isEmpty()) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) dataList.get(0);

			if (hgInfo != null) {
				SJctrPortUtility util = getTable().getComUtility().getPortUtility();
				ret = util.toHostGroupNameDisplay(hgInfo);
			} else {
				ret = "?";
			}
		}

		return ret;
	}
}
