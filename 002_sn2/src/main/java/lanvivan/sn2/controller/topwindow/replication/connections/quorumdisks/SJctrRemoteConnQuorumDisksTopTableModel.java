/*
 * Builds the quorum disk table for remote connections. makeModelDirect queues six fetch requests,
 * each with a null range and an empty search-term list. getBasicDataList reads the results back
 * from getBasicDataMap under each kind's class. It keeps only the quorum disks registered in the
 * current user's resource groups and sorts them. initTable defines the columns those rows fill,
 * with five columns nested under a quorum disk header column. It also names the disk ID column as
 * primary and SJmoQuorumDiskInfo as the row class.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrBlockedRemotePathMonFromQDInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCLPRColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCapacityColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevNameColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLinkActionFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSystemFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrRemoteConnQuorumDisksTopTableModel extends SJctrTableDataModel {

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter (Class<? extends SJmoGetKind_IF>a_SrcClass){
		// A fresh empty list is returned whatever a_SrcClass is, so this hook adds no search terms
		// for any kind; the requests built in makeModelDirect carry their own empty filter lists.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange (Class<? extends SJmoGetKind_IF>a_SrcClass){
		// Null for every source class, matching the null ranges that makeModelDirect passes to
		// each SJmoGetDirect.
		return null;
	}
	
	@Override
	protected void makeModelDirect(){
		// The superclass runs first, so anything it puts in directList comes before the six
		// requests appended below.
		super.makeModelDirect();
		
		// get quorum disk information
		SJmoGetKind_IF quorumDiskInfoKind = new SJmoGetQuorumDiskInfo();
		SJmoGetRange_IF quorumDiskInfoRange = null;
		ArrayList<SJmoSearchTerm_IF> quorumDiskInfoFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect quorumDiskInfoDirect = new SJmoGetDirect(quorumDiskInfoKind,
				quorumDiskInfoRange, quorumDiskInfoFilterList);
		// getBasicDataList later reads this result from getBasicDataMap under
		// SJmoGetQuorumDiskInfo.class; a null or empty result there gives an empty table.
		this.directList.add(new SJctrGetDirectWrapper(quorumDiskInfoDirect));
		
		// get ldev details and nick names
		SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange,ldevDetailFilterList);
		this.directList.add(new SJctrGetDirectWrapper(ldevDetailDirect));
		
		SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF ldevNicknameRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevNicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevNicknameDirect = 
				new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange,ldevNicknameFilterList);
		this.directList.add(new SJctrGetDirectWrapper(ldevNicknameDirect));
		
		SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
		SJmoGetRange_IF clprRange = null;
		ArrayList<SJmoSearchTerm_IF> clprFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange,clprFilterList);
		this.directList.add(new SJctrGetDirectWrapper(clprDirect));		
		
		// Resource group data is required: getBasicDataList returns an empty table when this
		// result is missing, empty or has a null first element.
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = 
				new SJmoGetDirect(rsgKind, rsgRange,rsgFilterList);
		this.directList.add(new SJctrGetDirectWrapper(rsgDirect));		

		// used to get ldevStatus
		SJmoGetKind_IF ldevStatusKind = new SJmoGetLdevStatusInfo();
		SJmoGetRange_IF ldevStatusRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevStatusFilterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevStatusDirect = new SJmoGetDirect(ldevStatusKind, ldevStatusRange,ldevStatusFilterList);
		this.directList.add(new SJctrGetDirectWrapper(ldevStatusDirect));
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> a_tableModelClass) {
		// Starts empty and is returned unchanged on every early exit, so missing input yields an
		// empty table rather than null.
		List<SJmoQuorumDiskInfo> tableDataList = new ArrayList<SJmoQuorumDiskInfo>();
		
		// The unchecked cast assumes the map holds a list of SJmoQuorumDiskInfo under this kind's
		// class; a wrong element type would only fail later, when elements are used.
		List<SJmoQuorumDiskInfo> quorumDisksInfoList = 
				(List<SJmoQuorumDiskInfo>)this.getBasicDataMap().get(SJmoGetQuorumDiskInfo.class);
		if (null == quorumDisksInfoList){
			logUty.putlog("getBasicDataList", "Information of SJmoQuorumDiskInfo data list is null.");
			return tableDataList;
		}
		if (0 == quorumDisksInfoList.size()){
			logUty.putlog("getBasicDataList", "Size of SJmoQuorumDiskInfo data list is zero.");
			return tableDataList;			
		}
		
		List<SJmoRSGgetAllRsgs> allRsgs = 
				(List<SJmoRSGgetAllRsgs>) this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs){
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		
		if (0 == allRsgs.size()){
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}
		
		// Only the first element is used, as the resource group snapshot handed to
		// SJctrResourceGroupUtility; any further elements are ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if (null == allRsg){
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}
		
		// check the detail	
		List<SJmoLdevDetail> ldevDetails = 
				(List<SJmoLdevDetail>) this.getBasicDataMap().get(SJmoGetLdevDetail.class);
		// Only null stops the build here; an empty LDEV detail list passes, unlike the quorum disk
		// and resource group lists above.
		if (null == ldevDetails){
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}			
		
		// Only store the quorum disk information registered in the user's resource groups.
		SJctrUserController userCtrl = (SJctrUserController)this.getDataController().getOwner();
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
		// Replaces the empty list with the filtered result, so the rows are a subset of
		// quorumDisksInfoList limited to disks registered in the user's resource groups.
		tableDataList = SJctrHaUtility.getQuorumDisksInfoRegisteredList(
				quorumDisksInfoList, rsgUtil);		
		
		// sort
		Collections.sort(tableDataList);
		
		// set Capacity unit
		SJctrHaUtility.setCapacityUnit(this);		

		// The sort and the capacity-unit setup above run only when every check passes;
		// Collections.sort relies on the natural ordering of SJmoQuorumDiskInfo.
		return tableDataList;
	}

	@Override
	protected void initTable(){
		// The disk ID column is always shown, carries item info 1 and its own cell object, and is
		// named as the primary column at the end of this method.
		SJctrQuorumDiskIdColumnFromQuorumDiskInfo quorumDiskIdColumn 
		= new SJctrQuorumDiskIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_DISK_ID");
		quorumDiskIdColumn.setShowColumnAlways(true);
		quorumDiskIdColumn.setItemInfo(1);
		quorumDiskIdColumn.setCellObj(new SJctrQuorumDiskIdColumnCellObject());
		
		this.addColumn(quorumDiskIdColumn);
		
		// The group header is added first and then fetched back by the same ID, so the five child
		// columns can be attached to it. The lookup depends on this add having happened.
		this.addColumn(new SJctrQuorumDiskColumn("COM_COL_QUORUM_DISK"));
		
		SJctrQuorumDiskColumn quorumDisksColumn = (SJctrQuorumDiskColumn) super.getColumnInfo("COM_COL_QUORUM_DISK");	
		
		SJctrQuorumLdevIdColumnFromQuorumDiskInfo quorumLdevIdColumn
		= new SJctrQuorumLdevIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_ID");
		// Only the LDEV ID child gets an item info value (2) and a link action; the name, status,
		// CLPR and capacity children are added without them.
		quorumLdevIdColumn.setItemInfo(2);
		quorumLdevIdColumn.setLinkAction(new SJctrQuorumLinkActionFromQuorumDiskInfo());
		quorumDisksColumn.addColumn(quorumLdevIdColumn);

		SJctrQuorumLdevNameColumnFromQuorumDiskInfo quorumLdevNameColumn
		= new SJctrQuorumLdevNameColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_NAME");
		quorumDisksColumn.addColumn(quorumLdevNameColumn);
		
		SJctrStatusColumnFromQuorumDiskInfo statusColumn
		= new SJctrStatusColumnFromQuorumDiskInfo("COM_COL_STATUS");
		quorumDisksColumn.addColumn(statusColumn);
		
		SJctrQuorumCLPRColumnFromQuorumDiskInfo quorumClprColumn
		= new SJctrQuorumCLPRColumnFromQuorumDiskInfo("COM_COL_QUORUM_CLPR");
		quorumDisksColumn.addColumn(quorumClprColumn);		
		
		SJctrQuorumCapacityColumnFromQuorumDiskInfo quorumCapacityColumn
		= new SJctrQuorumCapacityColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEVCAP");
		quorumDisksColumn.addColumn(quorumCapacityColumn);		
		
		// The remote storage system and blocked remote path monitor columns are added at top
		// level, after the quorum disk group rather than inside it.
		this.addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo(
				"COM_COL_REMOTE_STORAGE_SYSTEM"));
		
		this.addColumn(new SJctrBlockedRemotePathMonFromQDInfo(
				"COM_COL_BLK_RM_PATH_MON"));
		
		// Set the primary column id.
		this.setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
		
		// Set the primary class: the class of the row data.
		this.setPrimaryClass(SJmoQuorumDiskInfo.class);
	}

	/**
	 * Left empty; this table's capacity unit is set instead through SJctrHaUtility.setCapacityUnit
	 * at the end of a successful getBasicDataList.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// no need to support this method!
	}
}
