/*
 * Builds the virtual-volume table for the CLPR selected in its data controller. makeModelDirect
 * registers three fetches: CLPR info, LDEV details and all resource groups. getBasicDataList reads
 * the CLPR, LDEV and resource-group lists back from the superclass by key class, finds the
 * selected CLPR, takes its virtual volumes through SJctrVpmUtility.getVVolList, and keeps only
 * those the resource-group utility extracts for the current user. It also records whether open or
 * mainframe volumes are present, and initTable defines the columns, including a VSS parent column
 * with four child columns.
 */
package lanvivan.sn2.controller.topwindow.vpm.vitualvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrClprSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVPMVirtualVolumesTableModel extends SJctrTableDataModel {

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// Starts empty, so if no resource-group data is returned the table has no rows and both
		// volume flags end up false.
		List<SJmoLdevDetail> tableKeyList = new ArrayList<SJmoLdevDetail>();

		// ClprINFOリスト
		List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>) super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);

		// LdevINFOリスト
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);

		// RSGリスト
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_ALL_RSG);

		// RSGが取れている
		if (!allRsgsList.isEmpty()) {

			// USERコントローラ
			SJctrUserController userCtrl = getDataController().getOwner();

			// RSGユーティリティ生成
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsgsList.get(0));

			// Without a matching CLPR this stays empty, and extractLdev then gets an empty list.
			List<SJmoLdevDetail> diskLdevList = new ArrayList<SJmoLdevDetail>();
			// A probe holding only the CLPR number; the binary search assumes clprInfoList is
			// sorted by the same ordering SJmoClprInfo compares on, otherwise the result is
			// undefined. The cast requires the owning data controller to be an SJctrClprSelectDC,
			// or a ClassCastException is thrown.
			SJmoClprInfo clprInfo = new SJmoClprInfo();
			clprInfo.setSClpr((short)((SJctrClprSelectDC)getDataController()).getSelectClpr());
			int iSearch = Collections.binarySearch(clprInfoList, clprInfo);
			// A negative result means the selected CLPR is not in the list, so no volumes are
			// shown.
			if ( iSearch >= 0){
				clprInfo = clprInfoList.get(iSearch);
				diskLdevList  = SJctrVpmUtility.getVVolList(clprInfo, ldevDetailList);
			}

			// 中のLDEVを抽出
			tableKeyList = new ArrayList<SJmoLdevDetail>(rsgUtil.extractLdev(diskLdevList));
		}

        // OPENかMainframeがあるのか
        boolean bOpenFlg = false;
        boolean bMFFlg = false;
        // Stops as soon as both kinds have been seen; for example open, open, mainframe sets both
        // flags on the third entry and breaks. A volume matching neither check changes no flag.
        for ( SJmoLdevDetail ldevDtl : tableKeyList) {
            if (SJctrLdevUtility.isOpenVolume(ldevDtl)) {
                bOpenFlg = true;
            } else if (SJctrLdevUtility.isMFVolume(ldevDtl)) {
                bMFFlg = true;
            }
            if (bOpenFlg && bMFFlg) {
                break;
            }
        }

        // 容量単位を初期化
        setCapacityFlg(true);
        // The flags reflect only the rows actually returned, after the resource-group filtering.
        setOpenVolumeFlg(bOpenFlg);
        setMainframeVolumeFlg(bMFFlg);

		return tableKeyList;
	}


	/**
	 * No search terms are applied for any kind; every direct gets its full data.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * No range is supplied for any kind.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Runs the superclass setup first, then appends three directs in the order CLPR, LDEV detail,
	 * resource groups. Each direct has a null range and its own new empty filter list.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// CLPR情報、LDEV詳細、全RSGのダイレクトを用意する
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =null;

		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprDirect = new  SJmoGetDirect(kind, range, filterList);
		directList.add( new SJctrGetDirectWrapper(clprDirect));

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDirect = new  SJmoGetDirect(kind, range, filterList);
		directList.add( new SJctrGetDirectWrapper(ldevDirect));

		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new  SJmoGetDirect(kind, range, filterList);
		directList.add( new SJctrGetDirectWrapper(rsgDirect));

	}


	@Override
	protected void initTable() {
        // The LDEV ID column is the only one given a link action and a custom cell object.
        SJctrLdevIdFromLdevDetailColumn  ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
        ldevIdColumn.setItemInfo(3);
        ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
        ldevIdColumn.setCellObj(new SJctrLdevColumnCellObject());
		addColumn(ldevIdColumn);

		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrRAIDLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_CAPACITY"));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));

		// The title column is added first and then looked up again by its key, so the four VSS
		// child columns can be attached beneath it. Each child is configured with
		// setShowColumnDefault(false, true).
		addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		SJctrVssTitleColumn vssParentsColumn = (SJctrVssTitleColumn)getColumnInfo("COM_COL_VSS");
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
		vssModSerNoColumn.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssModSerNoColumn);
		SJctrVssLdevIdColumnFromVirtualLdev vssLdevColum = new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
		vssLdevColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssLdevColum);
		SJctrVssDeviceNameColumnFromVirtualLdev vssDevNameColum = new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
		vssDevNameColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssDevNameColum);
		SJctrVssSSIDColumnFromVirtualLdev vssSsidColum = new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
		vssSsidColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssSsidColum);



	}

	/**
	 * Empty override, so the superclass version does not run here; the capacity flag is set in
	 * getBasicDataList instead.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

}
