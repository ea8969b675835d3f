/*
 * Points the inherited history parity group ID column at the target parity group of each migration
 * history entry. Both getObject and getKeyData return that parity group index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrTargetParityGroupIdColumnFromVMHistoryInfo extends
		SJctrParityGroupIdColumnFromVMHistoryInfo {

	public SJctrTargetParityGroupIdColumnFromVMHistoryInfo(String columnCode) {
		super(columnCode);
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// The primary key object must be a migration history info; the value returned here is the
		// same target parity group index that getKeyData returns.
		SJctrVMHistoryInfo data = (SJctrVMHistoryInfo) getPrimaryKeyObject(dat);
		return data.getTargetPgIndex();
	}

	@Override
	protected SJmoPgIndex getKeyData(SJctrVMHistoryInfo histData) {
		return histData.getTargetPgIndex();
	}

}
