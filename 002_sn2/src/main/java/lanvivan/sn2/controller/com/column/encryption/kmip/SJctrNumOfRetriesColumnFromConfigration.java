/*
 * Supplies a numeric table column for the retry count in a configuration object. toDispString
 * shows the count as decimal text when the configuration is enabled and "-" otherwise. getNumber
 * returns the raw count for sorting whether or not the row is enabled. Like the port column, it
 * returns sort type 1.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * リトライ回数のカラム情報.
 * リトライ回数の表示文字列生成処理を定義したクラス.
 */
public class SJctrNumOfRetriesColumnFromConfigration extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrNumOfRetriesColumnFromConfigration(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("RETRY_TIMES"));	// リトライ回数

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
		return 1;
	}

	/**
	 * データ表示用の文字列を返す.
	 * @param dataList データの Collection.
	 * @return 表示用の文字列.
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// Only the first element is read, so an empty list throws IndexOutOfBoundsException.
		SJctrConfiguration data = (SJctrConfiguration)dataList.get(0);

		String rtn = "-";

		if(data.getEnabled()) {

			// Integer.toString gives plain digits with no grouping; for example, 3 becomes "3".
			rtn = Integer.toString(data.getRetryTimes());

		}

		return rtn;
	}

	/**
	 * プライマリーキーのオブジェクトよりソート時の数値を取得する.
	 * @param dat プライマリーキーのオブジェクト.
	 * @return ソート用の数値.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		// The row's primary-key object must be a configuration object, or a ClassCastException is
		// thrown.
		SJctrConfiguration data = (SJctrConfiguration)getPrimaryKeyObject(dat);

		// The int count widens to long without loss. The enabled flag is not checked here, so a
		// row shown as "-" still sorts by its stored count.
		return data.getRetryTimes();
	}
}
