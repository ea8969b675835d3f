/*
 * Drives the CU selection step of the monitoring-CU editing wizard. When the screen is built, it
 * fetches the monitor option and the LDEV details, splits CUs into monitored and not monitored,
 * and caches both initial lists and the per-CU LDEV counts. Button events move rows between the
 * two tables, either directly or through the parity-group dialog, whose exit message returns the
 * CU numbers to move. diff compares the current tables with the cached initial lists, and that
 * result feeds both the CU matrix dialog and, on finish, the confirm data cached for the next
 * screen.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsMonTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixViewData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 監視対象CU編集ウィザードの入力画面です。<br>
 * 監視対象にできるCU(LDEVを持つCU)と監視対象CUの2つの一覧の間でCUを移し、
 * 変更前との差分(監視に設定するCU、監視を解除するCU)を確認画面({@link SJctrEditMonitoringCUsConfirmDC})に渡します。
 * パリティグループから選択するダイアログ({@link SJctrSelectByParityGroupsDC})とCUマトリクス表示も使えます。
 */
public class SJctrEditMonitoringCUsDC extends SJctrWizardDataController {

	/** DISP ID(確認画面の直前の値) */
	private static final int DISP_ID = 17827950;

	/** 画面タイトル */
	private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.EDIT_MON_CU;

	/** 監視対象にできるCUの一覧 */
	private static final String KEY_TABLE_NON_MON_CUS = "COM_TABLE_NON_MON_CUS";
	/** 監視対象CUの一覧 */
	private static final String KEY_TABLE_MON_CUS = "COM_TABLE_MON_CUS";
	/** 追加ボタン */
	private static final String KEY_ADD = "COM_ADD";
	/** 削除ボタン */
	private static final String KEY_REMOVE = "COM_REMOVE";
	/** パリティグループから選択ボタン */
	private static final String KEY_SELECT_BY_PG = "COM_SELECT_BY_PG";
	/** CUマトリクス表示ボタン */
	private static final String KEY_VIEW_CU_MATRIX = "COM_VIEW_CU_MATRIX";
	/** フッター */
	private static final String KEY_FOOTER = "COM_FOOTER";

	/** キャッシュ:変更前の監視対象CU */
	private static final String KEY_MON_CU_INIT = "COM_MON_CU_INIT";
	/** キャッシュ:変更前の監視対象外CU */
	private static final String KEY_NON_MON_CU_INIT = "COM_NON_MON_CU_INIT";
	/** キャッシュ:CUごとのLDEV数(int[]、パリティグループから選択ダイアログへ渡す) */
	public static final String KEY_NUM_OF_LDEVS_PER_CU = "COM_NUM_OF_LDEVS_PER_CU";

	/** 何も編集されていない(監視対象WWN編集と同じメッセージ) */
	private static final int ERR_NOT_EDITED = 105107;

	/** CU番号順 */
	private static final Comparator<SJctrMonitorCUInfo> CU_COMP = new Comparator<SJctrMonitorCUInfo>() {
		@Override
		public int compare(SJctrMonitorCUInfo o1, SJctrMonitorCUInfo o2) {
			// Subtraction is safe here because CU numbers are short values between 0 and 255, so
			// the difference cannot overflow.
			return o1.getSCu() - o2.getSCu();
		}
	};

	/**
	 * 画面のメッセージ
	 */
	public static enum EDIT_MON_CUS_MSG implements SJctrNotifyState {
		/** 追加 */
		SELECT_ADD,
		/** 削除 */
		SELECT_REMOVE,
		/** パリティグループから選択 */
		SELECT_BY_PG,
		/** CUマトリクス表示 */
		SELECT_CU_MATRIX,
	}

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 生成異常
	 */
	public SJctrEditMonitoringCUsDC() throws SJcException {
		// The models must exist before the listeners, since listeners look up the tables and
		// footer by key.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	@Override
	public String getDispName() {
		return SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the monitor option and the LDEV details to the parent's fetch set, so both are in
		// the proxy cache by the time checkConstructData runs.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetMonMonitoringInfoLDKC(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetLdevDetail(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	/**
	 * Both tables use the same table model class, which lets moveRows move row objects between
	 * them unchanged.
	 */
	private void initDataModel() {
		SJctrMonitorCUsMonTableModel nonMonTable = new SJctrMonitorCUsMonTableModel();
		addDataObjectModel(KEY_TABLE_NON_MON_CUS, nonMonTable);
		SJctrMonitorCUsMonTableModel monTable = new SJctrMonitorCUsMonTableModel();
		addDataObjectModel(KEY_TABLE_MON_CUS, monTable);
		addButton(KEY_ADD, EDIT_MON_CUS_MSG.SELECT_ADD);
		addButton(KEY_REMOVE, EDIT_MON_CUS_MSG.SELECT_REMOVE);
		addButton(KEY_SELECT_BY_PG, EDIT_MON_CUS_MSG.SELECT_BY_PG);
		addButton(KEY_VIEW_CU_MATRIX, EDIT_MON_CUS_MSG.SELECT_CU_MATRIX);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	/**
	 * Each button only fires its own message; the work is done by the listener registered for that
	 * message in initListener.
	 */
	private void addButton(String key, final EDIT_MON_CUS_MSG msg) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(key, button);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(msg);
			}
		});
	}

	/**
	 * Add and remove move the selected rows; the parity-group and matrix buttons open dialogs.
	 */
	private void initListener() {
		addMessageEventListener(EDIT_MON_CUS_MSG.SELECT_ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				moveRows(KEY_TABLE_NON_MON_CUS, KEY_TABLE_MON_CUS, null);
			}
		});
		addMessageEventListener(EDIT_MON_CUS_MSG.SELECT_REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				moveRows(KEY_TABLE_MON_CUS, KEY_TABLE_NON_MON_CUS, null);
			}
		});
		addMessageEventListener(EDIT_MON_CUS_MSG.SELECT_BY_PG, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeSelectByParityGroups();
			}
		});
		addMessageEventListener(EDIT_MON_CUS_MSG.SELECT_CU_MATRIX, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeViewCUMatrix();
			}
		});
		// A dialog exit notice is acted on only when its payload is a map, which is how the
		// parity-group dialog returns its selection.
		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map<?, ?>) {
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					exitSelectByParityGroups(map);
				}
			}
		});
	}

	// ------------------------------------------------------------------
	// 構築
	// ------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// Any SJcException raised while building, including the 107001 thrown here, leaves as
		// message 107002 through convMonitorLogicalErr.
		try {
			MonMonitoringInfoLDKC monInfo = SJctrOptionMonitorUtility.getMonMonitoringInfoLDKC(this);
			// The LDEV list comes from the cache filled by getModelDirect, not from a fresh device
			// request.
			List<SJmoLdevDetail> ldevs = (List<SJmoLdevDetail>) getProxy().getCache(SJmoGetLdevDetail.class);
			if (ldevs == null) {
				logUty.putlog("checkConstructData", "List of LdevDetail is null.");
				throw new SJctrError(51, 22, 107001).createException();
			}
			int[] cuLdevs = SJctrOptionMonitorUtility.getCUNumberOfLdevs(ldevs);

			String enabled = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(),
					SJctrOptionMonitorGuidance.ENABLED);
			String disabled = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(),
					SJctrOptionMonitorGuidance.DISABLED);

			// CU numbers flagged as targets in the monitor option; a null CU array leaves the set
			// empty.
			Set<Integer> targets = new HashSet<Integer>();
			if (monInfo.getTargetCU() != null) {
				for (Robj_interface_MonMonitoringCU cu : monInfo.getTargetCU()) {
					if (cu.isTarget()) {
						targets.add(Integer.valueOf(cu.getSCU()));
					}
				}
			}
			List<SJctrMonitorCUInfo> monList = new ArrayList<SJctrMonitorCUInfo>();
			List<SJctrMonitorCUInfo> nonMonList = new ArrayList<SJctrMonitorCUInfo>();
			// Walks all 256 CU numbers in order, so both lists come out sorted by CU number.
			for (int cu = 0; cu < cuLdevs.length; cu++) {
				boolean target = targets.contains(Integer.valueOf(cu));
				// LDEVを持たないCUは、監視対象のもの以外は表示しない
				if (!target && cuLdevs[cu] == 0) {
					continue;
				}
				// For example, CU 10 with 3 LDEVs that is not a target becomes a row "0A" with 3
				// and the disabled label.
				SJctrMonitorCUInfo info = new SJctrMonitorCUInfo(SJctrOptionMonitorUtility.getCUNumberString(cu),
						(short) cu, cuLdevs[cu], target ? enabled : disabled);
				if (target) {
					monList.add(info);
				} else {
					nonMonList.add(info);
				}
			}

			// Copies are cached so that later moves in the tables do not change the initial lists
			// that diff compares against.
			putCache(KEY_MON_CU_INIT, new ArrayList<SJctrMonitorCUInfo>(monList));
			putCache(KEY_NON_MON_CU_INIT, new ArrayList<SJctrMonitorCUInfo>(nonMonList));
			// The int array is wrapped in a one-element list because the cache stores lists; the
			// parity-group dialog receives it under this key.
			List<int[]> cuLdevList = new ArrayList<int[]>();
			cuLdevList.add(cuLdevs);
			putCache(KEY_NUM_OF_LDEVS_PER_CU, cuLdevList);

			getTable(KEY_TABLE_MON_CUS).setBasicDataList(monList);
			getTable(KEY_TABLE_NON_MON_CUS).setBasicDataList(nonMonList);
		} catch (SJcException e) {
			// 107001 becomes 107002; other exceptions are rethrown unchanged.
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e, 107002);
		}
		return true;
	}

	private SJctrMonitorCUsMonTableModel getTable(String key) {
		return (SJctrMonitorCUsMonTableModel) getDataObjectModel(key);
	}

	// ------------------------------------------------------------------
	// 操作
	// ------------------------------------------------------------------

	/**
	 * 行を移します。cuNos が null の場合は移動元の選択行、それ以外は指定のCU番号の行を移します。
	 */
	private void moveRows(String fromKey, String toKey, List<Integer> cuNos) {
		// Rows are moved by reference, so the same row object leaves one table and joins the
		// other.
		SJctrMonitorCUsMonTableModel from = getTable(fromKey);
		SJctrMonitorCUsMonTableModel to = getTable(toKey);
		List<Object> moved;
		if (cuNos == null) {
			moved = from.removeSelectedRowData();
		} else {
			// Rows whose CU number is in cuNos are selected first, so the same
			// removeSelectedRowData path is used in both modes.
			List<Object> targets = new ArrayList<Object>();
			for (Object row : from.getAllRowData()) {
				if (cuNos.contains(Integer.valueOf(((SJctrMonitorCUInfo) row).getSCu()))) {
					targets.add(row);
				}
			}
			from.setRowSelectionList(targets);
			moved = from.removeSelectedRowData();
		}
		// Nothing was selected or matched, so the tables, footer and dirty state stay as they
		// were.
		if (moved == null || moved.isEmpty()) {
			return;
		}
		// Moved rows are inserted at the top of the target and then selected there.
		to.addRowData(moved, 0);
		to.setRowSelectionList(to.getFilterData(moved));
		// Returns to page 1, resets scrolling and clears sorting so the newly inserted rows are
		// visible at the top.
		to.setCurrentPage(Integer.toString(1));
		to.setVScrollReset(true);
		to.setSortColumn(null, false);
		// Once rows have moved, the finish button is set to check for changes; checkEndData turns
		// this off again.
		setFinishChangeCheck(true);
		updateFooter();
		setDirtyAll();
	}

	private void makeSelectByParityGroups() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Passes the cached per-CU LDEV counts that checkConstructData stored.
		param.put(KEY_NUM_OF_LDEVS_PER_CU, getCache(KEY_NUM_OF_LDEVS_PER_CU));
		SJctrRelatedDispDataObject related = createDialog(SJctrSelectByParityGroupsDC.class, param);
		addUpdateDisp(related);
	}

	@SuppressWarnings("unchecked")
	private void exitSelectByParityGroups(Map<String, List<?>> map) {
		// The dialog returns its chosen CU numbers under its own class name; with no entry,
		// nothing moves.
		List<?> selected = map.get(SJctrSelectByParityGroupsDC.class.getName());
		if (selected == null) {
			return;
		}
		// The dialog can only add CUs; matching rows move from the not-monitored table to the
		// monitored table.
		moveRows(KEY_TABLE_NON_MON_CUS, KEY_TABLE_MON_CUS, (List<Integer>) selected);
	}

	private void makeViewCUMatrix() {
		List<SJctrMonitorCUInfo> setList = new ArrayList<SJctrMonitorCUInfo>();
		List<SJctrMonitorCUInfo> releaseList = new ArrayList<SJctrMonitorCUInfo>();
		// The matrix shows only changes against the initial state: CUs being set and CUs being
		// released.
		diff(setList, releaseList);
		SJctrViewCUMatrixViewData viewData = new SJctrViewCUMatrixViewData(SJctrViewCUMatrixViewData.KEY_LEGEND_TYPE_86);
		viewData.setMonitorCus(toCuNos(setList));
		viewData.setNonMonitorCus(toCuNos(releaseList));
		List<SJctrViewCUMatrixViewData> viewDataList = new ArrayList<SJctrViewCUMatrixViewData>();
		viewDataList.add(viewData);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrViewCUMatrixViewData.class.getName(), viewDataList);
		// The raw monitor option from the cache is passed along so the dialog can show the current
		// targets.
		param.put(SJmoGetMonMonitoringInfoLDKC.class.getName(), getCache(SJmoGetMonMonitoringInfoLDKC.class));
		addUpdateDisp(createDialog(SJctrViewCUMatrixDC.class, param));
	}

	private static List<Integer> toCuNos(List<SJctrMonitorCUInfo> list) {
		List<Integer> ret = new ArrayList<Integer>();
		for (SJctrMonitorCUInfo info : list) {
			ret.add(Integer.valueOf(info.getSCu()));
		}
		return ret;
	}

	/**
	 * 変更前との差分を求めます。
	 *
	 * @param setList 監視に設定するCU(出力)
	 * @param releaseList 監視を解除するCU(出力)
	 */
	private void diff(List<SJctrMonitorCUInfo> setList, List<SJctrMonitorCUInfo> releaseList) {
		// Both initial lists must have been cached by checkConstructData; if either is missing,
		// this fails with 107003.
		List<?> initMon = getCache(KEY_MON_CU_INIT);
		List<?> initNonMon = getCache(KEY_NON_MON_CU_INIT);
		if (initMon == null || initNonMon == null) {
			logUty.putlog("diff", "initial CU list is null.");
			throw new SJctrError(51, 22, 107003).createException();
		}
		// Only the initial monitored set is needed, since every listed CU sits in exactly one of
		// the two tables.
		Set<Short> initMonCus = new HashSet<Short>();
		for (Object o : initMon) {
			initMonCus.add(Short.valueOf(((SJctrMonitorCUInfo) o).getSCu()));
		}
		// Rows that are monitored now but were not at the start are the CUs to set.
		for (Object o : getTable(KEY_TABLE_MON_CUS).getAllRowData()) {
			SJctrMonitorCUInfo info = (SJctrMonitorCUInfo) o;
			if (!initMonCus.contains(Short.valueOf(info.getSCu()))) {
				setList.add(info);
			}
		}
		// Rows that are unmonitored now but were monitored at the start are the CUs to release; a
		// CU moved away and back appears in neither list.
		for (Object o : getTable(KEY_TABLE_NON_MON_CUS).getAllRowData()) {
			SJctrMonitorCUInfo info = (SJctrMonitorCUInfo) o;
			if (initMonCus.contains(Short.valueOf(info.getSCu()))) {
				releaseList.add(info);
			}
		}
		// Both outputs are sorted by CU number, since rows are inserted at the top of the tables
		// in move order.
		Collections.sort(setList, CU_COMP);
		Collections.sort(releaseList, CU_COMP);
	}

	// ------------------------------------------------------------------
	// 終了
	// ------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		List<SJctrMonitorCUInfo> setList = new ArrayList<SJctrMonitorCUInfo>();
		List<SJctrMonitorCUInfo> releaseList = new ArrayList<SJctrMonitorCUInfo>();
		diff(setList, releaseList);
		// With no difference from the initial state, finishing is refused with 105107.
		if (setList.isEmpty() && releaseList.isEmpty()) {
			throw new SJctrError(51, 22, ERR_NOT_EDITED).createException();
		}
		SJctrEditMonitoringCUsConfirmData confirmData = new SJctrEditMonitoringCUsConfirmData();
		confirmData.setMonitorCus(setList);
		confirmData.setNonmonitorCus(releaseList);
		// The cached monitor option list is copied into the confirm data.
		confirmData.setMonMonitoringInfo(
				new ArrayList<SJmoThroughRmiData>((List<SJmoThroughRmiData>) getCache(SJmoGetMonMonitoringInfoLDKC.class)));
		// 監視を解除するCUがある場合は警告を表示する
		confirmData.setViewWarningMsg(releaseList.isEmpty() ? 0 : 1);

		List<SJctrEditMonitoringCUsConfirmData> confirmDataList = new ArrayList<SJctrEditMonitoringCUsConfirmData>();
		confirmDataList.add(confirmData);
		// The confirm screen reads this one-element list from the cache under the confirm data
		// class.
		putCache(SJctrEditMonitoringCUsConfirmData.class, confirmDataList);
		// Clears the finish-button change check that moveRows had set, now that the result has
		// been handed on.
		setFinishChangeCheck(false);
		return true;
	}

	/**
	 * フッターFINISHの「Select Changed解除抑止」を設定します。
	 */
	private void setFinishChangeCheck(boolean changeCheckFlg) {
		// Skips silently when the footer model or its FINISH button is missing.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
		if (null != footer) {
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (null != finishButton) {
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}
}
