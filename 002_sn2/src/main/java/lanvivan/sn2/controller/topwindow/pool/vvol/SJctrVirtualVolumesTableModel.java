/*
 * Builds the table of virtual volumes tied to the pool selected on the screen. makeModelDirect
 * queues fetches of LDEV details, HDP relations and all resource groups. getBasicDataList answers
 * requests for the private BasicTableKey class, which the constructor sets as the primary class,
 * by calling getTableKeyList. That method joins the selected pool's HDP relations to the LDEV
 * details, keeps only the LDEVs allowed by the user's resource groups, sorts them and sets the
 * volume-kind flags from the result. initTable defines the columns, including a VSS parent column
 * with four child columns. makeCapacityUnitInfo is left empty because the flags are already set
 * while the rows are built.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPageReservationColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVOLManagementTaskColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolNewPageAssignmentTierColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolRelocationPriorityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolTierLevelColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTotalCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolUsedCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual Volumes (選択プールに関連付けられた仮想ボリューム) 一覧のテーブルモデル.
 * 行データは SJmoLdevDetail.
 */
public class SJctrVirtualVolumesTableModel extends SJctrTableDataModel {

	// メインキーのキークラス
	private static final class BasicTableKey {
	}

	// カラムのキー
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_CAP_TOTAL = "COM_COL_CAP_TOTAL";
	public static final String KEY_COL_CAP_USED = "COM_COL_CAP_USED";
	public static final String KEY_COL_CAP_USEDRATE = "COM_COL_CAP_USEDRATE";
	public static final String KEY_COL_CAP_RESERVED = "COM_COL_CAP_RESERVED";
	public static final String KEY_COL_PAGE_RESERVATION = "COM_COL_PAGE_RESERVATION";
	public static final String KEY_COL_TIERLEVEL = "COM_COL_TIERING_POLICY";
	public static final String KEY_COL_NEWPAGE_TIER = "COM_COL_NEW_PAGE_ASSIGNMENT_TIER";
	public static final String KEY_COL_RELOCATION_PRIORITY = "COM_COL_RELOCATION_PRIORITY";
	public static final String KEY_COL_PATH = "COM_COL_PATH";
	public static final String KEY_COL_CLPR = "COM_COL_CLPR";
	public static final String KEY_COL_ATTR = "COM_COL_ATTR";
	public static final String KEY_COL_MANAGE_TASK = "COM_COL_VVOL_MANAGE_TASK";
	public static final String KEY_COL_VSS = "COM_COL_VSS";

	/**
	 * コンストラクタ.
	 */
	public SJctrVirtualVolumesTableModel() {
		super(true);
		// With BasicTableKey as the primary class, the table's rows come from getTableKeyList
		// instead of straight from one fetched kind.
		setPrimaryClass(BasicTableKey.class);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are added for any fetch kind.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any fetch kind.
		return null;
	}

	/**
	 * 行の作成に使うLDEV詳細、HDP関係情報、全RSGの取得要求を追加する.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// These three requests supply the lists that getTableKeyList reads back by kind class. If
		// the HDP, LDEV or resource group list comes back null, the table is empty.
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetHDPRelation(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// isAssignableFrom is also true for supertypes of BasicTableKey, so a request for
		// Object.class gets the built rows too. A null cls falls through to the superclass.
		if (cls != null && cls.isAssignableFrom(BasicTableKey.class)) {
			return getTableKeyList();
		}
		return super.getBasicDataList(cls);
	}

	/**
	 * 選択プールに関連付けられた仮想ボリュームのうち、ユーザがアクセスできるものを返す.
	 */
	@SuppressWarnings("unchecked")
	private List<SJmoLdevDetail> getTableKeyList() {
		// The result stays empty unless the controller is a SJctrPoolSelectDC, the HDP list is
		// non-null, and both the LDEV list and the resource group list are non-empty.
		List<SJmoLdevDetail> tableKeyList = new ArrayList<SJmoLdevDetail>();

		SJctrDataController dc = getDataController();
		if (dc instanceof SJctrPoolSelectDC) {
			int poolId = ((SJctrPoolSelectDC) dc).getSelectPool();

			List<SJmoHDPRelation> hdpRelList = (List<SJmoHDPRelation>) super.getBasicDataList(SJmoGetHDPRelation.class);
			List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) super.getBasicDataList(SJmoGetLdevDetail.class);
			List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);

			if (hdpRelList != null && ldevDtlList != null && !ldevDtlList.isEmpty()) {
				// Sorting a copy lets binarySearch find each relation's LDEV without a linear
				// scan, and leaves the fetched list in its original order. The search is only
				// correct because this sort uses the same natural ordering.
				List<SJmoLdevDetail> sortedLdev = new ArrayList<SJmoLdevDetail>(ldevDtlList);
				Collections.sort(sortedLdev);
				List<SJmoLdevDetail> vvolList = new ArrayList<SJmoLdevDetail>();
				for (SJmoHDPRelation rel : hdpRelList) {
					// Relations for other pools are skipped: with pool 3 selected, a relation
					// whose pool id is 5 adds nothing.
					if (rel.getIPoolId() != poolId) {
						continue;
					}
					// The cast requires each relation to be an SJmoLdevIndex. It is then matched
					// against the sorted details by their natural ordering.
					int idx = Collections.binarySearch(sortedLdev, (SJmoLdevIndex) rel);
					// A negative index means the relation's LDEV is not among the fetched details,
					// so no row is made for it.
					if (idx >= 0) {
						vvolList.add(sortedLdev.get(idx));
					}
				}
				// ユーザがアクセス可能なリソースグループのLDEVだけ残す
				if (rsgList != null && !rsgList.isEmpty()) {
					// Only the first resource group record is used to build the access check.
					SJctrResourceGroupUtility rsgUtil =
							new SJctrResourceGroupUtility(dc.getOwner(), rsgList.get(0));
					List<SJmoLdevIndex> accessible = rsgUtil.extractLdev(vvolList);
					for (SJmoLdevIndex ldev : accessible) {
						// extractLdev returns index objects, and only those that are
						// SJmoLdevDetail are kept, because the columns read details.
						if (ldev instanceof SJmoLdevDetail) {
							tableKeyList.add((SJmoLdevDetail) ldev);
						}
					}
				}
			}
		}
		// Sorting gives the table its display order; it is also reached with an empty list.
		Collections.sort(tableKeyList);

		boolean bOpenFlg = false;
		boolean bMFFlg = false;
		// The scan stops as soon as both an open and a mainframe volume are seen. Because of the
		// else, a volume that counts as open is never also tested as mainframe.
		for (SJmoLdevDetail ldevDtl : tableKeyList) {
			if (SJctrLdevUtility.isOpenVolume(ldevDtl)) {
				bOpenFlg = true;
			} else if (SJctrLdevUtility.isMFVolume(ldevDtl)) {
				bMFFlg = true;
			}
			if (bOpenFlg && bMFFlg) {
				break;
			}
		}
		// The capacity and DP flags are always true, while the open and mainframe flags follow the
		// rows. For example, two open volumes and no mainframe volume give open true and mainframe
		// false.
		setCapacityFlg(true);
		setOpenVolumeFlg(bOpenFlg);
		setMainframeVolumeFlg(bMFFlg);
		setDpVolumeFlg(true);
		return tableKeyList;
	}

	@Override
	protected void initTable() {
		SJctrLdevIdFromLdevDetailColumn ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID);
		ldevIdColumn.setItemInfo(3);
		// Only the LDEV ID column gets a link action and a cell object.
		ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		ldevIdColumn.setCellObj(new SJctrLdevColumnCellObject());
		addColumn(ldevIdColumn);

		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME));
		addColumn(new SJctrLdevStatusFromLdevDetailColumn(KEY_COL_STATUS));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
		addColumn(new SJctrVVolTotalCapacityColumnFromLdevDetailColumn(KEY_COL_CAP_TOTAL));
		addColumn(new SJctrVVolUsedCapacityColumnFromLdevDetailColumn(KEY_COL_CAP_USED));
		addColumn(new SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn(KEY_COL_CAP_USEDRATE));
		addColumn(new SJctrVVolReservedCapacityColumnFromLdevDetailColumn(KEY_COL_CAP_RESERVED));
		addColumn(new SJctrPageReservationColumnFromLdevDetail(KEY_COL_PAGE_RESERVATION));
		addColumn(new SJctrVVolTierLevelColumnFromLdevDetail(KEY_COL_TIERLEVEL));
		addColumn(new SJctrVVolNewPageAssignmentTierColumnFromLdevDetail(KEY_COL_NEWPAGE_TIER));
		addColumn(new SJctrVVolRelocationPriorityColumnFromLdevDetail(KEY_COL_RELOCATION_PRIORITY));
		addColumn(new SJctrPathNumFromLdevDetailColumn(KEY_COL_PATH));
		addColumn(new SJctrClprFromLdevDetailColumn(KEY_COL_CLPR));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_ATTR));
		addColumn(new SJctrVVOLManagementTaskColumnFromLdevDetail(KEY_COL_MANAGE_TASK));

		addColumn(new SJctrVssTitleColumn(KEY_COL_VSS));
		// The VSS column is looked up again after it is added so that child columns are attached
		// to the registered parent. The cast relies on KEY_COL_VSS holding the title column added
		// just above.
		SJctrVssTitleColumn vssParentsColumn = (SJctrVssTitleColumn) getColumnInfo(KEY_COL_VSS);
		// The four child columns use literal key strings, not constants of this class.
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

	@Override
	protected void makeCapacityUnitInfo() {
		// 容量単位フラグは行作成時 (getTableKeyList) に設定する
	}
}
