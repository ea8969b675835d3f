/*
 * Builds a remount-device column for rows that are LDEV details. Each row's LDEV key is checked
 * against a set of replace-target S-VOL keys from the model data. A key in the set gives the "not
 * required" guidance text, and any other key gives the "required" text. Both texts are loaded in
 * initGuidance, so it must run before rows are built, or both texts stay empty. If no set is
 * available, the row shows "?".
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetReplaceSVOLInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV一覧からのリマウントデバイス列を構築します。
 * 
 */
public class SJctrRemountDeviceColumnFromLdevDetail extends SJctrColumn {
	/**
	 * Empty until initGuidance loads the text for the "REQUIRE" key.
	 */
	private String str_Require = "";
	/**
	 * Empty until initGuidance loads the text for the "NOT_REQUIRE" key.
	 */
	private String str_NotRequire = "";

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrRemountDeviceColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("REMOUNT_DEV");
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		str_Require = util.getGuidance("REQUIRE");
		str_NotRequire = util.getGuidance("NOT_REQUIRE");
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	// リマウントデバイス取得処理
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new list with no parent kinds; only the port LUN kind is requested.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<String> list = new ArrayList<String>();
		@SuppressWarnings("unchecked")
		List<Set<Integer>> replaceSVolSetList = (List<Set<Integer>>) modelData
				.get(SJctrGetReplaceSVOLInfo.class);
		// With no set, membership cannot be decided, so "?" is used as the data.
		if (!replaceSVolSetList.isEmpty()) {
			SJmoLdevDetail ldevIndex = (SJmoLdevDetail) index;
			// The key must be in the same form as the keys stored in the set; a row whose key is
			// in the set needs no remount.
			int ldevIndexKey = SJctrReplicationUtility
					.getLdevIndexKey(ldevIndex);
			Set<Integer> replaceSVolSet = replaceSVolSetList.get(0);
			if (replaceSVolSet.contains(ldevIndexKey)) {
				list.add(str_NotRequire);
			} else {
				list.add(str_Require);
			}
		} else {
			list.add("?");
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// getNeedModelData always adds exactly one string, so the first element is the display
		// text.
		return (String) dataList.get(0);
	}
}
