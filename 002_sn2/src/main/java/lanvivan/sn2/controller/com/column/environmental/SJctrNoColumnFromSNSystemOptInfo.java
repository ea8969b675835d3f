/*
 * Defines a table column that shows and sorts system option rows by their option index. The label
 * comes from the guidance key NUMBER2. The cell text is the index of the first element of the
 * row's data list, written in decimal. getNumber gives the same index as a long for sorting, and
 * getSortType returns 1, which the sibling columns document as the numeric sort type. No connector
 * classes are requested.
 */
package lanvivan.sn2.controller.com.column.environmental;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrSNSystemOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNoColumnFromSNSystemOptInfo extends SJctrColumn {

	/**
	 * @param paramKey 項目キー
	 */
	public SJctrNoColumnFromSNSystemOptInfo(String paramKey) {
		super(paramKey);
	}

	/**
	 * ガイダンスを初期化する。
	 * 
	 * @param paramUtilty [in] UtilityI/F
	 */
	@Override
	public void initGuidance(SJctrComUtility paramUtilty) {
		super.initGuidance(paramUtilty);
		setLabel(paramUtilty.getGuidance("NUMBER2"));
	}
	
	/**
	 * 必要なコネクタのクラスリストを戻す。
	 * 
	 * @return 必要なコネクタのクラスリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}
	
	/**
	 * リストデータをカラム表示形式の文字列を取得する。
	 * 
	 * @param  paramDataList	リスト項目データ
	 * @return String			カラム表示形式文字列
	 */
	@Override
	public String toDispString(List<?> paramDataList) {
		// The first element is cast without a size check. An empty list throws
		// IndexOutOfBoundsException, and any element that is not an SJctrSNSystemOptionInfo throws
		// ClassCastException.
		SJctrSNSystemOptionInfo tableData = (SJctrSNSystemOptionInfo)paramDataList.get(0);
		return Integer.toString(tableData.getOptIndex());
	}
	
	/**
	 * フィルタの種類を返す。
	 * 
	 * @return	フィルタの種類
	 */
	@Override
	public int getFilterType() {
		return 0;
	}	
	
	/**
	 * ソートタイプを戻す。
	 * @return ソートタイプ(数値)
	 */
	@Override
	public int getSortType() {
		return 1;
	}

    /**
     * オプション内のソート順を決定する。
     * @param paramDat [in] 数値を算出する行のデータ
     * @return ソート数値
     */
	protected long getNumber(Map<String, Object> paramDat) {
		// The row's primary key object must be an SJctrSNSystemOptionInfo. For example, option
		// index 3 yields sort value 3L.
		SJctrSNSystemOptionInfo tblData = (SJctrSNSystemOptionInfo)getPrimaryKeyObject(paramDat);
		return tblData.getOptIndex();
	}
}
