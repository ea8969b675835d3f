/*
 * Builds the report screen's action menu from a static table of rows and turns menu selections
 * into message events. initLogicalNode makes one node per menuData row, and initNode then adds
 * every registered node as an item. The four nested listeners are named by class in each row and
 * react to a selection. Create and delete fire plain control messages. Export and download first
 * look up the table model from the owning SJctrReportDC and pass it as the only event parameter,
 * which the download handler there reads as element 0.
 */
package lanvivan.sn2.controller.topwindow.report;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.report.com.SJctrReportDef;

/**
 * レポート画面用 アクションメニューモデル
 */
public class SJctrReportActionMenuModel extends SJctrActionMenuModel {
	/**
	 * アクション情報<br>
	 * 要素 0
	 *							：アクション表示名
	 * 要素 1
	 *							：アクション表示名(多言語対応なし)
	 * 要素 2					：リソースID
	 * 要素 3					：仮想ノード名
	 * 要素 4					：仮想ノードリソースキー
	 * 要素 5					：画像表示クラス名
	 * 要素 6					：画像イメージ
	 * 要素 7					：アイコンイメージ
	 * 要素 8					：選択状態アイコンイメージ
	 * 要素 9					：メニュ利用権限チェッククラス名
	 * 要素 10				：選択時リスナクラス
	 * 要素 11				：ヘルプキー名
	 * 要素 12				：セパレートノード
	 * 要素 13				：リソースIDを表記するか？ true:表記する false:表記しない
	 * 要素 14				：辞書存在しないアクションノードリスト
	 */
	private static final Object[][] menuData = {
		{
			null
			, null
			, "ACT_CREATEREPORT"
			, null
			, "CREATE_CONFIG_REPORT"
			, null
			, null
			, null
			, null
			, "lanvivan.sn2.controller.topwindow.report.SJctrReportAuthorize"
			, createReportSelectListener.class.getName()
			, "ACT_CREATEREPORT"
			, 0
			, null
			, null
		}
		, {
			null
			, null
			, "ACT_DOWNLOADREPORT"
			, null
			, "DOWNLOAD_REPORT"
			, null
			, null
			, null
			, null
			, "lanvivan.sn2.controller.topwindow.report.SJctrReportAuthorize"
			, TableDownLoadSelectListener.class.getName()
			, "ACT_DOWNLOADREPORT"
			, 2
			, null
			, null
		}
		, {
			null
			, null
			, "ACT_DELETEREPORT"
			, null
			, "DELETE_REPORT"
			, null
			, null
			, null
			, null
			, "lanvivan.sn2.controller.topwindow.report.SJctrReportAuthorize"
			, deleteReportSelectListener.class.getName()
			, "ACT_DELETEREPORT"
			, 1
			, null
			, null
		}
		, {
			null
			, null
			, "ACT_EXPORT"
			, null
			, "AC1_EXPORT"
			, null
			, null
			, null
			, null
			, null
			, TableExportSelectListener.class.getName()
			, "ACT_EXPORT"
			, 0
			, null
			, null
		}
	};

	/**
	 * コンストラクタ
	 */
	public SJctrReportActionMenuModel() {
		super();
	}

	/**
	 * アクション
	 */
	@Override
	protected void initLogicalNode() {
		// The base setup runs first, then one node per menuData row is added in table order:
		// create, download, delete, export.
		super.initLogicalNode();
		for (Object[] data : menuData) {
			// Each row is passed whole; element 10 carries the listener class name and element 9
			// the authorization class name, which is null for the export row.
			SJctrMenuNodeData nodeData = SJctrMenuNodeData
			.createMenuNodeData(data);
			addNodeData(nodeData);
		}
	}

	/**
	 * ノードの初期化処理
	 *
	 */
	@Override
	public void initNode() {
		super.initNode();
		// Walks all node data registered by initLogicalNode, so the four menuData nodes become
		// items along with any nodes the base class registered.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
			// 基底クラスの処理では利用権限により、forbiddenになっているため
			addItem(nodeData);
		}
	}

	/**
	 * 作成メニュ選択リスナ
	 */
	public static class createReportSelectListener implements
	SJctrItemSelectListener {
		/* (非 Javadoc)
		 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Only a selection triggers the action; a deselection event returns without firing
			// anything.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// BTN_CREATE is handled by the listener that SJctrReportDC registers, which opens the
			// create-report wizard.
			dataModel.fireMessageEvent(SJctrReportDef.REPORT_CONTROL_MSG.BTN_CREATE);
		}
	}

	/**
	 * 削除メニュ選択リスナ
	 */
	public static class deleteReportSelectListener implements
	SJctrItemSelectListener {
		/* (非 Javadoc)
		 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection is ignored here, as in the other listeners.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// BTN_DELETE reaches SJctrReportDC.makeDeleteReport, which checks every selected row
			// before it opens the delete wizard.
			dataModel.fireMessageEvent(SJctrReportDef.REPORT_CONTROL_MSG.BTN_DELETE);
		}
	}

	/**
	 * Export menu listener; element 10 of the ACT_EXPORT row names this class.
	 */
	public static class TableExportSelectListener implements
	SJctrItemSelectListener {
		/* (非 Javadoc)
		 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast assumes the menu model belongs to an SJctrReportDC; any other data
			// controller raises ClassCastException.
			SJctrReportDC dc = (SJctrReportDC) dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc
			.getDataObjectModel(SJctrReportDC.KEY_TABLE);
			// The table model is sent as the first and only parameter of the MAKE_EXPORT
			// notification.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(tableDataModel);
			dataModel
			.fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,
					param);
		}
	}

	/**
	 * Download menu listener; element 10 of the ACT_DOWNLOADREPORT row names this class.
	 */
	public static class TableDownLoadSelectListener implements
	SJctrItemSelectListener {
		/* (非 Javadoc)
		 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
		 */
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			SJctrReportDC dc = (SJctrReportDC) dataModel.getDataController();
			SJctrDataObjectModel<?> tableDataModel = dc
			.getDataObjectModel(SJctrReportDC.KEY_TABLE);
			ArrayList<Object> param = new ArrayList<Object>();
			// makeDownloadReport reads list element 0 as the export data model; because this list
			// has no element 1, no default file name is set.
			param.add(tableDataModel);
			dataModel
			.fireMessageEvent(
					SJctrReportDef.REPORT_CONTROL_MSG.RTN_DOWMLOAD,
					param);
		}
	}
}
