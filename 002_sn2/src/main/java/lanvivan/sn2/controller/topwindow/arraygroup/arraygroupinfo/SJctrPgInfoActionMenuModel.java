/*
 * Defines the action menu for the PG information view and the select listeners its entries name. A
 * static table has one row per menu entry, each carrying string keys, an authorize class name, a
 * listener class name and an integer. initLogicalNode turns each row into menu node data, dropping
 * the PG format row unless the model was built in internal mode, and initNode then adds every
 * registered logical node as an item. Most listeners ignore deselection, pass a selection to the
 * inherited doSelectChanged and report their own notify state. The export listener instead fires
 * MAKE_EXPORT with the COM_TABLE data model as its one parameter, and the copy-back-mode listener
 * fires MAKE_EDITCBM directly.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.com.SJctrCreatePGsAuthorize;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsAuthorize;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.com.SJctrEditCBMAuthorize;

/**
 * Holds two flags set from outside: isInternal, fixed by the constructor, which decides whether
 * the PG format entry is built, and isHM, set through setIsHM.
 */
public class SJctrPgInfoActionMenuModel extends SJctrActionMenuModel {

	//子面モードを示すフラグ
	private boolean isInternal = false;
	//HM モードを示すフラグ
	private boolean isHM = false;

	/**
	 * Only stores the HM flag; changing it after the menu is built does not rebuild or alter any
	 * entries.
	 */
	public void setIsHM(boolean flg) {
		isHM = flg;
	}

	/**
	 * コンストラクタ
	 *
	 * @param flg サブ面モードを示すフラグ
	 */
	public SJctrPgInfoActionMenuModel(boolean flg) {
		// Java runs the parent constructor before the field initializers and the assignment below,
		// so initLogicalNode sees the flag passed here only if it is called after construction has
		// finished; a call made from inside super() would read false.
		super();
		isInternal = flg;
	}

	/**
	 * Each row is passed whole to SJctrMenuNodeData.createMenuNodeData, so column positions
	 * matter. The PG format row holds FMT_PG in its fifth column, which is the value
	 * initLogicalNode checks. The tenth column names the authorize class and the eleventh the
	 * select listener. Row order is the order rows reach addNodeData. The table is static and
	 * shared by every instance. Authorize classes written as plain strings are not checked by the
	 * compiler, so renaming one of them means editing its string here.
	 */
	private static final Object[][]menuData= new Object[][] {
		//PG作成
		{null, null, "ACT_CREATEPG",				  	null, "CREATE_PG_INTERNAL",	null,		null,		null, null, SJctrCreatePGsAuthorize.class.getName(),	CreatePGsSelectListener.class.getName(),		"ACT_CREATEPG", 0, null, null},
		//LDEV作成
		{null, null, "ACT_CREATELDEV",				  	null, "CREATE_LDEV", 		null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize",	CreateLDEVsSelectListener.class.getName(), 	"ACT_CREATELDEV", 0, null, null},
		//PGフォーマット
		{null, null, "ACT_FORMATPG",					null, "FMT_PG",				null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGAuthorize",					FormatPGSelectListener.class.getName(),			"ACT_FORMATPG", 1, null, null},
		//LDEVフォーマット
		{null, null, "ACT_FORMATLDEV",					null, "FORMAT_LDEV",		null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVAuthorize",				FormatLDEVsSelectListener.class.getName(), 	"ACT_FORMATLDEV", 1, null, null},
		//暗号化設定
		{null, null, "ACT_EDITENC",						null, "EDITENC",			null,		null,		null, null, "lanvivan.sn2.controller.wizard.encryption.editencryption.SJctrEditEncryptionAuthorize",					EditEncSelectListener.class.getName(), 		"ACT_EDITENC", 0, null, null},
		//LDEVデータ消去
		{null, null, "ACT_SHREDLDEV",					null, "SHRED_LDEV",			null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize",					ShredLdevSelectListener.class.getName(), 	"ACT_SHREDLDEV", 1, null, null},
		//PG-CBM設定
		{null, null, "ACT_EDIT_COPYBACKMODE",			null, "EDIT_CBM",			null,		null,		null, null, SJctrEditCBMAuthorize.class.getName(),												EditCopyBackModeSelectListener.class.getName(), 		"ACT_EDIT_COPYBACKMODE", 1, null, null},
		//PG削除
		{null, null, "ACT_DELETEPG", 					null, "DELETE_PG",			null,		null,		null, null, SJctrDeletePGsAuthorize.class.getName(),				DeletePGsSelectListener.class.getName(),		"ACT_DELETEPG", 1, null, null},
		//LDEV閉塞
		{null, null, "ACT_BLOCK",						null, "BLOCK_LDEV",			null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadAuthorize",							BlockLdevSelectListener.class.getName(), 		"ACT_BLOCK", 1, null, null},
		//LDEV復閉塞
		{null, null, "ACT_RESTORELDEV",					null, "RESTORE_LDEV",		null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreLDEVAuthorize",		RestoreLdevSelectListener.class.getName(), 	"ACT_RESTORELDEV", 1, null, null},
		//LDEVデータ確認
		{null, null, "ACT_VERIFY_LDEV",					null, "VERIFY_LDEV",		null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsAuthorize",		VerifyLdevSelectListener.class.getName(), 	"ACT_VERIFY_LDEV", 1, null, null},
		//LDEV強制復閉塞
		{null, null, "ACT_FORCERESTORELDEV",			null, "FORCE_RESTORE_LDEVS",	null,		null,		null, null, "lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreLDEVAuthorize",		ForceRestoreLdevSelectListener.class.getName(), 	"ACT_FORCERESTORELDEV", 1, null, null},
		//エクスポート
		{null, null, "ACT_EXPORT",				 		null, "AC1_EXPORT",			null,		null,		null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",							TableExportSelectListener.class.getName(),		"ACT_EXPORT", 0, null, null},
	};

	/**
	 * The parent's logical nodes are set up first, then the table rows are added in order. Only
	 * the row whose parts ID is FMT_PG is conditional. With isInternal false it is skipped, so the
	 * model gets twelve of the thirteen rows; with isInternal true it gets all thirteen.
	 */
	protected void initLogicalNode(){
		//スーパークラスの処理を実行する
		super.initLogicalNode();
		//メニューデータをLoopする
		for (Object[] data:menuData) {
			//NodeDataを作成
			SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			//PartsIDがPGフォーマットだったら
			if (nodeData.getPartsID().equals("FMT_PG")){
				//子面モードでない場合
				if (!isInternal) {
					//処理を行わない
					continue;
				}
			}
			//追加する
			addNodeData(nodeData);
		}
	}

	/**
	 * [概要]ノードデータを全て表示するための処理。<br>
	 */
	public void initNode(){
		//スーパークラスの処理を実行する
		super.initNode();
		//ノードデータをLoopする
		for (SJctrNodeData nodeData:getLogicalPathToNodeDataMap().values()) {
			//ノードデータを追加する
			addItem(nodeData);
		}
	}
	/**
	 * LDEV作成選択時のリスナールール。
	 */
	public static class CreateLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * The ACT_CREATELDEV row of menuData names this class. MAKE_CREATELDEV is the only thing
		 * that sets it apart from the other dialog listeners here, whose selectChanged bodies are
		 * identical.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_CREATELDEV;
		}		
	}
	
	/**
	 * PGフォーマット選択時のリスナールール。
	 */
	public static class FormatPGSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_FORMATPG row, which initLogicalNode keeps only when isInternal is
		 * true, so in this menu the state can be chosen only from an internal-mode model.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_FORMATPG;
		}		
	}	
	
	/**
	 * LDEVフォーマット選択時のリスナールール。
	 */
	public static class FormatLDEVsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_FORMATLDEV row, which is added whatever the mode, unlike the PG
		 * format row above it.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_FORMATLDEV;
		}		
	}
	
	/**
	 * 暗号化設定選択時のリスナールール。
	 */
	public static class EditEncSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_EDITENC row; the returned constant is the only value that differs
		 * from the other dialog listeners.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_EDITENC;
		}		
	}	
	
	/**
	 * エクスポート選択時のリスナールール。
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//イベントソースのデータモデルを取り出す
			SJctrDataObjectModel<?> dataModel = event.getSource();
			//PgInfoのdataControllerを取り出す
			SJctrPgInfoDC dc = (SJctrPgInfoDC)dataModel.getDataController();
			//Table部品のDataModelを取り出す
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
			//リストを作成する
			ArrayList<Object> param = new ArrayList<Object>();
			//パラメータを格納する
			param.add(tableDataModel);
			//Exportを実行するMessageEventを投げる
			dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);
		}
	}
	
	/**
	 * LDEVデータ消去選択時のリスナールール。
	 */
	public static class ShredLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_SHREDLDEV row; a deselection returns early in selectChanged, so this
		 * state matters only for selection events.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_SHREDLDEV;
		}		
	}
	
	/**
	 * PG作成ウィザード起動選択時のリスナールール。
	 */
	public static class CreatePGsSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_CREATEPG row, the first row of menuData, which refers to this class
		 * through Class.getName, so renaming the class keeps the row in step.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_CREATEPG;
		}		
	}
	/**
	 * [概要]コピーバックモード設定ウィザード起動選択時のリスナールール。
	 */
	public static class EditCopyBackModeSelectListener  implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//コピーバックモード設定のMessageEventを投げる
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// Unlike the dialog-based listeners, this fires the SJctrPgInfoDC constant
			// MAKE_EDITCBM straight on the source model with no parameter list. Deselection never
			// reaches this line because of the early return.
			dataModel.fireMessageEvent(SJctrPgInfoDC.LDEV_NOTIFY_STATE.MAKE_EDITCBM);
		}
	}	
	/**
	 * ＰＧ削除ウィザード起動選択時のリスナールール。
	 */
	public static class DeletePGsSelectListener  extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_DELETEPG row, whose authorize class is also referenced through
		 * Class.getName rather than a string.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_DELETEPG;
		}		
	}
	
	/**
	 * Blockade選択時のリスナールール。
	 */
	public static class BlockLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_BLOCK row; returns MAKE_BLOCKLDEV for the shared selection path in
		 * doSelectChanged.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV;
		}		
	}
	
	/**
	 * Restore LDEVウィザード起動選択時のリスナールール。
	 */
	public static class RestoreLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_RESTORELDEV row; kept separate from the forced restore listener
		 * below, which returns its own constant.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_RESTORELDEV;
		}		
	}	
	
	/**
	 * Verify LDEVウィザード起動選択時のリスナールール。
	 */
	public static class VerifyLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_VERIFY_LDEV row; selection handling is the same as the other dialog
		 * listeners, and only this constant differs.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV;
		}		
	}	
	
	/**
	 * Force Restore LDEVウィザード起動選択時のリスナールール。
	 */
	public static class ForceRestoreLdevSelectListener extends SJctrMsgDialogExpandListener implements SJctrItemSelectListener {
		/**
		 * [概要]アイテムの選択が切り替わったことを通知する。<br>
		 * @param event 選択イベント
		 */
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			//選択されていなかったら
			if (!event.isSelect()) {
				//処理を行わない
				return;
			}
			//選択時の処理を実行する
			doSelectChanged(event);
		}
		/**
		 * Paired with the ACT_FORCERESTORELDEV row, the last dialog-based entry before the export
		 * row, which uses TableExportSelectListener and so has no notify state of its own.
		 */
		public COMMON_NOTIFY_STATE getNotifyState() {
			return COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV;
		}		
	}		

}
