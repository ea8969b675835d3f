/*
 * Supplies a table column showing the server host name from a configuration object, or "-" when
 * that configuration is not enabled. It requests no model kinds and returns sort type 0.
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
 * サーバ名のカラム情報.
 * サーバ名の表示文字列生成処理を定義したクラス.
 */
public class SJctrHostNameColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrHostNameColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("HOST_NAME"));	// ホスト名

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

		// Only the first element is used, so an empty list throws IndexOutOfBoundsException.
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);

		// This is shown for a disabled configuration, so no host name appears for it.
		String rtn = "-";

		if(data.getEnabled()) {

			// The host is returned as stored, with no trimming or null check.
			rtn = data.getHost();

		}

		return rtn;
	}
}
