/*
 * Table model for the confirmation screen; its quorum disk rows are supplied from outside rather
 * than fetched. initTable defines an id column, a grouped quorum disk column with four subcolumns,
 * and two more columns. getBasicDataList returns the rows held in basicDataList, and
 * setBasicDataMap supplies cached data for three kinds. For every kind the filter list is empty
 * and the range is null.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrBlockedRemotePathMonFromQDInfo;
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
 * <p>Edit Quorum Disks</p>
 * <p>[概要] 確認画面のテーブルデータモデル。<br>
 * 
 */
public class SJctrEditQuorumDisksConfirmTableDataModel extends SJctrTableDataModel {

   /**
    * Starts as an empty list, so getBasicDataList returns no rows rather than null before
    * setBasicDataList is called; setBasicDataList can still set it to null.
    */
   protected List<SJmoQuorumDiskInfo> basicDataList =
      new ArrayList<SJmoQuorumDiskInfo>();

   @Override
   protected void initTable() {
      addColumn(new SJctrQuorumDiskIdColumnFromQuorumDiskInfo(
            "COM_COL_QUORUM_DISK_ID"));

      addColumn(new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
      // The group column is fetched back by its key after it is added, so the subcolumns attach to
      // the instance the table holds.
      SJctrQuorumDiskColumn quorumDiskColumn = (SJctrQuorumDiskColumn) super.getColumnInfo("COM_COL_QUORUM_DISK");

      //配下カラム追加
      quorumDiskColumn.addColumn(new SJctrQuorumLdevIdColumnFromQuorumDiskInfo(
            "COM_COL_QUORUM_LDEV_ID"));

      quorumDiskColumn.addColumn(new SJctrQuorumLdevNameColumnFromQuorumDiskInfo(
            "COM_COL_QUORUM_LDEV_NAME"));

      quorumDiskColumn.addColumn(new SJctrQuorumCLPRColumnFromQuorumDiskInfo(
            "COM_COL_QUORUM_CLPR"));

      quorumDiskColumn.addColumn(new SJctrQuorumCapacityColumnFromQuorumDiskInfo(
            "COM_COL_QUORUM_LDEVCAP"));

      addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo(
            "COM_COL_REMOTE_STORAGE_SYSTEM"));

      addColumn(new SJctrBlockedRemotePathMonFromQDInfo("COM_COL_BLK_RM_PATH_MON"));
      
      // Rows are keyed by the quorum disk id column, with SJmoQuorumDiskInfo as the primary data
      // class.
      setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
      setPrimaryClass(SJmoQuorumDiskInfo.class);
   }

   /**
    * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
    */
   @Override
   protected List<SJmoSearchTerm_IF> createModelFilter(
      Class<? extends SJmoGetKind_IF> kindClass) {
      // Returns an empty list for every kind class, so no search terms are applied.
      ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
      
      return retList;
   }

   /**
    * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
    */
   @Override
   protected SJmoGetRange_IF createModelRange(
      Class<? extends SJmoGetKind_IF> kindClass) {
      // Returns null for every kind class.
      return null;
   }
   
   /**
    * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
    */
   @Override
   public List<?> getBasicDataList(Class<?> cls) {
      // The class argument is ignored, so every call returns the same list.
      return basicDataList;
   }
   
   /**
    * 元となるデータリストを設定する。<br>
    * @param basicDataList 基本データリスト
    */
   public void setBasicDataList(List<SJmoQuorumDiskInfo> basicDataList) {
      this.basicDataList = basicDataList;
   }
   
   /**
    * Each of the three kinds is looked up by its fully qualified class name; a missing key passes
    * null to setBasicData for that kind.
    */
   public void setBasicDataMap(Map<String, List<?>> dataMap) {
      List<Class<?>> classList = new ArrayList<Class<?>>();
      classList.add(SJmoGetLdevDetail.class);
      classList.add(SJmoGetLdevNicknameInfo.class);
      classList.add(SJmoGetClprInfo.class);
      
      for (Class<?> clazz : classList) {
         setBasicData(clazz, dataMap.get(clazz.getName()));
      }
   }
}
