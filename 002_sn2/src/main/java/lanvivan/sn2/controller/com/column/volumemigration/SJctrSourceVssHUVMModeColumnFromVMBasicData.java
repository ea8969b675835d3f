/*
 * Points the inherited HUVM-mode column at the source volume. getKeyData returns the source LDEV
 * index from each migration basic-data row instead of the target one.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSourceVssHUVMModeColumnFromVMBasicData extends
		SJctrVssHUVMModeColumnFromVMBasicData {

	public SJctrSourceVssHUVMModeColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}

}
