/*
 * Priority column that displays a physical path's 1-based position in the priority list held by
 * the edit data controller. The position comes from that list, not from the row order.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrPriorityColumn;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 *  [概説]
 *  「論理パス」のテーブルカラム。<br>
 *  テーブル内の行番号を優先順位とする<br>
 */
public class SJctrLogicalPathPriorityColumn extends SJctrPriorityColumn {
    
	/**
	 * コンストラクタ。<br>
	 * 
	 * @param key カラムキー
	 */
	public SJctrLogicalPathPriorityColumn(String key) {
	    super(key);
	}
    
	/**
	 * 文字列生成。<br>
	 * 
	 * @param dataList テーブルに関係するデータリスト
	 * @return 値の文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrEditExtPathGrpsDC dc = (SJctrEditExtPathGrpsDC)
			this.getTable().getDataController();
		// Assigns the inherited priorityInfo field, refreshed from the controller every time a
		// cell is rendered.
		priorityInfo = (List<SJmoExdPhysicalPathInfo>) dc.getpriorityInfo();
		
		SJmoExdPhysicalPathInfo path = 
			(SJmoExdPhysicalPathInfo)dataList.get(0);
		// indexOf matches with equals. A path at index 0 shows "1"; a path not in the list gives
		// -1 + 1 and shows "0".
		int priority = priorityInfo.indexOf(path) + 1;
		String strPriority = SJctrComUtility.toDecString(priority);
		return strPriority;
	}
}
