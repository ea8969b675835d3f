/*
 * Builds the table model for the quorum-disk removal confirmation screen. initTable defines a
 * quorum-disk ID column, a grouped quorum-disk column holding LDEV ID, LDEV name, CLPR and
 * capacity sub-columns, and a remote storage system column. Rows are SJmoQuorumDiskInfo objects
 * from basicDataList, which a caller supplies through setBasicDataList. setBasicDataMap passes the
 * LDEV detail, LDEV nickname and CLPR lists to the base class from a map keyed by fetch-kind class
 * name. No search terms and no range are sent to the domain.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCLPRColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCapacityColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevNameColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSystemFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
* 
* 機 能 概 要：クォーラムディスク削除の確認モデルクラス
* 
**/
public class SJctrRemoveQuorumDisksConfirmTableModel extends SJctrTableDataModel {
	/** 基本データリスト */
	protected List<SJmoQuorumDiskInfo> basicDataList = new ArrayList<SJmoQuorumDiskInfo>();
	
	/**
	 * テーブルの項目を設定する。
	 */
	protected void initTable(){
		this.addColumn(new SJctrQuorumDiskIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_DISK_ID"));
		this.addColumn(new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
		/* COM_COL_QUORUM_DISK用グループ列 */
		SJctrQuorumDiskColumn quorumDiskColumn = (SJctrQuorumDiskColumn)super.getColumnInfo("COM_COL_QUORUM_DISK");
		// The sub-columns are attached to the group column that was looked up by its key, so that
		// group column must be added before this point under the same key.
		quorumDiskColumn.addColumn(new SJctrQuorumLdevIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_ID"));
		quorumDiskColumn.addColumn(new SJctrQuorumLdevNameColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_NAME"));
		quorumDiskColumn.addColumn(new SJctrQuorumCLPRColumnFromQuorumDiskInfo("COM_COL_QUORUM_CLPR"));
		quorumDiskColumn.addColumn(new SJctrQuorumCapacityColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEVCAP"));
		this.addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo("COM_COL_REMOTE_STORAGE_SYSTEM"));

		// Rows are keyed by the quorum disk ID column, and the primary class tells the base model
		// that each row is an SJmoQuorumDiskInfo.
		this.setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
		this.setPrimaryClass(SJmoQuorumDiskInfo.class);
	}

	/**
	 * ドメインにリクエストするフィルターを設定します
	 * @param kindClass 取得種別クラス
	 * @return List<SJmoSearchTerm_IF> SJmoSearchTerm_IF
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// The list is empty for every kind class, so no search terms are sent.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * 取得範囲を設定します。
	 * @param kindClass 取得種別クラス
	 * @return SJmoGetRange_IF
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		// The range is null for every kind class.
		return null;
	}

	/**
	 * 基本データリスト(SJmoQuorumDiskInfo)を取得する。
	 * return 基本データリスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// The cls argument is ignored, so the same list comes back whatever class is asked for.
		return basicDataList;
	}
	
	/**
	 * 基本データリスト(SJmoQuorumDiskInfo)を設定する
	 */
	public void setBasicDataList(List<SJmoQuorumDiskInfo> basicDataList){
		// Only the reference is stored, so later changes to the caller's list appear in the table;
		// passing null replaces the initial empty list with null.
		this.basicDataList = basicDataList;
	}
	
	/**
	 * 基本データ格納MAPを設定する
	 */
	public void setBasicDataMap(Map<String,List<?>> dataMap){
		// The same three fetch kinds are declared in the sub-wizard's getModelDirect, and here
		// their lists are pulled out of the map.
		List<Class<?>> classList = new ArrayList<Class<?>>();
		classList.add(SJmoGetLdevDetail.class);
		classList.add(SJmoGetLdevNicknameInfo.class);
		classList.add(SJmoGetClprInfo.class);
		for(Class<?> clazz:classList){
			// Map keys are the full names from getName(), so the LDEV detail key is the name of
			// SJmoGetLdevDetail; if a key is missing, null is passed to setBasicData.
			setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}
}
