package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 *	iSCSIポート詳細画面のHosts用のアクションメニューモデルです。
 */
public class SJctrPortHostIscsiActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Each row follows the field order given in the comments beside it, and createMenuNodeData
	 * reads the fields by position, so inserting or removing a field shifts the meaning of every
	 * field after it.
	 */
	private static final Object[][] menuData = {
			{
				null,//SJctrLogicalNodeData_IF親ノードの名前
				null,//SJctrNodeResource_IF リソースの名前解決クラス
				"ACT_EDITHOST",//String 一つの親ノードの中で一意な名前
				null,//String ショートカット（使用しない）
				"EDIT_HOST",//String リソース名
				null,//String テキスト（使用しない）
				null,//Class<? extends ImageIcon> 使用するImageに対応するクラス
				null,//List<Object> 使用するImageに対応するクラスのコンストラクタに対する引数
				null,//String ツールチップ（使用しない）
				"lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize",//Class<? extends SJctrItemAuthorize> 権限制御
				EditHostsSelectListener.class.getName(),//ItemSelectedが呼ばれたときに処理するクラス
				"ACT_EDITHOST",//処理ごとの引数 ここではEAコード
				2,//選択できるライン数
				null,//選択行データのリフレクションタイプ（単体の場合、要素が一つのリストがわたることになる※Listとしてはわたらない）
				null,//生成する場合に特別な処理を行いたい場合に指定
			},

			{
				null,//SJctrLogicalNodeData_IF親ノードの名前
				null,//SJctrNodeResource_IF リソースの名前解決クラス
				"ACT_VIEW_HOST_PROPERTIES",//String 一つの親ノードの中で一意な名前
				null,//String ショートカット（使用しない）
				"VIEW_HOST_PROPERTIES",//String リソース名
				null,//String テキスト（使用しない）
				null,//Class<? extends ImageIcon> 使用するImageに対応するクラス
				null,//List<Object> 使用するImageに対応するクラスのコンストラクタに対する引数
				null,//String ツールチップ（使用しない）
				"lanvivan.sn2.controller.wizard.lunm.iscsi.hostproperties.SJctrHostPropertiesAuthorize",//Class<? extends SJctrItemAuthorize> 権限制御
				ViewHostPropertiesListener.class.getName(),//ItemSelectedが呼ばれたときに処理するクラス
				"ACT_VIEW_HOST_PROPERTIES",//処理ごとの引数 ここではEAコード
				2,//選択できるライン数
				null,//選択行データのリフレクションタイプ（単体の場合、要素が一つのリストがわたることになる※Listとしてはわたらない）
				null,//生成する場合に特別な処理を行いたい場合に指定
			},

			{
				null,//SJctrLogicalNodeData_IF親ノードの名前
				null,//SJctrNodeResource_IF リソースの名前解決クラス
				"ACT_REMOVE_HOSTS",//String 一つの親ノードの中で一意な名前
				null,//String ショートカット（使用しない）
				"REMOVE_HOST",//String リソース名
				null,//String テキスト（使用しない）
				null,//Class<? extends ImageIcon> 使用するImageに対応するクラス
				null,//List<Object> 使用するImageに対応するクラスのコンストラクタに対する引数
				null,//String ツールチップ（使用しない）
				"lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts.SJctrRemoveHostsAuthorize",//Class<? extends SJctrItemAuthorize> 権限制御
				RemoveHostsSelectListener.class.getName(),//ItemSelectedが呼ばれたときに処理するクラス
				"ACT_REMOVE_ISCSIHOSTS",//処理ごとの引数 ここではEAコード
				1,//選択できるライン数
				null,//選択行データのリフレクションタイプ（単体の場合、要素が一つのリストがわたることになる※Listとしてはわたらない）
				null,//生成する場合に特別な処理を行いたい場合に指定
			},

			{
				null,//SJctrLogicalNodeData_IF親ノードの名前
				null,//SJctrNodeResource_IF リソースの名前解決クラス
				"ACT_EXPORT",//String 一つの親ノードの中で一意な名前
				null,//String ショートカット（使用しない）
				"AC1_EXPORT",//String リソース名
				null,//String テキスト（使用しない）
				null,//Class<? extends ImageIcon> 使用するImageに対応するクラス
				null,//List<Object> 使用するImageに対応するクラスのコンストラクタに対する引数
				null,//String ツールチップ（使用しない）
				"lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",//Class<? extends SJctrItemAuthorize> 権限制御
				TableExportSelectListener.class.getName(),//ItemSelectedが呼ばれたときに処理するクラス
				"ACT_EXPORT",//処理ごとの引数 ここではEAコード
				0,//選択できるライン数
				null,//選択行データのリフレクションタイプ（単体の場合、要素が一つのリストがわたることになる※Listとしてはわたらない）
				null,//生成する場合に特別な処理を行いたい場合に指定
			},
	};

	/**
	 * All rows of menuData become logical nodes here; initNode then adds every one of them as a
	 * menu item.
	 */
	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();

		for (Object[] data : menuData) {

			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);

			addNodeData(nodeData);
		}

	}
	@Override
	public void initNode() {
		super.initNode();

		// The iteration order of the logical path map decides the item order, not the order of
		// menuData.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			addItem(nodeData);
		}
	}

	public static class EditHostsSelectListener implements SJctrItemSelectListener {
		public EditHostsSelectListener(){

		}

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselect events are ignored; only a selection fires the message.
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();

			// The message goes to SJctrIscsiPortHostDC, whose IT_NOTIFY_STATE handler must be
			// registered there or nothing happens.
			dataModel.fireMessageEvent(SJctrIscsiPortHostDC.IT_NOTIFY_STATE.MAKE_EDITHOST);
		}
	}

	public static class ViewHostPropertiesListener implements SJctrItemSelectListener {
		public ViewHostPropertiesListener(){

		}

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}


			SJctrDataObjectModel<?> dataModel = event.getSource();

			// Handled by the iSCSI controller's MAKE_VIEWHOSTSPROPERTIES listener.
			dataModel.fireMessageEvent(SJctrIscsiPortHostDC.IT_NOTIFY_STATE.MAKE_VIEWHOSTSPROPERTIES);
		}
	}

	public static class RemoveHostsSelectListener implements SJctrItemSelectListener {
		public RemoveHostsSelectListener() {

		}

		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();

			// The EA code for this item is ACT_REMOVE_ISCSIHOSTS while its node name is
			// ACT_REMOVE_HOSTS.
			dataModel.fireMessageEvent(SJctrIscsiPortHostDC.IT_NOTIFY_STATE.MAKE_REMOVEHOST);
		}

	}

	public static class TableExportSelectListener implements SJctrItemSelectListener {
		public TableExportSelectListener() {

		}
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();

			// Assumes this menu belongs to an SJctrIscsiPortHostDC; any other controller throws
			// ClassCastException.
			SJctrIscsiPortHostDC dc = (SJctrIscsiPortHostDC)dataModel.getDataController();

			// Looked up by the literal key that both controllers use for their table model.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);

			// The export handler receives the table model as the single entry of the parameter
			// list.
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,
					param);
		}
	}




}
