/*
 * Defines a temperature column whose only content is its label, the degrees Celsius guidance text.
 * It asks the table for no model data and produces no cell text.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/* 装置温度項目のテーブルカラム
 * ラベル：℃
 * 表示文字列は持たない
 */
public class SJctrTemperatureColumn extends SJctrColumn {

	public SJctrTemperatureColumn(String grpId) {
		super(grpId);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(comUty, SJctrOwnerShipGuidance.TEMP_DEGREE_C));
	}
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means the table loads no model kinds for this column.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> data) {
		// The column has no display text, so null is returned whatever the data holds.
		String dispKey = null;

		return dispKey;
	}

}
