/*
 * Points the inherited array-group column at the target volume of a migration. getKeyData returns
 * the target LDEV index from each migration basic-data row.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetArrayGroupColumnFromVMBasicData extends
		SJctrArrayGroupColumnFromVMBasicData {

	public SJctrTargetArrayGroupColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getTargetLdevIndex();
	}

}
