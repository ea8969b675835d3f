/*
 * When a tree item is selected, builds a parameter list from the selected tree node's data and
 * fires MOVE_DISP on the tree model with it; deselection is ignored. createParam is protected, so
 * a subclass can override it to supply a different list.
 */
package lanvivan.sn2.controller.com.model.node;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 表示機能を提供する選択リスナーです
 */
public class SJctrItemSelectListenerTreeDefault implements SJctrItemSelectListener {

	/*
	 * コンストラクター。リフレクションにより生成される。
	 */
	public SJctrItemSelectListenerTreeDefault(){
	}

	/**
	 * 選択が変更されたときに呼び出されます<BR>
	 * @param event 項目選択イベント
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event){
		if(event.isSelect() == false){
			// ノード選択解除の場合は処理しない
			return;
		}

		// ノードデータモデルを取得する
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();

		// 表示要求用引数を作成する
		ArrayList<Object> param = createParam(event);

		// オブジェクト管理に対して、表示要求を行う
		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MOVE_DISP,param);
	}

	/**
	 * 表示要求用引数の作成を行う<BR>
	 * @param event 項目選択イベント
	 * @return 表示要求用引数
	 */
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event){

		// 選択されたノードのノードパスを取得する
		String name = (String)event.getChangeObject();

		// 選択ノードのノードデータを取得する
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);

		// 表示要求用引数を作成する
		ArrayList<Object> param = new ArrayList<Object>();

		// 選択ノードの表示タブのDCを取得する
		Class<?> tabDC = nodeData.getTabDC();
		// With a tab DC, the list has two entries: the tab DC, then null. Without one, it has a
		// single entry, the first class in the node's DC list. The size of the list, 2 or 1,
		// therefore shows which case applied.
		if(tabDC != null){
			// 表示タブのDCが指定されている場合は

			// DCを第1引数に格納する=表示タブのDC
			param.add(tabDC);

			// 第2引数はnull
			param.add(null);
		}else{
			// 指定されていない場合は
			// DCリストの先頭を第1引数に格納する
			param.add(nodeData.getDCList().get(0));
		}

		return param;
	}
}
