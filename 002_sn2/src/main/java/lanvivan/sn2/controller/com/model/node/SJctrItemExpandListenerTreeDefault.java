/*
 * Reacts to the expansion of a tree item. It takes the logical path carried by the event, looks up
 * that node's data, builds a display item from it and adds the item to the tree model. If the node
 * has child node data, the new item is also given an empty child list, so it shows as expandable.
 * Collapse events do nothing.
 */
package lanvivan.sn2.controller.com.model.node;

import java.util.ArrayList;
import java.util.HashMap;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;

/**
 * ツリーノードに対する初期ノード設定機能を提供するクラスです<BR>
 *<BR>
 */
public class SJctrItemExpandListenerTreeDefault implements SJctrItemExpandListener {

	/*
	 * コンストラクター。リフレクションにより生成される。
	 */
	public SJctrItemExpandListenerTreeDefault(){
	}

	/**
	 * ツリー項目が閉じられた時に呼び出されます<BR>
	 * @param event 項目展開イベント
	 */
	public void treeCollapsed(SJctrItemExpandEvent<String> event){
	}

	/**
	 * ツリー項目が展開された時に呼び出されます<BR>
	 * @param event 項目展開イベント
	 */
	public void treeExpanded(SJctrItemExpandEvent<String> event){
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		// 動的に作られたノードの論理パスを取得する
		String childeLogicalPath = (String)event.getParameter();

		// 更新対象のノードデータを取得
		SJctrNodeData nodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// 更新対象のノードの表示モデルを作成
		HashMap<String,Object> item = dataModel.createItem(nodeData);

		// 更新対象のノードを追加
		boolean ret = dataModel.addItem(item, nodeData);
		// When addItem reports false, the method stops here, so no child list is attached to an
		// item the model did not add.
		if(ret == false){
			return;
		}

		// 子ノードが存在する場合は空のリストを設定する
		if(dataModel.getNodeDataChilde(nodeData).size() > 0){
			// 標準ではダミーノード
			ArrayList<HashMap<String,Object>> value = new ArrayList<HashMap<String, Object>>();
			SJctrNewTreeDataModel.Item.setList(dataModel.getItem(SJctrNewTreeDataModel.Item.getName(item)), value);
		}
	}
}
