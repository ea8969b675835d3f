/*
 * Points the inherited history LDEV ID column at the target volume recorded in each migration
 * history entry. Both getObject and getKeyData return the target LDEV index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrTargetLdevIdColumnFromVMHistoryInfo extends
		SJctrLdevIdColumnFromVMHistoryInfo {

	public SJctrTargetLdevIdColumnFromVMHistoryInfo(String columnCode) {
		super(columnCode);
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// The primary key object must be a migration history info; the target LDEV index returned
		// here matches getKeyData.
		SJctrVMHistoryInfo data = (SJctrVMHistoryInfo) getPrimaryKeyObject(dat);
		return data.getTargetLdevIndex();
	}

	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMHistoryInfo histInfo) {
		return histInfo.getTargetLdevIndex();
	}

}
