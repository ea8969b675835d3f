/*
 * Points the inherited LDEV ID column at the source volume of each migration basic-data row. Both
 * getObject and getKeyData yield the source LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.com.SJctrVMBasicData;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSourceVssLdevIdColumnFromVMBasicData extends
		SJctrVssLdevIdColumnFromVMBasicData {

	public SJctrSourceVssLdevIdColumnFromVMBasicData(String columnCode) {
		super(columnCode);
	}

	/**
	 * Casts the row's primary key object to migration basic data and returns its source LDEV
	 * index, the same value getKeyData gives.
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJctrVMBasicData data = (SJctrVMBasicData) getPrimaryKeyObject(dat);
		return data.getSourceLdevIndex();
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMBasicData vmData) {
		return vmData.getSourceLdevIndex();
	}
}
