/*
 * Defines the action menu for the port host group view and the listener for each menu entry. Each
 * row of menuData describes one menu item, including the authorize class name, the listener class
 * name and a key. initLogicalNode turns every row into node data, and initNode then adds each
 * registered node as a menu item, so the nodes must be registered before items are added. When an
 * item is selected, its listener fires a message with a notify state on the source data model. The
 * export listener also passes the controller's table model along with its message.
 */
package lanvivan.sn2.controller.topwindow.port.port.hostgroup;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;

/**
 * actionメニューデータモデルクラス
 *
 */
public class SJctrPortHostGroupActionMenuModel extends SJctrActionMenuModel {

    // アクションメニュー定義(1行が1メニュー項目)
    private static final Object[][] menuData = {
      { null          , null          , "ACT_CREATEHG"        , null          , "CREATE_HG"           , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupAuthorize"
       , CreateHGSelectListener.class.getName()              , "ACT_CREATEHG"        , 0             , null          , null
      },
      { null          , null          , "ACT_MAPLUN"          , null          , "MAP_LUN"             , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize"
       , MapLunsSelectListener.class.getName()               , "ACT_MAPLUN"          , 0             , null          , null
      },
      { null          , null          , "ACT_ADDHOST"         , null          , "ADD_HOST"            , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.addhosts.SJctrAddHostsAuthorize"
       , AddHostsSelectListener.class.getName()              , "ACT_ADDHOST"         , 1             , null          , null
      },
      { null          , null          , "ACT_DELETEHG"        , null          , "DELETE_HG"           , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.delhg.SJctrDelHGAuthorize"
       , DeleteHGSelectListener.class.getName()              , "ACT_DELETEHG"        , 1             , null          , null
      },
      { null          , null          , "ACT_EDITHG"          , null          , "EDIT_HG"             , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGAuthorize"
       , EditHGSelectListener.class.getName()                , "ACT_EDITHG"          , 1             , null          , null
      },
      { null          , null          , "ACT_CREATEPATH"      , null          , "CREATE_ALTER_PATH"   , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsAuthorize"
       , CreateAltPathsSelectListener.class.getName()        , "ACT_CREATEPATH"      , 2             , null          , null
      },
      { null          , null          , "ACT_EDITALUASTATE"   , null          , "EDIT_ASY_ACC_STATS"  , null          , null          , null          , null
       , "lanvivan.sn2.controller.wizard.lunm.editaluastate.SJctrEditALUAStateAuthorize"
       , EditAluaStateSelectListener.class.getName()         , "ACT_EDITALUASTATE"   , 1             , null          , null
      },
      { null          , null          , "ACT_EXPORT"          , null          , "AC1_EXPORT"          , null          , null          , null          , null
       , "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize"
       , TableExportSelectListener.class.getName()           , "ACT_EXPORT"          , 0             , null          , null
      }
    };

  
	/**
	 * 論理ノードを初期化する
	 * <p>
	 *
	 */
	@Override
	protected void initLogicalNode() {
		// The superclass setup runs before the rows below are registered.
		super.initLogicalNode();

		// Each menuData row is passed whole to createMenuNodeData, so a change to the column order
		// in a row must match what that factory reads. Listener names come from class literals, so
		// renaming a nested class keeps the rows consistent.
		for (Object[] data : menuData) {
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	/**
	 * ノードを初期化する
	 * <p>
	 *
	 */
	@Override
	public void initNode() {
		super.initNode();

		// 登録済みのデータをノードとして加える
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// Every node registered in initLogicalNode becomes an item, in whatever order that
			// map's values() returns.
			addItem(nodeData);
		}
	}

	/**
	 * HostGroup作成メニュー
	 * リスナークラス
	 *
	 */
	public static class CreateHGSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection events are ignored in every listener; only a selection fires a message.
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The message goes to the data model that raised the event, carrying the state for
			// creating a host group.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_CREATEHG);

		}
	}

	/**
	 * マップ・ＬＵＮメニュー
	 * リスナークラス
	 *
	 */
	public static class MapLunsSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires the state for mapping LUNs.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_MAP_LUNS);

		}
	}

	/**
	 * ホスト追加メニュー
	 * リスナークラス
	 *
	 */
	public static class AddHostsSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires the state for adding hosts.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_ADDHOSTS);

		}
	}

	/**
	 * ホストグループ削除メニュー
	 * リスナークラス
	 *
	 */
	public static class DeleteHGSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires the state for deleting host groups.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_DELETEHOSTGROUPS);

		}
	}

	/**
	 * ホストグループの編集メニュー
	 * リスナークラス
	 *
	 */
	public static class EditHGSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires the state for editing a host group.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_EDITHG);

		}
	}

	/**
	 * オルタネパスの作成メニュー
	 * リスナークラス
	 *
	 */
	public static class CreateAltPathsSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Fires the state for creating alternate paths.
			dataModel.fireMessageEvent(SJctrPortHostGroupDC.PORT_HG_NOTIFY_STATE.MAKE_CREATEALTPATHS);

		}
	}


	/**
	 * Edit Asymmetric Access States メニュー
	 * リスナークラス
	 *
	 */
	public static class EditAluaStateSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		  * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			// メッセージ発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// This state comes from the host group view's controller constants rather than the
			// port host group ones used by the other listeners.
			dataModel.fireMessageEvent(SJctrHostGroupDC.HG_NOTIFY_STATE.MAKE_EDITASYMMETRICACCESSSTATE);

		}
	}


	/**
	 * Table Exportメニュー
	 * リスナークラス
	 *
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		/**
		 * 選択状態変更イベント発生時に呼び出される
		 * @param event イベント情報(選択ノード情報)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast requires the source model to belong to an SJctrPortHostGroupDC; any other
			// controller throws ClassCastException here.
			SJctrPortHostGroupDC dc = (SJctrPortHostGroupDC)dataModel.getDataController();
			// The model to export is looked up by the key COM_TABLE on that controller.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			// メッセージ発行
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			// The table model is sent as the single element of the parameter list, together with
			// the controller's generic export state.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);

		}
	}


}
