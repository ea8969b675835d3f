/*
 * Table column that shows a parity group's virtual space usage. The table asks getNeedModelKind
 * which model kind to load, and initGuidance sets the column header from shared guidance text.
 * toDispString then turns the row's data list into the cell text by passing the first item to the
 * array group utility's formatter.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * PG詳細から仮想領域使用量を表示するカラム
 *
 */
public class SJctrVirtSpaceUsedFromPgDetailColumn extends SJctrColumn implements SJctrGuidIdDefinition {
	/**
	 * コンストラクタ
	 * @param strId カラムID（SJctrColumn.KEY_*）
	 */
	public SJctrVirtSpaceUsedFromPgDetailColumn(String strId) {
		super(strId);
	}

	/**
	 * 当カラムが必要としているモデルデータクラスリストを返します（最優先）。
	 * @return モデルデータクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);	// SJmoGetLdevDetail
		return list;
	}

	/**
	 * ガイダンスを初期化します。
	 * @param comUtility 共有ユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comUtility) {
		super.initGuidance(comUtility);
		// Runs after the parent's initialisation, so the header comes from the guidance entry
		// VIRTUAL_SPACE_USED.
		setLabel(comUtility.getGuidance("VIRTUAL_SPACE_USED"));
	}

	/**
	 * 当カラムのフィルタタイプを返します。
	 * @return FILTER_*
	 */
	@Override
	public int getFilterType() {
		return 3;
	}

	/**
	 * ターゲットとなる表示用ストリングを生成して返します。
	 * @param dataList 対象となるリスト
	 * @return ターゲットとなる表示用ストリング
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// A hyphen is the cell text for an empty list; only a non-empty list reaches the
		// formatter.
		String ret = "-";
		if (0 < dataList.size()) {
			// Only the first item is read, and it must be an SJctrPGDetail or the cast throws
			// ClassCastException.
			SJctrPGDetail pgDetail = (SJctrPGDetail)dataList.get(0);
			SJctrArrayGroupUtility pgUtil = getTable().getComUtility().getArrayGroupUtility();
			ret = pgUtil.toVirtSpaceUsedDisplay(pgDetail);
		}
		return ret;
	}
}
