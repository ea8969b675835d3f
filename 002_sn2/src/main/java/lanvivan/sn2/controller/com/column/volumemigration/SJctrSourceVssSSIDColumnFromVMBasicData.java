/*
 * Points the inherited SSID column at the source volume of a migration. getKeyData returns the
 * source LDEV index from each migration basic-data row instead of the target.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSourceVssSSIDColumnFromVMBasicData extends
		SJctrVssSSIDColumnFromVMBasicData {

	public SJctrSourceVssSSIDColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
