/*
 * Points the inherited SSID column at the target volume of a migration. getKeyData returns the
 * target LDEV index from each migration basic-data row instead of the source.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetVssSSIDColumnFromVMBasicData extends
		SJctrVssSSIDColumnFromVMBasicData {

	public SJctrTargetVssSSIDColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getTargetLdevIndex();
	}

}
