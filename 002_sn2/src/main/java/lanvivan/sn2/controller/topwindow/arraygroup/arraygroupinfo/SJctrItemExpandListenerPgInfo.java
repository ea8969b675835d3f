/*
 * Fills and clears the children of a PG node in the tree when the user expands or collapses it. On
 * expand, it reads the PG detail list and the PG scattered info from the tree model's data
 * controller. When RSG data exists, it first narrows the details to the available PGs. It then
 * adds one child item per detail that passes the scattered check and has a folder name, and gives
 * each new child an empty list. On collapse, it removes every child path listed in the node's
 * path-to-args map. Both handlers expect the event source to be an SJctrNewTreeDataModel and the
 * event parameter to be the logical path of that node.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrNewTreeDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemExpandListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * Has no fields, so each call reads what it needs from the event's data model at that moment, and
 * one instance can serve any number of expand and collapse events.
 */
public class SJctrItemExpandListenerPgInfo implements SJctrItemExpandListener {

	public SJctrItemExpandListenerPgInfo() {
		super();
	}

	/**
	 * ツリー折りたたみ時の処理。<br>
	 * 子ノードのデータを削除する。
	 *
	 * @param event SJctrItemExpandEventの実装クラス。
	 */
	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {

		//イベントソースをツリーのデータモデルにキャストする
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		//選択されたPGのパスを取り出す
		String childeLogicalPath = event.getParameter();
		//選択されたPGのノードデータを取り出す
		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);
		//子供のPATH一覧を取り出す
		List<String>keyList=new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
		//子供が存在したら
		for (String childeNodePath:keyList) {
			//子供を消す
			dataModel.removeItem(childeNodePath);
		}
	}
	/**
	 * Nothing is added when the controller has no PG detail list. The scattered info list is read
	 * before that check and passed unchanged to isPgScatteredInfo. The RSG filter runs only when
	 * the RSG list is non-null and non-empty, and it uses just the first RSG entry plus the
	 * controller's owner; otherwise every detail is considered. Example: three details, one where
	 * isPgScatteredInfo returns 2 and one whose folder name comes back as an empty string, produce
	 * exactly one child item.
	 */
	public void treeExpanded(SJctrItemExpandEvent<String> event) {

		//イベントソースをツリーのデータモデルにキャストする
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		//選択されたPGのパスを取り出す
		String childeLogicalPath = event.getParameter();
		//選択されたPGのノードデータを取り出す
		SJctrNodeData childeNodeData = dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);
		//子供取得：SJmoPgDetailのListを取り出す
		List<SJmoPgDetail> ptDtailList = (List<SJmoPgDetail>)dataModel.getDataController().getModelData(SJmoGetPgDetail.class);
		//PGのScatteredInfo取得
		List<SJmoPgScatteredInfo> PgScList = (List<SJmoPgScatteredInfo>)dataModel.getDataController().getModelData(SJmoGetPgScatteredInfo.class);
		//データがnullだったら
		if (ptDtailList == null) {
			//戻る
			return;
		}
		//全RSG/DRSG情報を取り出す
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)dataModel.getDataController().getModelData(SJmoGetRSGgetAllRsgs.class);
		//全RSG/DRSG情報があったら
		if (allRsgsList!= null && allRsgsList.size() > 0){
			//利用可能なPGのみを抽出する
			ptDtailList = SJctrArrayGroupUtility.extractAvailablePgList(ptDtailList, allRsgsList.get(0),dataModel.getDataController().getOwner());
		}
		//SJmoPgDetailのLoop
		for (SJmoPgDetail ptDetail : ptDtailList) {
			// Each detail is wrapped as the only element of the args array, which is the form
			// createItem and addItem take; index 0 is then read back as the PG for the checks
			// below.
			Object args [] = new Object[]{ptDetail};
			//Argsが指定されていたら
			if (args.length > 0) {
				//Argsを取り出す
				SJmoPgDetail pg = (SJmoPgDetail)args[0];
				//Scattered PGだったら
				if (dataModel.getComUtility().getCVSUtility().isPgScatteredInfo(pg, PgScList) == 2){
					//処理を継続しない
					continue;
				}
				//フォルダ名があったら
				if (!SJctrArrayGroupUtility.createFolderName(pg.getFB4()).equals("")) {
					//ItemType作成
					HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);
					//追加
					dataModel.addItem(item, childeNodeData, args);

					//子供のPATH取得
					String nodeName = SJctrNewTreeDataModel.Item.getName(item);

					//リストを作成する
					ArrayList<HashMap<String, Object>> list = new  ArrayList<HashMap<String, Object>>();
					//リストをセットする
					SJctrNewTreeDataModel.Item.setList(dataModel.getItem(nodeName), list);
				}
			}
		}
	}
}
