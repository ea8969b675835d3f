/*
 * Builds a port-name column for rows that are port LUN entries. Each row is used as a port index
 * and binary-searched in the port detail list from the model data. The match, or null when there
 * is none, becomes the single data element. toDispString turns that element into the port's
 * display name, or "?" when no port matched. Subclasses reuse getPortDetail and this display
 * logic.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポートLUN一覧からのポート名コラムを作成します。
 * 
 */
public class SJctrPortNameColumnFromPortLunDetail extends
		SJctrPortNameColumnFromPortDetail {
	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrPortNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Keeps the parent's kinds and adds the port LUN kind, so port LUN data is loaded as well.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();

		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		SJmoPortDetail portDtl = getPortDetail(luPathInfo, modelData);
		// A null result is added too, so the list always holds one element and toDispString can
		// tell a missing port from no data at all.
		list.add(portDtl);

		return list;
	}

	/**
	 * ポートインデックスからポート詳細を取得します。
	 * 
	 * @param portIndex
	 *            ポートインデックス
	 * @param modelData
	 *            モデルデータ
	 * @return ポート詳細
	 */
	@SuppressWarnings("unchecked")
	protected SJmoPortDetail getPortDetail(SJmoPortIndex portIndex,
			Map<Class<?>, List<?>> modelData) {
		SJmoPortDetail portDtl = null;
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) modelData
				.get(SJmoGetPortDetail.class);
		// The port detail list must be sorted in the order that the port index compares by, or the
		// search result is not reliable; a negative result means no match and leaves null.
		int search = Collections.binarySearch(portDtlList, portIndex);
		if (search >= 0) {
			portDtl = portDtlList.get(search);
		}
		return portDtl;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		// An empty list shows as an empty string, while a single null element shows as "?".
		if (!dataList.isEmpty()) {
			SJmoPortDetail portDetail = (SJmoPortDetail) dataList.get(0);
			if (portDetail == null) {
				// 該当するポート情報が見つからない場合は"?"を表示
				ret = "?";
			} else {
				ret = portDetail.getStrPortDisplayName();
			}
		}
		return ret;
	}
}
