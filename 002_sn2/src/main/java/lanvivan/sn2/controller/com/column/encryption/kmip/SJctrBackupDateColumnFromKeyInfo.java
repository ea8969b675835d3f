/*
 * Supplies a table column that shows and sorts by a key's backup date, read from a key-info
 * object. toDispString formats the date of the first list element as yyyy/MM/dd HH:mm:ss.
 * getNumber gives the same date as epoch milliseconds, so rows sort in time order rather than as
 * text. initGuidance sets the label and then runs the superclass initialisation.
 */
package lanvivan.sn2.controller.com.column.encryption.kmip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * SJctrColumn class extension
 *
 * 暗号鍵のバックアップ日付のカラム情報.
 * 暗号鍵のバックアップ日付の表示文字列生成処理を定義したクラス.
 */
public class SJctrBackupDateColumnFromKeyInfo extends SJctrColumn {

	/**
	 * Constructor
	 * @param key プライマリーキー
	 */
	public SJctrBackupDateColumnFromKeyInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {

		setLabel(util.getGuidance("BACKUP_DATE"));		// 日付

		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns a fresh empty list, so this column requests no model kind.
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

		// Only the first element is read. An empty list throws IndexOutOfBoundsException, and an
		// element of another type throws ClassCastException.
		SJkmsKeyInfoInterface data = (SJkmsKeyInfoInterface)dataList.get(0);
		// A new SimpleDateFormat is built on each call and uses the default time zone. HH is the
		// 24-hour field, so three in the afternoon shows as 15.
		String rtn = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(data.getBackupDate());

		return rtn;
	}

	@Override
	public int getFilterType() {
		// Of the columns in this package, only this one overrides getFilterType.
		return 8;
	}

	/**
	 * プライマリーキーのオブジェクトよりソート時の数値を取得する.
	 * @param dat プライマリーキーのオブジェクト.
	 * @return ソート用の数値.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		SJkmsKeyInfoInterface data = (SJkmsKeyInfoInterface)getPrimaryKeyObject(dat);

		// getTime gives milliseconds since the epoch, so a later backup gets a larger sort number.
		return data.getBackupDate().getTime();
	}
}
