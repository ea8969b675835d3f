/*
 * Builds a remount-device column for rows that are port LUN entries. The LDEV key for each LU path
 * is tested against the first set of replace-target S-VOL keys in the model data. Membership gives
 * the "not required" text, and anything else gives "required". An empty set list gives "?". The
 * two texts are filled in by initGuidance and stay empty strings if it has not run.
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
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポートLUN一覧からのリマウントデバイス列を構築します。
 * 
 */
public class SJctrRemountDeviceColumnFromPortLunDetail extends SJctrColumn {
	/**
	 * Holds the "REQUIRE" guidance text after initGuidance; empty before.
	 */
	private String str_Require = "";
	/**
	 * Holds the "NOT_REQUIRE" guidance text after initGuidance; empty before.
	 */
	private String str_NotRequire = "";

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrRemountDeviceColumnFromPortLunDetail(String key) {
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
		// Does not build on the parent's kinds; the list holds only the port LUN kind.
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
		if (!replaceSVolSetList.isEmpty()) {
			// 置換対象のS-VOLに含まれる場合はリマウント不要
			SJmoPortLunDetail luPath = (SJmoPortLunDetail) index;
			// The key is taken from the LU path itself, so two paths to the same LDEV get the same
			// answer.
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
			Set<Integer> replaceSVolSet = replaceSVolSetList.get(0);
			if (replaceSVolSet.contains(ldevIndexKey)) {
				list.add(str_NotRequire);
			} else {
				list.add(str_Require);
			}
		} else {
			// "?" marks a row whose remount need cannot be decided because no set was provided.
			list.add("?");
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Each data list built here holds exactly one string, which is shown as is.
		return (String) dataList.get(0);
	}
}
