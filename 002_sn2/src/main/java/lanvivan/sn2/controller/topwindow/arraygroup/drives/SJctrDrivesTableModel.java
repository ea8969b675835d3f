/*
 * Builds the drive table by fetching two lists with no range or filter: every PDEV detail and
 * every drive box. It joins them into SJctrDriveInfo rows that pair each drive with the box
 * holding it. getBasicDataList performs the join whenever data is read, so the columns see joined
 * rows rather than raw PDEV details. initTable defines the columns and names drive location as the
 * primary column.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrDrivesStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveBoxFromDriveBoxInfoColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveKindFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveTypeCodeFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesDriveTypeRPMFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesLocationFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesParityGroupIDFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesStatusFromPdevDetailColumn;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrDrivesUsageFromPdevDetailColumn;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetDriveBoxInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * ドライブ一覧の表(装置の全ドライブ)。<br>
 * 行は {@link SJctrDriveInfo}(ドライブと、それを収めるドライブボックス)。
 * パリティグループ単位の一覧(SJctrDrivesPgIdTableModel)と同じく、ドライブボックスに載っているドライブを並べる。
 */
public class SJctrDrivesTableModel extends SJctrTableDataModel {

	/**	ドライブボックス	*/
	static public final String KEY_COL_DRIVEBOX = "COM_COL_DRIVEBOX";
	/** ドライブの位置 */
	static public final String KEY_COL_LOCATION = "COM_COL_LOCATION";
	/**	ステータス	*/
	static public final String KEY_COL_STATUS = "COM_COL_STATUS";
	/**	ドライブタイプ	*/
	static public final String KEY_COL_DRIVETYPECODE = "COM_COL_DRIVETYPECODE";
	/**	ドライブタイプ(RPM)	*/
	static public final String KEY_COL_DRIVETYPERPM = "COM_COL_DRIVETYPERPM";
	/**	詳細ドライブタイプ	*/
	static public final String KEY_COL_DETAILDRIVETYPE = "COM_COL_DRIVEKIND";
	/**	パリティグループID	*/
	static public final String KEY_COL_PGID = "COM_COL_PGID";
	/**	用途	*/
	static public final String KEY_COL_USAGE = "COM_COL_USAGE";

	/**
	 * No search terms are used for either fetched kind, so the whole drive and drive-box lists are
	 * read.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// 条件なし
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Calls super first to keep the base class's entries. It then adds the PDEV-detail and
	 * drive-box fetches that getBasicDataList reads back by kind class.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// ドライブ一覧とドライブボックス一覧(範囲・条件なし)
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetDriveBoxInfo(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	/**
	 * The requested class is ignored. Every call returns the joined rows built from the two
	 * fetched lists.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls) {
		return toRows((List<SJmoPdevDetail>) super.getBasicDataList(SJmoGetPdevDetail.class),
				(List<SJmoDriveBoxInfo>) super.getBasicDataList(SJmoGetDriveBoxInfo.class));
	}

	/**
	 * ドライブごとに、そのドライブ(CDEV, RDEV)を収めるドライブボックスと組にした行を作る。
	 * どのドライブボックスにも無いドライブは載せない。
	 * @param pdevList ドライブ一覧
	 * @param driveBoxList ドライブボックス一覧
	 * @return 行のリスト(ドライブ一覧の順)
	 */
	static List<SJctrDriveInfo> toRows(List<SJmoPdevDetail> pdevList, List<SJmoDriveBoxInfo> driveBoxList) {
		List<SJctrDriveInfo> rows = new ArrayList<SJctrDriveInfo>();
		// If either list is missing, no rows are produced at all, rather than drives without a
		// box.
		if (pdevList == null || driveBoxList == null) {
			return rows;
		}
		// Each drive is checked against every drive ID of every box, so the work grows with drives
		// times box slots. The labelled break stops at the first match, so a drive listed in two
		// boxes still yields one row, paired with the earlier box.
		for (SJmoPdevDetail pdev : pdevList) {
			loop: for (SJmoDriveBoxInfo db : driveBoxList) {
				for (int[] drive : db.getDriveIds()) {
					// ドライブIDは {CDEV, RDEV}
					if (pdev.getCDEV() == drive[0] && pdev.getRDEV() == drive[1]) {
						rows.add(new SJctrDriveInfo(pdev, db));
						break loop;
					}
				}
			}
		}
		return rows;
	}

	@Override
	protected void initTable() {
		// ドライブボックス
		addColumn(new SJctrDrivesDriveBoxFromDriveBoxInfoColumn(KEY_COL_DRIVEBOX));

		// 位置
		SJctrDrivesLocationFromPdevDetailColumn lo = new SJctrDrivesLocationFromPdevDetailColumn(KEY_COL_LOCATION);
		// Only the location and status columns get item info 1 and their own cell objects; the
		// other columns set neither.
		lo.setItemInfo(1);
		lo.setCellObj(new SJctrLdevColumnCellObject());
		addColumn(lo);

		// ドライブの状態
		SJctrDrivesStatusFromPdevDetailColumn st = new SJctrDrivesStatusFromPdevDetailColumn(KEY_COL_STATUS);
		st.setItemInfo(1);
		st.setCellObj(new SJctrDrivesStatusColumnCellObject());
		addColumn(st);

		// ドライブのタイプ、RPM、種類
		addColumn(new SJctrDrivesDriveTypeCodeFromPdevDetailColumn(KEY_COL_DRIVETYPECODE));
		addColumn(new SJctrDrivesDriveTypeRPMFromPdevDetailColumn(KEY_COL_DRIVETYPERPM));
		addColumn(new SJctrDrivesDriveKindFromPdevDetailColumn(KEY_COL_DETAILDRIVETYPE));

		// 所属するパリティグループ、用途
		addColumn(new SJctrDrivesParityGroupIDFromPdevDetailColumn(KEY_COL_PGID));
		addColumn(new SJctrDrivesUsageFromPdevDetailColumn(KEY_COL_USAGE));

		// The primary column is the location column added above, so its key must stay among the
		// added columns.
		setPrimaryColumn(KEY_COL_LOCATION);
	}
}
