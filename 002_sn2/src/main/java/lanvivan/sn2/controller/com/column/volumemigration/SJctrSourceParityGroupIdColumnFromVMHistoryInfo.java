/*
 * Parity group ID column fixed to the source side of a migration history row, where getObject and
 * getKeyData both return the row's source PG index.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * [VolumeMigration]<br>
 * VMHistoryInfo から Parity Group ID の表示用データを取得(SJctrVMHistoryInfo に特化).<br>
 * <p>
 * SJctrVMHistoryInfo を利用し、ソース側の PG情報を表示する.<br>
 * </p>
 */
public class SJctrSourceParityGroupIdColumnFromVMHistoryInfo extends SJctrParityGroupIdColumnFromVMHistoryInfo {

	public SJctrSourceParityGroupIdColumnFromVMHistoryInfo(String strId) {
		super(strId);
	}

	@Override
	protected Object getObject(Map<String, Object> objLine) {
		// Reads from the line's primary-key object, which must be SJctrVMHistoryInfo.
		return ((SJctrVMHistoryInfo) getPrimaryKeyObject(objLine)).getSourcePgIndex();
	}

	/**
	 * The parent's toDispString wraps this index in a one-element list before rendering it.
	 */
	@Override
	protected SJmoPgIndex getKeyData(SJctrVMHistoryInfo histData) {
		return histData.getSourcePgIndex();
	}
}
