package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.Map;

import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [VolumeMigration] <br>
 * VMHistoryInfo から LDEV ID を取得するクラス.
 * <p>
 * VMHistoryInfo に2つあるLdev情報の内、Source LDEV のみを取得する.<br>
 * </p>
 */
public class SJctrSoruceLdevIdColumnFromVMHistoryInfo extends SJctrLdevIdColumnFromVMHistoryInfo {
	
	public SJctrSoruceLdevIdColumnFromVMHistoryInfo(String strId) {
		super(strId);
	}

	@Override
	protected Object getObject(Map<String, Object> objLine) {
		// The sort and filter value is the source LDEV index, which matches the index used for
		// display in getKeyData.
		return ((SJctrVMHistoryInfo)  getPrimaryKeyObject(objLine))
			.getSourceLdevIndex();
	}
	
	/**
	 * {@link SJctrVMHistoryInfo} はSourceLDEVとDestinationLDEVの2つがある.<br>
	 * そのため、SourceLDEV のみを取得するように、getKeyData() を継承.<br>
	 */
	@Override
	protected SJmoLdevIndex getKeyData(SJctrVMHistoryInfo histInfo) {
		// The destination LDEV is ignored here, and sibling destination columns return the other
		// index.
		return histInfo.getSourceLdevIndex();
	}

}
