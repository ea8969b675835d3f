/*
 * Supplies a table column showing Yes or No for the disk-hardware protection setting, read from
 * isProtect on a configuration object. No enabled or version check is made, so every row shows Yes
 * or No rather than "-".
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * ディスクハードウェアによる保護設定のカラム情報.
 * ディスクハードウェアによる保護設定の表示文字列生成処理を定義したクラス.
 */
public class SJctrLocalKeyColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrLocalKeyColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("PROTECT_SET"));	// ディスクハードウエアによる保護

		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public int getSortType() {
		// Table Sort Type
		return 0;
	}

	/**
	 * データ表示用の文字列を返す.
	 * @param dataList データの Collection.
	 * @return 表示用の文字列.
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// This is overwritten by both branches below and only serves as an initial value.
		String rtn = "-";

		SJctrConfiguration config = (SJctrConfiguration)dataList.get(0);

		// isProtect alone decides the result. The KEK protection column reads isProtectKey
		// instead.
		if (config.isProtect()) {
			rtn = getTable().getComUtility().getGuidance("YES");
		}
		else {
			rtn = getTable().getComUtility().getGuidance("NO");
		}

		return rtn;
	}

}
