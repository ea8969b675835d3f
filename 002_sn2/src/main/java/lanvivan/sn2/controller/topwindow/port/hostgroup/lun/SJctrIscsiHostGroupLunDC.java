/*
 * Backs the screen that lists the LUNs of one iSCSI target, ID 1801. The constructor registers
 * four display models under string keys and then subscribes to notify states, most of them
 * constants from SJctrHostGroupLunDC.HG_NOTIFY_STATE. Wizard and dialog handlers read the rows of
 * the LUN table stored under KEY_TABLE and pack them into a Map of String to List. They pass that
 * map to createWizard or createDialog, then hand the result to addUpdateDisp so the new screen is
 * kept in step with this one. Most LDEV operations are passed on to
 * SJctrMakeLdevActionFromPortLunTableKey, together with this controller and the selected table
 * keys.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfoPropertyDC;
import lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.SJctrViewAlusSlusDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.port.SJctrIscsiTargetSummaryModel;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPathIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.copylunpaths.SJctrCopyLunPathsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDeviceSelectLdev;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edituuid.SJctrEditUuidSelectData;
import lanvivan.sn2.controller.wizard.lunm.edituuid.SJctrEditUuidSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.properties.SJctrHostReserveDC;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *iSCSIターゲットのLUN一覧を表示する画面のControllerクラス。
 *<{@link SJctrIscsiTargetSelectDC}
 */
public class SJctrIscsiHostGroupLunDC extends SJctrIscsiTargetSelectDC {

	/** 画面ＩＤ：iSCSIターゲットLUN一覧 */
	static final public int DISP_ID = 1801;
	/** Model Key：LUNテーブル */
	static final public String KEY_TABLE  = "COM_TABLE";
	/** Model Key：iSCSIターゲットサマリー */
	static final public String KEY_SUMMARY  = "COM_ISCSI_SUMMARY";
	/** ModelKey：アクションメニュー */
	static final public String KEY_ACTION_MENU  = "COM_ACTION_MENU";
	/** ModelKey：サマリー向けアクションメニュー */
	static final public String KEY_SUMACTION_MENU  = "COM_SUMACTION_MENU";

	/** 表示データ格納クラスのインスタンス化 */
	private void initDataModel(){
		//サマリー、LUNテーブル、アクションメニュー
		addDataObjectModel(KEY_SUMMARY, new SJctrIscsiTargetSummaryModel());
		// Every selection-based handler below reads this model back through
		// getDataObjectModel(KEY_TABLE) and casts it to SJctrTableDataModel. Any model registered
		// here in its place must therefore work with that cast.
		SJctrLUNsTableModel tableModel = new SJctrLUNsTableModel();
		addDataObjectModel(KEY_TABLE, tableModel);
		// The row action menu and the summary action menu are separate models under separate keys,
		// so each can be looked up on its own.
		addDataObjectModel(KEY_ACTION_MENU, new SJctrHostGroupLunActionMenuModel());
		addDataObjectModel(KEY_SUMACTION_MENU, new SJctrLdevSummaryActionMenuModel());
	}

	/**
	 * コンストラクタ
	 */
	public SJctrIscsiHostGroupLunDC(){
		// The screen ID goes to the SJctrIscsiTargetSelectDC constructor before anything else,
		// because Java requires the super call first.
		super(DISP_ID);
		// Models are registered before listeners. The table model then exists under KEY_TABLE
		// before any handler that reads it can be invoked.
		initDataModel();
		initListener();
	}

	/**
	 * イベント制御用のリスナを登録する。<br>
	 */
	private void initListener(){
		//LUN割り当て
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_MAP_LUNS,
				new SJctrMessageEventListener(){
					// The notify state comes from SJctrHostGroupLunDC, so this controller answers
					// to the same identifiers that class defines. The event and the target model
					// are passed through, but makeMapLuns uses neither of them.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						//LUN割り当てWizard表示
						makeMapLuns(event, dstModel);
					}
				});

		//代替パス
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_COPYLUNPATHS,
				new SJctrMessageEventListener(){
					// Builds port, host group and LUN triples from the current selection and opens
					// the copy-paths wizard. Nothing happens when no rows are selected.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						//代替パス作成
						makeCopyLunPaths(event, dstModel);
					}
				});
		// CMDデバイス編集
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES,
				new SJctrMessageEventListener(){
					// Opens the command-device wizard with the LDEV of each selected row.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// CMDデバイス編集
						makeEditCommandDevices(event, dstModel);
					}
				});
		// ホストリザーブ
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEWHOSTRSV,
				new SJctrMessageEventListener(){
					// Opens the host reserve dialog with every row of the table, whatever the
					// selection.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// ホストリザーブ
						makeViewHostReserve(event, dstModel);
					}
				});
		// LUN割り当て解除
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_UNMAP_LUNS,
				new SJctrMessageEventListener(){
					// Hands the selected rows, unconverted, to the unmap wizard.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LUN割り当て解除
						makeUnmapLuns(event, dstModel);
					}
				});
		// UUID編集
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDITUUID,
				new SJctrMessageEventListener(){
					// Opens the UUID wizard using the rows in the order they were selected.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// UUID編集
						makeEditUUID(event, dstModel);
					}
				});
		// UUID削除
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_DEL_UUID,
				new SJctrMessageEventListener(){
					// getSelTableKeyInfo is evaluated when the event fires. The helper therefore
					// gets the rows selected at that moment, not at the time the listener was
					// registered.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// UUID削除
						SJctrMakeLdevActionFromPortLunTableKey.makeDeleteUUID(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEV編集
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EDIT_LDEVS,
				new SJctrMessageEventListener(){
					// Like the other delegating handlers, it passes this controller and the
					// current selection and does no check for an empty selection itself.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEV編集
						SJctrMakeLdevActionFromPortLunTableKey.makeEditLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEVフォーマット
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORMAT_LDEVS,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEVフォーマット
						SJctrMakeLdevActionFromPortLunTableKey.makeFormatLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEVシュレッディング
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_SHRED_LDEVS,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEVシュレッディング
						SJctrMakeLdevActionFromPortLunTableKey.makeShredLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEV閉塞
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_BLOCK_LDEVS,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEV閉塞
						SJctrMakeLdevActionFromPortLunTableKey.makeBlockLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEV回復
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_RESTORE_LDEVS,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEV回復
						SJctrMakeLdevActionFromPortLunTableKey.makeRestoreLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// MPブレード割り当て
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_ASSIGN_MPBLADE,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// MPブレード割り当て
						SJctrMakeLdevActionFromPortLunTableKey.makeAssignMPBlade(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// ゼロデータ消去開始
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_RECLAIM_ZERO_PAGE,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// ゼロデータ消去開始
						SJctrMakeLdevActionFromPortLunTableKey.makeReclaimZeroPage(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// ゼロデータ消去停止
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_STOP_ZERO_PAGE,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// ゼロデータ消去停止
						SJctrMakeLdevActionFromPortLunTableKey.makeStopReclaimZeroPage(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// V-VOL容量拡張
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_EXPAND_VVOLS,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// V-VOL容量拡張
						SJctrMakeLdevActionFromPortLunTableKey.makeExpandVVOL(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// Tierプロパティ表示
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEW_TIER_PROPERTIES,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// Tierプロパティ表示
						SJctrMakeLdevActionFromPortLunTableKey.makeViewTierProperties(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// ボリューム移動
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_MIGRATE_VOL,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// ボリューム移動
						SJctrMakeLdevActionFromPortLunTableKey.makeMigrateVolumes(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// フォーマット中断
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK,
				new SJctrMessageEventListener(){
					// This interrupt action receives only the controller, with no selected-row
					// list, so the table selection does not reach the helper.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// フォーマット中断
						SJctrMakeLdevActionFromPortLunTableKey.makeInterruptFormatTask(getDataController());
					}
				});
		// シュレッディング中断
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK,
				new SJctrMessageEventListener(){
					// As with the format interrupt, only the controller is passed and the
					// selection is not read.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// シュレッディング中断
						SJctrMakeLdevActionFromPortLunTableKey.makeInterruptShreddingTask(getDataController());
					}
				});
		// データ検証
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VERIFY_LDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// データ検証
						SJctrMakeLdevActionFromPortLunTableKey.makeVerifyLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// 検証中断
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK,
				new SJctrMessageEventListener(){
					// Only the controller is passed; the current selection is not looked up for
					// this interrupt.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 検証中断
						SJctrMakeLdevActionFromPortLunTableKey.makeInterruptVerificationTask(getDataController());
					}
				});
		// TCペア削除（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_TCPAIR,
				new SJctrMessageEventListener(){
					// The three forced pair deletions (TC, UR and GAD) each call their own helper
					// method with the same two arguments.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// TCペア削除（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForceDelTCPair(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// URペア削除（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_URPAIR,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// URペア削除（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForceDelURPair(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// GADペア削除（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCE_DEL_GADPAIR,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// GADペア削除（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForceDelGADPair(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEV回復（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCERESTORELDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEV回復（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForceRestoreLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// SLUのバインド解除
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_UNBIND_SLU,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// SLUのバインド解除
						SJctrMakeLdevActionFromPortLunTableKey.makeUnbindSLUs(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// LDEV作成(強制)
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV,
				new SJctrMessageEventListener(){
					// The forced LDEV creation receives only the controller, because it does not
					// act on the rows selected in the table.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// LDEV作成(強制)
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyCreateLdev(
								getDataController());
					}
				});
		// 初期化（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 初期化（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyFormatLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// シュレッディング（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// シュレッディング（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyShredLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// 閉塞（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 閉塞（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyBlockLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// 回復（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 回復（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyRestoreLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// 検証（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 検証（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyVerifyLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// 強制回復（強制）
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV,
				new SJctrMessageEventListener(){
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// 強制回復（強制）
						SJctrMakeLdevActionFromPortLunTableKey.makeForciblyForceRestoreLdev(
								getDataController(),
								getSelTableKeyInfo());
					}
				});
		// View ALUs/SLUs操作
		addMessageEventListener(
				SJctrHostGroupLunDC.HG_NOTIFY_STATE.MAKE_VIEW_ALUS_SLUS,
				new SJctrMessageEventListener(){
					// Opens the ALUs/SLUs dialog with the LDEVs of the selected rows, in selection
					// order.
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// View ALUs/SLUs画面起動
						makeViewALUsSLUs(event, dstModel);
					}
				});
		//ダイアログを開く。（画面ＩＤを指定して、画面遷移イベントを生成せずに開く。）
		addMessageEventListener(
				SJctrDataController.NOTIFY_STATE.MAKE_DIALOG,
				new SJctrMessageEventListener(){
					// The suppression covers the unchecked casts of the untyped list payload to
					// List<Object> and to a Class type.
					@SuppressWarnings("unchecked")
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
						// The MAKE_DIALOG payload is used only when it is a List. Any other
						// payload, including null, falls through and nothing is opened.
						Object obj = event.getNofifyObject();
						//初期表示Dataがリストの場合
						if(obj instanceof List){
							//プロパティ画面を指定の場合
							List<Object> list = (List<Object>)obj;
							// Element 0 must be the dialog controller class and element 1 an
							// SJctrLuPathLdevIndex. A shorter list throws
							// IndexOutOfBoundsException, and a wrong element type throws
							// ClassCastException on the index cast.
							Class<SJctrLunInfoPropertyDC> dcClass = (Class<SJctrLunInfoPropertyDC>)list.get(0);
							SJctrLuPathLdevIndex pathLdevIndex = (SJctrLuPathLdevIndex)list.get(1);

							//指定されたデータをLUN_PROPERTY_SELECT_DATAのキーでパラメータに設定
							List<SJctrLuPathLdevIndex> paramList = new ArrayList<SJctrLuPathLdevIndex>();
							// The single index is wrapped in a one-element list, because the
							// parameter map only accepts List values.
							paramList.add(pathLdevIndex);
							Map<String, List<?>> param = new HashMap<String, List<?>>();
							param.put("LUN_PROPERTY_SELECT_DATA", paramList);

							// The owning user controller maps the related-display object returned
							// by createDialog to the dialog's controller instance.
							SJctrUserController uc = getOwner();
							SJctrRelatedDispDataObject relatedDisp = createDialog(dcClass, param);
							SJctrLunInfoPropertyDC dialog = (SJctrLunInfoPropertyDC)uc.getDataController(relatedDisp);
							//ロジック同期の為の管理登録
							addUpdateDisp(relatedDisp);
						}
					}
		});
	}

	/**
	 * 選択Portに対して新たにLUを割り当てる Wizardを起動する。<br>
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	@SuppressWarnings("unchecked")
	private void makeMapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		//選択HostGroupデータの取得
		short port = this.getSelectPort();
		// Port and iSCSI target are the values held by the SJctrIscsiTargetSelectDC parent, not
		// the table rows. Map LUNs therefore works even when no LUN row is selected.
		short it = this.getSelectIscsiTarget();

		getLogUty().putlog("makeMapLuns", "Selected Port = " +port+ " / IscsiTarget = " +it);

		ArrayList<SJmoIscsiTargetIndex> paramList = new ArrayList<SJmoIscsiTargetIndex>();
		// One SJmoIscsiTargetIndex carries the port and target pair. It is sent as a one-element
		// list under KEY_SELECT_IT_INDEX.
		SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();
		itIndex.setSPort(port);
		itIndex.setSIscsiTarget(it);
		paramList.add(itIndex);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_IT_INDEX", paramList);

		//Wizard表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMapLUNsSubWizard.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(wizardRelated);
	}

	/**
	 * 代替パス作成 Wizardを起動する<br>
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	@SuppressWarnings("unchecked")
	private void makeCopyLunPaths(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// The table is fetched by key at call time, so the selection reflects what the user has
		// selected when the action fires.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//選択されたデータのリストを取得。
		List<Object> selectedRowList = table.getSelectedRowData();
		//選択データが無い場合
		if(selectedRowList.size() == 0){
			//ログに出して終了。
	        getLogUty().putlog("makeCreateAltPaths", "not selected");
			// With no rows selected, the method only logs and returns, and no wizard definition is
			// created or registered.
			return;
		}

	    // The list is presized to the selection count, because the loop adds one path per selected
	    // row.
	    List<SJctrPathIndex> selecteList = new ArrayList<SJctrPathIndex>(selectedRowList.size());
	    for(Object selectRow : selectedRowList){

			// Every selected row is cast to SJctrPortLunTableKey. A row of another type would
			// throw ClassCastException here.
			SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;

			SJmoPortLunInfo pathInfo = tableKey.getPortLunInfo();
			SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();

			// The port comes from the row's SJmoPortLunInfo, while host group and LUN come from
			// its SJmoPortLunDetail. For example, a row whose info has port 3 and whose detail has
			// host group 5 and LUN 12 yields the path (3, 5, 12).
			SJctrPathIndex selectPath = new SJctrPathIndex();
			selectPath.setPort(pathInfo.getSPort());
			selectPath.setHostGroup(pathDtl.getSHostGroup());
			selectPath.setLun(pathDtl.getSLUN());
			selecteList.add(selectPath);
	    }
		//パラメータに設定
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The wizard finds this list under the fully qualified class name of SJctrPathIndex, not
		// under a literal key.
		param.put(SJctrPathIndex.class.getName(), selecteList);

		//Wizard表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCopyLunPathsSubWizard.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(wizardRelated);
	}

	/**
	 * CMDデバイス編集 Wizardを起動する<br>
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	@SuppressWarnings("unchecked")
	private void makeEditCommandDevices(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//選択されたデータのリストを取得。
		List<Object> selectedRowList = table.getSelectedRowData();
		//選択データが無い場合
		if(selectedRowList.size() == 0){
			//ログに出して終了。
	        getLogUty().putlog("makeCreateAltPaths", "not selected");
			// An empty selection ends here without opening the wizard.
			return;
		}

	    List<SJmoLdevIndex> selecteList = new ArrayList<SJmoLdevIndex>(selectedRowList.size());
	    for(Object selectRow : selectedRowList){

			SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;

			SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();

			// The LDEV is identified by the LDKC, CU and LDEV numbers of the row's detail. Two
			// rows pointing at the same LDEV give two equal entries, because duplicates are not
			// removed.
			SJmoLdevIndex selectLdev = new SJmoLdevIndex();
			selectLdev.setSLdkc(pathDtl.getSLDKC());
			selectLdev.setSCu(pathDtl.getSCU());
			selectLdev.setSLdev(pathDtl.getSLDEV());;
			selecteList.add(selectLdev);
	    }
		//パラメータに設定
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The key is the class name of SJctrEditCommandDeviceSelectLdev, while the values are
		// SJmoLdevIndex objects built above. The wizard must look the list up under that same
		// name.
		param.put(SJctrEditCommandDeviceSelectLdev.class.getName(), selecteList);

		//Wizard表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditCommandDevicesSubWizard.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ホストリザーブ画面起動
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	private void makeViewHostReserve(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// Unlike the other table actions, this one reads all rows rather than the selection. The
		// dialog opens even with nothing selected, and with an empty table it receives an empty
		// list.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//全行データのリストを取得。
		List<Object> allRowList = table.getAllRowData();

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_PORTLUN_TO_VIEWHOSTRSV", allRowList);
		//ダイアログ表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrHostReserveDC.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(dialogRelated);
	}

	/**
	 * LUN割り当て解除画面を開く。
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	private void makeUnmapLuns(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// The selected row objects, which are SJctrPortLunTableKey instances, are passed on as
		// they are, with no conversion into index objects.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//選択されたデータのリストを取得。
		List<Object> selectedRowList = table.getSelectedRowData();
		//選択データが無い場合
		if(selectedRowList.size() == 0){
			//ログに出して終了。
	        getLogUty().putlog("makeUnmapLuns", "not selected");
			// No wizard is created when nothing is selected.
			return;
		}

		//パラメータに設定
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_PORTLUN_TO_DELLUN", selectedRowList);

		//Wizard表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrUnmapLUNsSubWizard.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(wizardRelated);
	}

	/**
	 * UUID編集 Wizardを起動する<br>
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	@SuppressWarnings("unchecked")
	private void makeEditUUID(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// getSelectedRowDataOrder returns rows in the order the user selected them. That order
		// becomes the order of the LUN details handed to the UUID wizard.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//選択されたデータのリストを選択順に取得。
		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		//選択データが無い場合
		if(selectedRowList.size() == 0){
			//ログに出して終了。
	        getLogUty().putlog("makeEditUUID", "not selected");
			return;
		}
		List<SJmoPortLunInfo> portLunList = new ArrayList<SJmoPortLunInfo>();
		// Only the first selected row supplies the SJmoPortLunInfo, so every selected LUN is
		// grouped under that one row's port information.
		SJctrPortLunTableKey tblKey = (SJctrPortLunTableKey)selectedRowList.get(0);
		try {
			// setAlPortLun below is applied to this clone, not to the object returned by the row
			// key.
			SJmoPortLunInfo portLunData = (SJmoPortLunInfo)tblKey.getPortLunInfo().clone();
			ArrayList<SJmoPortLunDetail> selecteLunList = new ArrayList<SJmoPortLunDetail>(selectedRowList.size());
			// Selecting rows B and then A gives a detail list of [B, A] attached to B's cloned
			// port info.
			for(Object rowObj : selectedRowList){
				SJctrPortLunTableKey portLunKey = (SJctrPortLunTableKey)rowObj;
				selecteLunList.add(portLunKey.getPortLunDetail());
			}
			portLunData.setAlPortLun(selecteLunList);
			portLunList.add(portLunData);
			// The resulting nesting is one SJctrEditUuidSelectData, holding a one-element list of
			// port info, which holds the selected details.
			List<SJctrEditUuidSelectData> selectDataList = new ArrayList<SJctrEditUuidSelectData>();
			SJctrEditUuidSelectData editUuidSelectData = new SJctrEditUuidSelectData();
			editUuidSelectData.setData(portLunList);
			selectDataList.add(editUuidSelectData);
			//パラメータに設定
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put(SJctrEditUuidSelectData.class.getName(), selectDataList);


			//Wizard表示の定義を生成し、一時登録。
			SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditUuidSubWizard.class, param);
			//ロジックの間で同期を取るリストに登録
			addUpdateDisp(wizardRelated);
		} catch (CloneNotSupportedException e) {
	        // When cloning fails, the failure is logged with code 40000 and no wizard is opened.
	        getLogUty().putlog("makeEditUUID", "SJmoPortLunInfo clone fail", e, 40000);
		}
	}

	/**
	 * View ALUs/SLUs画面起動
	 * @param event イベント情報
	 * @param dstModel 送り先テーブルモデル
	 */
	@SuppressWarnings("unchecked")
	private void makeViewALUsSLUs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){
		// No empty-selection check is made here. With nothing selected, an empty LDEV list is
		// passed and the dialog is still created.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//全行データを取得。
		table.getAllRowData();

		Map<String, List<?>> param = new HashMap<String, List<?>>();

		// Selection order is kept, so the dialog receives the LDEVs in the order the rows were
		// selected.
		List<Object> selectedRowList = table.getSelectedRowDataOrder();
		List<SJmoLdevIndex> selecteList = new ArrayList<SJmoLdevIndex>(selectedRowList.size());
		for(Object selectRow : selectedRowList){

			SJctrPortLunTableKey tableKey = (SJctrPortLunTableKey)selectRow;
			SJmoPortLunDetail pathDtl = tableKey.getPortLunDetail();
			// Each LDEV index is made from the LDKC, CU and LDEV of the row's detail, the same way
			// as for command devices.
			SJmoLdevIndex selectLdev = new SJmoLdevIndex();
			selectLdev.setSLdkc(pathDtl.getSLDKC());
			selectLdev.setSCu(pathDtl.getSCU());
			selectLdev.setSLdev(pathDtl.getSLDEV());;
			selecteList.add(selectLdev);
		}
		// The dialog finds the list under the literal key KEY_SELECT_LDEV_INDEX.
		param.put("KEY_SELECT_LDEV_INDEX", selecteList);

		//ダイアログ表示の定義を生成し、一時登録。
		SJctrRelatedDispDataObject dialogRelated = createDialog(SJctrViewAlusSlusDC.class, param);
		//ロジックの間で同期を取るリストに登録
		addUpdateDisp(dialogRelated);
	}

	/***
	 * DataController取得
	 * @return データコントローラ
	 */
	private SJctrDataController getDataController() {
		// Returns the controller itself. The static helpers therefore act on, and register their
		// screens with, this instance.
		return this;
	}

	/***
	 * 選択ＬＵＮ情報取得
	 * @return 選択ＬＵＮ情報リスト
	 */
	@SuppressWarnings("unchecked")
	private List<SJctrPortLunTableKey> getSelTableKeyInfo(){
		//テーブルモデルの取得
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		//選択されたデータのリストを取得。
		List<?> allRowList = table.getSelectedRowData();
		// The cast is unchecked, so element types are not verified until the helper reads them.
		// The list holds only the selected rows, taken in table order rather than selection order.
		List<SJctrPortLunTableKey> tableKeyList = (List<SJctrPortLunTableKey>) allRowList;
		return tableKeyList;
	}
}
