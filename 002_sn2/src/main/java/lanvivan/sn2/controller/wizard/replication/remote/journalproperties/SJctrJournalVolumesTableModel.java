/*
 * Defines the journal-volume table as nine columns, each built from an LDEV detail, with rows of
 * type SJctrLDEVDetailWithJnlInfo keyed by LDEV ID. setBasicDataMap hands the table eight cached
 * query result lists that the columns draw on. The controller supplies the rows separately through
 * setBasicDataList, after calling setBasicDataMap.
 */
package lanvivan.sn2.controller.wizard.replication.remote.journalproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlVolTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;

public class SJctrJournalVolumesTableModel extends SJctrRcLdevTableDataModelBase {

	@Override
	protected void initTable() {
		// column
		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
		addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSGNAME"));
		// Shows the journal volume type carried with each row, which the controller computes when
		// building the rows.
		addColumn(new SJctrJnlVolTypeColumnFromLdevDetail("COM_COL_TYPE"));

		// This name has to match one of the column keys added above, here the LDEV ID column.
		setPrimaryColumn("COM_COL_LDEVID");
		// Rows must be SJctrLDEVDetailWithJnlInfo, which is the type the controller wraps each
		// volume in.
		setPrimaryClass(SJctrLDEVDetailWithJnlInfo.class);
	}

	/**
	 * The map is the proxy's cache, keyed by the fully qualified name of each query class.
	 */
	public void setBasicDataMap(Map<String, List<?>> dataMap) {
		List<Class<?>> classList = new ArrayList<Class<?>>();
		classList.add(SJmoGetLdevDetail.class);
		classList.add(SJmoGetLdevNicknameInfo.class);
		classList.add(SJmoGetClprInfo.class);
		classList.add(SJmoGetLdevLuseInfo.class);
		classList.add(SJmoGetHDPRelation.class);
		classList.add(SJmoGetPoolNameInfo.class);
		classList.add(SJmoGetSnapshotVvolRelation.class);
		classList.add(SJmoGetRSGgetAllRsgs.class);
		// Each class is looked up by getName(), so SJmoGetLdevDetail is fetched under
		// "lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail", and its list is passed to
		// setBasicData with the class.
		for (Class<?> clazz: classList) {
			setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}
	
}
