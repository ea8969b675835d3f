/*
 * Base for the top window's accordion trees. It keeps three flags beside the tree itself.
 * activeAccordion marks the one open accordion; activate sets it here and clears it on every other
 * accordion tree of the same controller. moveEventFlg is raised by setMoveEventFlg, reported in
 * the next getDataObject, and then cleared. skipHistory is set only while
 * refreshSelectionforViewHistory selects a node, so that selection is not added back to the view
 * history. Subclasses supply the definition rows and the move notification.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;

/**
 * トップ画面のアコーディオン(サブシステム、パフォーマンス、管理)のツリーの基底クラス。<br>
 * <ul>
 * <li>ツリーの定義({@link #getTreeData()}、{@link SJctrTreeNodeData}の定義行)からノードを作る。</li>
 * <li>ツリーの画面遷移の通知({@link #getMoveMessage()})を受けると、このツリーを開いた状態にし、
 * 遷移先の画面と引数が名指すノードを(祖先を展開して)選択して、トップ画面へ画面遷移({@link SJctrDataController.NOTIFY_STATE#MOVE_DISP})を通知する
 * (ノードに表示タブのDCがあれば、遷移先の画面をタブとしてそのDCを開く)。</li>
 * <li>ノードが選択されると、パンくずトレイルと表示履歴へ知らせる。</li>
 * </ul>
 */
public abstract class SJctrAccordionTreeModel extends SJctrNewTreeDataModel {

	/** 開いているアコーディオンか */
	private boolean activeAccordion = false;

	/** 画面遷移の通知を受けたか(次のデータ作成で反映する) */
	private boolean moveEventFlg = false;

	/** ノードの選択で表示履歴に加えない */
	private boolean skipHistory = false;

	/**
	 * コンストラクタ。
	 */
	public SJctrAccordionTreeModel() {
		super();
		// initTreeListener calls getMoveMessage from this constructor, before subclass fields are
		// set. An implementation may therefore return only a constant or static value.
		initTreeListener();
	}

	/**
	 * ツリーの定義行を返す。
	 * @return 定義行({@link SJctrTreeNodeData#createTreeNodeData(Object[])}に渡す)
	 */
	protected abstract Object[][] getTreeData();

	/**
	 * このツリーの画面遷移の通知を返す。
	 * @return 通知
	 */
	protected abstract SJctrNotifyState getMoveMessage();

	/**
	 * 定義行の中に指定のデータコントローラを表示するノードがあるか。
	 * @param treeData 定義行
	 * @param clsName データコントローラのクラス名
	 * @return ある場合true
	 */
	protected static boolean isContainsDC(Object[][] treeData, String clsName) {
		for (Object[] row : treeData) {
			// Index 12 is the tab-controller column of a definition row. A match there, or on any
			// entry of the controller list, returns true; rows are scanned in order.
			if (clsName.equals(row[12])) {
				return true;
			}
			String[] dcList = (String[]) row[SJctrTreeNodeData.NODEDATA_DCLIST];
			if (dcList != null) {
				for (String dc : dcList) {
					if (clsName.equals(dc)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		// Cleared after super so that nodes from an earlier build do not remain when
		// updateAccordionTree rebuilds the tree.
		getLogicalPathToNodeDataMap().clear();
		for (Object[] row : getTreeData()) {
			SJctrTreeNodeData nodeData = SJctrTreeNodeData.createTreeNodeData(row);
			addNodeData(nodeData);
		}
	}

	/**
	 * ツリーの項目を作る(権限の無いノードと、その下は作らない。名前が可変のノードは親の展開で作る)。
	 */
	@Override
	protected void initNode() {
		super.initNode();
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// Skipping a parent does not skip its children in this loop. Children of an unusable
			// parent are hidden because isUsable also checks every ancestor.
			if (!isUsable(nodeData) || nodeData.isVariable()) {
				continue;
			}
			addItem(nodeData);
		}
	}

	/**
	 * ノードを表示できるか(祖先も含めて、適応オプションとリソース権限がある)。
	 * @param nodeData ノード
	 * @return 表示できる場合true
	 */
	private boolean isUsable(SJctrNodeData nodeData) {
		// Walks from the node up through getParentNode until null. The first failing check,
		// whether adaptive option or resource, at any level hides the node. Example: a child whose
		// parent lacks its option is hidden even if the child itself passes.
		for (SJctrNodeData node = nodeData; node != null; node = node.getParentNode()) {
			if (!chkAdaptiveOpt(node)) {
				return false;
			}
			if (!node.getAuthorize().chkResource()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 画面遷移の通知、ノード選択のリスナーを登録する。
	 */
	private void initTreeListener() {
		addMessageEventListener(getMoveMessage(), new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Passes the notification object on unchecked; moveListView validates it.
				moveListView(event.getNofifyObject());
			}
		});
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (!event.isSelect()) {
					return;
				}
				// Opening this accordion closes the others before the selection is reported.
				activate();
				// クライアントからの選択(setAction)は項目を選択状態にしないため、ここで選択にする(パンくずが選択を読む)
				String name = (String) event.getChangeObject();
				if (!name.equals(getSelection())) {
					selectQuietly(name);
				}
				// Runs for every select event, including one for the item that was already
				// selected.
				notifySelection(name);
			}
		});
	}

	/**
	 * 項目を選択状態にする(選択のリスナーは動かさない)。
	 * @param name 項目名
	 */
	private void selectQuietly(String name) {
		// With the listener off, setSelection does not re-enter the select listener registered in
		// initTreeListener. The finally block turns listening back on even if setSelection throws.
		setEnableListener(false);
		try {
			setSelection(name);
		} finally {
			setEnableListener(true);
		}
	}

	/**
	 * このツリーで画面を表示する。
	 * @param obj 通知パラメータ([データコントローラのクラス, 引数...])
	 */
	private void moveListView(Object obj) {
		// A non-list or empty list is logged and dropped, so no MOVE_DISP is sent.
		if (!(obj instanceof List<?>) || ((List<?>) obj).isEmpty()) {
			getLogUty().putlog("moveListView", "invalid parameter:" + obj, 30000);
			return;
		}
		// Copied so that prepending the tab controller below does not change the notifier's list.
		List<Object> param = new ArrayList<Object>((List<?>) obj);
		Object first = param.get(0);
		activate();
		// If the first element is not a Class, or no node shows it, the parameters are still
		// forwarded unchanged as MOVE_DISP, with no node selected.
		if (first instanceof Class<?>) {
			SJctrTreeNodeData nodeData = findNodeData((Class<?>) first);
			if (nodeData != null) {
				// 引数からノードの名前を作る(ノードの名前作成アクション)
				String name = nodeData.getNodePath(param.subList(1, param.size()).toArray());
				// 祖先をクライアントの展開と同じく展開する(名前が可変の子は親の展開で作られる)
				for (int i = name.indexOf('\t'); i >= 0; i = name.indexOf('\t', i + 1)) {
					// Expands each prefix that ends before a tab. For "A\tB\tC" it expands "A" and
					// then "A\tB", parents first, so that variable children exist before their own
					// children are looked up.
					setExpand(name.substring(0, i), true);
				}
				// The item can still be absent, for example when isUsable hid it. Then nothing is
				// selected, but the move is still forwarded.
				if (getItem(name) != null) {
					selectQuietly(name);
					notifySelection(name);
				}
				// ノードの表示タブのDCを開き、遷移先の画面をそのタブにする
				if (nodeData.getTabDC() != null && nodeData.getTabDC() != first) {
					param.add(0, nodeData.getTabDC());
				}
			}
		}
		fireMessageEvent(SJctrDataController.NOTIFY_STATE.MOVE_DISP, param);
		// Marked dirty because expansion, selection and the active flag may all have changed.
		setDirty();
	}

	/**
	 * 指定のデータコントローラを表示するノードのノードデータ(定義行の順で最初のもの)を返す。
	 * @param dcClass データコントローラのクラス
	 * @return ノードデータ(無い場合null)
	 */
	private SJctrTreeNodeData findNodeData(Class<?> dcClass) {
		// Matches on either the tab controller or the controller list. When several nodes show the
		// same controller, the map's iteration order decides which one wins.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			if (nodeData instanceof SJctrTreeNodeData) {
				SJctrTreeNodeData tree = (SJctrTreeNodeData) nodeData;
				if (tree.getTabDC() == dcClass
						|| (tree.getDCList() != null && tree.getDCList().contains(dcClass))) {
					return tree;
				}
			}
		}
		return null;
	}

	/**
	 * このツリーを開いた状態にし、トップ画面の他のツリーを閉じる。
	 */
	private void activate() {
		SJctrDataController dc = getDataController();
		if (dc != null) {
			// Only accordion trees registered among the controller's root models are closed;
			// models of other types are left alone.
			for (String key : dc.getRootDataModel().keySet()) {
				SJctrDataObjectModel<?> model = dc.getDataObjectModel(key);
				if (model instanceof SJctrAccordionTreeModel && model != this) {
					((SJctrAccordionTreeModel) model).setActiveAccordion(false);
				}
			}
		}
		setActiveAccordion(true);
	}

	/**
	 * 選択をパンくずトレイルと表示履歴へ知らせる。
	 * @param name 選択した項目名
	 */
	private void notifySelection(String name) {
		// The breadcrumb is notified on every selection, even when history is skipped. The history
		// receives the name only if the controller's history model is a SJctrViewHistoryModel.
		fireMessageEvent(SJctrTopWindowDC.TOP_MSG.MOVE_CRUMB, this);
		SJctrDataController dc = getDataController();
		if (dc == null || skipHistory) {
			return;
		}
		SJctrDataObjectModel<?> history = dc.getDataObjectModel(SJctrTopWindowDC.COM_HISTORY);
		if (history instanceof SJctrViewHistoryModel) {
			((SJctrViewHistoryModel) history).addViewHistory(name);
		}
	}

	/**
	 * 開いているアコーディオンか。
	 * @return 開いている場合true
	 */
	public boolean isActiveAccordion() {
		return activeAccordion;
	}

	/**
	 * 開いているアコーディオンかを設定する。
	 * @param active 開いている場合true
	 */
	public void setActiveAccordion(boolean active) {
		// Marks dirty only on an actual change, so repeated activate calls send no extra update.
		if (this.activeAccordion != active) {
			this.activeAccordion = active;
			setDirty();
		}
	}

	/**
	 * 画面遷移のイベントフラグを設定する(表示の種類が変わった場合)。
	 * @param flg フラグ
	 */
	public void setMoveEventFlg(boolean flg) {
		this.moveEventFlg = flg;
		// Only raising the flag marks the tree dirty; clearing it does not.
		if (flg) {
			setDirty();
		}
	}

	/**
	 * 画面遷移のイベントフラグを返す。
	 * @return フラグ
	 */
	public boolean isMoveEventFlg() {
		return moveEventFlg;
	}

	/**
	 * ツリーを作り直す(構成が変わった場合)。ノードが読むModelデータを取り直し、展開していたノードは
	 * 展開し直して(子ノードを作り直して)、選択は保持する。
	 */
	public void updateAccordionTree() {
		// Expanded names are recorded before the rebuild, because clearModelData removes every
		// item.
		String selection = getSelection();
		List<String> expanded = new ArrayList<String>();
		for (String name : getNodePathToNodeDataMap().keySet()) {
			HashMap<String, Object> item = getItem(name);
			if (item != null && Item.isExpand(item)) {
				expanded.add(name);
			}
		}
		// 親を子より先に展開する
		Collections.sort(expanded);
		SJctrDataController dc = getDataController();
		if (dc != null) {
			// Refetches this tree's data so that rebuilt nodes and their variable children read
			// current values.
			dc.refreshDataModel(Collections.<SJctrDataObjectModel<?>>singletonList(this));
		}
		clearModelData();
		initLogicalNode();
		initNode();
		for (String name : expanded) {
			// Paths that no longer exist after the change are skipped.
			if (getItem(name) != null) {
				setExpand(name, true);
			}
		}
		if (selection != null && getItem(selection) != null) {
			// The old selection is restored only if its item still exists. The listener is off, so
			// no breadcrumb or history notice is sent.
			setEnableListener(false);
			try {
				setSelection(selection);
			} finally {
				setEnableListener(true);
			}
		}
	}

	/**
	 * 表示履歴から画面を開く。履歴には加えずにノードを選択する。
	 * @param key 項目名
	 */
	public void refreshSelectionforViewHistory(String key) {
		// The try/finally clears the flag even if selection fails, so later selections reach the
		// history again.
		skipHistory = true;
		try {
			// Clearing first means that reselecting the current key still counts as a change of
			// selection.
			clearSelection();
			setSelection(key);
		} finally {
			skipHistory = false;
		}
	}

	/**
	 * クライアントからの選択をこのツリーへ反映する(パンくずトレイルからも呼ばれる)。
	 * @param list 設定された項目
	 */
	@Override
	public void setAction(SJctrNestedListDataObject list) {
		super.setAction(list);
	}

	/**
	 * ダイレクトランチで開く画面へのパラメータ([画面のクラス, パラメータのMap])を返す。
	 * @param dl ダイレクトランチャ
	 * @return パラメータ(画面がこのツリーに無い場合null)
	 */
	public List<Object> getDisplayParam(SJctrDirectLauncher dl) {
		Class<?> dcClass = dl.getInitialListView();
		// Returns null when the launcher names no list view or this tree has no node for it.
		if (dcClass == null || findNodeData(dcClass) == null) {
			return null;
		}
		List<Object> ret = new ArrayList<Object>(2);
		ret.add(dcClass);
		ret.add(dl.getDisplayParam());
		return ret;
	}

	/**
	 * 指定の画面をこのツリーで表示する。
	 * @param dcClass 画面のクラス
	 */
	public void moveDisplay(Class<? extends SJctrDataController> dcClass) {
		List<Object> param = new ArrayList<Object>(1);
		param.add(dcClass);
		// Fires this tree's own move notification, the one initTreeListener listens for. Only the
		// class is sent, so the node path is built from an empty argument array.
		fireMessageEvent(getMoveMessage(), param);
	}

	@Override
	public Object getDataObject(SJctrDataObject inputObject) {
		SJctrNestedListDataObject data = (SJctrNestedListDataObject) super.getDataObject(inputObject);
		if (data != null) {
			// Both flags travel with each data object. moveEventFlg is cleared after every call,
			// even when data is null, so a move is reported only once.
			data.setData("COM_ACTIVE", activeAccordion);
			data.setData("COM_MOVE_EVENT", moveEventFlg);
		}
		moveEventFlg = false;
		return data;
	}

	/**
	 * ツリーの項目とノードを消す(次のデータ作成で作り直す)。
	 */
	@Override
	public void clearModelData() {
		super.clearModelData();
		// Items and the path map are cleared together, so no old item or path survives until
		// initNode runs again.
		removeAllItems();
		getNodePathToNodeDataMap().clear();
	}

	/**
	 * ツリーはアクションメニューを持たない。
	 */
	@Override
	public Map<String, Map<String, Object>> getActionMenu() {
		// A fresh empty map is returned on each call.
		return new HashMap<String, Map<String, Object>>();
	}
}
