/*
 * Table column that shows a CLPR's name from CLPR information model data. getNeedModelKind asks
 * only for CLPR info data, and toDispString reads the name from the first entry of the data list
 * it is given.
 */
package lanvivan.sn2.controller.com.column.vpm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 *
 * <pre>
 *  CLPR情報(クラス : SJmoClprInfo)からのカラム(CLPR名称に関するカラム)を作成する。
 * </pre>
 *
 */
public class SJctrClprNameColumnFromClprInfo extends SJctrColumn {

	/**
	 * コンストラクタ。 パーツIDを「CLPR_NAME」に設定する。
	 * @param ID ID
	 */
	public SJctrClprNameColumnFromClprInfo(String ID) {
		super(ID);
		setPartsId("CLPR_NAME");
	}

	/**
	 * 当カラムの内容を作成するに当たって 必要なモデルデータクラスのリストを戻す。
	 * @return 必要なモデルデータクラスのリスト
	 */
	@SuppressWarnings("unchecked")
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new list is built on each call, holding the single CLPR info key class.
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);

		return alList;
	}

	/**
	 * モデルデータからテーブル表示文字列を作成する。<br>
	 * モデルデータがnullまたはサイズ=0の場合は"?"を戻す。
	 * @param dataList dataList モデルデータ
	 * @return テーブル表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// "?" stays when the list is null or empty, or when element 0 is not SJmoClprInfo; entries
		// after element 0 are never read.
		String strRet = "?";
		if (dataList != null && dataList.size() != 0) {
			Object obj = dataList.get(0);
			if (obj instanceof SJmoClprInfo) {
				SJmoClprInfo clprInfo = (SJmoClprInfo) obj;
				strRet = clprInfo.getStrClprName();
			}
		}
		return strRet;
	}

}
