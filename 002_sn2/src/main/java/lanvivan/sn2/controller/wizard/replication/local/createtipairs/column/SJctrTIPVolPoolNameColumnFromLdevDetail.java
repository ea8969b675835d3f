/*
 * Shows the TIP-Vol pool name for rows indexed by an LDEV detail. It inherits getNeedModelKind and
 * toDispString from the port LUN variant and replaces only how the row's key is derived.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetTIPVolPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LdevDetailに紐づくTIP-Vol Pool名を求める。
 * 
 */
public class SJctrTIPVolPoolNameColumnFromLdevDetail extends SJctrTIPVolPoolNameColumnFromPortLunDetail {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrTIPVolPoolNameColumnFromLdevDetail(String t10piCode) {
		super(t10piCode);
		setPartsId("PL_NAME_ID");
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		List<Object> list = new ArrayList<Object>();

		// Keyed by getLdevIndexKey of the LDEV detail, which must match the keys stored in the
		// pool name map.
		int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey((SJmoLdevDetail)index);
		Map<Integer, SJmoPoolNameInfo> ldevPoolMap =
				(Map<Integer, SJmoPoolNameInfo>)modelData.get(SJctrGetTIPVolPoolNameInfo.class).get(0);
		// An LDEV missing from the map yields an empty list, and toDispString then returns "".
		SJmoPoolNameInfo poolNameInfo = ldevPoolMap.get(ldevIndexKey);
		if (poolNameInfo != null) {

			list.add(poolNameInfo);
		}

		return(list);
	}

}
