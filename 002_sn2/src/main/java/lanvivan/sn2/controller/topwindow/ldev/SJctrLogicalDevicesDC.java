/*
 * Drives the logical device list screen. At construction it registers four data models under
 * string keys and binds each action-menu notify state to a private handler. Each handler builds a
 * fresh parameter map from the current table selection, opens a wizard or dialog through
 * createWizard or createDialog, and hands the result to addUpdateDisp. The selection reaches
 * handlers by two routes: getTableSelData reduces each selected row to a new bare LDEV index
 * object, while getTableSelData_Detail passes the selected detail rows themselves. Both helpers
 * fetch the table by the COM_TABLE key, so the models must be registered before any handler runs.
 * getSelectionItem reuses the index copies to report the sorted selection as LDEV ID items under
 * the SJctrLaunchInterface contract.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesSubWizard;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.SJctrForciblyCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVSubWizard;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSelectData;
import lanvivan.sn2.controller.wizard.lunm.deluuid.SJctrDelUuidSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDeviceSelectLdev;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.ownership.changemp.SJctrChangeMpSubWizard;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertyDC;
import lanvivan.sn2.controller.wizard.volumemigration.migratevolumes.SJctrMigrateVolumesSubWizard;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.SJctrExpandVVOLSubWizard;
import lanvivan.sn2.controller.wizard.vvol.stopzeropage.SJctrStopZeroPageSubWizard;
import lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/****************************************************************************/
/** 論理ボリューム管理画面のデータコントローラです。<br>
 * 
 */
/****************************************************************************/
public class SJctrLogicalDevicesDC extends SJctrDataController implements SJctrLaunchInterface
{
	/** dispID */
	public static final int DISP_ID = 1537;
	/** テーブルモデルファイル名 */
	public static final String COM_TABLE = "COM_TABLE";
	/** 概要モデルファイル名 */
	public static final String COM_SUMMARY = "COM_SUMMARY";
	/** アクションメニューモデルファイル名 */
	public static final String COM_ACTION_MENU = "COM_ACTION_MENU";
	/** サマリーアクションメニューモデルファイル名 */
	public static final String COM_SUMACTION_MENU = "COM_SUMACTION_MENU";

	


	/***********************************************************************************************/
	/**ＤＣクラスの生成（コンストラクタ）。<br>
	 */
	/************************************************************************************************/
	public SJctrLogicalDevicesDC() throws SJcException
	{
		// The screen ID passed to the superclass is the same DISP_ID that makeCV,
		// makeMigrateVolume, makeForciblyCreate and makeViewTierInformation put into their
		// parameters. Changing it changes both this controller's identity and what those wizards
		// and the tier dialog receive.
		super(DISP_ID);
		// データモデルの生成
		initDataModel();
		// リスナーの登録を行います。
		initListener();
	}


	/***********************************************************************************************/
	/**データモデルを生成します。<br>
	 */
	/************************************************************************************************/
	private void initDataModel()
	{
		// Each model is stored under one of the string constants declared above. Both selection
		// helpers later call getDataObjectModel(COM_TABLE) and cast the result to
		// SJctrTableDataModel, so the key and model type registered for the table must stay in
		// step with those lookups.
		addDataObjectModel(COM_SUMMARY, new SJctrLdevSummaryModel());
		addDataObjectModel(COM_TABLE, new SJctrLdevTableModel());
		addDataObjectModel(COM_ACTION_MENU, new SJctrLdevActionMenuModel());
		addDataObjectModel(COM_SUMACTION_MENU, new SJctrLdevSummaryActionMenuModel());
	}
	
	/**
	 * These notify states belong to this screen and implement SJctrNotifyState, which lets them
	 * serve as keys for addMessageEventListener. initListener keys many handlers on these values.
	 * The create, format, shred, block, restore, force-restore and verify handlers are instead
	 * keyed on the shared SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE constants.
	 */
	public static enum LDEV_NOTIFY_STATE implements SJctrNotifyState
    {
		/** CreateLDEV用アクションメニュー用通知ステータス */
		MAKE_CREATELDEV,
		/** FORMAT用アクションメニュー用通知ステータス */
		MAKE_FORMATLDEV,
		/** Delete LDEV用アクションメニュー用通知ステータス */
		MAKE_DELETELDEV,
		/** Shred LDEV用アクションメニュー用通知ステータス */
		MAKE_SHREDLDEV,
		/** Map用アクションメニュー用通知ステータス */
		MAKE_MAPLUNS,
		/** Unmap用アクションメニュー用通知ステータス */
		MAKE_UNMAPLUNS,
		/** Blockead用アクションメニュー用通知ステータス */
		MAKE_BLOCKLDEV,
		/** Restore用アクションメニュー用通知ステータス */
		MAKE_RESTORELDEV,
		/** Edit LDEVs用アクションメニュー用通知ステータス */
		MAKE_EDITLDEVS,
		/** Change MP用アクションメニュー用通知ステータス */
		MAKE_CHANGE_MP,
		/** UUID削除用アクションメニュー用通知ステータス */
		MAKE_DEL_UUID,
		/** Edit Command Device用アクションメニュー用通知ステータス */
		MAKE_EDIT_COMDEV,
		/** Zero Page用アクションメニュー用通知ステータス */
		MAKE_ZERO_PAGE,
		/** Stop Zero Page用アクションメニュー用通知ステータス */
		MAKE_STZERO_PAGE,
		/** Expand VVOL用アクションメニュー用通知ステータス */
		MAKE_EXPAND_VVOL,
		/** Tier Propertiesサマリーアクションメニュー用通知ステータス */
		MAKE_TIERPROPERTIES,
		/** Migrate Volumes用アクションメニュー用通知ステータス */
		MAKE_MIGRATE_VOL,
		/** Interrupt Format Task用アクションメニュー用通知ステータス */
		MAKE_INTERRUPTFORMATTASK,
		/** Interrupt shred Task用アクションメニュー用通知ステータス */
		MAKE_INTERRUPTSHREDTASK,
		/** Force Restore引き用アクションメニュー用通知ステータス */
		MAKE_FORCERESTORELDEV,
		/** Verify LDEV用アクションメニュー用通知ステータス */
		MAKE_VERIFYLDEV,
		/** Interrupt Verification Task用アクションメニュー用通知ステータス */
		MAKE_INTERRUPTVERIFICATIONTASK,
		/** Forcibly Create LDEV用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_CREATELDEV,
		/** Forcibly Format用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_FORMATLDEV,
		/** Forcibly Shred LDEV用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_SHREDLDEV,
		/** Forcibly Block用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_BLOCKLDEV,
		/** Forcibly Restore用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_RESTORELDEV,
		/** Forcibly Verify LDEV用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_VERIFYLDEV,
		/** Forcibly Force Restore引き用アクションメニュー用通知ステータス */
		MAKE_FORCIBLY_FORCERESTORELDEV,
     }

	
	
	
	/***********************************************************************************************/
	/**リスナーの登録を行います。<br>
	 */
	/************************************************************************************************/
	private void initListener()
	{

		// MsgDialogのボタンアクション
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						// Every listener in this method forwards its two arguments unchanged to
						// one private make method. Only makeViewTierInformation reads the model
						// argument; every other handler ignores both the event and the model and
						// works from the current table selection.
						makeCV(event,dstModel);
					}
				});
		// Format is keyed on the shared COMMON_NOTIFY_STATE constant, as are shred, block,
		// restore, force restore and verify. A message dialog raising the shared state reaches
		// these handlers, but raising the local LDEV_NOTIFY_STATE value of the same name would
		// find no listener registered by this class.
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeFormat(event,dstModel);
					}
				});
		// Delete is keyed on this screen's own LDEV_NOTIFY_STATE value, unlike the format and
		// shred registrations on either side of it.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_DELETELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeDel(event,dstModel);
					}
				});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_SHREDLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeShredd(event,dstModel);
					}
				});
		// Map and unmap both use local states but feed their wizards differently: makeMap sends
		// trimmed index copies, while makeUnMap sends the full detail rows.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_MAPLUNS,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeMap(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_UNMAPLUNS,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeUnMap(event,dstModel);
					}
				});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeBlock(event,dstModel);
					}
				});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_RESTORELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeRestore(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EDITLDEVS,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeEdit(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_CHANGE_MP,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeChangeMP(event,dstModel);
					}
				});
		// The UUID deletion handler wraps the selection in a holder object rather than passing the
		// index list directly.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_DEL_UUID,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeDelUUID(event,dstModel);
					}
				});
		
		// The command device handler keys its selection on a class name instead of a string
		// literal.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EDIT_COMDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeEditCommanDevice(event,dstModel);
					}
				});
		
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_ZERO_PAGE,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeZeroPage(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_STZERO_PAGE,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeStopZeroPage(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EXPAND_VVOL,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeExpandVVOL(event,dstModel);
					}
				});
		// Tier properties is the only listener whose handler uses the model argument. It calls
		// getDataController on it to read the HDP relation data.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_TIERPROPERTIES,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeViewTierInformation(event,dataModel);
					}
				});

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_MIGRATE_VOL,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeMigrateVolume(event,dstModel);
					}
				});
		// Both interrupt-task handlers, for format and for shredding, launch their wizards with an
		// empty parameter map.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeInterruptFormatTask(event,dataModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeInterruptShreddingTask(event,dataModel);
					}
				});
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForceRestore(event,dstModel);
					}
				});
		// Verify is keyed on the shared COMMON_NOTIFY_STATE constant, whereas the
		// interrupt-verification registration below it uses the local state.
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeVerifyLDEVs(event,dataModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel) {
						makeInterruptVerificationTask(event,dataModel);
					}
				});
		// All the forcibly variants from here down are keyed on local LDEV_NOTIFY_STATE values and
		// mirror the non-forcible handlers' parameters, each opening its forcibly wizard class.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyCreate(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyFormat(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyShred(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyBlock(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyRestore(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyVerify(event,dstModel);
					}
				});
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV,
				new SJctrMessageEventListener(){
					@Override
					public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
						makeForciblyForceRestore(event,dstModel);
					}
				});
	}
	
	/*******************************************************************************************/
	/**makeCV選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeCV(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Create works on no selected rows. Its only parameter is this screen's ID, wrapped as an
		// SJctrDispID in a one-element list under KEY_SELECT_DISPID.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		ArrayList dispList= new ArrayList();
		dispList.add(new SJctrDispID(DISP_ID));
		// 画面
		param.put("KEY_SELECT_DISPID", dispList);
		
		// createWizard builds the related display object from the wizard class and the parameter
		// map, and addUpdateDisp receives it. Every wizard handler below ends with this same pair
		// of calls.
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrCreateLDEVsSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**makeFormat選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeFormat(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// A new map is built on every click, so no parameters carry over from one launch to the
		// next.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		// The list under KEY_SELECT_LDEV_INDEX holds new objects carrying only the LDEV index, so
		// the format wizard never sees the detail fields of the selected rows.
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrFormatLDEVSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**makeDelete選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeDel(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Delete receives the same trimmed index list under the same key as format.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrDeleteLogicalDevicesSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**makeShredd選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeShredd(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Shred takes the index copies of all selected rows, in table selection order.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrShredLDEVSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**makeMap選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeMap(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Map LUNs receives trimmed index copies, in contrast to the unmap handler below.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrMapLUNsSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**makeUnMap選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeUnMap(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Unmap passes SJmoLdevDetail rows under KEY_LDEVDTL_TO_DELLUN instead of index copies.
		// The wizard therefore gets each selected row object itself, with its detail fields,
		// rather than a new object holding only the index.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_LDEVDTL_TO_DELLUN", getTableSelData_Detail());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrUnmapLUNsSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**makeBlock選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeBlock(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Block uses the common KEY_SELECT_LDEV_INDEX key with index copies.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrBlockeadSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**makeRestore選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Restore takes the same parameter shape as block.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrRestoreSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	
	/*******************************************************************************************/
	/**makeEdit選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeEdit(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Edit LDEVs receives the index copies of every selected row, so several LDEVs can be
		// edited in one launch.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrEditLDEVsSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/** ChangeMP選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeChangeMP(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Change MP receives the selection in the same trimmed index form.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrChangeMpSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**DelUUID選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeDelUUID(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// The whole selection goes into one SJctrDelUuidSelectData, so the list under the key
		// always holds exactly one element whatever the row count. With three rows selected, it is
		// a one-entry list whose holder carries a three-entry index list.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// 選択されたLDEV()を取得
		ArrayList<SJctrDelUuidSelectData> selectDataList = new ArrayList<SJctrDelUuidSelectData>();
		SJctrDelUuidSelectData selData = new SJctrDelUuidSelectData();
		selData.setLdevIndexList(getTableSelData());
		selectDataList.add(selData);
		// The key is the name returned by SJctrDelUuidSelectData.KEY_SELECT_DATA.getName() rather
		// than a literal, so it follows whatever that constant yields.
		param.put(SJctrDelUuidSelectData.KEY_SELECT_DATA.getName(), selectDataList);

		SJctrRelatedDispDataObject wizrel =
			createWizard(SJctrDelUuidSubWizard.class, param);
		addUpdateDisp(wizrel);
	}
	
	/*******************************************************************************************/
	/**EditCommanDevice選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeEditCommanDevice(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// The parameter key is the fully qualified name of SJctrEditCommandDeviceSelectLdev as
		// returned by Class.getName. Renaming or moving that class therefore changes the key under
		// which the selection is stored.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// 選択されたLDEV()を取得
		param.put(SJctrEditCommandDeviceSelectLdev.class.getName(), getTableSelData());
		SJctrRelatedDispDataObject wizrel =
			createWizard(SJctrEditCommandDevicesSubWizard.class, param);
		addUpdateDisp(wizrel);
	}
	
	/*******************************************************************************************/
	/**ZeroPage選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeZeroPage(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Zero page receives the selected LDEVs as index copies.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrZeroPageSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Stop Zero Page選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeStopZeroPage(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Stop zero page receives the same parameter shape as zero page.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrStopZeroPageSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Expand VVOL選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeExpandVVOL(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Expand VVOL receives the selected LDEVs as index copies.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrExpandVVOLSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/** Tier Properties選択ボタンAction(概要のアクションメニュー用)<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeViewTierInformation(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// The data controller is taken from the model argument, and the HDP relation collection is
		// read through it rather than through this class.
		SJctrDataController dc = dstModel.getDataController();
		//選択済みのＬＤＥＶを取得
		List<SJmoLdevDetail> ldevDetailList = getTableSelData_Detail();
		// Only the first selected row is used. With an empty selection, get(0) on the empty
		// ArrayList throws IndexOutOfBoundsException after getTableSelData_Detail has logged the
		// empty selection.
		SJmoLdevIndex ldevIndex = ldevDetailList.get(0); 
		// The same object is viewed as SJmoLdevDetail to read the volume flag, while ldevIndex
		// goes on serving as the search key and as the dialog parameter.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevIndex;

		// A row whose getbAouVvol flag is false is rejected here, before any HDP lookup, by
		// throwing the exception built from this SJctrError.
		if (!ldevDetail.getbAouVvol())
		{
			SJctrError err = new SJctrError(30, 22, 205207);
			throw err.createException();
		}

		// A value of -1 means no matching relation was found, and it stays -1 unless the binary
		// search succeeds.
		int hdpRelatIndex = -1;


		// HDPリレーション情報のコレクションを取得します。
		List hdpRelatList = new ArrayList();
		// The relations are copied into a new list so that the sort below reorders only this copy,
		// never the collection held by the data controller.
		hdpRelatList.addAll(dc.getModelData(SJmoGetHDPRelation.class));
		if (hdpRelatList != null)
		{
			// Collections.binarySearch needs a list sorted in ascending order, so this sort must
			// come before the search. The search compares relation entries against an LDEV index,
			// which relies on the ordering of SJmoHDPRelation matching that index.
			Collections.sort(hdpRelatList);		
			// binarySearch returns a non-negative position only on a match. For a missing LDEV it
			// returns (-(insertion point) - 1), which is always negative and leaves hdpRelat null.
			hdpRelatIndex = Collections.binarySearch(hdpRelatList, ldevIndex);
		}

		// The pool ID starts at -1 so that the check below fails unless a matched relation
		// supplies a pool ID of zero or more.
		int iPoolID = -1;
		SJmoHDPRelation hdpRelat = null;

		if (hdpRelatIndex >= 0)
		{
			hdpRelat = (SJmoHDPRelation)hdpRelatList.get(hdpRelatIndex);
			// The pool ID read from the relation can still be negative, and the following
			// condition rejects that case.
			iPoolID = hdpRelat.getIPoolId();
		}

		// PoolIDとLDEV IDを保持しているデータだけを対象にTier Properties画面を起動します。
		if ((hdpRelat != null) && (iPoolID >= 0))
		{
			ArrayList transDataList = new ArrayList();
			// The dialog data is a mixed list in a fixed order: the screen ID autoboxed as an
			// Integer, then the pool index, then the LDEV index. For a matched relation with pool
			// 5, the list reads DISP_ID, a pool index holding 5, and the selected LDEV index.
			transDataList.add(DISP_ID);

			// A new SJmoPoolIndex is filled with just the pool ID found from the relation.
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			poolIndex.setPoolId(iPoolID);
			transDataList.add(poolIndex);
			// The original selected object goes in as the LDEV entry, not a trimmed copy.
			transDataList.add(ldevIndex);

			Map<String, List<?>> dataMap = new HashMap<String,List<?>>();
			// The whole list travels under the single key COM_PBTSM_TIER_INFO.
			dataMap.put("COM_PBTSM_TIER_INFO", transDataList);

			// This action opens a dialog through createDialog, not a wizard, built from
			// SJctrTierPropertyDC.
			SJctrRelatedDispDataObject viewTierInfoDC = createDialog(SJctrTierPropertyDC.class, dataMap);

			addUpdateDisp(viewTierInfoDC);
		}
		else
		{	
			// Reached when no relation matches the LDEV or its pool ID is below zero, so the tier
			// dialog opens only for an LDEV with a known pool. It throws the same error as the
			// flag check above.
			SJctrError err = new SJctrError(30, 22, 205207);
			throw err.createException();
		}


	}
	
	/*******************************************************************************************/
	/**Migrate Volumes選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeMigrateVolume(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Migrate builds a new map for each launch.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		// Migrate is the only handler that sends both the selected LDEV indices and the screen ID,
		// under two separate keys.
		ArrayList dispList= new ArrayList();
		dispList.add(new SJctrDispID(DISP_ID));
		param.put("KEY_SELECT_DISPID", dispList);
		
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrMigrateVolumesSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

    
	/*******************************************************************************************/
	/**LDEVProperties選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeLDEVProperties(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		Object obj = event.getNofifyObject();
		if (obj instanceof List)
		{
			List<Object> list = (List<Object>)obj;
			HashMap<String,List<?>> map = new HashMap<String,List<?>>();
			SJmoLdevIndex ldev = (SJmoLdevIndex) list.get(1);
			ArrayList ldevList= new ArrayList();
			ldevList.add(ldev);
		}

	}
	
	
	/*******************************************************************************************/
	/**Interrupt Format Task選択ボタンAction<br>
	 * @param event ：
	 * @param dataModel ：
	 */
	/*******************************************************************************************/
	private void makeInterruptFormatTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
	{
		// No selection is read and the map stays empty, so the wizard starts with no preset LDEVs
		// whatever the table shows.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrInterruptFormatTaskSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}
	
    /*******************************************************************************************/
    /** Interrupt Shredding Task選択ボタンAction<br>
     * @param event ：
     * @param dataModel ：
     */
    /*******************************************************************************************/
    private void makeInterruptShreddingTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
           {
    	
               // Like the format-task interrupt, this passes an empty map and ignores the table
               // selection.
               Map<String,List<?>> param = new HashMap<String,List<?>>();
               SJctrRelatedDispDataObject wizardRelated =
            	   createWizard(SJctrInterruptShreddingTaskSubWizard.class, param);
               addUpdateDisp(wizardRelated);
           }
	
	
	/*******************************************************************************************/
	/**makeForceRestore選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForceRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Force restore takes the index copies under the common key.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForceRestoreSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	
	/*******************************************************************************************/
	/**Forcibly Create LDEV選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyCreate(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly create, like create, reads no selection and passes only the screen ID under
		// KEY_SELECT_DISPID.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		ArrayList dispList= new ArrayList();
		dispList.add(new SJctrDispID(DISP_ID));
		// 画面
		param.put("KEY_SELECT_DISPID", dispList);
		
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyCreateLDEVsSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Forcibly Format選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyFormat(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly format takes the same index-copy parameters as format.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyFormatLDEVSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}

	/*******************************************************************************************/
	/**Forcibly Shred選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyShred(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly shred takes the same index-copy parameters as shred.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyShredLDEVSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Forcibly Block選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyBlock(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly block takes the same parameters as block.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyBlockeadSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Forcibly Restore選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly restore takes the same parameters as restore.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyRestoreSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Forcibly Verify選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyVerify(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly verify takes the same parameters as verify.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyVerifyLDEVSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Forcibly makeForceRestore選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeForciblyForceRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly force restore takes the same parameters as force restore.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrForciblyForceRestoreSubWizard.class, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**makeVerifyLDEVs選択ボタンAction<br>
	 * @param event ：
	 * @param dstModel ：
	 */
	/*******************************************************************************************/
	private void makeVerifyLDEVs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		//選択済みのＬＤＥＶを取得
		param.put("KEY_SELECT_LDEV_INDEX", getTableSelData());
		// The wizard class is supplied by the SJctrCVSMacro constant rather than a class literal,
		// so that constant decides which wizard opens.
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS_SUBWIZARD, param);
    	addUpdateDisp(wizardRelated);
	}
	
	/*******************************************************************************************/
	/**Interrupt Verification Task選択ボタンAction<br>
	 * @param event ：
	 * @param dataModel ：
	 */
	/*******************************************************************************************/
	private void makeInterruptVerificationTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
	{
		// The map stays empty here too, and the wizard class again comes from an SJctrCVSMacro
		// constant.
		Map<String,List<?>> param = new HashMap<String,List<?>>();
		SJctrRelatedDispDataObject wizardRelated =
			createWizard(SJctrCVSMacro.KEY_CLASS_INTERRUPT_VERIFICATION_TASK_SUBWIZARD, param);
		addUpdateDisp(wizardRelated);
	}

	/***********************************************************************************************/
	/**テーブルの中で選択されたデータを取得します。<br>
	 * <pre>
	 * 注意
	 * Wizardの中で使用されるKEYは「LdevIndex」のため
	 * SmoLdevDetailからLdevIndexを取り出して返す
	 * サマリー画面で実行されるのアクションにの場合は使用できません。
	 * </pre>
	 */
	/************************************************************************************************/
	private ArrayList getTableSelData()
	{
		// The table is found by the COM_TABLE key registered in initDataModel and cast to
		// SJctrTableDataModel.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		// Rows come back in the order returned by getSelectedRowDataOrder, and that order is kept
		// in the result.
		List<?> selectedRowList = table.getSelectedRowDataOrder();
		// An empty selection is only logged. The method still returns an empty list without
		// throwing, so a launched wizard receives an empty list.
		if (selectedRowList.size()==0)
			getLogUty().putlog("getTableSelData", "not selected");

		// A new list is built for each call, so callers such as getSelectionItem can sort or
		// change it without affecting the table.
		ArrayList selectData = new ArrayList();
		for (int i=0;i<selectedRowList.size();i++)
		{
			// Each selected row is cast to SJmoLdevIndex, so a row of any other type would throw
			// ClassCastException.
			SJmoLdevIndex ldev = (SJmoLdevIndex)selectedRowList.get(i);
			// LDEVインデックスだけを新しいオブジェクトに写す
			SJmoLdevIndex wkldev = new SJmoLdevIndex();
			// Only the three index parts are copied into a new object, which drops the detail
			// fields and leaves the result holding no reference to the table's rows.
			wkldev.setLdevIndex(ldev.getSLdkc(),ldev.getSCu(),ldev.getSLdev());
			selectData.add(wkldev);
		}
		
		// The result holds one copy per selected row; for example, two selected rows give two new
		// index objects.
		return selectData;
	}

	
	/***********************************************************************************************/
	/**テーブルの中で選択されたデータを取得します。<br>
	 * <pre>
	 * 注意
	 * 概要画面のアクションメニューからの実行のみです。
	 * </pre>
	 */
	/************************************************************************************************/
	private ArrayList getTableSelData_Detail()
	{
		// This uses the same table lookup as getTableSelData, but it keeps the rows themselves
		// rather than copying them.
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		List<?> selectedRowList = table.getSelectedRowDataOrder();
		if (selectedRowList.size()==0)
			getLogUty().putlog("getTableSelData", "not selected");

		ArrayList selectData = new ArrayList();
		for (int i=0;i<selectedRowList.size();i++)
		{
			// Each row is cast to SJmoLdevDetail, so the table's selected rows must be detail
			// objects or a ClassCastException is thrown.
			SJmoLdevDetail ldev = (SJmoLdevDetail)selectedRowList.get(i);
			// The row object is added by reference, so callers work on the same instances that the
			// table holds.
			selectData.add(ldev);
		}
		
		// An empty selection yields an empty list after the log line, which
		// makeViewTierInformation then hits with get(0).
		return selectData;
	}
	

	@Override
	public SJctrLaunchDispItem getSelectionItem()
	{
		// getTableSelData returns a fresh list of copies, so the sort below reorders only this
		// list and never the table's selection order.
		ArrayList<SJmoLdevIndex> ldevList = getTableSelData();
		// 選択順をソートする
		Collections.sort(ldevList);

		// 選択情報を設定
		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem("V6-1", ldevList.size());
		// One LDEV ID item is added for each selected LDEV, in sorted order. With no selection,
		// the item is built with a count of zero and nothing is added.
		for(int i = 0; i < ldevList.size(); i++)
		{
			SJmoLdevIndex ldev = ldevList.get(i);
			// The displayed ID is produced by the LDEV utility's toLdevDisplay from the copied
			// index, not taken from a table column.
			String ldevID = getComUtility().getLdevUtility().toLdevDisplay(ldev);
			dispSelItem.addSelItem("LDEV ID", ldevID);
		}
		return dispSelItem;
	}
}
