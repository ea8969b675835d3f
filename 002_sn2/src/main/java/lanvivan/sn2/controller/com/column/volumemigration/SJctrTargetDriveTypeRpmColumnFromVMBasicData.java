/*
 * Points the inherited drive type and RPM column at the target volume. getKeyData receives the key
 * as a plain Object and reads its target LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetDriveTypeRpmColumnFromVMBasicData extends
		SJctrDriveTypeRpmColumnFromVMBasicData {
	public SJctrTargetDriveTypeRpmColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}
	@Override
	protected SJmoLdevIndex getKeyData(Object keyObj) {
		// A key object that is not migration basic data makes this cast throw ClassCastException.
		SJctrVMBasicData planData = (SJctrVMBasicData) keyObj;
		SJmoLdevIndex returnValue = planData.getTargetLdevIndex();
		return returnValue ;
	}
}
