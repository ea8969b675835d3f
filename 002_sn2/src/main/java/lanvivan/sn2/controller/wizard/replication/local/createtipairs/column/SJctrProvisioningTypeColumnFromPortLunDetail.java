/*
 * Builds a provisioning-type column for rows that are port LUN entries. It makes an LDEV index
 * from the row's LDKC, CU and LDEV numbers and binary-searches it in the LDEV detail list. The
 * matched detail is passed to the LDEV utility to get the display text. A row whose LDEV is not
 * found gets an empty list and shows "?".
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートLUN一覧からのプロビジョニングタイプ列を構築します。
 * 
 */
public class SJctrProvisioningTypeColumnFromPortLunDetail extends SJctrVolumeTypeFromLdevDetailColumn {
	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrProvisioningTypeColumnFromPortLunDetail(String key) {
		super(key);
	}

	// ボリューム種別取得処理
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Keeps the parent's kinds and adds the port LUN kind.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();

		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) modelData
				.get(SJmoGetLdevDetail.class);
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		// A new index is made on each call, so rows share no index state.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		// The LDEV detail list must be sorted in the order that LDEV indexes compare by; a
		// negative result leaves the list empty.
		int search = Collections.binarySearch(ldevDtlList, ldevIndex);
		if (search >= 0) {
			SJmoLdevDetail ldevDtl = ldevDtlList.get(search);
			list.add(ldevDtl);
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The "?" default is what an empty list shows.
		String ret = "?";
		if (!dataList.isEmpty()) {
			SJmoLdevDetail ldevDtl = (SJmoLdevDetail) dataList.get(0);
			// Needs the column to be attached to a table before display, because the utility is
			// reached through getTable().
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toVolumeTypeDisplay(ldevDtl);
		}
		return ret;
	}
}
