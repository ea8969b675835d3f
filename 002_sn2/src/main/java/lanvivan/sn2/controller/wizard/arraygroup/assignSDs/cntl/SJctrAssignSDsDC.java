/*
 * Input screen for spare drive assignment. checkConstructData collects the target drives from
 * every cached SJctrAssignSDsSelectData and splits them by their current spare state into
 * availableList and spareList, which back the two tables. The add and remove buttons move the
 * drives behind the selected rows between those lists and rebuild both tables from copies.
 * checkEndData compares each list with the drives' current spare state to derive the drives to
 * assign and to release, then stores both lists under the keys that SJctrAssignSDsSubWizard reads.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsDrivesTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.model.SJctrAssignSDsSelectData;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * スペアドライブ割り当て 入力画面データコントローラ。<br>
 * 開いた画面で選んだドライブを「スペアでない」「スペア」の 2 つの表に分け、追加/削除で移す。
 * 完了時、新たにスペアにしたもの(KEY_NEW_SPARE_DRIVE)と解除したもの(KEY_REMOVAL_SPARE_DRIVE)を
 * キャッシュに入れる。
 */
public class SJctrAssignSDsDC extends SJctrWizardDataController {

	/** 画面ID (確認画面 17832335 の 14 前) */
	public static final int DISP_ID = 17832321;
	/** PDEV のリソース使用量のキャッシュキー */
	public static final Class<?> KEY_CLASS_PDEV_UTIL = SJctrParityGroupUtility.GetRscUtilPdev.class;
	/** 割り当てるドライブのキャッシュキー(確認画面と同じ) */
	public static final String KEY_NEW_SPARE_DRIVE = "KEY_NEW_SPARE_DRIVE";
	/** 解除するドライブのキャッシュキー(確認画面と同じ) */
	public static final String KEY_REMOVAL_SPARE_DRIVE = "KEY_REMOVAL_SPARE_DRIVE";
	/** スペアでないドライブの表のキー */
	public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_DRIVES_TBL";
	/** スペアドライブの表のキー */
	public static final String KEY_SPARE_TABLE = "COM_SPARE_DRIVES_TBL";
	/** 追加(スペアにする)ボタンのキー */
	public static final String KEY_ADD = "COM_ADD";
	/** 削除(スペアを解除する)ボタンのキー */
	public static final String KEY_REMOVE = "COM_REMOVE";

	private SJctrAssignSDsDrivesTableModel availableTable;
	private SJctrAssignSDsDrivesTableModel spareTable;
	/**
	 * Replaced with a new list on each checkConstructData call, so drives from an earlier build
	 * are not carried over.
	 */
	private List<SJmoPdevDetail> targets = new ArrayList<SJmoPdevDetail>();
	/**
	 * availableList and spareList record the user's current split; the tables are only refilled
	 * from copies of them.
	 */
	private final List<SJmoPdevDetail> availableList = new ArrayList<SJmoPdevDetail>();
	private final List<SJmoPdevDetail> spareList = new ArrayList<SJmoPdevDetail>();

	public SJctrAssignSDsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * 画面のデータモデルを登録する。
	 */
	protected void initDataModel() {
		availableTable = new SJctrAssignSDsDrivesTableModel();
		addDataObjectModel(KEY_AVAILABLE_TABLE, availableTable);
		spareTable = new SJctrAssignSDsDrivesTableModel();
		addDataObjectModel(KEY_SPARE_TABLE, spareTable);
		// createButton(true) moves drives from the available table to the spare table, and
		// createButton(false) moves them back.
		addDataObjectModel(KEY_ADD, createButton(true));
		addDataObjectModel(KEY_REMOVE, createButton(false));
		// フッタ(次へ・完了で確認画面へ進む)
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "ASSIGN_SDS");
	}

	private SJctrButtonDataModel createButton(final boolean add) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.setReceiveOnly();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (add) {
					move(availableTable, availableList, spareList);
				} else {
					move(spareTable, spareList, availableList);
				}
			}
		});
		return button;
	}

	/** 表で選んだ行のドライブを移して両方の表を描き直す */
	private void move(SJctrAssignSDsDrivesTableModel from, List<SJmoPdevDetail> src, List<SJmoPdevDetail> dst) {
		// Each selected row is resolved back to its drive in src. Rows with no match are skipped,
		// so two rows that resolve to the same drive move it only once.
		for (Object row : from.getSelectedRowData()) {
			SJmoPdevDetail pdev = findPdev(src, row);
			if (pdev != null) {
				src.remove(pdev);
				dst.add(pdev);
			}
		}
		refreshTables();
	}

	/** 表の行(SJctrPGDriveData: 位置でドライブが決まる)から元のドライブを探す */
	private static SJmoPdevDetail findPdev(List<SJmoPdevDetail> list, Object row) {
		for (SJmoPdevDetail pdev : list) {
			// A row matches either as the same object or, for an SJctrPGDriveData row, when its
			// location string equals String.valueOf of the drive's HDD location. The first drive
			// that matches is returned.
			if (row == pdev || (row instanceof SJctrPGDriveData && String.valueOf(pdev.getHDDLocation()).equals(((SJctrPGDriveData) row).getLocation()))) {
				return pdev;
			}
		}
		return null;
	}

	private void refreshTables() {
		// Each table gets a fresh copy, so the backing lists that move edits are not shared with
		// the tables.
		availableTable.refreshData(new ArrayList<SJmoPdevDetail>(availableList));
		spareTable.refreshData(new ArrayList<SJmoPdevDetail>(spareList));
	}

	/** 開いた画面で選んだドライブを、今スペアかどうかで 2 つの表に分ける */
	@Override
	public boolean checkConstructData() {
		// A null cache entry or null target lists leave the tables empty. Drives that appear in
		// several select data entries are added once per entry.
		targets = new ArrayList<SJmoPdevDetail>();
		List<?> param = getCache(SJctrAssignSDsSelectData.class.getName());
		if (param != null) {
			for (Object o : param) {
				List<SJmoPdevDetail> pdevs = ((SJctrAssignSDsSelectData) o).getTargetPdevDetails();
				if (pdevs != null) {
					targets.addAll(pdevs);
				}
			}
		}
		// The lists are cleared before they are refilled, so rebuilding the screen starts again
		// from the drives' current spare state.
		availableList.clear();
		spareList.clear();
		for (SJmoPdevDetail pdev : targets) {
			if (SJctrPdevUtility.isSpareDriveKind(pdev)) {
				spareList.add(pdev);
			} else {
				availableList.add(pdev);
			}
		}
		refreshTables();
		return true;
	}

	/** 元の状態と比べて、割り当てと解除のドライブをキャッシュに入れる */
	@Override
	public boolean checkEndData() {
		// assigned takes drives now in spareList that are not yet spare; released takes drives now
		// in availableList that currently are spare. A non-spare drive moved to the spare table
		// and back again lands in neither list.
		List<SJmoPdevDetail> assigned = new ArrayList<SJmoPdevDetail>();
		for (SJmoPdevDetail pdev : spareList) {
			if (!SJctrPdevUtility.isSpareDriveKind(pdev)) {
				assigned.add(pdev);
			}
		}
		List<SJmoPdevDetail> released = new ArrayList<SJmoPdevDetail>();
		for (SJmoPdevDetail pdev : availableList) {
			if (SJctrPdevUtility.isSpareDriveKind(pdev)) {
				released.add(pdev);
			}
		}
		// When both lists are empty, the method throws the same error as when no row is selected,
		// instead of returning false.
		if (assigned.isEmpty() && released.isEmpty()) {
			// 変更なし(ドライブ未選択と同じ扱い)
			throw SJctrParityGroupUtility.createPgException(SJctrParityGroupUtility.ERR_SEL_ROW);
		}
		// Whenever the method returns, both keys have been written, possibly with empty lists, so
		// the sub-wizard finds non-null lists.
		putCache(KEY_NEW_SPARE_DRIVE, assigned);
		putCache(KEY_REMOVAL_SPARE_DRIVE, released);
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds a direct request for PDEV resource usage, the class that KEY_CLASS_PDEV_UTIL names,
		// to the requests of the parent class.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJctrParityGroupUtility.GetRscUtilPdev(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}
}
