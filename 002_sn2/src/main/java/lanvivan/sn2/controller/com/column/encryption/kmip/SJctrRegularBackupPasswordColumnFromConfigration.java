/*
 * Supplies a table column that shows a fixed mask for the automatic-backup password of a
 * configuration object. The mask appears only when isSVOS8E and getRegularbackupEnabled both hold
 * and a password is present; every other case shows "-". The password is read only to test it for
 * null and is never placed in the display string.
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
 * パスワードのカラム情報.
 * パスワードの表示文字列生成処理を定義したクラス.
 */
public class SJctrRegularBackupPasswordColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrRegularBackupPasswordColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("PASSWORD"));	// パスワード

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

		// This is the result when the version or automatic-backup check fails, or when no password
		// is set.
		String rtn = "-";

		SJctrConfiguration config = (SJctrConfiguration)dataList.get(0);

		// Unlike the automatic-backup column, this check does not consult getEnabled.
		if (config.isSVOS8E() && config.getRegularbackupEnabled()) {

			// The value is held only for the null test below.
			String strPass = config.getRegularbackupPasswd();

			// Only null counts as absent, so an empty string still shows the mask.
			if (strPass != null) {
				rtn = "******";
			}

		}

		return rtn;
	}

}
