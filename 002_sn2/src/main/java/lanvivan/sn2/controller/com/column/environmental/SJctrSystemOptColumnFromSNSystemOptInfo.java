/*
 * Defines a column labeled with the ADV_SYS_SET key in the ENV guidance group that shows each
 * system option's name as its cell text. It requests no connector classes, so each cell is built
 * only from the SJctrSNSystemOptionInfo already at index 0 of the data list.
 */
package lanvivan.sn2.controller.com.column.environmental;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.environmental.editsystemopts.SJctrSNSystemOptionInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSystemOptColumnFromSNSystemOptInfo extends SJctrColumn {

	/**
	 * @param paramKey テーブルキー
	 */
	public SJctrSystemOptColumnFromSNSystemOptInfo(String paramKey) {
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
		setLabel(paramUtilty.getGuidance("ENV", "ADV_SYS_SET"));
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
		// The name is returned as is, so a null from getOptName reaches the table unchanged.
		SJctrSNSystemOptionInfo tableData = (SJctrSNSystemOptionInfo)paramDataList.get(0);
		return tableData.getOptName();
	}

}
