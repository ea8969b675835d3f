package lanvivan.sn2.controller.com.column.volumemigration;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.graph.SJctrParityGroupIDColumnFromPGIndex;
import lanvivan.sn2.controller.wizard.volumemigration.histories.SJctrVMHistoryInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * [VolumeMigration]<br>
 * VMHistoryInfo から Parity Group ID の表示データを取得(SJctrVMHistoryInfo に特化).<br>
 */
public abstract class SJctrParityGroupIdColumnFromVMHistoryInfo extends SJctrParityGroupIDColumnFromPGIndex {

	public SJctrParityGroupIdColumnFromVMHistoryInfo(String strId) {
		super(strId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The history row is converted into a one-element PG index list so the parent column can
		// render it as if it held a PG index directly.
		SJctrVMHistoryInfo histData =
			(SJctrVMHistoryInfo) dataList.get(0);
	
		// The subclass decides whether the source or the destination PG index is shown.
		SJmoPgIndex pgIdx = getKeyData(histData);
		List<Object> pgIdxList = new ArrayList<Object>();
		pgIdxList.add(pgIdx);
		
		return super.toDispString(pgIdxList);
	}


	@Override
	public int getFilterType() {
		return 3;
	}
	
	/**
	 * VMHistoryInfo から PG Index を取得.<br>
	 * VMHistoryInfo は、Source と Destination の PG Index がある為、取得方法は継承クラスに委譲.<br>
	 * 
	 * @param histData
	 * @return
	 */
	protected abstract SJmoPgIndex getKeyData(SJctrVMHistoryInfo histData);
}
