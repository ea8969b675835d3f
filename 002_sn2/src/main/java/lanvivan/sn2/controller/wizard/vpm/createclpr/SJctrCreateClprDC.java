/*
 * Drives the input page of the CLPR creation wizard around three pieces of state: the sorted base
 * list, a cloned default CLPR and the list of pending CLPRs. checkConstructData must run before
 * makeDataModel, because the page setup reads the default CLPR, which is null until then. Each
 * button fires a message, and the listener for that message runs addAction or removeAction. Those
 * change the default and pending state and then call refresh, which republishes the caches and
 * rebuilds the table, summary, capacity ranges and footer. getModelDirect names the device reads
 * the page depends on.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrClprResidentCacheArea;
import lanvivan.sn2.controller.wizard.vpm.com.SJctrClprTotalCacheArea;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetDcrCacheInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprSummary;

/**
 * CLPR作成ウィザード 入力画面コントローラ。<br>
 * 名前・全体キャッシュ・常駐キャッシュを指定して追加すると、空いている CLPR ID で作成予定の CLPR を作り、
 * その容量をデフォルト CLPR(ID 0)から差し引く。作成予定・デフォルト・元の一覧を
 * KEY_GET_SELECTED_CLPRINFO / KEY_GET_DEFAULT_CLPRINFO / KEY_GET_BASE_CLPRINFO に置く
 * (容量規則は CLPR 編集ウィザードと同じ)。
 */
public class SJctrCreateClprDC extends SJctrWizardDataController {

	/** ウィンドウID (確認画面 16838927 の 14 前: 兄弟ウィザードと同じ採番) */
	private static final int DISP_ID = 16838913;
	private static final String GUID_TITLE = SJctrCreateClprSubWizard.TITLE;

	/** 通知クラス */
	public enum CREATE_CLPR_MSG implements SJctrNotifyState {
		/**
		 * The two messages fired by the buttons; the constructor maps each one to its action.
		 */
		ADD, REMOVE
	}

	/**
	 * Keys under which the constructor registers each data model.
	 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	public static final String KEY_CLPR_NAME = "COM_CLPR_NAME";
	public static final String KEY_TOTAL_CACHE = "COM_TOTAL_CACHE";
	public static final String KEY_RESIDENT_CACHE = "COM_RESIDENT_CACHE";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";
	public static final String KEY_TABLE = "COM_TABLE";

	private final SJctrCreateClprSummaryModel summary = new SJctrCreateClprSummaryModel();
	private final SJctrTextBoxDataModel nameText = new SJctrTextBoxDataModel();
	private final SJctrClprTotalCacheArea totalCacheArea = new SJctrClprTotalCacheArea();
	private final SJctrClprResidentCacheArea residentCacheArea = new SJctrClprResidentCacheArea();
	private final SJctrCreateClprSelectClprTableModel table = new SJctrCreateClprSelectClprTableModel();

	/** 装置の CLPR 一覧(先頭がデフォルト CLPR) */
	private List<SJmoClprInfo> baseClprinfoList = new ArrayList<SJmoClprInfo>();
	/** 作成分を差し引いたデフォルト CLPR */
	private SJmoClprInfo defaultClprinfo = null;
	/** 作成予定の CLPR */
	private List<SJmoClprInfo> createClprList = new ArrayList<SJmoClprInfo>();
	/**
	 * First entry of the cached summary list, passed to the size checks when adding.
	 */
	private SJmoClprSummary clprSummary = null;

	/**
	 * The buttons do not call the actions directly: each one fires its message, and the listeners
	 * registered below route ADD to addAction and REMOVE to removeAction.
	 */
	public SJctrCreateClprDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_SUMMARY, summary);
		addDataObjectModel(KEY_CLPR_NAME, nameText);
		addDataObjectModel(KEY_TOTAL_CACHE, totalCacheArea);
		addDataObjectModel(KEY_RESIDENT_CACHE, residentCacheArea);
		addDataObjectModel(KEY_ADD, button(CREATE_CLPR_MSG.ADD));
		addDataObjectModel(KEY_REMOVE, button(CREATE_CLPR_MSG.REMOVE));
		addDataObjectModel(KEY_TABLE, table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		addMessageEventListener(CREATE_CLPR_MSG.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				addAction();
			}
		});
		addMessageEventListener(CREATE_CLPR_MSG.REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				removeAction();
			}
		});
	}

	/**
	 * The listener does not check whether the event is a select or a deselect, so any selection
	 * change on the button fires the message.
	 */
	private SJctrButtonDataModel button(final CREATE_CLPR_MSG msg) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(msg);
			}
		});
		return b;
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(GUID_TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// Both lists are read from the screen cache under the VPM class keys. Missing or empty
		// data reports error 107002.
		List<SJmoClprInfo> base = (List<SJmoClprInfo>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_INFO);
		List<SJmoClprSummary> summaryList = (List<SJmoClprSummary>) getCache(SJctrVpmUtility.KEY_CLASS_CLPR_SUMMARY);
		if (base == null || base.isEmpty() || summaryList == null || summaryList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "Model Data Illegal");
			SJctrVpmUtility.makeErrorDialog(107002);
		}
		// A copy is sorted, so the cached list keeps its own order. The first element after
		// sorting is used as the default CLPR.
		baseClprinfoList = new ArrayList<SJmoClprInfo>(base);
		Collections.sort(baseClprinfoList);
		clprSummary = summaryList.get(0);
		// The default is cloned, so capacity changes made by add and remove never touch the entry
		// held in baseClprinfoList.
		defaultClprinfo = cloneClpr(baseClprinfoList.get(0));
		// Pending CLPRs are reset whenever the page data is built.
		createClprList = new ArrayList<SJmoClprInfo>();
		// Publishes the starting state, so all three cache keys are set even before any add.
		storeCache();
		return true;
	}

	/**
	 * Returns null after reporting error 107002 if the object cannot be cloned.
	 */
	private static SJmoClprInfo cloneClpr(SJmoClprInfo src) {
		try {
			return (SJmoClprInfo) src.clone();
		} catch (CloneNotSupportedException e) {
			SJctrVpmUtility.makeErrorDialog(107002);
			return null;
		}
	}

	/**
	 * Publishes three lists: a copy of the pending CLPRs, a one-element list holding the current
	 * default CLPR, and the base list itself.
	 */
	private void storeCache() {
		List<SJmoClprInfo> defaultList = new ArrayList<SJmoClprInfo>(1);
		defaultList.add(defaultClprinfo);
		putCache(SJctrCreateClprSubWizard.KEY_GET_SELECTED_CLPRINFO, new ArrayList<SJmoClprInfo>(createClprList));
		putCache(SJctrCreateClprSubWizard.KEY_GET_DEFAULT_CLPRINFO, defaultList);
		putCache(SJctrCreateClprSubWizard.KEY_GET_BASE_CLPRINFO, baseClprinfoList);
	}

	@Override
	public void makeDataModel() {
		// The summary gets both the original default (the first base entry) and the adjusted one.
		summary.initSummary(baseClprinfoList.get(0), defaultClprinfo);
		initCacheAreas();
		table.setTableKeyList(new ArrayList<SJmoClprInfo>(createClprList));
		super.makeDataModel();
		// The total-cache listener is started only after the base model is built and the ranges
		// are set.
		totalCacheArea.initListener();
	}

	/** 選べる容量の範囲は、いまのデフォルト CLPR から切り出せる分 */
	private void initCacheAreas() {
		// The upper bound is the default's capacity rounded down to a multiple of
		// CLPR_CACHE_DIV_UNIT, less CLPR_CACHE_MIN, so the default can keep the minimum. With a
		// unit of 4 and a minimum of 8, for example, a capacity of 30 rounds to 28 and gives 20.
		int iTotalMax = defaultClprinfo.getICacheCapacity() / SJctrVpmUtility.CLPR_CACHE_DIV_UNIT
				* SJctrVpmUtility.CLPR_CACHE_DIV_UNIT - SJctrVpmUtility.CLPR_CACHE_MIN;
		// When the default is too small, the bound is raised to the minimum, so the upper bound is
		// never below the lower bound.
		if (iTotalMax < SJctrVpmUtility.CLPR_CACHE_MIN) {
			iTotalMax = SJctrVpmUtility.CLPR_CACHE_MIN;
		}
		totalCacheArea.initClprTotalCacheArea(iTotalMax, SJctrVpmUtility.CLPR_CACHE_MIN);
		// The resident bound is the default's DCR capacity rounded down to
		// CLPR_RESIDENT_CACHE_DEV_UNIT. It is forced to 0 when negative or when isHM() is true,
		// and in the second case the area is also disabled.
		int iResidentMax = defaultClprinfo.getIDCRCapacity() / SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT
				* SJctrVpmUtility.CLPR_RESIDENT_CACHE_DEV_UNIT;
		if (iResidentMax < 0 || isHM()) {
			iResidentMax = 0;
		}
		residentCacheArea.initClprResidentCacheArea(iResidentMax, 0);
		if (isHM()) {
			residentCacheArea.setActivityArea(false);
		}
	}

	/** 空いている最小の CLPR ID(1..CLPR_MAX-1)。無ければ -1 */
	private short freeClprId() {
		// The search starts at 1 because 0 is the default CLPR, and both device and pending CLPRs
		// count as used. For example, with 0, 1 and 2 on the device and 4 pending, it returns 3.
		for (int id = 1; id < SJctrVpmUtility.CLPR_MAX; id++) {
			boolean used = false;
			for (SJmoClprInfo c : baseClprinfoList) {
				// The loop keeps scanning after a match; the |= only records whether any entry
				// holds this ID.
				used |= c.getSClpr() == id;
			}
			for (SJmoClprInfo c : createClprList) {
				used |= c.getSClpr() == id;
			}
			if (!used) {
				return (short) id;
			}
		}
		return -1;
	}

	/** 追加: 指定の名前・容量で作成予定の CLPR を作り、デフォルト CLPR から差し引く */
	private void addAction() {
		short id = freeClprId();
		if (id < 0) {
			// これ以上 CLPR を作れない(CLPR 数の上限)。専用のメッセージ ID は不明なので論理エラーで止める
			SJctrVpmUtility.makeErrorDialog(107001);
		}
		// chkClprName receives the new CLPR, already given its ID, together with one list that
		// joins the base and pending CLPRs.
		SJmoClprInfo clpr = new SJmoClprInfo();
		clpr.setSClpr(id);
		String name = nameText.getValue();
		List<SJmoClprInfo> all = new ArrayList<SJmoClprInfo>(baseClprinfoList);
		all.addAll(createClprList);
		SJctrVpmUtility.chkClprName(name, clpr, all);
		clpr.setStrClprName(name);

		int iTotal = totalCacheArea.getSelectCapa();
		// The total is checked against the summary before the resident size is read.
		SJctrVpmUtility.chkTotalCacheSize(iTotal, clprSummary);
		// The resident size is always 0 when isHM() is true, and a negative selection is clamped
		// to 0.
		int iResident = isHM() ? 0 : residentCacheArea.getSelectCapa();
		if (iResident < 0) {
			iResident = 0;
		}
		// 常駐キャッシュは全体キャッシュから最小値を除いた分まで(CLPR 編集と同じ規則)
		if (iTotal - SJctrVpmUtility.CLPR_CACHE_MIN < iResident) {
			// With a minimum of 8, for example, a total of 20 allows at most 12 resident, and 13
			// reaches error 105005.
			SJctrVpmUtility.makeErrorDialog(105005);
		}
		SJctrVpmUtility.chkResidentCacheSize(iResident, clprSummary);
		// The subtraction is made on a clone, so defaultClprinfo is replaced only after all the
		// checks below.
		SJmoClprInfo newDefault = cloneClpr(defaultClprinfo);
		newDefault.setICacheCapacity(newDefault.getICacheCapacity() - iTotal);
		newDefault.setIDCRCapacity(newDefault.getIDCRCapacity() - iResident);
		// デフォルト CLPR に最小容量が残らない場合は作れない
		if (newDefault.getICacheCapacity() - SJctrVpmUtility.getSecureDcrSpaceSize(newDefault) < SJctrVpmUtility.CLPR_CACHE_MIN
				|| newDefault.getIDCRCapacity() < 0) {
			// The default must keep at least CLPR_CACHE_MIN beyond the space getSecureDcrSpaceSize
			// gives for it, and its DCR capacity may not go below zero.
			SJctrVpmUtility.makeErrorDialog(105006);
		}
		clpr.setICacheCapacity(iTotal);
		clpr.setIDCRCapacity(iResident);
		// A new CLPR starts with a DCR extent limit of 0.
		clpr.setIDCRExtentLimit(0);
		defaultClprinfo = newDefault;
		createClprList.add(clpr);
		// The pending list is kept sorted, so the table and the cached copy both show it in that
		// order.
		Collections.sort(createClprList);
		refresh();
	}

	/** 削除: 選択した作成予定 CLPR を外し、その容量をデフォルト CLPR へ戻す */
	private void removeAction() {
		// Rows are the SJmoClprInfo objects given to the table; with no selection, nothing
		// changes.
		List<Object> selected = table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			return;
		}
		for (Object o : selected) {
			SJmoClprInfo clpr = (SJmoClprInfo) o;
			// Capacity is returned only for rows that were actually removed from the pending list.
			// The in-place update is on the cloned default, never on a base entry.
			if (createClprList.remove(clpr)) {
				defaultClprinfo.setICacheCapacity(defaultClprinfo.getICacheCapacity() + clpr.getICacheCapacity());
				defaultClprinfo.setIDCRCapacity(defaultClprinfo.getIDCRCapacity() + clpr.getIDCRCapacity());
			}
		}
		refresh();
	}

	/**
	 * The caches are republished first. The table selection is then cleared before its rows are
	 * replaced, and the ranges are rebuilt from the new default so the next add starts from what
	 * is left.
	 */
	private void refresh() {
		storeCache();
		table.clearSelectRow();
		table.setTableKeyList(new ArrayList<SJmoClprInfo>(createClprList));
		table.doRefresh();
		summary.updateSummary(defaultClprinfo);
		initCacheAreas();
		updateFooter();
		setDirtyAll();
	}

	/** 作成予定が無ければ次に進めない */
	@Override
	public boolean checkEndData() {
		// An empty pending list reports error 107001; the caches are stored again before the page
		// ends.
		if (createClprList.isEmpty()) {
			SJctrVpmUtility.makeErrorDialog(107001);
		}
		storeCache();
		return true;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// One direct read is added to the parent's set for each kind: CLPR info, CLPR summary and
		// all DKC info, plus DCR cache info unless isHM() is true. Each read gets a null second
		// argument and an empty search-term list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		List<SJmoGetKind_IF> kinds = new ArrayList<SJmoGetKind_IF>();
		kinds.add(new SJmoGetClprInfo());
		kinds.add(new SJmoGetClprSummary());
		if (!isHM()) {
			kinds.add(new SJmoGetDcrCacheInfo());
		}
		kinds.add(new SJmoGetAllDKCInfo());
		for (SJmoGetKind_IF kind : kinds) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
