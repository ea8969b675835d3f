/*
 * Points the inherited LDEV ID column at the target volume of each migration basic-data row. Both
 * getObject and getKeyData yield the target LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetLdevIdColumnFromVMBasicData extends
		SJctrLdevIdColumnFromVMBasicData {

	public SJctrTargetLdevIdColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// Casts the row's primary key object to migration basic data and returns its target LDEV
		// index, which matches getKeyData.
		SJctrVMBasicData data = (SJctrVMBasicData) getPrimaryKeyObject(dat);
		return data.getTargetLdevIndex();
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getTargetLdevIndex();
	}

}
