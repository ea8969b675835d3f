/*
 * Defines the item column of an information confirmation table. Each cell shows the item of the
 * SJctrConfirmTableObject at the head of the row's data list, under the label found by the ITEM
 * key in the INFORMATION guidance group. It uses sort type 0, where the numeric columns in this
 * package use 1, and needs no connector classes.
 */
package lanvivan.sn2.controller.com.column.information;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.information.SJctrConfirmTableObject;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrItemColumn extends SJctrColumn {

	/**
	 * @param paramKey 項目キー
	 */
	public SJctrItemColumn(String paramKey) {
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
		SJctrConfirmTableObject ConfirmItem = (SJctrConfirmTableObject)paramDataList.get(0);
		// getItem's result is cast to String, so an item of any other type throws
		// ClassCastException here.
		String item = (String)ConfirmItem.getItem();
		return item;
	}
	
	/**
	 * ガイダンスを初期化する。
	 * 
	 * @param paramUtilty UtilityI/F
	 */
	@Override
	public void initGuidance(SJctrComUtility paramUtilty) {
		super.initGuidance(paramUtilty);
		setLabel(paramUtilty.getGuidance("INFORMATION", "ITEM"));
	}
	
}
