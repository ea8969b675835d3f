/*
 * Narrows the inherited device-name column to the source side of a migration. getKeyData returns
 * the source LDEV index from each migration basic-data row.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSourceVssDeviceNameColumnFromVMBasicData extends
		SJctrVssDeviceNameColumnFromVMBasicData {

	public SJctrSourceVssDeviceNameColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
