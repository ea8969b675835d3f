/*
 * Controls the input step of the shred LDEV wizard. checkStartData rejects an empty LDEV
 * selection. checkConstructData finds each selected index in the cached list of all LDEV details,
 * wraps each one with data output set to NO, sorts them, and stores new confirm data with the
 * default three-pass pattern. SET and CANCEL messages change the output flag on the selected table
 * rows, and EDIT opens the data-pattern dialog. checkEndData then takes that dialog's pattern
 * list, or falls back to the default. getConfirmData and putConfirmData share the cached confirm
 * data as a one-element list.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.EditDataPattern.SJctrEditDatapatternDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LDEV 消去ウィザード 入力画面コントローラ。<br>
 * 選択 LDEV(KEY_SELECT_LDEV_INDEX)の一覧にデータ出力の有無を設定し、消去のデータパターン
 * (既定は 00/FF/00 の 3 パス、データパターン編集ダイアログで変更)と共に確認データ
 * (SJctrShredLDEVConfirmData)を作る。
 */
public class SJctrShredLDEVDC extends SJctrWizardDataController implements SJctrCVSMacro {

	/** 入力画面からのメッセージ */
	public enum SHRED_LDEV implements SJctrNotifyState {
		/** 選択行をデータ出力する */
		SET,
		/** 選択行をデータ出力しない */
		CANCEL,
		/** データパターンを編集する */
		EDIT,
	}

	/** ウィンドウID (確認画面 16785791 の 14 前: 兄弟ウィザードと同じ採番) */
	protected static final int DISP_ID = 16785777;
	/**
	 * Module id passed to getGuidance together with the wizard title key to build the screen name.
	 */
	public static final String CVS_ID = "CVS";
	/** 選択 LDEV のキー */
	public static final String KEY_SELECT_LDEV_INDEX = "KEY_SELECT_LDEV_INDEX";
	/** 選択 LDEV 一覧テーブルのキー */
	public static final String KEY_TABLE = "COM_TABLE";
	/** データパターン編集ボタンのキー */
	public static final String KEY_EDIT_PATTERN = "COM_EDIT_PATTERN";
	/** データ出力する/しない の値 */
	private static final String OUTPUT_YES = "YES";
	private static final String OUTPUT_NO = "NO";

	/** 権限チェック */
	private SJctrShredLDEVAuthorize authorize = null;

	/**
	 * The data models must be registered before the listeners, because setDataOutput looks up
	 * KEY_TABLE when a SET or CANCEL message arrives.
	 */
	public SJctrShredLDEVDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * 画面のデータモデルを登録する。
	 */
	protected void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrShredLDEVSelectedLogicalDevicesTableModel());
		addDataObjectModel(KEY_EDIT_PATTERN, new SJctrEditDataPatternBtnDataModel());
		addDataObjectModel(KEY_FOOTER, new lanvivan.sn2.controller.wizard.SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(CVS_ID, SJctrShredLDEVSubWizard.TITLE);
	}

	/**
	 * LDEV 消去の権限チェックを返す(ログインユーザーのコンテナ付き)。
	 */
	public SJctrShredLDEVAuthorize getAuthorize() {
		// Created on first use so that getOwner() is read only after construction. The same
		// instance is then returned on every later call.
		if (authorize == null) {
			authorize = new SJctrShredLDEVAuthorize();
			authorize.setContainer(getOwner().getAuthorizeContainer());
		}
		return authorize;
	}

	@Override
	public boolean checkStartData() {
		// A null or empty selection both end the wizard start with the thrown exception.
		List<?> targetList = getCache(KEY_SELECT_LDEV_INDEX);
		if (targetList == null || targetList.isEmpty()) {
			// LDEV フォーマットと同じメッセージ
			throw new SJctrError(30, 22, 105133).createException();
		}
		return true;
	}

	/** 選択 LDEV の詳細から確認データの下地を作る */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkConstructData() {
		List<?> targetList = getCache(KEY_SELECT_LDEV_INDEX);
		// The binarySearch below needs this list sorted in the order that SJmoLdevIndex compares.
		// Each selected entry must be an SJmoLdevIndex, otherwise the cast fails.
		List allLdevDetail = getCache(KEY_CLASS_GETLDEVDETAIL);
		if (allLdevDetail == null || allLdevDetail.isEmpty()) {
			throw new SJctrError(30, 22, 105248).createException();
		}
		ArrayList<SJctrLDEVDetail> list = new ArrayList<SJctrLDEVDetail>();
		for (Object o : targetList) {
			int pos = Collections.binarySearch(allLdevDetail, (SJmoLdevIndex) o);
			// A selected LDEV that is missing from the detail list raises the same error as a
			// missing list, so no partial confirm data is stored.
			if (pos < 0) {
				throw new SJctrError(30, 22, 105248).createException();
			}
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setDetailData((SJmoLdevDetail) allLdevDetail.get(pos));
			// Every LDEV starts with output NO. Only SET messages on selected rows change it to
			// YES.
			ldev.setDataOutput(OUTPUT_NO);
			list.add(ldev);
		}
		// The sort uses the natural order of SJctrLDEVDetail, so the confirm list does not follow
		// the order in which LDEVs were selected.
		Collections.sort(list);
		SJctrShredLDEVConfirmData confirmData = new SJctrShredLDEVConfirmData();
		confirmData.setLdevDetailList(list);
		confirmData.setdataPatternList(defaultPattern());
		confirmData.setAllLdevDetailList((List<SJmoLdevDetail>) allLdevDetail);
		// The LUSE list is stored exactly as the cache returns it. Unlike the detail list, it is
		// not checked for null or empty.
		confirmData.setLdevLuseList((List<SJmoLdevLuseInfo>) getCache(SJmoGetLdevLuseInfo.class));
		putConfirmData(confirmData);
		return true;
	}

	/** 入力を確認データに反映する(データパターン編集ダイアログの結果があればそれを使う) */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		SJctrShredLDEVConfirmData confirmData = getConfirmData();
		// The dialog's result is read only when its first element is itself a List. Any other
		// shape leaves the current patterns unchanged.
		List<?> edited = getCache(SJctrEditDatapatternDC.KEY_DATA);
		if (edited != null && !edited.isEmpty() && edited.get(0) instanceof List) {
			// Copied into a new list so that later edits in the dialog do not change the stored
			// confirm data.
			confirmData.setdataPatternList(new ArrayList<SJctrDataPattern>((List<SJctrDataPattern>) edited.get(0)));
		}
		// A null or empty pattern list is replaced with the default, so the confirm data always
		// has at least the three default passes.
		if (confirmData.getdataPatternList() == null || confirmData.getdataPatternList().isEmpty()) {
			confirmData.setdataPatternList(defaultPattern());
		}
		putConfirmData(confirmData);
		return true;
	}

	/** 一覧表のモデルが要求する取得条件(画面の取得条件には一覧表のモデルが加える) */
	public List<SJctrGetDirectWrapper> createModelDirect() {
		List<SJctrGetDirectWrapper> list = new ArrayList<SJctrGetDirectWrapper>();
		// Requests both LDEV details and LUSE info with no range and an empty filter list. These
		// are the same two sources checkConstructData reads from the cache.
		SJmoGetKind_IF[] kinds = { new SJmoGetLdevDetail(), new SJmoGetLdevLuseInfo() };
		for (SJmoGetKind_IF kind : kinds) {
			list.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return list;
	}

	/** 既定のデータパターン(00, FF, 00 の 3 パス: データパターン編集ダイアログの既定と同じ) */
	private List<SJctrDataPattern> defaultPattern() {
		// Pass numbers start at 1 and follow array order: "00" is pass 1, "FF" is pass 2, and "00"
		// again is pass 3.
		String[] patterns = { "00", "FF", "00" };
		List<SJctrDataPattern> dataList = new ArrayList<SJctrDataPattern>();
		for (int i = 0; i < patterns.length; i++) {
			SJctrDataPattern data = new SJctrDataPattern();
			data.setPassNum(i + 1);
			data.setDataPattern(patterns[i]);
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * Requires checkConstructData to have run first. Without cached confirm data it throws the
	 * same error used for missing LDEV details.
	 */
	private SJctrShredLDEVConfirmData getConfirmData() {
		List<?> list = getCache(SJctrShredLDEVConfirmData.class);
		if (list == null || list.isEmpty()) {
			throw new SJctrError(30, 22, 105248).createException();
		}
		return (SJctrShredLDEVConfirmData) list.get(0);
	}

	private void putConfirmData(SJctrShredLDEVConfirmData confirmData) {
		// Always replaces the cache entry with a one-element list, which is the shape
		// getConfirmData reads back.
		List<SJctrShredLDEVConfirmData> list = new ArrayList<SJctrShredLDEVConfirmData>(1);
		list.add(confirmData);
		putCache(SJctrShredLDEVConfirmData.class, list);
	}

	/** 選択行のデータ出力を設定して一覧を描き直す */
	private void setDataOutput(String value) {
		SJctrShredLDEVSelectedLogicalDevicesTableModel table =
				(SJctrShredLDEVSelectedLogicalDevicesTableModel) getDataObjectModel(KEY_TABLE);
		// Only rows that are SJctrLDEVDetail are changed. Only the data-output column is refreshed
		// afterwards, not the whole table.
		for (Object row : table.getSelectedRowData()) {
			if (row instanceof SJctrLDEVDetail) {
				((SJctrLDEVDetail) row).setDataOutput(value);
			}
		}
		table.doRefresh(SJctrShredLDEVSelectedLogicalDevicesTableModel.KEY_COL_DATAOUTPUT);
	}

	private void initListener() {
		addMessageEventListener(SHRED_LDEV.SET, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				setDataOutput(OUTPUT_YES);
			}
		});
		addMessageEventListener(SHRED_LDEV.CANCEL, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				setDataOutput(OUTPUT_NO);
			}
		});
		addMessageEventListener(SHRED_LDEV.EDIT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The dialog's result is not read here. checkEndData picks it up later from the
				// cache under SJctrEditDatapatternDC.KEY_DATA.
				addUpdateDisp(createDialog(SJctrEditDatapatternDC.class, null));
			}
		});
	}
}
