/*
 * Points the inherited model, serial number and LDEV column at the source volume. getKeyData
 * returns the source LDEV index taken from each migration basic-data row.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSourceVssModelSNoLdevColumnFromVMBasicData extends
		SJctrVssModelSNoLdevColumnFromVMBasicData {

	public SJctrSourceVssModelSNoLdevColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
