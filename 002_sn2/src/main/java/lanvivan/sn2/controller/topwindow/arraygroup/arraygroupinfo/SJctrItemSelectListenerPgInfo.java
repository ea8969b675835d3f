/*
 * Builds the parameter list sent when a PG node in the tree is selected. It takes the parent
 * listener's default parameters and appends one more entry: the folder name made from the FB4
 * value of the first argument stored for the selected node path.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrItemSelectListenerTreeDefault;
import lanvivan.sn2.controller.com.model.node.SJctrTreeNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * createParam expects the event's change object to be the selected node path, and the args stored
 * under that path to hold an SJmoPgIndex at index 0; the folder name always goes last, after the
 * parent's entries.
 */
public class SJctrItemSelectListenerPgInfo extends SJctrItemSelectListenerTreeDefault
												 {

	/**
	 * [概要]パラメータを生成する。
	 * @return [値] パラメータ
	 * @param event 選択イベント
	 */
	protected ArrayList<Object> createParam(SJctrItemSelectEvent<?> event) {

		//Stringに型キャストする
		String name = (String) event.getChangeObject();
		//イベントソースを取得して、SJctrNewTreeDataModelにキャストする
		SJctrNewTreeDataModel dataModel =  (SJctrNewTreeDataModel) event.getSource();
		//dataModelのgetNodePathToNodeDataMap().get(name)：名称からNodeDataを取得する
		SJctrTreeNodeData nodeData = (SJctrTreeNodeData)dataModel.getNodePathToNodeDataMap().get(name);


		//スーパークラスのcreateParam(event)の戻り値を取得する
		ArrayList<Object> param = super.createParam(event);
		//NodeDataからObject配列を取得する
		Object[] obj = (Object[])nodeData.getNodePathToArgsMap().get(name);
		//先頭の引数からフォルダ名を作成する
		String selFolder = SJctrArrayGroupUtility.createFolderName(((SJmoPgIndex) obj[0]).getFB4());
		//リストに追加する
		param.add(selFolder);

		//パラメータを返す
		return param;
	}
}
