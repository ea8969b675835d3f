/*
 * Column with fixed content: every row shows the text given to the constructor, no model kinds are
 * requested, and the constructor's label is applied when guidance is initialized.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ダミーColumnを定義するためのクラス。
 *
 */
public class SJctrDummyColumn extends SJctrColumn {

	/**
	 * Returned for every row by toDispString, whatever the row data holds.
	 */
	String disp="";
	String label ="";

	public SJctrDummyColumn(String key, String label, String data) {
		super(key);
		this.label = label;
		disp = data;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Runs after super.initGuidance, so if the base call assigns a label, this one replaces
		// it.
		setLabel(label);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		return disp;
	}

}
