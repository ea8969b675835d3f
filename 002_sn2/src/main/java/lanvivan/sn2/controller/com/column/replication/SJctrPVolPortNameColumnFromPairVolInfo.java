/*
 * Port name column for local replication pair rows. getNeedModelData caches the LDEV-to-LU-path
 * map and binary-searches the port detail list for the port of the P-VOL's first LU path. A P-VOL
 * without paths gets a placeholder port with an empty name. getObject reuses the cached map to
 * give each row a port index, and createObjectComparator orders rows by SJmoPortIndex.compareTo.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolPortNameColumnFromPairVolInfo extends
		SJctrPortNameColumnFromPortDetail {

	/**
	 * Shared fallback that getObject returns for rows at position 256, rows without a P-VOL index
	 * and rows without an LU path. It is one instance for all of them, and setSPort changes it in
	 * place.
	 */
	protected SJmoPortIndex defPortIndex = null;
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	/**
	 * Port number getObject stores for a P-VOL with no LU path.
	 */
	protected final short LUNPATH_NOTHING = -2;

	public SJctrPVolPortNameColumnFromPairVolInfo(String key) {
		super(key);

		defPortIndex = new SJmoPortIndex();
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// Requests the port detail list that getNeedModelData searches.
		list.add(SJmoGetPortDetail.class);

		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();

		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) index;
		if (pairVolInfo.isVolPos(256)) {	//	このボリューム位置ではLUパス情報を検索しない
			return retList;
		}

		Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap =
			(Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
		this.ldevLUPathInfoMap = ldevLUPathInfoMap;

		SJmoLdevIndex pVolIndex = pairVolInfo.getPVolIndex();

		if (pVolIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get( SJctrReplicationUtility.getLdevIndexKey(pVolIndex) );
			if (portLunDtlList != null) {
				SJmoPortDetail portDtl = null;
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);

				List<SJmoPortDetail> portDtlList =
					(List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);

				// portDtlList must be sorted consistently with how its elements compare to the LU
				// path detail. A miss adds null, which is shown as "?".
				@SuppressWarnings("unchecked")
				int portIndex = Collections.<SJmoPortLunDetail>binarySearch(portDtlList, portLunDtl);
				if( portIndex >= 0) {
					portDtl = portDtlList.get(portIndex);
				}
				retList.add(portDtl);
			} else {
				// A placeholder with an empty display name makes the cell blank instead of "-" or
				// "?".
				SJmoPortDetail portDtl = new SJmoPortDetail();
				portDtl.setStrPortDisplayName( "" );	//PORTなし
				retList.add(portDtl);
			}
		}
		
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "-";

		if (!dataList.isEmpty()) {
			SJmoPortDetail PortDtl = (SJmoPortDetail) dataList.get(0);

			if (PortDtl != null) {
				ret = PortDtl.getStrPortDisplayName();
			} else {
				ret = "?";
			}
		}

		return ret;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {

		// Starts from the shared defPortIndex, which is returned as is for position 256 and for a
		// missing P-VOL index.
		SJmoPortIndex	ret = defPortIndex;

		SJmoLocalReplicationPairVolInfo primaryKeyObj =
			(SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
		if (primaryKeyObj.isVolPos(256)) {	//	このボリューム位置では既定のポートインデックスを返す
			return ret;
		}

		SJmoLdevIndex	pVolIndex = primaryKeyObj.getPVolIndex();
		if (pVolIndex != null) {
			// Requires ldevLUPathInfoMap to have been set by an earlier getNeedModelData call.
			List<SJmoPortLunDetail> portLunDtlList =
				ldevLUPathInfoMap.get( SJctrReplicationUtility.getLdevIndexKey(pVolIndex) );
			if ((portLunDtlList != null) && (!portLunDtlList.isEmpty())) 
			{

				SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);
				// An LU path detail is itself an SJmoPortIndex, so the first path serves as the
				// row's comparison key.
				SJmoPortIndex portIndex = luPathInfo;
				ret = portIndex;
			} else {
				// Writes -2 into the shared default, so every later row that gets defPortIndex
				// also carries port -2.
				ret.setSPort(LUNPATH_NOTHING);
				return ret;
			}
		}

		return ret;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {

		return new Comparator<Object>() {

			@Override
			public int compare(Object o1, Object o2) {

				// Any pair in which either object is not a port index compares as equal (0).
				if (o1 instanceof SJmoPortIndex &&
					o2 instanceof SJmoPortIndex) {

					SJmoPortIndex port1 = (SJmoPortIndex) o1;
					SJmoPortIndex port2 = (SJmoPortIndex) o2;

					return port1.compareTo(port2);
				}

				return 0;
			}
		};
	};

}
