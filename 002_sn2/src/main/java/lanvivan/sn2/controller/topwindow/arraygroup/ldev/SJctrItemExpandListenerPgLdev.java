/*
 * Expands and collapses the PG nodes of the array group tree. On expand, it takes the FB4 of the
 * expanded node's first argument and narrows the PG details, using the first RSG entry when one
 * exists. It adds a child item for each PG that falls in the same folder and does not get 2 from
 * the scattered-info check. On collapse, it removes every child item whose node path starts with
 * the collapsed node's path followed by a tab.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import java.util.ArrayList;
import java.util.Collections;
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
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrItemExpandListenerPgLdev implements SJctrItemExpandListener {

	@Override
	public void treeCollapsed(SJctrItemExpandEvent<String> event) {
		@SuppressWarnings("unchecked")
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String name = event.getChangeObject();

		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		// ノードパスの区切り文字
		String parentNodePath = name + "\t";
		// The keys are copied into a new list, so the loop does not iterate the map's live key set
		// while removeItem is called.
		List<String> keyList = new ArrayList<String>(childeNodeData.getNodePathToArgsMap().keySet());
		Collections.sort(keyList);
		for (String childeNodePath : keyList) {
			if (!childeNodePath.startsWith(parentNodePath)) {
				// 自分の子孫ノードのみ削除する
				// ⇒ソート済みであるので、一致しないノード = 子孫ではないチェックで次のループへスキップします。
				continue;
			}
			dataModel.removeItem(childeNodePath);
		}

	}

	@Override
	public void treeExpanded(SJctrItemExpandEvent<String> event) {

		// ツリーの展開を行います。

		@SuppressWarnings("unchecked")
		SJctrNewTreeDataModel dataModel = (SJctrNewTreeDataModel)event.getSource();
		String name = event.getChangeObject();

		SJctrNodeData nodeData = (SJctrNodeData)dataModel.getNodePathToNodeDataMap().get(name);
		// The expanded node's first argument must be an SJmoPgIndex; its FB4 decides which
		// folder's PGs become children.
		Object[] BaseArgs = (Object[])nodeData.getNodePathToArgsMap().get(name);

		String selFolder = SJctrArrayGroupUtility.createFolderName( ((SJmoPgIndex)BaseArgs[ 0 ]).getFB4() );

		String childeLogicalPath = (String)event.getParameter();
		SJctrNodeData childeNodeData = (SJctrNodeData)dataModel.getLogicalPathToNodeDataMap().get(childeLogicalPath);

		List<SJmoPgDetail> ptDtailList = (List<SJmoPgDetail>)dataModel.getDataController().getModelData( SJmoGetPgDetail.class );
		List<SJmoPgScatteredInfo> PgScList = (List<SJmoPgScatteredInfo>)dataModel.getDataController().getModelData( SJmoGetPgScatteredInfo.class );

		// Without PG detail data the expansion adds no children.
		if( ptDtailList == null ){
			return;
		}

		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)dataModel.getDataController().getModelData( SJmoGetRSGgetAllRsgs.class );
		// When RSG data exists, the PG list is narrowed by extractAvailablePgList, using only the
		// first RSG entry and the controller's owner.
		if (allRsgsList != null && allRsgsList.size() > 0) {
			// 利用可能なPGを抽出します。
			ptDtailList = SJctrArrayGroupUtility.extractAvailablePgList(ptDtailList, allRsgsList.get(0),  dataModel.getDataController().getOwner());
		}

		// 子ノードを追加します。
		for (SJmoPgDetail ptDetail : ptDtailList) {
			Object[] args = new Object[] { ptDetail };

			if( args.length < 1 ){
				continue;
			}

			SJmoPgDetail pg = (SJmoPgDetail)args[0];

			// 分散PG情報の判定結果が2の場合は追加しません。
			if (dataModel.getComUtility().getCVSUtility().isPgScatteredInfo( pg, PgScList ) == 2) {
				continue;
			}

			// Only PGs whose FB4 yields the same folder name as the expanded node's FB4 are added,
			// so different FB4 values that share a folder name both pass.
			if( !SJctrArrayGroupUtility.createFolderName( pg.getFB4() ).equals( selFolder ) ){
				continue;
			}

			// 展開先のノードにノードを作成します。
			HashMap<String, Object> item = dataModel.createItem(childeNodeData, args);

			// 表示用ノードを追加します。
			dataModel.addItem(item, childeNodeData, args);

		}

	}

}
