/*
 * Supplies a table column showing a key's description, taken from the backup comment of a key-info
 * object. It requests no model kinds, uses sort type 0 and shows the comment unchanged.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * 暗号鍵の説明のカラム情報.
 * 暗号鍵の説明の表示文字列生成処理を定義したクラス.
 */
public class SJctrDescriptionColumnFromKeyInfo extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrDescriptionColumnFromKeyInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("DESCRIPT"));		// 説明

		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns a fresh empty list, so no model kind is requested.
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

		// Only the first element is read, so an empty list throws IndexOutOfBoundsException.
		SJkmsKeyInfoInterface data = (SJkmsKeyInfoInterface)dataList.get(0);
		// There is no fallback, so a null or empty comment is passed through as is, unlike the
		// configuration columns that show "-".
		String rtn = data.getBackupComment();

		return rtn;
	}

}
