/*
 * Supplies a table column showing Yes or No for automatic backup, read from a configuration
 * object. The answer appears only when both isSVOS8E and getEnabled hold; otherwise the cell shows
 * "-". The text is fetched at display time through the owning table's utility.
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
 * 自動バックアップ設定のカラム情報.
 * 自動バックアップ設定の表示文字列生成処理を定義したクラス.
 */
public class SJctrRegularBackupColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrRegularBackupColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("REGULAR_BACKUP"));	// 自動バックアップ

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

		// This is the result when either outer condition fails.
		String rtn = "-";

		SJctrConfiguration config = (SJctrConfiguration)dataList.get(0);

		// Both must be true before getRegularbackupEnabled is read. For example, isSVOS8E true
		// with getEnabled false shows "-" even when automatic backup is on.
		if (config.isSVOS8E() && config.getEnabled()) {
			// 自動バックアップ
			if (config.getRegularbackupEnabled()) {
				rtn = getTable().getComUtility().getGuidance("YES");
			}
			else {
				rtn = getTable().getComUtility().getGuidance("NO");
			}
		}

		return rtn;
	}

}
