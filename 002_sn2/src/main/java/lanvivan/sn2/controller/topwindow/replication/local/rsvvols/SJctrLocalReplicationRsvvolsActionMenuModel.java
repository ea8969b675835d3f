/*
 * Builds the action menu for the local replication reserved-volumes screen from three rows (add,
 * remove, export), in the same fifteen-slot layout as the pairs menu, and supplies two nested
 * listeners that the remove and export rows name. RemoveRsvVolsListener only posts the
 * SELECT_REMOVE_RSV_VOLS message, which SJctrLocalReplicationRsvvolsDC turns into the remove
 * wizard. ExportListener gathers that controller's top table model and posts MAKE_EXPORT with it.
 * initLogicalNode and initNode follow the same register-then-add order as the pairs menu.
 */
package lanvivan.sn2.controller.topwindow.replication.local.rsvvols;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;

/**
 * ローカルレプリケーション「予約ボリューム」画面用アクションメニューモデルクラスです。
 */
public class SJctrLocalReplicationRsvvolsActionMenuModel
	extends SJctrActionMenuModel {

	/**
	 * メニュー定義データです。
	 * <br><br>
	 * 1行が1つのアクションメニュー項目に対応し、SJctrMenuNodeData.createMenuNodeDataでノードデータに変換されます。
	 */
	private final static Object[][] menuData = {
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                          予約ボリューム追加                                      //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_ADD_RSV_VOL",
			null,
			"ADD_RESERVE_VOLS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.addreservevolumes.SJctrAddReserveVolumesAuthorize",
			"lanvivan.sn2.controller.wizard.replication.local.addreservevolumes.SJctrItemSelectListenerAddReserveVolumes",
			"ACT_ADD_RSV_VOL",
			0,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                              予約ボリューム削除                                  //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_REMOVE_RSV_VOL",
			null,
			"REMOVE_RESERVE_VOLS",
			null,
			null,
			null,
			null,
			"lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes.SJctrRemoveReserveVolumesAuthorize",
			RemoveRsvVolsListener.class.getName(),
			"ACT_REMOVE_RSV_VOL",
			1,
			null,
			null
		},
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		//                                          エクスポート                                            //
		//////////////////////////////////////////////////////////////////////////////////////////////////////
		{ null,
			null,
			"ACT_EXPORT",
			null,
			"AC1_EXPORT",
			null,
			null,
			null,
			null,
			SJctrExportAuthorize.class.getName(),
			ExportListener.class.getName(),
			"ACT_EXPORT",
			0,
			null,
			null
		}
	};
	
	/**
	 * 論理ノードの情報（パス－ノードオブジェクトの対応関係）を初期化するメソッドです。
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		//メニューノードオブジェクトの生成ループ
		for (Object[] data : menuData) {
			// The remove and export rows name their classes through .class.getName(), so those
			// names track the classes at compile time, while the add row's classes are plain
			// strings.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}
	
	/**
	 * 登録済みの論理ノードオブジェクトをメニュー項目として追加するメソッドです。
	 */
	@Override
	public void initNode() {
		// Every node in the logical-path map at this point becomes a menu item, in the map's
		// iteration order.
		super.initNode();
		//ロジカルノードハッシュマップから論理ノードオブジェクトを取り出すループ
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			//それぞれの論理ノードオブジェクトをメニュー項目として追加
			addItem(nodeData);
		}
	}

	/**
	 * 予約ボリューム削除メニュー
	 */
	public static class RemoveRsvVolsListener implements SJctrItemSelectListener {

		/**
		 * Acts only when an item is selected and otherwise returns without notifying. The event
		 * source is cast to SJctrDataObjectModel without a check, so a source of another type
		 * throws ClassCastException. The message carries no parameters; the controller reads the
		 * current table selection itself when it handles the message.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択したまま、とか選択が解除された、とかの場面では通知しない
			if (!event.isSelect()) return;

			//イベントからソースの情報を取得
			//かならずデータオブジェクトになるはず
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();

			//予約ボリューム削除の開始を通知
			dataModel.fireMessageEvent(SJctrLocalReplicationRsvvolsDC.LREPLICA_RSVVOL_MSG.SELECT_REMOVE_RSV_VOLS);
		}		
	}

	/**
	 * エクスポートのイベントリスナーです。
	 */
	public static class ExportListener implements SJctrItemSelectListener {

		/**
		 * Like the remove listener, this ignores non-select events and casts the source. It also
		 * casts the source's controller to SJctrLocalReplicationRsvvolsDC, so it works only for
		 * menus owned by that controller. The table data model is the first and only element of
		 * the parameter list sent with MAKE_EXPORT.
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択したまま、とか選択が解除された、とかの場面では通知しない
			if (!event.isSelect()) return;

			//イベントからソースの情報を取得
			//かならずデータオブジェクトになるはず
			SJctrDataObjectModel<?> dataModel = (SJctrDataObjectModel<?>)event.getSource();

			//DCを取得
			SJctrLocalReplicationRsvvolsDC dc
				= (SJctrLocalReplicationRsvvolsDC)dataModel.getDataController();

			//トップテーブルを取り出す
			SJctrDataObjectModel<?> tableDataModel
				= dc.getDataObjectModel(SJctrLocalReplicationRsvvolsDC.KEY_TABLE);

			//パラメータを生成
			ArrayList<Object> param = new ArrayList<Object>();
			//先頭にテーブル情報を入れる
			param.add(tableDataModel);

			//エクスポート開始を通知
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
		
	}
}
