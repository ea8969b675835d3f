/*
 * Abstract base for a controller whose screen shows a set of tabs, each tab bound to a child
 * controller class. The tab selection lives in a combo box data model registered under KEY_TAB.
 * Subclasses add tabs with addTab, and setParameter supplies an optional default tab class and the
 * arguments handed to every child. When the child model under KEY_CHILD builds its data object,
 * the selected tab's class is registered with the owner as the child display, given the child
 * arguments, and returned with extra related displays when its display kind is 0. A tab change by
 * the user fires the top window's accordion message, carrying the tab class followed by the same
 * child arguments.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;

/*******************************************************************************
 * [CONTROL] Tab主体コントローラークラスです。<br>
 *
 *******************************************************************************/
public abstract class SJctrTabDataController extends SJctrDataController {

	/** コンボボックス（Tab選択） KEY */
	private static final String KEY_TAB = "COM_TAB";

	/** 子コントローラー KEY */
	private static final String KEY_CHILD = "COM_CHILD";

	/** 既定のコントローラクラス */
	private Class<?> defaultDCClass = null;

	/** タブの子コントローラーData */
	private SJctrRelatedDispDataObject childDisp;

	/** 子コントローラー用引数 */
	private Object[] childArgs;

	/**************************************************************************
	 * コンストラクタです。<br>
	 *
	 * @param dispId
	 *            表示ID（識別ID）
	 * @throws SJcException
	 *             例外
	 **************************************************************************/
	public SJctrTabDataController(int dispId) throws SJcException {
		super(dispId);
		// initDataModel must run first because initListener fetches the tab model that
		// initDataModel registers under KEY_TAB.
		initDataModel();
		initListener();
	}

	/***
	 * {@inheritDoc}
	 *
	 * <pre>
	 * [KEY]
	 *  (1)既定のコントローラ
	 *  (2)子コントローラー用引数
	 * </pre>
	 *
	 *
	 */
	@Override
	public void setParameter(Object... args) {

		// 引数あり
		if (args[0] instanceof Class) {

			// 既定のコントローラ設定
			setDefaultDCClass((Class) args[0]);
		}

		// args must hold at least one element, since args[0] is read. The first element is dropped
		// from the child arguments even when it is not a Class. For example, (X.class, "a", 5)
		// sets X as the default and leaves childArgs as ["a", 5].
		childArgs = new Object[args.length - 1];
		System.arraycopy(args, 1, childArgs, 0, childArgs.length);
	}

	/***************************************************************************
	 * 既定のコントローラを設定します。<br>
	 *
	 * @param cls
	 *            既定のコントローラ
	 **************************************************************************/
	public void setDefaultDCClass(Class<?> cls) {
		// Read only by setDefaultSelected, which runs when the tab model builds its data object; a
		// null class leaves the choice to the index-0 fallback there.
		defaultDCClass = cls;
	}

	/***************************************************************************
	 * Tabを追加します。<br>
	 *
	 * @param key
	 *            キー
	 * @param label
	 *            Tab名
	 * @param cls
	 *            コントローラークラス
	 **************************************************************************/
	protected void addTab(String key, String label,
			Class<? extends SJctrDataController> cls) {
		// The key becomes the item name used for selection and lookup, and the label is the tab
		// text that getLabel returns. The class is stored as the item object, which
		// setSelectedTabClass, the child model and the selection listener read back.
		SJctrComboBoxDataModel tabModel = getTabModel();
		tabModel.addItem(key, label);
		tabModel.setItemObject(key, cls);
	}

	/***************************************************************************
	 * Tabの選択位置を設定します。<br>
	 *
	 * @param index
	 *            選択位置
	 **************************************************************************/
	protected void setSelectedTabIndex(int index) {
		SJctrComboBoxDataModel tabModel = getTabModel();
		tabModel.setSelectedIndex(index);
	}

	/***************************************************************************
	 * TabのKEYにより選択位置を設定します。<br>
	 *
	 * @param key
	 *            TabのKEY
	 **************************************************************************/
	protected void setSelectedTabKey(String key) {
		SJctrComboBoxDataModel tabModel = getTabModel();
		tabModel.setSelection(key);
	}

	/***************************************************************************
	 * Tabのコントローラークラスにより選択位置を設定します。<br>
	 *
	 * @param cls
	 *            コントローラークラス
	 * @return 選択結果
	 **************************************************************************/
	protected boolean setSelectedTabClass(Class<?> cls) {
		SJctrComboBoxDataModel tabModel = getTabModel();
		// Tabs are matched by Class identity, so a subclass of a registered class does not match.
		// The first match in the item map's iteration order is selected, and the result of its
		// setSelection is returned.
		for (HashMap<String, Object> item : tabModel.getItemMap().values()) {
			Class<?> itemClass = (Class) SJctrComboBoxDataModel.Item
					.getObject(item);
			if (itemClass != cls) {
				continue;
			}
			return tabModel.setSelection(SJctrComboBoxDataModel.Item
					.getName(item));
		}

		// Reached when no tab holds the class, leaving the current selection untouched.
		return false;
	}

	/***************************************************************************
	 * Tabのデータモデルを返します。<br>
	 *
	 * @return コンボボックスデータモデル
	 **************************************************************************/
	public SJctrComboBoxDataModel getTabModel() {
		// The cast holds because initDataModel registers a SJctrComboBoxDataModel under KEY_TAB
		// during construction.
		return (SJctrComboBoxDataModel) getDataObjectModel(KEY_TAB);
	}

	/***************************************************************************
	 * 既定を選択にセットします。
	 **************************************************************************/
	protected void setDefaultSelected() {
		// With no default class nothing is selected here, and the caller's own fallback decides.
		if (defaultDCClass != null) {
			setSelectedTabClass(defaultDCClass);
		}
	}

	/**************************************************************************
	 * データモデルを初期化します。<br>
	 **************************************************************************/
	private void initDataModel() {
		// Tab selection model: it keeps the chosen tab key and, per tab, the controller class as
		// the item object.
		addDataObjectModel(KEY_TAB, new SJctrComboBoxDataModel() {

			/** {@inheritDoc} **/
			@Override
			public void makeDataObject() {

				// リスナー停止
				try {
					// Listeners stay off while the initial selection is made, so selectChanged
					// does not fire the accordion message during set-up; the finally block turns
					// them back on even if selection throws.
					setEnableListener(false);

					SJctrTabDataController.this.setDefaultSelected();

					// 未設定の場合、0位置に初期設定
					if ((getSelection() == null) && (!isRestoreFlg())) {
						// The index-0 fallback is skipped while restoring, leaving the choice to
						// setOwnControlData.
						setSelectedIndex(0);
					}

				} finally {
					// リスナー再開
					setEnableListener(true);
				}
			}

			/** {@inheritDoc}
			 * {@link #restoreTabSelection} <br>
			 *
			 * このレベルでの復元 <br>
			 * 　１．未設定 <br>
			 * 　２．おなじTab Key <br>
			 *
			 * スーパークラスの復元 <br>
			 **/
			@Override
			public void setOwnControlData(HashMap<String, Object> controlData) {
				// リスナー停止
				try {
					// Same muting as in makeDataObject, so restoring a selection does not act like
					// a user tab change.
					setEnableListener(false);
					restoreTabSelection(controlData);
				} finally {
					// リスナー再開
					setEnableListener(true);
				}
			}

			/**
			 * タブの選択状態をを復元します。<br>
			 *
			 * @param controlData
			 *            コントロールData
			 **/
			private void restoreTabSelection(
					HashMap<String, Object> controlData) {

				// A selection already made, for example by the default class, wins over saved
				// control data, and the superclass restore is skipped entirely.
				if (getSelection() != null) {
					return;
				}

				// Saved state is applied only when nothing is selected. If it yields no selection
				// either, index 0 is chosen through the outer controller, which acts on this same
				// model.
				super.setOwnControlData(controlData);

				// 未設定の場合、0位置に初期設定
				if (getSelection() == null) {
					SJctrTabDataController.this.setSelectedTabIndex(0);
				}

			}
		});

		// Child model: its data object registers the selected tab's controller as a child of this
		// one, and its action menu merges in that child's actions.
		addDataObjectModel(KEY_CHILD, new SJctrSimpleDataModel() {

			/**
			 * 選択中のコントローラーのアクションメニューを返します。<br>
			 *
			 * @return アクションメニューのMap
			 **/
			@Override
			public Map<String, Map<String, Object>> getActionMenu() {

				// 親のActionを取得
				Map<String, Map<String, Object>> actionMap = super
						.getActionMenu();

				// Tab内のコントローラのActionを取得
				SJctrDataController dc = SJctrTabDataController.this.getOwner()
						.getDataController(childDisp);
				// dc is looked up from the last registered childDisp, and putAll lets child
				// entries replace parent entries that have the same key.
				if (dc != null) {
					Map<String, Map<String, Object>> map = dc.getActionMenu();

					// アクションを追加
					actionMap.putAll(map);
				}

				return actionMap;
			}

			/**
			 * 選択したTabのControllerをこのControllerの子として登録します。<br>
			 * 子Controllerは同一メインペインへの表示を行います。<br>
			 *
			 *
			 * @param inputObject
			 *            未使用
			 * @return 子Controller
			 **/
			public Object getDataObject(SJctrDataObject inputObject) {

				SJctrUserController uc = SJctrTabDataController.this.getOwner();

				// TAB選択
				SJctrComboBoxDataModel tab = SJctrTabDataController.this.getTabModel();
				// The current selection is read directly, so a tab must already be selected;
				// makeDataObject and the restore path pick index 0 when nothing else is set.
				String key = tab.getSelection();

				// TAB選択肢
				HashMap<String, Object> item = tab.getItem(key);

				// TAB選択肢のコントローラー
				Class<SJctrDataController> cls = (Class) SJctrComboBoxDataModel.Item
						.getObject(item);

				// 子登録
				childDisp = uc.createRelatedDispData(cls);
				// childDisp is replaced on every call, so getChildDisp, getTabDisplayID and the
				// action menu follow the most recently built child.
				SJctrDataController childDc = uc.getDataController(childDisp);
				// childArgs is passed as the varargs array itself, so the child receives the
				// arguments from setParameter without the leading class.
				childDc.setParameter(childArgs);

				ArrayList<SJctrDataObject> retObject = new ArrayList<SJctrDataObject>(
						2);
				// 子設定（選択中のコントローラを返す---メニューから実行不可）
				retObject.add(childDisp);

				// 子のコントローラーが詳細の場合
				if (SJctrDataController.isDispKind(childDc.getDisplayId(), 0)) {

					// DirectLauncher経由による遷移
					SJctrDirectLauncher dl = uc.getDirectLauncher();
					SJctrRelatedDispDataObject directLaunch = dl
							.makeDirectLaunchDispData(childDc);

					// 登録あり
					if (directLaunch != null) {

						// メニューからの実行を（子関係となる）
						retObject.add(directLaunch);
					}

					// For a kind-0 child, the top window is marked dirty for its top menu, audit
					// log and last update, and its update display is appended to the list.
					SJctrRelatedDispDataObject topRelated = uc
							.getRelatedDispData(SJctrTopWindowDC.class);

					// メインウィンドウの設定
					SJctrTopWindowDC topDc = (SJctrTopWindowDC) uc
							.getDataController(topRelated);
					topDc.setDirtyTopMenu();
					topDc.setDirtyAuditLog();
					topDc.setDirtyLastUpdate();

					// 「最終更新日」の開示
					SJctrRelatedDispDataObject updateRelated = topDc
							.getUpdateDisp();

					retObject.add(updateRelated);
				}

				// The list holds childDisp alone, or, for a kind-0 child, childDisp plus an
				// optional direct-launch entry plus the top window's update display.
				return retObject;
			}
		});

	}

	/**************************************************************************
	 * リスナーを初期化します。<br>
	 **************************************************************************/
	private void initListener() {

		SJctrComboBoxDataModel tabModel = getTabModel();
		tabModel.addItemSelectListener(new SJctrItemSelectListener() {

			/** {@inheritDoc} **/
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Only select events are handled; the matching deselect of the previous tab is
				// ignored.
				if (event.isSelect()) {

					// TAB選択
					String key = (String) event.getChangeObject();

					// TAB選択肢
					HashMap<String, Object> item = tabModel.getItem(key);

					// TAB選択肢のコントローラー
					Class<SJctrDataController> cls = (Class) SJctrComboBoxDataModel.Item
							.getObject(item);

					// The source model's dirty flag is cleared before the change is forwarded.
					event.getSource().clearDirty();

					// param uses the layout setParameter reads: the controller class first, then
					// the child arguments, so class X with childArgs ["a"] gives [X, "a"].
					// childArgs must already have been set by setParameter, since the loop below
					// reads it.
					List<Object> param = new ArrayList<>();

					param.add(cls);
					for (Object obj : childArgs) {
						param.add(obj);
					}

					// With no top window or no active accordion message, the change is only logged
					// and no message is sent.
					SJctrTopWindowDC topDc = getTopWindow();
					if (topDc != null) {
						NOTIFY_STATE moveMsg = topDc
								.getActiveAccordionTreeMsg();

						// TAB連動
						if (moveMsg != null) {
							fireMessageEvent(moveMsg, param);
						} else {
							getLogUty().putlog("selectChanged", "moveMsg = null",
									40000);
						}
					} else {
						getLogUty().putlog("selectChanged", "topDc = null",
								40000);
					}

				}
			}
		});

	}

	/***************************************************************************
	 * {@inheritDoc}<br>
	 *
	 * [KEY]<br>
	 * (1)ラベル
	 *
	 * <pre>
	 * 選択肢のタイトルを返します。<br>
	 *
	 * </pre>
	 **************************************************************************/
	public String getLabel() {

		// (1)ラベルの作成
		String sLabel = null;

		// 選択されているTabキー
		String sName = null;

		// 選択されているTab
		HashMap<String, Object> item = null;

		// コンボボックスのデータを取得します。
		SJctrComboBoxDataModel tabModel = getTabModel();
		// The label returned is the one addTab stored for the currently selected key.
		sName = tabModel.getSelection();

		// Nameにより取得します
		item = tabModel.getItem(sName);

		// アイテムのタイトルを取得します。
		sLabel = SJctrComboBoxDataModel.Item.getLabel(item);
		return sLabel;
	}

	/***************************************************************************
	 * タブの子コントローラーdataを返します。<br>
	 *
	 *
	 * @return タブの子コントローラーdata
	 **************************************************************************/
	public SJctrRelatedDispDataObject getChildDisp() {
		return childDisp;
	}

	/***************************************************************************
	 * タブで表示されている詳細の表示IDを返します。<br>
	 *
	 * @return 表示ID
	 **************************************************************************/
	public int getTabDisplayID() {

		// -1 means no child has been registered yet, or the registered child is not of display
		// kind 0; otherwise the child's own display id is returned.
		int retDispId = -1;

		if (childDisp != null) {
			int childDispID = childDisp.dispId();

			if (isDispKind(childDispID, 0)) {
				retDispId = childDispID;
			}
		}

		return retDispId;
	}

}
