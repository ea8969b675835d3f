/*
 * Table column that shows a CLPR as a combined name and ID string built by SJctrVpmUtility, and
 * gives each row a numeric value equal to its CLPR number. toDispString reads the first model data
 * entry, while getNumber reads the row's primary key. The numeric value therefore comes from the
 * key, not from the displayed text.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 *
 * <pre>
 * CLPR情報(クラス : SJmoClprInfo)からのカラム(CLPR IDに関するカラム)を作成する。
 * </pre>
 *
 */
public class SJctrClprNameIdColumnFromClprInfo extends SJctrColumn {

	/**
	 * コンストラクタ。 パーツIDを「CLPR」に設定する。
	 * @param ID ID
	 */
	public SJctrClprNameIdColumnFromClprInfo(String ID) {
		super(ID);
		setPartsId("CLPR");
	}

	/**
	 * 当カラムの内容を作成するに当たって 必要なモデルデータクラスのリストを戻す。
	 * @return 必要なモデルデータクラスのリスト
	 */
	@SuppressWarnings("unchecked")
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);

		return alList;
	}

	/**
	 * モデルデータからテーブル表示文字列を作成する。<br>
	 * モデルデータがnullまたはサイズ=0の場合は"?:?"を戻す。
	 * @param dataList dataList モデルデータ
	 * @return テーブル表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// Default "?:?" when the list is null or empty, or when element 0 is not SJmoClprInfo.
		String strRet = "?:?";
		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);
			if (obj instanceof SJmoClprInfo) {
				SJmoClprInfo clprInfo = (SJmoClprInfo) obj;
				// The name and ID formatting is done entirely by
				// SJctrVpmUtility.toClprNameIdDisplay.
				strRet = SJctrVpmUtility.toClprNameIdDisplay(clprInfo);
			}
		}
		return strRet;
	}

	public int getSortType() {
		return 1;
	}

	protected long getNumber(Map<String, Object> dat) {
		// -1 is the result when the row key is missing or is not SJmoClprInfo; otherwise the CLPR
		// number, so CLPR 5 yields 5.
		long lRet = -1;
		Object objKey = getPrimaryKeyObject(dat);

		if (objKey != null && (objKey instanceof SJmoClprInfo)) {
			SJmoClprInfo clprInfo = (SJmoClprInfo) objKey;
			lRet = clprInfo.getSClpr();
		}
		return lRet;
	}

	public int getFilterType() {
		return 3;
	}
}
