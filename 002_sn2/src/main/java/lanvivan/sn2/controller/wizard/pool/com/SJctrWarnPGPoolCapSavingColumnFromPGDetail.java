/*
 * Shows, for each row, the largest capacity reduction rate the pool gives, with the text taken
 * from the superclass's pool detail column. toDispString builds the text once, keeps it, and turns
 * it into a number. getNumber returns that number, so it gives -2 until toDispString has run.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolFMCReducedRateColumnFromPoolDetail;

/**
 * プールに登録されている場合、得られる最大容量削減率を表すクラスです。
 *
 */
public class SJctrWarnPGPoolCapSavingColumnFromPGDetail extends
		SJctrPoolFMCReducedRateColumnFromPoolDetail {

	private String strPoolCapSaving = null;		// プール最大容量削減率の文字列
	private long poolCapSaving = -2;			// プール最大容量削減率の率

	/**
	 * コンストラクタです。
	 *
	 * @param key(カラムのキー)
	 */
	public SJctrWarnPGPoolCapSavingColumnFromPGDetail(String key) {
		super(key);
		setPartsId("POOL_CAP_SAVING");

	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		List<?> poolDtlList =
				basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return poolDtlList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The text is worked out only on the first call. Later calls return it unchanged, whatever
		// dataList they pass.
		if (strPoolCapSaving == null) {
			strPoolCapSaving = super.toDispString(dataList);

			// "?" means there is no information. It maps to -2, the same value the field starts
			// with.
			if (strPoolCapSaving.equals("?")) {
				poolCapSaving = -2;
				// 情報なし
			} else if (strPoolCapSaving.equals(SJctrPoolUtility.HAIFUN_STR)) {
				poolCapSaving = SJctrPoolUtility.HAIFUN_NUM;
				// データ無し
			} else {
				// Any other text is expected to be a plain integer. Text that does not parse falls
				// back to -2, the same value as "no information".
				try {
					poolCapSaving = Long.parseLong(strPoolCapSaving);	// 数字文字列を数値化
				} catch (NumberFormatException e) {
					poolCapSaving = -2;
					// ありえない
				}
			}
		}

		return strPoolCapSaving;

	}

	/**
	 * The dat argument is ignored. Every row gets the single value parsed in toDispString.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		return poolCapSaving;
	}

}
