/*
 * Shows the TIP-Vol pool name for rows indexed by a port LUN detail. getNeedModelData takes a
 * prepared Map from LDEV index key to pool name info out of modelData and picks the row's entry.
 * toDispString formats that entry through the table's pool utility.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetTIPVolPoolNameInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * PortLUNからTIP-VolのPool名を求める。
 */
public class SJctrTIPVolPoolNameColumnFromPortLunDetail extends SJctrColumn {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrTIPVolPoolNameColumnFromPortLunDetail(String t10piCode) {
		super(t10piCode);
		setPartsId("PL_NAME_ID");
	}

	/** {@inheritDoc} */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		// getNeedModelData reads its map under SJctrGetTIPVolPoolNameInfo.class, which is not in
		// this list. That entry must therefore already be present in modelData.
		list.add(SJmoGetPoolNameInfo.class);

		return(list);
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		List<Object> list = new ArrayList<Object>();

		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		// The key comes from SJctrReplicationUtility.getLdevIndexKey and must match the keys the
		// map was built with.
		int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathInfo);
		Map<Integer, SJmoPoolNameInfo> ldevPoolMap =
				(Map<Integer, SJmoPoolNameInfo>)modelData.get(SJctrGetTIPVolPoolNameInfo.class).get(0);
		// A missing key leaves the list empty, and the cell shows "".
		SJmoPoolNameInfo poolNameInfo = ldevPoolMap.get(ldevIndexKey);
		if (poolNameInfo != null) {

			list.add(poolNameInfo);
		}

		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "";
		if (!dataList.isEmpty()) {

			// Only element 0 is shown. The text comes from the pool utility reached through
			// getTable(), so the column must already belong to a table.
			SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)dataList.get(0);
			SJctrPoolUtility poolUtil = getTable().getComUtility().getPoolUtility();
			ret = poolUtil.toPoolNameDisplay(poolNameInfo);
		}
		return(ret);
	}

 }
