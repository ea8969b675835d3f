/*
 * Supplies the rows of the parity group table for the selected CLPR. makeModelDirect queues seven
 * fetch requests: CLPR info, PG details, scattered PG info, LDEV, VDEV, PDEV and all RSGs.
 * getBasicDataList reads their results back by class key and picks the PGs of the selected CLPR.
 * It keeps those the resource group helper extracts, converts them to SJctrPGDetail rows and keeps
 * only rows flagged as top scattered PG. initTable defines four columns: ID with a link, RAID
 * level, base emulation and capacity.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromPgDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrBaseEmulationTypeFromPgDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgRaidLevelFromPgDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgTotalCapacityColumnPgDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrVPMParityGroupsTableModel extends SJctrTableDataModel {

	@Override
	public List<?> getBasicDataList(final Class<?> cls) {
		// Starts empty. When no RSG record was fetched, filtering is skipped and this empty list
		// goes through the init check and is returned.
		List<SJctrPGDetail> tableKeyList = new ArrayList<SJctrPGDetail>();
		// Each list is looked up by its class key among the results of the requests queued in
		// makeModelDirect. The unchecked casts rely on each key matching its element type.
		final List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>)
				super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		final List<SJmoPgDetail> pgDetailList = (List<SJmoPgDetail>)
				super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_PG_DETAIL);
		final List<SJmoVdevDetail> vdevList = (List<SJmoVdevDetail>)
				super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_VDEV_DETAIL);
		final List<SJmoPdevDetail> pdevList = (List<SJmoPdevDetail>)
				super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_PDEV_DETAIL);
		final List<SJmoPgScatteredInfo> pgScList
				= (List<SJmoPgScatteredInfo>) super.getBasicDataList(
						SJctrVpmUtility.KEY_CLASS_PG_SCATTERED_INFO);
		final List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)
				super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
		final List<SJmoRSGgetAllRsgs> allRsgsList
				= (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(
						SJctrVpmUtility.KEY_CLASS_ALL_RSG);

		// Filtering needs an RSG record. Only the first one in the list is used to build the
		// helper.
		if (!allRsgsList.isEmpty()) {
			final SJctrUserController userCtrl = 
					getDataController().getOwner();
			final SJctrResourceGroupUtility rsgUtil
					= new SJctrResourceGroupUtility(userCtrl, allRsgsList.get(0));
			List<SJmoPgDetail>diskPgList = new ArrayList<SJmoPgDetail>();
			// A probe holding only the selected CLPR number, used as the search key.
			SJmoClprInfo clprInfo = new SJmoClprInfo();
			// The int selection is narrowed to short. With no selection it stays -1.
			clprInfo.setSClpr((short)((SJctrClprSelectDC) getDataController()).getSelectClpr());
			// binarySearch expects clprInfoList sorted in SJmoClprInfo's natural order. A negative
			// result, for example when no entry has number -1, leaves diskPgList empty.
			final int iSearch = Collections.binarySearch(clprInfoList, clprInfo);
			if (0 <= iSearch) {
				// Swaps the probe for the stored record, so getPgList receives the full entry
				// rather than one holding only the number.
				clprInfo = (SJmoClprInfo) clprInfoList.get(iSearch);
				diskPgList = SJctrVpmUtility.getPgList(
						clprInfo, pgDetailList);
			}
			// The helper, built from the owning user controller and the first RSG record, decides
			// which PGs remain.
			final List<? extends SJmoPgIndex> exrractPgList
					= rsgUtil.extractPg(diskPgList);
			// Builds SJctrPGDetail rows from the kept PGs with help from every fetched list.
			tableKeyList = SJctrVpmUtility.toCtrPgDetailList(
					exrractPgList, pgDetailList, pgScList, vdevList, pdevList, ldevList);
			
			final List<SJctrPGDetail>ctrPgList = new ArrayList<SJctrPGDetail>();
			// Only rows whose isScTopPG is true survive. For example, of three rows where one
			// returns true, one row remains.
			for (final SJctrPGDetail pgIdx : tableKeyList) {
				if (pgIdx.isScTopPG()) {
					ctrPgList.add(pgIdx);			//分散PGの先頭PGのみ
				}
			}
			tableKeyList = ctrPgList;
		}
		// Runs on the final list in both branches, including the empty one.
		getComUtility().getCVSUtility().chkPgEncTableInit(
				tableKeyList, this);
		setCapacityFlg(true);
		return tableKeyList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			final Class<? extends SJmoGetKind_IF> kindClass) {
		// A fresh empty list, so no search terms are applied for any kind class.
		final ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			final Class<? extends SJmoGetKind_IF> kindClass) {
		// No range for any kind, like the null ranges given to the requests in makeModelDirect.
		return null;
	}

	@Override
	protected void makeModelDirect() {
		// The superclass runs first, so the seven requests below are appended after anything it
		// puts in directList.
		super.makeModelDirect();
		final SJmoGetDirect direct;
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;

		kind = new SJmoGetClprInfo();
		range = null;
		// Each request gets its own new filter list, so no two requests share one.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetPgDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct1 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct1));

		kind = new SJmoGetPgScatteredInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct2 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct2));

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct3 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct3));

		kind = new SJmoGetVdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct4 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct4));

		kind = new SJmoGetPdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct5 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct5));

		// The RSG request. getBasicDataList only filters rows when this returns at least one
		// record.
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct6 = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct6));
	}

	/**
	 * The body is empty, so no capacity unit information is set up here and the superclass version
	 * does not run.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}

	@Override
	protected void initTable() {

		// Only the ID column gets extra setup: item info 3, a link action and a custom cell
		// object.
		final SJctrArrayGroupFromPgDetailColumn pgIdColum = new SJctrArrayGroupFromPgDetailColumn("COM_COL_PARITYGROUP_ID");
		pgIdColum.setItemInfo(3);
		pgIdColum.setLinkAction(new SJctrArrayGroupLinkAction());
		pgIdColum.setCellObj(new SJctrArrayGroupColumnCellObject());
		addColumn(pgIdColum);
		addColumn(new SJctrPgRaidLevelFromPgDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrBaseEmulationTypeFromPgDetailColumn("COM_COL_BASE_EMU"));
		// The anonymous subclass replaces the guidance step. The header label is read from the
		// CAPACITY guidance text through the enclosing model's utility, not the util argument.
		final SJctrPgTotalCapacityColumnPgDetail pgCapColumn =
				new SJctrPgTotalCapacityColumnPgDetail("COM_COL_CAPACITY") {
					@Override
					public void initGuidance(final SJctrComUtility util) {
						this.setLabel(SJctrVPMParityGroupsTableModel.this.getComUtility().getGuidance("CAPACITY"));
					}
				};
		addColumn(pgCapColumn);
	}
}
