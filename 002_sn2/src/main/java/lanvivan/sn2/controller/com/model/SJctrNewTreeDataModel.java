/*
 * Extends the menu data model with expanding and collapsing of tree items and with deselect
 * notifications. A client SET reaches setAction, which applies each row's expanded state through
 * setExpand before the inherited selection handling runs. setExpand fires only on a real change,
 * and fireItemExpanded sends one event per child node, first to the child's own expand listener
 * and then to the model's expand listeners. clearSelection records the item being cleared in
 * clearingName, so the overridden fireItemSelected reports that item as not selected.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;

/**
 * ツリーのデータモデル。<br>
 * 入れ子リスト(メニュー)の選択に加え、項目の展開、折り畳みを扱う。クライアントから項目の展開状態
 * ({@link #KEY_EXPANDED})が設定されると、その項目の子ノードの動的ノード作成リスナー
 * ({@link SJctrTreeNodeData#getExpandListener()})とモデルの展開リスナーへ通知する。
 * 通知のパラメータは子ノードの論理パス。
 */
public class SJctrNewTreeDataModel extends SJctrMenuDataModel {

	/**
	 * 項目の操作(入れ子リストの項目操作をツリーの名前で公開する)。
	 */
	public static class Item extends SJctrMenuDataModel.Item {
		public Item(Map<String, Object> map) {
			super(map);
		}

		/**
		 * 展開状態を設定する。
		 * @param item 項目
		 * @param expand 展開する場合true
		 * @return 変化した場合true
		 */
		public static boolean setExpand(Map<String, Object> item, boolean expand) {
			return SJctrNestedListDataModel.Item.setExpand(item, expand);
		}

		/**
		 * 展開されているか。
		 * @param item 項目
		 * @return 展開されている場合true
		 */
		public static boolean isExpand(Map<String, Object> item) {
			return SJctrNestedListDataModel.Item.isExpand(item);
		}
	}

	/**
	 * 選択解除中の項目名(解除中でない場合null)。
	 */
	private String clearingName;

	/**
	 * コンストラクタ。
	 */
	public SJctrNewTreeDataModel() {
		super();
	}

	/**
	 * コンストラクタ。
	 * @param openDepth 初期サイズ
	 */
	public SJctrNewTreeDataModel(int openDepth) {
		super(openDepth);
	}

	/**
	 * 項目の選択を解除する。解除はリスナーへ非選択として通知する(メニューの通知は常に選択のため)。
	 * @param name 選択解除にする項目名
	 */
	@Override
	public void clearSelection(String name) {
		// clearingName is set only for the length of the inherited call. The finally resets it to
		// null even when that call throws, so a later selection of the same name is reported as
		// selected again.
		clearingName = name;
		try {
			super.clearSelection(name);
		} finally {
			clearingName = null;
		}
	}

	/**
	 * 選択イベントを通知する。選択解除中の項目は非選択のイベントとする。
	 * @param name 項目名
	 */
	@Override
	protected void fireItemSelected(String name) {
		// Any name other than the one being cleared goes through the inherited notification. For
		// the cleared one, the event carries false and is sent only to SJctrItemSelectListener
		// listeners.
		if (!name.equals(clearingName)) {
			super.fireItemSelected(name);
			return;
		}
		// The model is marked dirty before the listeners run, as fireItemExpanded also does.
		setDirty();
		SJctrItemSelectEvent<String> event = new SJctrItemSelectEvent<String>(this, name, false);
		for (SJctrItemSelectListener listener : getEventListeners(SJctrItemSelectListener.class)) {
			listener.selectChanged(event);
		}
	}

	/**
	 * 展開イベントのリスナーを追加する。
	 * @param listener リスナー
	 */
	public void addItemExpandListener(SJctrItemExpandListener listener) {
		addEventListener(listener);
	}

	/**
	 * クライアントから設定された項目の選択と展開を反映する。
	 * @param list 設定された項目
	 */
	@Override
	protected void setAction(SJctrNestedListDataObject list) {
		ArrayList<HashMap<String, Object>> setList = list.setRow();
		for (HashMap<String, Object> setItem : setList) {
			String name = Item.getName(setItem);
			// Rows without an expanded entry leave the item's expand state as it is. Only rows
			// carrying one call setExpand, which fires its events here, before super.setAction
			// handles the list.
			if (SJctrNestedListDataModel.Item.containsExpand(setItem)) {
				boolean expand = SJctrNestedListDataModel.Item.isExpand(setItem);
				setExpand(name, expand);
			}
		}
		super.setAction(list);
	}

	/**
	 * 項目を展開、または折り畳む。状態が変わった場合は展開イベントを通知する。
	 * @param name 項目名
	 * @param expand 展開する場合true
	 */
	public void setExpand(String name, boolean expand) {
		HashMap<String, Object> item = getItem(name);
		// An unknown name is logged and ignored, and no event is sent.
		if (item == null) {
			getLogUty().putlog("setExpand", "not found:" + name);
			return;
		}
		// Item.setExpand reports whether the state changed, so setting an item to the state it
		// already has fires nothing.
		if (Item.setExpand(item, expand)) {
			fireItemExpanded(name, expand);
		}
	}

	/**
	 * 展開イベントを通知する。子ノードごとに、子ノードの動的ノード作成リスナーと、モデルの展開リスナーへ通知する。
	 * @param name 項目名
	 * @param expand 展開の場合true
	 */
	protected void fireItemExpanded(String name, boolean expand) {
		setDirty();
		// The name is looked up as a node path first and then as a logical path. If neither
		// matches, only the dirty mark is left and no listener is called.
		SJctrNodeData nodeData = getNodePathToNodeDataMap().get(name);
		if (nodeData == null) {
			nodeData = getLogicalPathToNodeDataMap().get(name);
		}
		if (nodeData != null) {
			// Each child gets its own event, whose parameter is that child's logical path. For
			// example, a node with 3 children and 2 model expand listeners gives 3 events and 6
			// model-listener calls, plus up to 3 calls to the children's own listeners.
			for (SJctrNodeData child : getNodeDataChilde(nodeData)) {
				SJctrItemExpandEvent<String> event = new SJctrItemExpandEvent<String>(this, name, expand);
				event.setParameter(child.getLogicalPath());
				// Only SJctrTreeNodeData children can carry a dynamic node listener, and it is
				// called before the model's listeners.
				if (child instanceof SJctrTreeNodeData) {
					SJctrItemExpandListener listener = ((SJctrTreeNodeData) child).getExpandListener();
					if (listener != null) {
						notify(listener, event, expand);
					}
				}
				for (SJctrEventListener listener : getEventListeners()) {
					if (listener instanceof SJctrItemExpandListener) {
						notify((SJctrItemExpandListener) listener, event, expand);
					}
				}
			}
		}
	}

	/**
	 * リスナーへ通知する。
	 * @param listener リスナー
	 * @param event イベント
	 * @param expand 展開の場合true
	 */
	private static void notify(SJctrItemExpandListener listener, SJctrItemExpandEvent<String> event, boolean expand) {
		// The same event object goes to treeExpanded or to treeCollapsed, depending on the expand
		// flag.
		if (expand) {
			listener.treeExpanded(event);
		} else {
			listener.treeCollapsed(event);
		}
	}
}
