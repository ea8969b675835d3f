/*
 * Defines a quorum disk column that needs no model data and never produces display text. Its label
 * uses guidance key "LOCK_VOL".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 表示文字列を持たないクォーラムディスク用のコラム
 */
public class SJctrQuorumDiskColumn extends SJctrColumn {

	public SJctrQuorumDiskColumn(String key){
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		// An empty list asks the table to fetch no model kinds for this column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}
	
	@Override
	public void initGuidance(SJctrComUtility softUtil) {
		super.initGuidance(softUtil);
		setLabel(softUtil.getGuidance("LOCK_VOL"));
	}
	
	/**
	 * 表示文字列は持たないため、常にnullを返す。
	 */
	@Override
	public String toDispString(List<?> dataList){
		// Returning null leaves the cell without text; its content must come from elsewhere, such
		// as a cell object.
		return null;
	}

}
