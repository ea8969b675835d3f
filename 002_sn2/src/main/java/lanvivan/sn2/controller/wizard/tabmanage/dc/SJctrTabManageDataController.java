/*
 * Base wizard data controller that shows several sub controllers as tabs on one screen. A subclass
 * registers the sub controllers during construction; their data object models plus shared tab and
 * footer models are then registered, and listeners route tab selection, dialog exit and message
 * close events. checkConstructData fills the tab model and picks the initial tab, possibly
 * restored from the owner's stored view info. After that, currentSubDC tracks the active tab,
 * receives the delegated dialog and message events, and must pass checkEndData before a tab switch
 * is accepted. The start, construct and end checks fan out to every sub controller in registration
 * order.
 */
package lanvivan.sn2.controller.wizard.tabmanage.dc;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrSwitchingTabModel;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubDC;

public abstract class SJctrTabManageDataController extends SJctrWizardDataController {

	public static final String KEY_TAB = "COM_TAB";

	public static final String KEY_FOOTER = "COM_FOOTER";

	private List<SJctrTabManageSubDC> managedSubDCs = new ArrayList<SJctrTabManageSubDC>();

	/**
	 * These keys read the saved tab list from view info: the item list, each item's selected flag
	 * and its tab name.
	 */
	public static final String KEY_LIST = "COM_LIST_DATA";
	public static final String KEY_SELECTED = "COM_SELECTED";
	public static final String KEY_NAME = "name";
	private static final int INDEX_ZERO = 0;

	/**
	 * Stays null until changeCurrentSubDC first runs, which happens in checkConstructData; the
	 * delegating methods assume it is set.
	 */
	private SJctrTabManageSubDC currentSubDC;

	public enum NOTIFY_TAB_MANAGED implements SJctrNotifyState {
		SELECT_TAB
		//TAB以外の処理を追加する場合は以下に追加する
	}

	public SJctrTabManageDataController(int dispId) throws SJcException {
		super(dispId);

		// Sub controllers must be registered before initDataModel collects their models.
		addManagedSubDCs();
		initDataModel();
		initListener();
	}
	/**
	 * 引数で与えられたSJctrTabManageSubDCをリストに追加する<br>
	 * @param subDC
	 */
	public void addManagedSubDC(SJctrTabManageSubDC subDC) {
		managedSubDCs.add(subDC);
	}

	/**
	 * managedSubDCsに登録したSJctrTabManageSubDCが管理するデータモデルをキーごとに登録する<br>
	 * 共通データ(タブ切り替えデータ、フッターデータ)のデータモデルも登録する
	 */
	protected void initDataModel() {

		for(SJctrTabManageSubDC subDC : managedSubDCs) {
			addSubDataObject(subDC.getDataObjects());
		}
		addDataObjectModel(KEY_TAB, new SJctrSwitchingTabModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	private void addSubDataObject(Map<String, SJctrDataObjectModel<?>> dataObjectMap) {

		// Null or empty maps are skipped, so a sub controller may expose no data objects.
		if(dataObjectMap == null || dataObjectMap.size() == 0) {
			return;
		}

		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : dataObjectMap.entrySet()) {
			String key = entry.getKey();
			addDataObjectModel(key, entry.getValue());
		}
	}

	/**
	 * タブ切り替え通知、ダイアログ終了、メッセージクローズの各リスナーを追加する<br>
	 */
	protected void initListener() {

		addMessageEventListener(NOTIFY_TAB_MANAGED.SELECT_TAB, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				doActionTabChanged();
			}
		});

		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTabManageDataController.this.doActionDialogClosed(event, dstModel);
			}
		});

		addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CLOSE, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				SJctrTabManageDataController.this.doActionMessageClosed(event, dstModel);
			}
		});
	}

	/*---------------------------- MESSAGE EVENT -----------------------------------*/


	private void doActionTabChanged() {

		// When this runs, the model already holds the newly chosen tab, while currentSubDC still
		// points at the tab being left.
		SJctrSwitchingTabModel tabModel = (SJctrSwitchingTabModel) getDataObjectModel(KEY_TAB);

		try {

			// 保持されているタブのviewInfoを削除する
			SJctrDataObject viewInfo = getViewInfo();
			if(viewInfo != null && viewInfo.containsKey(KEY_TAB)) {
				viewInfo.getDataMap().remove(KEY_TAB);
			}

			// The tab being left must pass its end check before the switch; if it throws
			// SJcException, currentSubDC is unchanged and the catch restores the previous
			// selection.
			currentSubDC.checkEndData();
			changeCurrentSubDC(tabModel.getSelection());

		} catch (SJcException e) {
			rollbackTabStatus(tabModel);
			// SJcException is unchecked, since this method declares nothing; it is rethrown after
			// the rollback so the caller still sees the failure.
			throw e;
		} finally {
			// Runs on success and failure alike, so every model is marked dirty whether the tab
			// changed or was rolled back.
			setDirtyAll();
		}
	}

	private void rollbackTabStatus(SJctrSwitchingTabModel tabModel) {

		String preName = currentSubDC.getTabName();
		// Turning the listener off around setSelection keeps the restored selection from being
		// handled as another SELECT_TAB change.
		tabModel.setEnableListener(false);
		tabModel.setSelection(preName);
		tabModel.setEnableListener(true);

		// 保持されているタブのviewInfoを削除する
		SJctrDataObject viewInfo = getViewInfo();
		if(viewInfo != null && viewInfo.containsKey(KEY_TAB)) {
			viewInfo.getDataMap().remove(KEY_TAB);
		}
	}

	/*---------------------------- MESSAGE EVENT -----------------------------------*/

	/**
	 * 管理するSJctrTabManageSubDCを自身のリストに登録する<br>
	 * サブクラスで実装すること<br>
	 */
	protected abstract void addManagedSubDCs();

	@Override
	public boolean checkStartData() {
		// すべてのsubDCがcheckStartDataを実行する
		for(SJctrTabManageSubDC subDC : managedSubDCs) {
			subDC.checkStartData();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		initTabModel();

		super.updateFooter();

		// すべてのsubDCがcheckConstructDataを実行する
		for(SJctrTabManageSubDC subDC : managedSubDCs) {
			subDC.checkConstructData();
		}
		return true;
	}


	/**
	 * 各subDCのタブをタブモデルに追加し、初期選択タブを設定する<br>
	 */
	private void initTabModel() {

		SJctrSwitchingTabModel tabModel = (SJctrSwitchingTabModel) getDataObjectModel(KEY_TAB);

		for(SJctrTabManageSubDC subDC : managedSubDCs) {
			tabModel.addItem(subDC.getTabName(), subDC.getTabName());
		}

		// With no sub controllers, selection is skipped, because changeCurrentSubDC falls back to
		// managedSubDCs.get(0) and would throw IndexOutOfBoundsException.
		if(managedSubDCs.size() != 0) {
			tabModel.setEnableListener(false);
			// changeCurrentSubDC returns the name actually chosen, so an unknown or empty restored
			// name still selects the first tab.
			String tabName = changeCurrentSubDC(getInitialSelection());
			tabModel.setSelection(tabName);
			tabModel.setEnableListener(true);
		}

		tabModel.setDirty();
	}

	private String getInitialSelection() {

		SJctrDataObject viewInfo = getViewInfo();
		String tabName = "";
		// An empty string means there is no saved choice; changeCurrentSubDC then falls back to
		// the first tab.
		if(viewInfo == null || !viewInfo.containsKey(KEY_TAB)) {
			return tabName;
		}

		SJctrNestedListDataObject preTab = (SJctrNestedListDataObject) viewInfo.getData(KEY_TAB);
		ArrayCollection listData = (ArrayCollection) preTab.getData(KEY_LIST);

		if(listData == null) {
			return tabName;
		}

		// Takes the first entry whose selected flag is true: for entries {name A, selected false}
		// and {name B, selected true}, the result is B. Entries without the flag are skipped.
		for (int i = 0; i < listData.size(); i++) {
			Map<String, Object> map = (Map<String, Object>) listData.get(i);
			Object obj = map.get(KEY_SELECTED);
			if(obj == null) {
				continue;
			}
			if((Boolean) obj) {
				tabName = (String) map.get(KEY_NAME);
				break;
			}
		}

		// The saved tab state is removed once read, so a later construction restores a tab only if
		// the state is stored again.
		viewInfo.getDataMap().remove(KEY_TAB);
		return tabName;
	}


	@Override
	public boolean checkEndData() {
		// The order is the own check, then every sub controller's end check, then building the
		// next-screen data; if createInheritedData returns null, the fill step is skipped.
		checkOwnData();

		// すべてのsubDCがcheckEndDataを実行する
		for(SJctrTabManageSubDC subDC : managedSubDCs) {
			subDC.checkEndData();
		}

		SJctrMultiInheritedData confirmData = createInheritedData();

		if(confirmData != null) {
			for(SJctrTabManageSubDC subDC : managedSubDCs) {
				subDC.createInheritedData(confirmData);
			}
		}

		return true;
	}

	/**
	 * checkEndDataで自身のデータをチェックする<br>
	 * 必要に応じてサブクラスでオーバーライドすること
	 * 
	 * @return チェック結果
	 */
	protected boolean checkOwnData() {
		return true;
	}


	private String changeCurrentSubDC(String tabName) {


		// A null or unmatched name selects the first registered sub controller; for example, ""
		// returns the first tab's name. The list must not be empty.
		if(tabName != null) {

			for(SJctrTabManageSubDC subDC : managedSubDCs) {

				if(tabName.equals(subDC.getTabName())) {
					currentSubDC = subDC;
					return tabName;
				}
			}
		}
		currentSubDC = managedSubDCs.get(0);
		return currentSubDC.getTabName();
	}


	/**
	 * オーナーが保持するこの画面の表示情報(viewInfo)を取得する
	 * @return viewInfo、取得できない場合はnull
	 */
	protected SJctrDataObject getViewInfo() {

		SJctrWizardWindowDC dc = getWizardWindow();

		if(dc == null) {
			return null;
		}

		SJctrUserController user = dc.getOwner();

		if(user == null) {
			return null;
		}
		// Walks from the wizard window to its owner, then to the owner's control data for this
		// display id, then to the COM_VIEWINFO entry; a null at any step yields null.
		Map<String, Object> map = user.getControlData(getDisplayId());

		if(map == null) {
			return null;
		}

		Object obj = map.get("COM_VIEWINFO");

		if(obj == null) {
			return null;
		}

		return (SJctrDataObject) obj;
	}


	/**
	 * 次画面用のデータを作成<br>
	 * 
	 * @return 次画面用のデータ、作成しない場合はnull
	 */
	protected abstract SJctrMultiInheritedData createInheritedData();

	/**
	 * ダイアログ終了時の処理を現在のサブDCに委譲する<br>
	 * @param event
	 * @param dstModel
	 */
	public void doActionDialogClosed(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// Requires currentSubDC, which is set once checkConstructData has run with at least one
		// sub controller.
		currentSubDC.doActionDialogClosed(event, dstModel);
	}

	/**
	 * メッセージクローズ時の処理を現在のサブDCに委譲する<br>
	 * @param event
	 * @param dstModel
	 */
	public void doActionMessageClosed(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		currentSubDC.doActionMessageClosed(event, dstModel);
	}
}
