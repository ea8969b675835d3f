/*
 * Defines the value column that pairs with the item column of the information confirmation table.
 * It reads the value of the SJctrConfirmTableObject at index 0 of each row's data list. Its label
 * is the VALUE key in the INFORMATION group, it uses sort type 0, and it asks for no connector
 * classes.
 */
package lanvivan.sn2.controller.com.column.information;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.information.SJctrConfirmTableObject;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrValueColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param paramKey カラムキー
	 */
	public SJctrValueColumn(String paramKey) {
		super(paramKey);
	}
	
	/**
	 * ソートタイプを戻す。
	 * @return ソートタイプ
	 */
	@Override
	public int getSortType() {
		return 0;
	}
	
	/**
	 * リストデータをカラム表示形式の文字列を取得する。
	 * 
	 * @param  paramDataList リスト項目データ
	 * @return String カラム表示形式文字列
	 */
	@Override
	public String toDispString(List<?> paramDataList) {
		SJctrConfirmTableObject ConfirmValue = (SJctrConfirmTableObject)paramDataList.get(0);
		// The value is cast to String. A null value passes the cast and is shown as returned,
		// while a non-String value throws ClassCastException.
		String value = (String)ConfirmValue.getValue();
		return value;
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
	 * ガイダンスを初期化する。
	 * 
	 * @param paramUtilty UtilityI/F
	 */
	@Override
	public void initGuidance(SJctrComUtility paramUtilty) {
		super.initGuidance(paramUtilty);
		setLabel(paramUtilty.getGuidance("INFORMATION", "VALUE"));
	}
	
}
