/*
 * Controls a pool's virtual volume detail screen by registering a table model and an action menu
 * model under fixed keys, then binding each notification key to a handler. A notification reaches
 * either a dedicated event class that holds this controller, or an anonymous listener that reads
 * the table selection through getTableSelRowData and passes it to a static method of
 * SJctrVirtualVolumesMakeAction. All handlers share the table model stored under KEY_TABLE, and a
 * display built for the right-hand screen is shown by passing it to addUpdateDispFromPLVVol.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolSelectDC;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//Virtual Volumes詳細情報の制御クラス.
public class SJctrVirtualVolumesDC
extends SJctrPoolSelectDC {

	/*
	静的メンバ.
	*/
	// 画面情報ID.
	public static final int DISP_ID = 2307;

	/*
	 * コンポーネントキー.
	 */
	// テーブルモデルキー.
	public static final String KEY_TABLE = "COM_TABLE";
	// アクションメニューキー.
	public static final String KEY_ACTIONMENU = "COM_ACTION_MENU";

	/*
	Disp固有キー詳細.
	*/
	// 参照元クラス (分類) のディスプレイID.
	public static final String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";

	/*
	テーブルの選択モード.
	*/
	// 選択不可.
	public static final int NOT_SELECT = 0;
	// 単独選択.
	public static final int SINGLE_SELECT = 1;

	/*
	内部通知ステータス定義.
	*/
	public enum VIRTUALVOLUMES_NOTIFY_STATE implements SJctrNotifyState {
		/**
		 * The constants are message keys. SJctrVirtualVolumesActionListener fires MAKE_CREATELDEVS
		 * through MAKE_TIERPROPERTIES, and initListener binds handlers to keys of this enum or of
		 * SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.
		 */
		MAKE_CREATELDEVS, //LDEV作成.
		MAKE_ADDLUNPATHS, //LUN Path追加.
		MAKE_EXPANDVVOLS, //仮想ボリューム拡張.
		MAKE_FORMATLDEVS, //LDEVフォーマット.
		MAKE_DELETELDEVS, //LDEV削除.
		MAKE_SHREDLDEVS,  //LDEV消去.
		MAKE_DELETELUNPATHS, //LUN Path解除.
		MAKE_BLOCKLDEVS, //LDEVブロック実行.
		MAKE_RESTORELDEVS, //リストア実行.
		MAKE_EDITLDEVS, //LDEV編集.
		MAKE_RECLAIMZEROPAGES, //ゼロデータページ破棄実行.
		MAKE_STOPRECLAIMINGZEROPAGES, //ゼロデータページ破棄停止.
		MAKE_TIERPROPERTIES,
		MAKE_FORCERESTORELDEVS,
		MAKE_VIEWALUSSLUS,
		MAKE_EDITCOMMANDDEVICES,
		MAKE_ASSIGN_MPBLADE,
		MAKE_DEL_UUID,
		MAKE_INTERRUPTFORMATTASK,
		MAKE_INTERRUPTSHREDTASK,
		MAKE_FORCE_DEL_TCPAIR,
		MAKE_FORCE_DEL_URPAIR,
		MAKE_FORCE_DEL_GADPAIR,
		MAKE_FORCIBLY_CREATELDEV,
		MAKE_FORCIBLY_FORMATLDEV,
		MAKE_FORCIBLY_SHREDLDEV,
		MAKE_FORCIBLY_BLOCKLDEV, 
		MAKE_FORCIBLY_RESTORELDEV, 
		MAKE_FORCIBLY_FORCERESTORELDEV,
	}
	
	
	/**
	コンストラクタ.
	**/
	public SJctrVirtualVolumesDC()
	throws SJcException {
		// DISP_ID (2307) is passed up as this screen's ID first. The data models are added before
		// the listeners, so each handler is registered on a controller that already holds
		// KEY_TABLE and KEY_ACTIONMENU. Any SJcException propagates to the caller, so no partly
		// built controller is returned.
		super(DISP_ID);
		initDataModel();
		initListener();
	}
	
	/**
	機能    コンポーネントのデータモデル情報を追加する.
	* @param   無し.
	* @return       無し.
	**/
	private void initDataModel() {
		// テーブル情報モデルの追加.
		addDataObjectModel(KEY_TABLE, new SJctrVirtualVolumesTableModel());
		
		// アクションメニューモデルの追加.
		addDataObjectModel(KEY_ACTIONMENU, new SJctrVirtualVolumesActionMenuModel());
	}
	
	/**
	機能    コントローラ内アクションリスナを作成する.
	* @param   無し.
	* @return       無し.
	**/
	private void initListener() {
		// Inside the anonymous listeners below, this refers to the listener itself, so the
		// controller is captured here as a final local for them to pass on.
		final SJctrDataController dc = this;
		// Each dedicated event class keeps this controller so that, when its key fires, it can
		// read the table model under KEY_TABLE and open its display, as
		// SJctrVirtualVolumesEventAddLunPaths does.
		SJctrVirtualVolumesEventCreateLdevs vvEvtCretLdevs = new SJctrVirtualVolumesEventCreateLdevs(this);
		// The create, format, shred, block, restore and force-restore handlers are bound to the
		// shared SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE keys, not to constants of
		// VIRTUALVOLUMES_NOTIFY_STATE.
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV , vvEvtCretLdevs);

		SJctrVirtualVolumesEventAddLunPaths vvEvtAddLunPaths = new SJctrVirtualVolumesEventAddLunPaths(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_ADDLUNPATHS, vvEvtAddLunPaths);

		SJctrVirtualVolumesEventExpandVVols vvEvtExpdVVols = new SJctrVirtualVolumesEventExpandVVols(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EXPANDVVOLS, vvEvtExpdVVols);


		SJctrVirtualVolumesEventFormatLdeves vvEvtFomtLdevs = new SJctrVirtualVolumesEventFormatLdeves(this);
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATLDEV , vvEvtFomtLdevs);

		SJctrVirtualVolumesEventDeleteLdevs vvEvtDelLdevs = new SJctrVirtualVolumesEventDeleteLdevs(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELDEVS, vvEvtDelLdevs);

		SJctrVirtualVolumesEventShredLdevs vvEvtShrdLdevs = new SJctrVirtualVolumesEventShredLdevs(this);
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_SHREDLDEV , vvEvtShrdLdevs);

		SJctrVirtualVolumesEventDeleteLunPaths vvEvtDelLunPaths = new SJctrVirtualVolumesEventDeleteLunPaths(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DELETELUNPATHS, vvEvtDelLunPaths);

		SJctrVirtualVolumesEventBlockLdevs vvEvtBlkLdevs = new SJctrVirtualVolumesEventBlockLdevs(this);
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV , vvEvtBlkLdevs);
		
		SJctrVirtualVolumesEventRestoreLdevs vvEvtRestLdevs = new SJctrVirtualVolumesEventRestoreLdevs(this);
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_RESTORELDEV , vvEvtRestLdevs);

		SJctrVirtualVolumesEventEditLdevs vvEvtEditLdevs = new SJctrVirtualVolumesEventEditLdevs(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EDITLDEVS, vvEvtEditLdevs);

		SJctrVirtualVolumesEventReclaimZeroPages vvEvtRclmZeroPgs = new SJctrVirtualVolumesEventReclaimZeroPages(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_RECLAIMZEROPAGES, vvEvtRclmZeroPgs);

		SJctrVirtualVolumesEventStopReclaimingZeroPages vvEvtStpRclmZeroPgs = new SJctrVirtualVolumesEventStopReclaimingZeroPages(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_STOPRECLAIMINGZEROPAGES, vvEvtStpRclmZeroPgs);

		SJctrVirtualVolumesEventViewTierInformation vvEvtViewTierInfo = new SJctrVirtualVolumesEventViewTierInformation(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_TIERPROPERTIES, vvEvtViewTierInfo);
		
		SJctrVirtualVolumesEventForceRestoreLdevs vvEvtForceRestoreLdevs = new SJctrVirtualVolumesEventForceRestoreLdevs(this);
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV, vvEvtForceRestoreLdevs);
		
		SJctrVirtualVolumesEventViewALUsSLUs vvEvtViewALUsSLUs = new SJctrVirtualVolumesEventViewALUsSLUs(this);
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_VIEWALUSSLUS, vvEvtViewALUsSLUs);


		// The remaining keys get anonymous listeners. Each one reads the table selection when the
		// message arrives, not at registration, and hands it with dc to
		// SJctrVirtualVolumesMakeAction.
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_EDITCOMMANDDEVICES,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						// The raw cast only changes the static element type to SJmoLdevIndex. The
						// elements are still the objects held by the table model, and nothing is
						// checked until an element is used as SJmoLdevIndex.
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeEditCommandDevices(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_ASSIGN_MPBLADE,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeAssignMPBlade(dc, ldevList);
					}
				});
		
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_DEL_UUID,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeDeleteUUIDs(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						// Interrupting the format or shred task passes only the controller; the
						// table selection is not read.
						SJctrVirtualVolumesMakeAction.makeInterruptFormatTask(dc);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						SJctrVirtualVolumesMakeAction.makeInterruptShreddingTask(dc);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_TCPAIR,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						// The pair-deletion handlers take the selection as SJmoLdevDetail, the
						// declared return type of getTableSelRowData, so they need no cast.
						List<SJmoLdevDetail> ldevList = getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForceDeleteTCPairs(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_URPAIR,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						List<SJmoLdevDetail> ldevList = getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForceDeleteURPairs(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCE_DEL_GADPAIR,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						List<SJmoLdevDetail> ldevList = getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForceDeleteGADPairs(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						// Forcible LDEV creation passes no selection. The cast of dc back to
						// SJctrPoolSelectDC always succeeds because this class extends it.
						SJctrVirtualVolumesMakeAction.makeForciblyCreateLdev((SJctrPoolSelectDC)dc);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForciblyFormatLdev(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForciblyShredLdev(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForciblyBlockLdev(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForciblyRestoreLdev(dc, ldevList);
					}
				});
		addMessageEventListener(VIRTUALVOLUMES_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV,
				new SJctrMessageEventListener() {
					public void doMessageAction(SJctrMessageEvent _evt, SJctrDataObjectModel<?> _src) {
						@SuppressWarnings({ "unchecked", "rawtypes" })
						List<SJmoLdevIndex> ldevList = (List)getTableSelRowData();
						SJctrVirtualVolumesMakeAction.makeForciblyForceRestoreLdev(dc, ldevList);
					}
				});
	}
	
	/**
	機能    Tableで選択されたデータを取得する.
	@param  なし.
	@return 選択データ一覧 (LDEV数分) 
	*/
	private List<SJmoLdevDetail> getTableSelRowData() {
		// 戻り値.
		List<SJmoLdevDetail> retList = Collections.emptyList();
		// コンポーネントを取得.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		// TableModelを取得できた場合のみ選択データを取り出す.
		if (table != null) {
			// The raw cast types the selection as SJmoLdevDetail without a runtime check. The list
			// is then sorted by the natural ordering of SJmoLdevDetail, so callers see rows in
			// that order rather than in selection order: rows selected as B then A arrive as A, B
			// if A sorts first.
			@SuppressWarnings({ "unchecked", "rawtypes" })
			// SJmoLdevDetailを返す仕樣なので、無視.
			List<SJmoLdevDetail> list = (List)table.getSelectedRowData();
			retList = list;
			// ソート済み順に直す.
			Collections.sort(retList);
		}
		// When no model is registered under KEY_TABLE, the result is Collections.emptyList().
		// Handlers then receive an empty, immutable list rather than null and must not add to it.
		return retList;
	}
	/**
	Ldev詳細情報を追加する.
	@param _related 右画面に詳細情報表示したいDisp情報.
	**/
	public void addUpdateDispFromPLVVol(SJctrRelatedDispDataObject _related) {
		// Public entry point through which event classes, such as
		// SJctrVirtualVolumesEventAddLunPaths, show a display created with createWizard.
		addUpdateDisp(_related);
	}

}
