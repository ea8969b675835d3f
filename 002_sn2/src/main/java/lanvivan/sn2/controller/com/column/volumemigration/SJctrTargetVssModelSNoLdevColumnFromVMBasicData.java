/*
 * Points the inherited model, serial number and LDEV column at the target volume. getKeyData
 * returns the target LDEV index taken from each migration basic-data row.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetVssModelSNoLdevColumnFromVMBasicData extends
		SJctrVssModelSNoLdevColumnFromVMBasicData {

	public SJctrTargetVssModelSNoLdevColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getTargetLdevIndex();
	}

}
