/*
 * Reuses the general T10 PI column, which works from an LDEV index, for migration rows. getKeyData
 * casts each key object to migration basic data and returns its target LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetT10PiColumnFrolVMBasicData extends
		SJctrT10PiColumnFromLdevIndex {

	public SJctrTargetT10PiColumnFrolVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object keyObj) {
		// A key object of any other type makes this cast throw ClassCastException.
		SJctrVMBasicData vmBaseData = (SJctrVMBasicData) keyObj;
		SJmoLdevIndex ldevIndex = vmBaseData.getTargetLdevIndex();
		return ldevIndex ;
	}

}
