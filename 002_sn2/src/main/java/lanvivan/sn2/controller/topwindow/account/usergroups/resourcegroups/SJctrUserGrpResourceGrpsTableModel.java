/*
 * Builds the table of resource groups assigned to the user group chosen in the data controller.
 * makeModelDirect registers fetches for all resource groups and for the SJmoGetHUVMVirtualDkc
 * kind. getBasicDataList then reads the fetched resource groups from the basic data map and keeps
 * those in the user group's resource group bitmap, or every one when the group covers all resource
 * groups. It also counts how many user groups reach each resource group and sorts the rows.
 * initTable defines the columns that these SJctrRsgUserInfo rows fill.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups.resourcegroups;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.SJcUserGroupInfoContainer;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.com.utility.account.exception.SJcNotFoundUserException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.column.account.SJctrRscGrpLinkAction;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfHgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfIscsisColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfLdevsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfPortsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrNumOfUsgsColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgIdColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameColumnFromRsgInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgNameIdColumnCellObject;
import lanvivan.sn2.controller.com.column.rsg.SJctrVirtualStorageSystemColumnFromRsgInfo;
import lanvivan.sn2.controller.com.comparator.SJctrRsgInfoRsgNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.account.usergroups.SJctrUserGrpSelectDC;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgUserInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * <p>Title:SJctrUserGrpResourceGrpsTableModel</p>
 */
public class SJctrUserGrpResourceGrpsTableModel extends SJctrTableDataModel {
	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_RESOURCEGRP_NAME = "COM_COL_RSG_NAME";
	
	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_RESOURCEGRP_ID = "COM_COL_RSG_ID";
	
	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_USERGRP_NUM = "COM_COL_USER_GRP_NUM";
	
	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_PARITYGRP_NUM = "COM_COL_PARITYGROUP_NUM";

	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_LDEV_NUM = "COM_COL_LDEVNUM";

	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_PORT_NUM = "COM_COL_PORT_NUM";

	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_HOSTGRP_NUM = "COM_COL_HOST_GROUP_NUM";

	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";

	/**
	 * 列名称(属性名)：Constant
	 */
	public static final String COM_COL_V_STORAGE_SYSTEM = "COM_COL_V_STORAGE_SYSTEM";
	
	
	
	/**
	 * <p>make the search criteria on SJmoSearchTerm_IF.</p>
	 * 
	 * @param kindClass  MO class name of make search criteria
	 * @return empty list
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// No search terms are applied for any kind, so each fetch is unfiltered.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	/**
	 * <p>make the search range on SJmoGetRange_IF.</p>
	 * 
	 * @param kindClass  MO class name of make search range
	 * @return null
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
		return null;
	}
	
	/**
	 * <p>make the Direct instance.</p>
	 * 
	 */
	@Override
	protected void makeModelDirect(){
		// Runs the parent's setup first; the two directs below are then appended to directList,
		// each with a null range and an empty filter list.
		super.makeModelDirect();
		// The all-resource-groups result is read back in getBasicDataList from getBasicDataMap
		// under SJmoGetRSGgetAllRsgs.class.
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new  ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		
		SJmoGetKind_IF kind1 = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new  ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));		
	}
	
	/**
	 * <p>get the information list to show on the resource groups list</p>
	 * 
	 * @param cls
	 * @return List<?>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		final String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");
		
		//get resource groups list
		List<SJctrRsgUserInfo> tableDataList = new ArrayList<SJctrRsgUserInfo>();
		// The data controller must be an SJctrUserGrpSelectDC; any other type fails this cast with
		// ClassCastException.
		SJctrUserGrpSelectDC dc = (SJctrUserGrpSelectDC)getDataController(); 
		String userGrpName = dc.getUserGrpName();

        // The lookup takes an array, so the single selected name is wrapped; only element 0 of the
        // result is read below.
        String[] userGrpNames = { userGrpName };
		
		SJcUserGroupInfoContainer userGroupInfoList[] = null;

		// Either failure is only logged and leaves userGroupInfoList null, so the method returns
		// an empty list instead of throwing.
		try {
			userGroupInfoList = SJcUserGroupInfoUty.getUserGroupInfo(userGrpNames);
        }
        catch (SJcCommunicationErrorException e) {
			getLogUty().putlog(strLogSubTitle, "[Communication Error]getUserGroupInfo() is failed("+e.getClass().getSimpleName()+")", null, 40000);
		}
        catch (SJcNotFoundUserException e) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]getUserGroupInfo() is failed ("+e.getClass().getSimpleName()+")", null, 30000);
		}

		if (null != userGroupInfoList) {
			// Element i of this bitmap tells whether the resource group with ID i is assigned to
			// the user group; an absent or empty bitmap yields an empty table.
			boolean[] rsgBitmap = userGroupInfoList[0].getRsrcGroupMap();

			if ((null != rsgBitmap) && (0 < rsgBitmap.length)) {
				List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
				// A null or empty list yields an empty table.
				if (null == allRsgs) {
					logUty.putlog(strLogSubTitle, "Information of SJmoRSGgetAllRsgs is null.");
					getLogUty().putlog(strLogSubTitle, "end");
					return tableDataList;
				}
				if (0 == allRsgs.size()) {
					logUty.putlog(strLogSubTitle, "Size of SJmoRSGgetAllRsgs data list is zero.");
					getLogUty().putlog(strLogSubTitle, "end");
					return tableDataList;
				}
				// Only the first SJmoRSGgetAllRsgs entry is read.
				List<SJmoRSGgetRsg> rsgInfoList = allRsgs.get(0).getRsgs();
				if (null == rsgInfoList) {
					logUty.putlog(strLogSubTitle, "Information of SJmoRSGgetRsg is null.");
				}
				
				// Counting pass: user groups with all-resource-group access raise allRsgCount, and
				// each other group adds one per listed ID in numOfUgCounts. Example: two
				// all-access groups and one group holding IDs {1,3} give allRsgCount 2 and the map
				// {1=1, 3=1}.
				Map<String, SJctrUserGrpInfoDetail> userGrpInfoDetailMap = SJctrRsgUtility.getUserGroupsInfo(logUty);

				// number of user groups assigned to all resource groups
				int allRsgCount = 0;

				// number of user groups per resource group ID
				Map<Integer, Integer> numOfUgCounts = new HashMap<Integer, Integer>();
				if (null != userGrpInfoDetailMap) {
					Collection<SJctrUserGrpInfoDetail> userGroupColect = userGrpInfoDetailMap.values();

					for (SJctrUserGrpInfoDetail userGroupInfo : userGroupColect) {
						if (userGroupInfo.getAllRsrcGroup()) {
							allRsgCount++;
						}
						else {
							int[] rsgIds = userGroupInfo.getRsrcGroupID();

							for (int rsgId : rsgIds) {
								Integer numOfUser = numOfUgCounts.get(rsgId);
								if (null == numOfUser) {
									numOfUser = 1;
								}
								else {
									numOfUser++;
								}
								numOfUgCounts.put(rsgId, numOfUser);
							}
						}
					}
				}

				// existRsgBitmap marks which IDs appear in the fetched list, indexed the same way
				// as rsgBitmap.
				boolean[] existRsgBitmap = new boolean[rsgBitmap.length];
				for (int i = 0; i < rsgBitmap.length; i++) {
					existRsgBitmap[i] = false;
				}
				for (SJmoRSGgetRsg rsgInfo : rsgInfoList) {
					existRsgBitmap[rsgInfo.getRsgInfo().getRsgId()] = true;
				}

				// cnt is the position in rsgInfoList that matches the current ID and advances on
				// every existing ID the loop passes. The fetched entries must therefore be in
				// ascending ID order for get(cnt) to return the entry for ID i.
				int cnt = 0;
				// A user group covering all resource groups gets a row for every existing ID,
				// whatever its bitmap says.
				boolean allRsg = userGroupInfoList[0].getAllRsrcGroup();
				for (int i = 0; i < rsgBitmap.length; i++) {
					// Example: bitmap [F,T,F,T], fetched IDs 0,1,2, allRsg false. At i=0 the ID is
					// skipped (cnt 1), at i=1 entry 1 is added (cnt 2), and at i=2 the ID is
					// skipped (cnt 3). At i=3 the ID is assigned but was not fetched, so a
					// placeholder row holding only ID 3 is added.
					if (existRsgBitmap[i] && (rsgBitmap[i] || allRsg)) {
						SJmoRSGgetRsg rsgInfo = rsgInfoList.get(cnt);
						SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(rsgInfo);

						// With the counts from the example above, the row for ID 1 shows 2 + 1 = 3
						// user groups.
						int numOfUser = allRsgCount;
						Integer numOfUserGroups = numOfUgCounts.get(rsgInfo.getRsgInfo().getRsgId());
						if (null != numOfUserGroups) {
							numOfUser += numOfUserGroups;
						}

						tableData.setNumOfUserGroups(numOfUser);
						tableDataList.add(tableData);
						cnt++;
					}
					else if (rsgBitmap[i]) {
						SJmoRSGInfo rsgInfo = new SJmoRSGInfo();
						rsgInfo.setRsgId(i);

						SJmoRSGgetRsg getRsg = new SJmoRSGgetRsg();
						getRsg.setRsgInfo(rsgInfo);

						SJctrRsgUserInfo tableData = new SJctrRsgUserInfo(getRsg);

						int numOfUser = 0;

						Integer numOfUserGroups = numOfUgCounts.get(getRsg.getRsgInfo().getRsgId());
						if (null != numOfUserGroups) {
							numOfUser += numOfUserGroups;
						}

						tableData.setNumOfUserGroups(numOfUser);
						tableDataList.add(tableData);
					}
					else if (existRsgBitmap[i]) {
						// skip an existing resource group not assigned to this user group
						cnt++;
					}
				}
			}
		}

		// Rows are ordered by SJctrRsgInfoRsgNameComparator rather than by the bitmap order in
		// which they were built.
		Collections.sort(tableDataList, new SJctrRsgInfoRsgNameComparator());

		getLogUty().putlog(strLogSubTitle, "end");
		return tableDataList;
	}
	
	
	
	/**
	 * <p>init resource groups list model</p>
	 * 
	 */
	@Override
	protected void initTable() {
		// Columns are added in display order; the name column carries SJctrRscGrpLinkAction as its
		// link action and SJctrRsgNameIdColumnCellObject as its cell object.
		SJctrRsgNameColumnFromRsgInfo rsgNameColumn = new SJctrRsgNameColumnFromRsgInfo(COM_COL_RESOURCEGRP_NAME);
		rsgNameColumn.setItemInfo(3);
		SJctrRscGrpLinkAction action = new SJctrRscGrpLinkAction();
		rsgNameColumn.setLinkAction(action);
		
		SJctrRsgNameIdColumnCellObject cell = new SJctrRsgNameIdColumnCellObject();
		rsgNameColumn.setCellObj(cell);
		
		addColumn(rsgNameColumn);
		
		SJctrRsgIdColumnFromRsgInfo rsgIdColumn = new SJctrRsgIdColumnFromRsgInfo(COM_COL_RESOURCEGRP_ID);
		// The ID column, like the virtual storage system column below, is added but hidden by
		// default.
		rsgIdColumn.setShowColumnDefault(false);
		addColumn(rsgIdColumn);
		
		addColumn(new SJctrNumOfUsgsColumnFromRsgInfo(COM_COL_USERGRP_NUM));

		addColumn(new SJctrNumOfPgsColumnFromRsgInfo(COM_COL_PARITYGRP_NUM));

		addColumn(new SJctrNumOfLdevsColumnFromRsgInfo(COM_COL_LDEV_NUM));

		addColumn(new SJctrNumOfPortsColumnFromRsgInfo(COM_COL_PORT_NUM));

		addColumn(new SJctrNumOfHgsColumnFromRsgInfo(COM_COL_HOSTGRP_NUM));
		addColumn(new SJctrNumOfIscsisColumnFromRsgInfo(COM_COL_ISCSI_NUM));

		SJctrVirtualStorageSystemColumnFromRsgInfo vss = new SJctrVirtualStorageSystemColumnFromRsgInfo(COM_COL_V_STORAGE_SYSTEM);
		
		vss.setShowColumnDefault(false);
		addColumn(vss);

		// The name column is set as primary, and SJctrRsgUserInfo, the row type getBasicDataList
		// builds, is set as the primary class.
		setPrimaryColumn(COM_COL_RESOURCEGRP_NAME);
		setPrimaryClass(SJctrRsgUserInfo.class);
	}

}
