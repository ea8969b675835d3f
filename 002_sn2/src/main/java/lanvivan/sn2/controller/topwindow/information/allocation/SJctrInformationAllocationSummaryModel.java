/*
 * Backs the allocation summary on the information tab through a child
 * SJctrInformationSummaryModel. That child receives the subsystem capacity list together with
 * three combo models: Open/MainFrame, Internal/External and capacity unit. makeModelDirect queues
 * the request for SJmoGetSubsystemCapacity, and makeDataObject loads that kind's list into
 * lCapacity before rebuilding the summary. Each combo selection fires its own SELECT message. Each
 * handler reruns the same summary calls on the stored lCapacity and flags the summary with
 * setDirty. initGuidance fills the combo items and sets the default selections.
 */
package lanvivan.sn2.controller.topwindow.information.allocation;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDefine;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;

/**
 * 割り当て情報サマリ表示モデル<br>
 */
@SuppressWarnings("unused")
public class SJctrInformationAllocationSummaryModel extends SJctrSimpleDataModel {

	/** 表示用Allocationされた容量 */
	public long lAllocCapa = 0;

	/** 表示用UnAllocation容量 */
	public long lUnAllocCapa = 0;

	/** 表示用UnAllocation容量（UsedPoolによるもの） */
	public long lUsedPoolCapa = 0;

	/** 表示用UnAllocation容量（UnUsedPoolによるもの） */
	public long lUnUsedPoolCapa = 0;

	/** 表示用Reserve容量 */
	public long lReservedCapa = 0;

	/** 表示用Free容量 */
	public long lFreeCapa = 0;

	/** 表示用　Total容量 */
	public long lTotalCapa = 0;

	/** 表示用LDEV 総数(Allocated) */
	public int iAllocCnt = 0;
	/** 表示用LDEV 総数(UnAllocated) */
	public int iUnAllocCnt = 0;

	/** ReservedLDEV総数 */
	public int iReservedCnt = 0;

	/** VvolLDEV総数 */
	public int iVvolCnt = 0;

	/** LDEV総数 */
	public int iTotalCnt = 0;

	/** 表示用グローバルAllocation容量/Total容量 */

	public int iAllocatedParc = 0;

	/** 表示用グローバルUnAllocation容量/Total容量 */
	public int iUnAllocatedParc = 0;

	/** 表示用グローバルUnAllocation容量/Total容量（UsedPoolによるもの） */
	public int iUsedPoolParc = 0;
	/** 表示用グローバルUnAllocation容量/Total容量（UnusedPoolによるもの） */
	public int iUnUsedPoolParc = 0;

	/** 表示用グローバルReserve容量/Total容量 */
	public int iReservedParc = 0;
	/** 表示用グローバルFree容量/Total容量 */
	public int iFreeSpaceParc = 0;

	/** 単位切り替えの上限値 */
	public static final double lMaxCapa = 1023.99;

	/** 単位容量 */
	public static final long lUnitCapa = 1024;

	public static final String COM_TOTAL = "Total";


	public static final String COM_INTERNAL = "Internal";


	public static final String COM_EXTERNAL = "External";
	public static final String COM_OPEN = "Open";

	public static final String COM_MF = "MainFrame";
	/** UMF表示用文字列Allocated Capacity (グローバルAllocation容量) */
	public static final String KEY_ALLOCATED_CAP = "COM_ALLOCATED_CAP";
	/** UMF表示用文字列UnAllocation Capacity（グローバルUnAllocation容量） */
	public static final String KEY_UNALLOCATED_CAP = "COM_UNALLOCATED_CAP";
	/** UMF表示用文字列UsedPool Capacity（グローバルUnAllocation容量(UsedPoolによるもの）） */
	public static final String KEY_USEDPOOL_CAP = "COM_USEDPOOL_CAP";
	/** UMF表示用文字列UnUsedPool Capacity（グローバルUnAllocation容量(UnusedPoolによるもの）） */
	public static final String KEY_UNUSEDPOOL_CAP = "COM_UNUSEDPOOL_CAP";
	/** UMF表示用文字列Reserved Capacity（Reserved容量） */
	public static final String KEY_OTHER_CAP = "COM_OTHER_CAP";
	/** UMF表示用文字列Free Capacity（Free容量） */
	public static final String KEY_FREE_CAP = "COM_FREE_CAP";
	/** UMF表示用文字列Total Capacity（Total容量） */
	public static final String KEY_TOTAL_CAP = "COM_TOTAL_CAP";

	/** UMF表示用文字列Allocated Percent (割り当て済みの割合) */
	public static final String KEY_ALLOCATED_PER = "COM_ALLOCATED_PER";
	/** UMF表示用文字列UnAllocation Percent（未割り当ての割合） */
	public static final String KEY_UNALLOCATED_PER = "COM_UNALLOCATED_PER";
	/** UMF表示用文字列UsedPool Percent（UnAllocation(UsedPoolによるもの)の割合） */
	public static final String KEY_USEDPOOL_PER = "COM_USEDPOOL_PER";
	/** UMF表示用文字列UnUsedPool Percent（UnAllocation(UnusedPoolによるもの)の割合） */
	public static final String KEY_UNUSEDPOOL_PER = "COM_UNUSEDPOOL_PER";
	/** UMF表示用文字列Reserved Percent（Reserved Capacityの割合） */
	public static final String KEY_OTHER_PER = "COM_OTHER_PER";
	/** UMF表示用文字列Free Percent（Free Capacityの割合） */
	public static final String KEY_FREE_PER = "COM_FREE_PER";

	/** UMF表示用文字列 LDEV Number(Allocated) */
	public static final String KEY_ALLOCATED_NUM = "COM_ALLOCATED_NUM";
	/** UMF表示用文字列 LDEV Number(UnAllocated) */
	public static final String KEY_UNALLOCATED_NUM = "COM_UNALLOCATED_NUM";

	/** UMF表示用文字列 LDEV総数（Reserved) */
	public static final String KEY_RESERVED_NUM = "COM_RESERVED_NUM";
	/** UMF表示用文字列 LDEV総数（Vvol) */
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";

	//サマリのチャート用、文字列
	/** UMF表示用文字列 Total LDEV Num */
	public static final String KEY_TOTAL_NUM = "COM_TOTAL_NUM";
	/** UMF表示用文字列 割り当て済みLDEVチャート */
	public static final String KEY_CHART_ALLOCATED = "COM_CHART_ALLOCATED";
	/** UMF表示用文字列 未割り当てLDEVチャート */
	public static final String KEY_CHART_UNALLOCATED = "COM_CHART_UNALLOCATED";
	/** UMF表示用文字列 UsedPool容量チャート */
	public static final String KEY_CHART_USEDPOOL = "COM_CHART_USEDPOOL";
	/** UMF表示用文字列 UnUsedPool容量チャート */
	public static final String KEY_CHART_UNUSEDPOOL = "COM_CHART_UNUSEDPOOL";
	/** UMF表示用文字列 その他LDEVチャート */
	public static final String KEY_CHART_OTHER = "COM_CHART_OTHER";
	/** UMF表示用文字列 未使用LDEVチャート */
	public static final String KEY_CHART_FREE = "COM_CHART_FREE";

	/** UMF表示用文字列 OP_MF */
	public static final String KEY_OP_MF = "COM_OP_MF";
	/** UMF表示用文字列 INTE_EXT */
	public static final String KEY_INTE_EXT = "COM_INTE_EXT";
	/** UMF表示用文字列 Labels */
	public static final String KEY_LABEL = "COM_LABEL";
	/** UMF表示用文字列 SummaryPanel */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** UMF表示用文字列 容量単位 */
	public static final String KEY_CAP_UNIT = "COM_CAP_UNIT";

	/** 割り当て情報画面用ガイダンスキー */
	public static final String INFORMATION_KEY = SJctrInformationDefine.INFORMATION_KEY;
	/**
	 * The TITLE_ keys are looked up under INFORMATION_KEY in initGuidance to build the
	 * Open/MainFrame and Internal/External items; TITLE_TOTAL is the first item of both.
	 */
	public static final String TITLE_TOTAL = SJctrInformationDefine.TOTAL_KEY;
	public static final String TITLE_INTERNAL = SJctrInformationDefine.INTERNAL_KEY;

	public static final String TITLE_EXTERNAL = SJctrInformationDefine.EXTERNAL_KEY;
	public static final String TITLE_OPEN = SJctrInformationDefine.OPEN_KEY;
	public static final String TITLE_MAINFRAME = SJctrInformationDefine.MAINFRAME_KEY;

	/** Open MainFrame選択用Model */
	private SJctrComboBoxDataModel comboBoxOP;

	/** INTE EXT選択用Model */
	private SJctrComboBoxDataModel comboBoxINTE;

	/** CAP容量表示Model */
	private SJctrComboBoxDataModel comboBoxCAP;

	/** 割り当て情報サマリ表示用データモデル */
	private SJctrInformationSummaryModel summary;

	/** 容量情報リスト */
	private List<?> lCapacity;

	/**
	 * 割り当て情報サマリ用 初期化
	 */
	public SJctrInformationAllocationSummaryModel() {

		// The handlers registered by the combo setup read summary and lCapacity only when they
		// run, so summary may be created after them. lCapacity is assigned only in makeDataObject,
		// so a handler running earlier passes null.
		initComboBoxOP();
		initComboBoxINTE();
		initComboBoxCAP();
		initSummary();
	}

	/**
	 * Stores the list in lCapacity so that the combo handlers can recompute from it later without
	 * a new request.
	 */
	@Override
	public void makeDataObject() {

		//コントローラから、lCapacityを取得する
		lCapacity=getBasicDataList(SJmoGetSubsystemCapacity.class);
		// With an empty list, getAllocationSummary and setInfomationCalculation are skipped, but
		// makeAllocationSummary below still runs.
		if (lCapacity.size() > 0) {
			summary.getAllocationSummary(lCapacity,comboBoxOP,comboBoxINTE,comboBoxCAP);
			summary.setInfomationCalculation();
		}

		//割り当て情報計算を行う
		summary.makeAllocationSummary();
	}

	@Override
	protected void makeModelDirect() {

		//サブシステム容量情報を取得する
		SJmoGetKind_IF kind = new SJmoGetSubsystemCapacity();
		// The request is built from the kind alone: range is null and the filter list is empty.
		SJmoGetRange_IF range = null;

		ArrayList<SJmoSearchTerm_IF> filterList =
			new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct =
			new SJmoGetDirect(
				kind,
				range,
				filterList);

		// Only wraps the request and adds it to the inherited directList; the result is read later
		// in makeDataObject through getBasicDataList.
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	/**
	 * Each combo has its own single-constant enum, giving it a distinct message key for
	 * fireMessageEvent and addMessageEventListener.
	 */
	public enum CONBO_OP implements SJctrNotifyState {
		/**
		 *Open MainFrame選択通知
		 */
		SELECT;
	}

	private void initComboBoxOP() {
		// Registered under KEY_OP_MF; its items are Total, Open and MainFrame from initGuidance.
		comboBoxOP = new SJctrComboBoxDataModel();
		addDataModel(KEY_OP_MF, comboBoxOP);

		comboBoxOP.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(
					SJctrItemSelectEvent event){
				if(event.isSelect()){
					// Forwards only selections, not deselections, through this model's
					// fireMessageEvent with the anonymous listener as argument. The handler for
					// CONBO_OP.SELECT is registered on comboBoxOP below.
					fireMessageEvent(CONBO_OP.SELECT, this);
				}
			}
		});

		comboBoxOP.addMessageEventListener(
				CONBO_OP.SELECT,
				new SJctrMessageEventListener() {

					@Override
					public void doMessageAction(SJctrMessageEvent event,
							SJctrDataObjectModel<?> dstModel) {

						String str = comboBoxOP.getSelection();
						// A null selection skips the rebuild. Otherwise the three summary calls
						// run in the same order as in makeDataObject, without its empty-list
						// check, and setDirty follows.
						if(str != null){
							logUty.putlog("doMessageAction", "Open/MainFrame");
								summary.getAllocationSummary(lCapacity,comboBoxOP,comboBoxINTE,comboBoxCAP);
								summary.setInfomationCalculation();
								summary.makeAllocationSummary();
								summary.setDirty();
						}
					}
		});
	}

	/**
	 * Message key for the Internal/External combo, matched by the handler registered in
	 * initComboBoxINTE.
	 */
	public enum CONBO_INTE implements SJctrNotifyState {
		/**
		 *INTE_EXT選択通知
		 */
		SELECT;
	}

	private void initComboBoxINTE() {
		comboBoxINTE = new SJctrComboBoxDataModel();
		addDataModel(KEY_INTE_EXT, comboBoxINTE);

		comboBoxINTE.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(
					SJctrItemSelectEvent event){
				if(event.isSelect()){
					fireMessageEvent(CONBO_INTE.SELECT, this);
				}
			}
		});

		comboBoxINTE.addMessageEventListener(
				CONBO_INTE.SELECT,
				new SJctrMessageEventListener() {

					@Override
					public void doMessageAction(SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel) {

					String str = comboBoxINTE.getSelection();
					// Same rebuild as the Open/MainFrame handler, triggered by the
					// Internal/External selection; unlike that handler it writes no log line.
					if(str != null){

						summary.getAllocationSummary(lCapacity,comboBoxOP,comboBoxINTE,comboBoxCAP);
						summary.setInfomationCalculation();
						summary.makeAllocationSummary();
						summary.setDirty();
					}
				}
		});
	}
	/**
	 * Message key for the capacity-unit combo, matched by the handler registered in
	 * initComboBoxCAP.
	 */
	public enum CONBO_CAP implements SJctrNotifyState {
		/**
		 *CAP容量選択通知
		 */
		SELECT;
	}
	/**
	 * Capacity-unit combo registered under KEY_CAP_UNIT; its items, in order, are APPROPRIATE, TB,
	 * GB and MB.
	 */
	private void initComboBoxCAP() {
		comboBoxCAP = new SJctrComboBoxDataModel();
		addDataModel(KEY_CAP_UNIT, comboBoxCAP);

		comboBoxCAP.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(
					SJctrItemSelectEvent event){
				if(event.isSelect()){
					fireMessageEvent(CONBO_CAP.SELECT, this);
				}
			}
		});

		comboBoxCAP.addMessageEventListener(
				CONBO_CAP.SELECT,
				new SJctrMessageEventListener() {

					@Override
					public void doMessageAction(SJctrMessageEvent event,
				SJctrDataObjectModel<?> dstModel) {

					String str = comboBoxCAP.getSelection();
					// Same rebuild again, so a change of unit recomputes the summary from
					// lCapacity with the new combo state.
					if(str != null){
						summary.getAllocationSummary(lCapacity,comboBoxOP,comboBoxINTE,comboBoxCAP);
						summary.setInfomationCalculation();
						summary.makeAllocationSummary();
						summary.setDirty();
					}
				}
		});

	}

	/**
	 * Registered with addDataModel under KEY_SUMMARY, as each combo is under its own key.
	 */
	private void initSummary() {
		summary = new SJctrInformationSummaryModel();
		addDataModel(KEY_SUMMARY,summary);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		// The fixed add order makes index 0 the total entry for the first two combos and the
		// APPROPRIATE entry for the capacity combo.
		comboBoxOP.addItem(util.getGuidance(INFORMATION_KEY,TITLE_TOTAL));
		comboBoxOP.addItem(util.getGuidance(INFORMATION_KEY,TITLE_OPEN));
		comboBoxOP.addItem(util.getGuidance(INFORMATION_KEY,TITLE_MAINFRAME));

		comboBoxINTE.addItem(util.getGuidance(INFORMATION_KEY,TITLE_TOTAL));
		comboBoxINTE.addItem(util.getGuidance(INFORMATION_KEY,TITLE_INTERNAL));
		comboBoxINTE.addItem(util.getGuidance(INFORMATION_KEY,TITLE_EXTERNAL));

		comboBoxCAP.addItem(util.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.APPROPRIATE));
		comboBoxCAP.addItem(util.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.TB_KEY));
		comboBoxCAP.addItem(util.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.GB_KEY));
		comboBoxCAP.addItem(util.getGuidance(SJctrInformationDefine.COMMON_KEY,SJctrInformationDefine.MB_KEY));


		// Each initial setSelectedIndex(0) is made between setEnableListener(false) and
		// setEnableListener(true), so the default selection is set while the combo's listener is
		// disabled.
		comboBoxOP.setEnableListener(false);
		comboBoxOP.setSelectedIndex(0);
		comboBoxOP.setEnableListener(true);

		comboBoxINTE.setEnableListener(false);
		comboBoxINTE.setSelectedIndex(0);
		comboBoxINTE.setEnableListener(true);

		comboBoxCAP.setEnableListener(false);
		comboBoxCAP.setSelectedIndex(0);
		comboBoxCAP.setEnableListener(true);

		// The superclass initGuidance runs last, after all three combos have their items and
		// default selections.
		super.initGuidance(util);
	}

}
