/*
 * Table model for the journal groups chosen in the create-journals wizard. Rows are not fetched
 * through filters or ranges: the filter list is empty, the range is null, and getBasicDataList
 * returns whatever list setBasicDataList last stored, whatever class is requested. Ten columns
 * describe each journal group, with the journal id as the primary column. setBasicDataMap supplies
 * seven kinds of supporting data for those columns from a map keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrCacheModeColumnFromUrJnlGrpCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrDataOverflowWatchColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrEncryptionColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrInflowControlColumnFromUrJnlGrpCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrMpBladeIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrTimerTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrCreateJournalsSelectedTableModel extends SJctrTableDataModel {

	/**
	 * Protected so the error detail subclass can filter it; setBasicDataList replaces the
	 * reference rather than copying the list.
	 */
	protected List<SJmoUniversalReplicatorJnlGrp> basicDataList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	public SJctrCreateJournalsSelectedTableModel() {
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are produced for any kind class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is built for any kind class.
		return null;
	}

	public void setBasicDataList(List<SJmoUniversalReplicatorJnlGrp> basicDataList) {
		this.basicDataList = basicDataList;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	@Override
	protected void initTable() {
		addColumn( new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID"));
		addColumn( new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));
		addColumn( new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));
		addColumn( new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));
		addColumn( new SJctrMpBladeIdColumnFromUrJnlGrp("COM_COL_MP_ID"));
		addColumn( new SJctrEncryptionColumnFromUrJnlGrp("COM_COL_ENCRYPTION"));
		addColumn( new SJctrInflowControlColumnFromUrJnlGrpCreate("COM_COL_INFLOW_CTRL"));
		addColumn( new SJctrDataOverflowWatchColumnFromUrJnlGrp("COM_COL_DATA_OVERFLOW_WATCH"));
		addColumn( new SJctrCacheModeColumnFromUrJnlGrpCreate("COM_COL_CACHEMODE"));
		addColumn( new SJctrTimerTypeColumnFromUrJnlGrp("COM_COL_TIMER_TYPE"));

		// The journal id column is the primary column and SJmoUniversalReplicatorJnlGrp the
		// primary class, matching the element type of basicDataList.
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}

	/**
	 * Looks up seven connector kinds in dataMap by fully qualified class name and passes each list
	 * to setBasicData. A kind absent from the map is passed as null, and other entries in the map
	 * are not read.
	 */
	public void setBasicDataMap(Map<String, List<?>> dataMap) {
		List<Class<?>>  classList = new ArrayList<Class<?>> ();
		classList.add(SJmoGetLdevDetail.class);
		classList.add(SJmoGetLdevNicknameInfo.class);
		classList.add(SJmoGetClprInfo.class);
		classList.add(SJmoGetLdevLuseInfo.class);
		classList.add(SJmoGetHDPRelation.class);
		classList.add(SJmoGetPoolNameInfo.class);
		classList.add(SJmoGetSnapshotVvolRelation.class);
		for(Class<?> clazz : classList) {
			setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}

}
