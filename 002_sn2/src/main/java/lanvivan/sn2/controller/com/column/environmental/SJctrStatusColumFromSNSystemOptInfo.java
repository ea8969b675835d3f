/*
 * Defines a column that shows whether a system option is enabled, using guidance text instead of
 * the raw boolean, so the shown words come from the guidance resources. The label uses the STATUS
 * key, no connector classes are needed, and the filter type is 3.
 */
package lanvivan.sn2.controller.com.column.environmental;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrSNSystemOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStatusColumFromSNSystemOptInfo extends SJctrColumn {
	/**
	 * @param paramKey テーブルのキー
	 */
	public SJctrStatusColumFromSNSystemOptInfo(String paramKey) {
		super(paramKey);
	}
	
	/**
	 * ガイダンスを初期化する。
	 * 
	 * @param paramUtilty UtilityI/F
	 */
	@Override
	public void initGuidance(SJctrComUtility paramUtilty) {
		super.initGuidance(paramUtilty);
		setLabel(paramUtilty.getGuidance("STATUS"));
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
		// Only the first element is read, so an empty list throws IndexOutOfBoundsException.
		SJctrSNSystemOptionInfo tableData = (SJctrSNSystemOptionInfo)paramDataList.get(0);
		boolean flg = tableData.getOptStatus();
		// The utility is looked up through the owning table on every call, so getTable() must
		// return a table here or the chain fails with NullPointerException.
		SJctrComUtility util = getTable().getComUtility();
		// DISABLED is the default and is replaced by ENABLED only when getOptStatus() is true. For
		// example, false shows the DISABLED text.
		String status = util.getGuidance("DISABLED");
		if (flg) {
			status = util.getGuidance("ENABLED");
		}
		return status;
	}
	
	/**
	 * フィルタの種類を返す。
	 * 
	 * @return	フィルタの種類
	 */
	@Override
	public int getFilterType() {
		return 3;
	}
	
}
