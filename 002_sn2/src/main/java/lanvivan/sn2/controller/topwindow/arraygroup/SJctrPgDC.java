/*
 * Drives the parity group (array group) list screen registered under display ID 1281: it registers
 * a summary, a detail table and a popup-menu data model, then maps each notify state to a handler
 * that opens a sub-wizard. Every handler follows the same path: read the current table selection,
 * put it in a parameter map under a fixed key, pass the map with a wizard class or key to
 * createWizard, and hand the result to addUpdateDisp. The selection helpers turn table rows into
 * either parity group indexes or the LDEV indexes of every volume in the selected groups. For
 * direct launch, it reports the selected groups for display and parses FB4-PG strings into indexes
 * for the Delete PGs and Edit CBM wizards.
 */
package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDirectLauncher;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrMsgDialogExpandListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.cvs.blockead.SJctrBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.forcerestoreldev.SJctrForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatpg.SJctrFormatPGSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptformattask.SJctrInterruptFormatTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask.SJctrInterruptShreddingTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.encryption.editencryption.SJctrEditEncryptionSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.blockead.SJctrForciblyBlockeadSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.createldevs.SJctrForciblyCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.createpg.SJctrForciblyCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.deletepgs.SJctrForciblyDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.forcerestoreldev.SJctrForciblyForceRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.formatpg.SJctrForciblyFormatPGSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.restoreldev.SJctrForciblyRestoreSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVSubWizard;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/** 1-2. Storage System->Arraygroup画面のコントローラークラス
 * 
 * 1-2-1. 機能概要
 * 	 ・Storage System->Arraygroup画面のコントローラークラス
 * 
 */
public class SJctrPgDC extends SJctrDataController implements SJctrLaunchInterface
{
	/**	ウイザードからの更新データ受信時処理識別 */	
	public enum LDEV_NOTIFY_STATE	implements SJctrNotifyState
	{	
		 /**	ArrayGroup画面からのCreate LDEVs処理の場合に返す値 */		MAKE_CREATELDEV
		,/**	ArrayGroup画面からのFormat PG処理の場合に返す値 */			MAKE_FORMATPG
		,/**	ArrayGroup画面からのFormat LDEV処理の場合に返す値 */		MAKE_FORMATLDEV
		,/**	ArrayGroup画面からのEdit Encryption処理の場合に返す値 */		MAKE_EDITENC
		,/**	ArrayGroup画面からのShred LDEV処理の場合に返す値 */			MAKE_SHREDLDEV
		,/**	ArrayGroup画面からのBlockade LDEV処理の場合に返す値 */		MAKE_BLOCKLDEV
		,/**	ArrayGroup画面からのRestore LDEV処理の場合に返す値 */		MAKE_RESTORELDEV
		,/**	ArrayGroup画面からのCreate PGs処理の場合に返す値 */		MAKE_CREATEPG
		,/**	ArrayGroup画面からのEdit CBM処理の場合に返す値 */			MAKE_EDITCBM
		,/**	ArrayGroup画面からのDelete PG処理の場合に返す値 */			MAKE_DELETEPG
		,/**	ArrayGroup画面からのInterrupt Format Task処理の場合に返す値 */			MAKE_INTERRUPTFORMATTASK
		,/**	ArrayGroup画面からのInterrupt Shredding処理の場合に返す値 */	MAKE_INTERRUPTSHREDTASK
		,/**	ArrayGroup画面からのForce Restore LDEV処理の場合に返す値 */	MAKE_FORCERESTORELDEV
		,/**	ArrayGroup画面からのVerify LDEVs処理の場合に返す値 */			MAKE_VERIFYLDEV
		,/**	ArrayGroup画面からのInterrupt Verification Task処理の場合に返す値 */			MAKE_INTERRUPTVERIFICATIONTASK

		,/**	ArrayGroup画面からのForciblyCreate PG処理の場合に返す値 */			MAKE_FORCIBLY_CREATEPG
		,/**	ArrayGroup画面からのForciblyFormatPG処理の場合に返す値 */			MAKE_FORCIBLY_FORMATPG
		,/**	ArrayGroup画面からのForciblyDeletePG処理の場合に返す値 */			MAKE_FORCIBLY_DELETEPG
		,/**	ArrayGroup画面からのForciblyCreateLDEV処理の場合に返す値 */			MAKE_FORCIBLY_CREATELDEV
		,/**	ArrayGroup画面からのForciblyFormatLDEV処理の場合に返す値 */	MAKE_FORCIBLY_FORMATLDEV
		,/**	ArrayGroup画面からのForciblyShredLDEV処理の場合に返す値 */	MAKE_FORCIBLY_SHREDLDEV
		,/**	ArrayGroup画面からのForciblyBlockLDEV処理の場合に返す値 */	MAKE_FORCIBLY_BLOCKLDEV
		,/**	ArrayGroup画面からのForciblyRestoreLDEV処理の場合に返す値 */	MAKE_FORCIBLY_RESTORELDEV
		,/**	ArrayGroup画面からのForciblyVerify処理の場合に返す値 */	MAKE_FORCIBLY_VERIFYLDEV
		,/**	ArrayGroup画面からのForciblyForceRestore処理の場合に返す値 */	MAKE_FORCIBLY_FORCERESTORELDEV

	}
	
	/*----< 定数定義 >----*/
	/** ディスプレイ識別子 */				public static final int DISP_ID = 1281;
	/** コンポーネントテーブル（明細）のデータモデルキー */		public static final String COM_TABLE = "COM_TABLE";
	/** コンポーネントテーブル（概要）のデータモデルキー */		public static final String COM_SUMMARY = "COM_SUMMARY";
	/** コンポーネントテーブル（ポップアップメニュー）のデータモデルキー */		public static final String COM_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 */
	public SJctrPgDC() throws SJcException 
	{
		// The base controller is built with this screen's ID first. The data models are registered
		// before the listeners, so COM_TABLE is in the model map whenever a handler asks for the
		// selection.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの登録
	 */
	private void initDataModel() 
	{
		// コンポーネント：概要
		addDataObjectModel(COM_SUMMARY, new SJctrPgSummaryModel());

		// コンポーネント：テーブル（明細）
		SJctrPgTableModel tableModel = new SJctrPgTableModel();
		// The table model is registered under COM_TABLE, which each selection helper later looks
		// up and casts to SJctrTableDataModel. Whatever model is stored under this key must
		// therefore be of that type.
		addDataObjectModel(COM_TABLE, tableModel);
		
		// コンポーネント：ポップアップメニュー
		addDataObjectModel(COM_ACTION_MENU, new SJctrPgActionMenuModel());
	}
	
	/**
	 * ウイザードからのデータ受信リスナの登録
	 */
	private void initListener() 
	{
		// Each registration pairs one notify state with one private handler. The states come
		// partly from the shared COMMON_NOTIFY_STATE enum and partly from this class's
		// LDEV_NOTIFY_STATE, so a new operation needs both a state constant and a registration
		// here.
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeCV(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeFormatPG(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORMATLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeFormat(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_EDITENC,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeEnc(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_SHREDLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeShred(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_BLOCKLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeBlock(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_RESTORELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeRestore(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_CREATEPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeCreatePG(event,dstModel);} });

		// Edit CBM is keyed by this class's own enum constant rather than the shared one, and its
		// handler reads the selection through getTableSelDataPg.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_EDITCBM,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeEditCBM(event,dstModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_DELETEPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeDeletePG(event,dstModel);} });
		
		// The interrupt format and interrupt shredding task states are also local enum constants;
		// their handlers pass no selection at all.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTFORMATTASK,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel){makeInterruptFormatTask(event,dataModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTSHREDTASK,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel){makeInterruptShreddingTask(event,dataModel);} });

		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_FORCERESTORELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForceRestore(event,dstModel);} });

		// Verify LDEVs is keyed by the shared state, while the interrupt verification task
		// registration below uses the local enum.
		addMessageEventListener(SJctrMsgDialogExpandListener.COMMON_NOTIFY_STATE.MAKE_VERIFYLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel){makeVerifyLDEVs(event,dataModel);} });
		
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_INTERRUPTVERIFICATIONTASK,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel){makeInterruptVerificationTask(event,dataModel);} });

		// From here down, all forcibly variants are keyed by local LDEV_NOTIFY_STATE constants.
		// Each mirrors an ordinary handler above, using a different wizard class.
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_CREATEPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyCreatePg(event,dstModel);} });
		
		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyFormatPg(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_DELETEPG,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyDeletePg(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_CREATELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyCreate(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORMATLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyFormat(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_SHREDLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyShred(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_BLOCKLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyBlock(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_RESTORELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyRestore(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_VERIFYLDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyVerify(event,dstModel);} });

		addMessageEventListener(LDEV_NOTIFY_STATE.MAKE_FORCIBLY_FORCERESTORELDEV,new SJctrMessageEventListener()
		{@Override public void doMessageAction ( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel){makeForciblyForceRestore(event,dstModel);} });
	}

	/**
	 * ウイザードからの呼び出し処理(Create LDEVs)
	 */
	private void makeCV(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// The map keys are the names the wizard reads, and each value must be a List, so even the
		// single display ID is wrapped in one.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		ArrayList 				list;
		// KEY_SELECT_DISPID carries a one-element list holding this screen's DISP_ID (1281), so
		// the wizard receives the ID of the screen that opened it.
		list = new ArrayList();									list.add(new SJctrDispID(DISP_ID));	param.put("KEY_SELECT_DISPID"	,list);
		// The selected parity groups go under KEY_SELECT_ARRAYGROUP_ID. With no row selected this
		// is an empty list, and the wizard is still created.
		param.put("KEY_SELECT_ARRAYGROUP_ID", getTableSelData());
		// createWizard returns the related-display object for the new wizard, and addUpdateDisp
		// registers it with this controller; every handler in this class ends with these two
		// calls.
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateLDEVsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ウイザードからの呼び出し処理(Format PG)
	 */
	private void makeFormatPG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Format PG works on whole groups, so it passes the selected rows as parity group indexes
		// under KEY_SELECT_PG_INDEX.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrFormatPGSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Format LDEV)
	 */
	private void makeFormat(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Format LDEV passes LDEV indexes, not groups. getTableselDataLDEV expands each selected
		// group into the indexes of its volumes, so selecting two groups with three volumes each
		// yields six entries.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrFormatLDEVSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Shred LDEV)
	 */
	private void makeShred(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Same shape as Format LDEV with only the wizard class changed; the list covers every
		// volume of every selected group.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrShredLDEVSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Block LDEV)
	 */
	private void makeBlock(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Blockade also receives the volume LDEV indexes of all selected groups.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrBlockeadSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Restore LDEV)
	 */
	private void makeRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Restore takes the same expanded LDEV list as Blockade.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRestoreSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Edit Encryption)
	 */
	private void makeEnc(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Edit Encryption is applied per parity group, so it receives group indexes from
		// getTableSelData.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditEncryptionSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Create PGs)
	 */
	private void makeCreatePG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Create PGs does not depend on the table selection; its only parameter is this screen's
		// display ID.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		ArrayList 				list;
		
		list = new ArrayList();									list.add(new SJctrDispID(DISP_ID));	param.put("KEY_SELECT_DISPID"		,list);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreatePGsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ウイザードからの呼び出し処理(Edit CBM)
	 */
	private void makeEditCBM(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Edit CBM uses getTableSelDataPg, which produces the same FB4/PG copies as
		// getTableSelData. KEY_SELECT_PG_INDEX is also the key getDisplayParam fills when this
		// wizard is started by direct launch.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelDataPg());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditCBMSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Delete PG)
	 */
	private void makeDeletePG(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Delete PGs receives the selected groups under KEY_SELECT_PG_INDEX, the same key
		// getDisplayParam builds for a direct launch of this wizard.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeletePGsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Interrupt Format Task)
	 */
	private void makeInterruptFormatTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
	{
		// Interrupting a running format task needs no selection, so an empty map is passed; the
		// map is still created so createWizard gets a non-null parameter map.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrInterruptFormatTaskSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Interrupt Shredding Task)
	 */
	private void makeInterruptShreddingTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
	{
		// Interrupting a shredding task likewise takes an empty parameter map.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrInterruptShreddingTaskSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Force Restore)
	 */
	private void makeForceRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Force Restore takes the expanded LDEV list of every selected group.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForceRestoreSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Verify LDEVs)
	 */
	private void makeVerifyLDEVs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Among the ordinary handlers, Verify LDEVs is the only one that passes both the group
		// list and the expanded LDEV list. It also names its wizard by a SJctrCVSMacro key
		// constant instead of a class literal.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX",getTableSelData());
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS_SUBWIZARD,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Interrupt Verification Task)
	 */
	private void makeInterruptVerificationTask(SJctrMessageEvent event, SJctrDataObjectModel<?> dataModel)
	{
		// The verification task interrupt also resolves its wizard through a SJctrCVSMacro key and
		// passes an empty map.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCVSMacro.KEY_CLASS_INTERRUPT_VERIFICATION_TASK_SUBWIZARD,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(Forcibly Create PG)
	 */
	private void makeForciblyCreatePg(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly Create PG mirrors Create PGs: only the display ID is passed, wrapped in a
		// one-element list.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		ArrayList 				list;
		list = new ArrayList();									list.add(new SJctrDispID(DISP_ID));	param.put("KEY_SELECT_DISPID"		,list);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyCreatePGsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyFormatPG)
	 */
	private void makeForciblyFormatPg(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly Format PG receives the selected groups as parity group indexes.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyFormatPGSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ウイザードからの呼び出し処理(ForciblyDeletePG)
	 */
	private void makeForciblyDeletePg(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly Delete PG uses the same group list and key as Delete PGs.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyDeletePGsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyCreate LDEVs)
	 */
	private void makeForciblyCreate(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly Create LDEVs passes the same two entries as Create LDEVs: the display ID list,
		// and the selected groups under KEY_SELECT_ARRAYGROUP_ID.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		ArrayList 				list;
		list = new ArrayList();									list.add(new SJctrDispID(DISP_ID));	param.put("KEY_SELECT_DISPID"		,list);
		param.put("KEY_SELECT_ARRAYGROUP_ID", getTableSelData());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyCreateLDEVsSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ウイザードからの呼び出し処理(ForciblyFormat LDEV)
	 */
	private void makeForciblyFormat(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// This and the forcibly LDEV handlers below pass the expanded volume list under
		// KEY_SELECT_LDEV_INDEX, exactly like their ordinary counterparts.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyFormatLDEVSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyShred LDEV)
	 */
	private void makeForciblyShred(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyShredLDEVSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyBlock LDEV)
	 */
	private void makeForciblyBlock(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyBlockeadSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyRestore LDEV)
	 */
	private void makeForciblyRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyRestoreSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}

	/**
	 * ウイザードからの呼び出し処理(ForciblyVerify Check)
	 */
	private void makeForciblyVerify(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Like Verify LDEVs, the forcibly verify wizard gets both the group indexes and the volume
		// LDEV indexes of the same selection.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_PG_INDEX"		,getTableSelData()); //選択したPGを引き渡す
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyVerifyLDEVSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * ウイザードからの呼び出し処理(ForciblyForce Restore)
	 */
	private void makeForciblyForceRestore(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{
		// Forcibly Force Restore takes the expanded LDEV list of every selected group.
		Map<String, List<?>>	param  = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_LDEV_INDEX",getTableselDataLDEV());
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrForciblyForceRestoreSubWizard.class,param);
		addUpdateDisp(wizardRelated);
	}
	
	/**
	 * 選択行データ取得
	 * @return	ArrayList	選択行データ
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getTableSelData()
	{
		// Reads the selected rows of the detail table registered under COM_TABLE.
		SJctrTableDataModel	table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		List<Object>				selectedRowList = table.getSelectedRowData();

		// An empty selection is only logged, not rejected. The method returns an empty list, and
		// callers still open their wizard with it.
		if (selectedRowList.size()==0) {getLogUty().putlog("getTableSelData","not selected");}
		ArrayList selectData = new ArrayList();

		for (int i=0; i < selectedRowList.size(); i++)
		{
			// Each row is cast to SJmoPgIndex, so a selected row of any other type throws
			// ClassCastException here.
			SJmoPgIndex	pg = (SJmoPgIndex)selectedRowList.get(i);
			// New SJmoPgIndex objects carrying only FB4 and PG are built instead of passing the
			// row objects, so the returned list holds separate instances from the table's rows.
			SJmoPgIndex	wkPg = new SJmoPgIndex();
			wkPg.setFB4	(pg.getFB4());
			wkPg.setPG	(pg.getPG());
			selectData.add(wkPg);
		}
		// The order follows the table's selected-row order; getSelectionItem sorts this list, but
		// the wizard handlers do not.
		return selectData;
	}
	
	
	/**
	 * 選択行データ取得
	 * @return	ArrayList	選択行データ
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getTableselDataLDEV()
	{
		// This variant treats each selected row as an SJctrPGDetail and flattens the physical
		// locations of all selected groups into one list of LDEV indexes.
		SJctrTableDataModel	table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		List<Object>				selectedRowList = table.getSelectedRowData();
		// With nothing selected it logs and returns an empty list, which callers pass on
		// unchanged.
		if (selectedRowList.size() == 0) {getLogUty().putlog("getTableSelData","not selected");}
		ArrayList ldevSelectData = new ArrayList();
		//選択したすべてのPGを引き渡す
		for (int i=0; i < selectedRowList.size(); i++)
		{
    		// The cast requires every selected row to be an SJctrPGDetail; any other row type
    		// throws ClassCastException.
    		SJctrPGDetail	pg = (SJctrPGDetail)selectedRowList.get(i);
			// getAllPhysicalLocation returns the group's physical locations, which are filtered
			// below by isVolume.
			ArrayList	ldevList = pg.getAllPhysicalLocation();
			//各PGに所属すべてのLDEVを引き渡す
			for (int j=0; j<ldevList.size(); j++)
			{
    			SJctrPhysicalLdevDetail	ldev = (SJctrPhysicalLdevDetail)ldevList.get(j);
				// Only locations that are volumes become LDEV indexes. A group with no volume
				// locations adds nothing to the result.
				if (ldev.isVolume())
				{
				    SJmoLdevIndex	wkLdev = new SJmoLdevIndex();
				    // The index is assembled from getSLdkc, getSCu and getSLdev of the location
				    // detail.
				    wkLdev.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
				    ldevSelectData.add(wkLdev);
				}
			}

		}
		// Entries are in row order, then location order within each group, and duplicates are not
		// removed.
		return ldevSelectData;
	}
	
	
	/**
	 * 選択行データ取得
	 * @return	ArrayList	選択行データ
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getTableSelDataPg()
	{
		// Same conversion as getTableSelData with its own log tag; only the Edit CBM handler calls
		// it.
		SJctrTableDataModel	table = (SJctrTableDataModel)getDataObjectModel(COM_TABLE);
		List<Object>		selectedRowList = table.getSelectedRowData();

		// An empty selection is logged and yields an empty list rather than an error.
		if (selectedRowList.size()==0) {getLogUty().putlog("getTableSelDataPg","not selected");}
		ArrayList selectData = new ArrayList();

		{
			for (int i=0; i < selectedRowList.size(); i++)
			{
			// Rows must be SJmoPgIndex here as well, and only FB4 and PG are copied into each new
			// index.
			SJmoPgIndex	pg = (SJmoPgIndex)selectedRowList.get(i);
			SJmoPgIndex	wkPg = new SJmoPgIndex();
			wkPg.setFB4	(pg.getFB4());
			wkPg.setPG	(pg.getPG());
			selectData.add(wkPg);   
			}

		}
		return selectData;
	}

	
	
	/**************************************************************************************************************************
	 **************************************************************************************************************************
	 **************************************************************************************************************************
	 *********************************** SJctrLaunchInterface I/F
	 **************************************************************************************************************************
	 **************************************************************************************************************************
	 *************************************************************************************************************************/
	/**
	 * 選択リソースを取得する。
	 * 
	 * @return	選択リソース
	 */
	@Override
	public SJctrLaunchDispItem getSelectionItem()
	{
		// The selected groups are converted to indexes and sorted by SJmoPgIndex's natural
		// ordering, so the launch item lists them in index order regardless of how rows were
		// selected.
		ArrayList<SJmoPgIndex> PGList = getTableSelData();
		Collections.sort(PGList);
		
		// The item is created with the fixed label string and the number of selected groups; with
		// nothing selected the count is zero and no entries follow.
		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem("V5-1",PGList.size()); 

		for (int i=0; i<PGList.size(); i++)
		{
			SJmoPgIndex	pg = (SJmoPgIndex)PGList.get(i);
			// Each index is turned into display text by the LDEV utility's toArrayGroupDisplay and
			// added under the Parity Group ID heading, one entry per selected group.
			String pgID = getComUtility().getLdevUtility().toArrayGroupDisplay(pg);
			dispSelItem.addSelItem("Parity Group ID",pgID);
		}

		return dispSelItem;
	}
	
	/**
	 * Direct Launchに渡すパラメータを返す。
	 * （取得されるパラメータは、SJctrDirectLauncherのgetDisplayParam()に渡される値）
	 * @param dl	処理により更新されるDirect Launcher
	 * @return	画面に渡すパラメータMap
	 */
	@Override
	public Map<String, List<?>> getDisplayParam(SJctrDirectLauncher dl) throws SJcException
    {
		// Only direct launches targeting the Delete PGs or Edit CBM wizard are handled. For any
		// other launch class the method returns null before construct is called, so the launcher
		// gets no parameters from this screen.
		Class<?> clazz = dl.getLaunchDc();
		if (clazz != SJctrDeletePGsSubWizard.class && clazz != SJctrEditCBMSubWizard.class)
		{
			// 対応外の場合はnullを即時復帰
			return null;
		}
		
		// パラメータ生成
		construct();

		// 値の取得（PayrityGroupの指定のみなので、以下の内容とする）
		// PARITYGROUP = Collection<String / 入力された  id-pgの文字列>
		Map<String, List<?>> paramList = dl.getDisplayParam();
		// Collects the parsed indexes. It stays empty when PARITYGROUP is missing or no entry
		// passes the checks, and it is still returned under its key.
		ArrayList<Object> pgIndex = new ArrayList<Object>();
		// PARITYGROUP holds the entries the launcher received, each expected as two numbers joined
		// by a hyphen.
		List<?> pgKeys = paramList.get("PARITYGROUP");
		if (pgKeys != null)
		{
			for (Object obj : pgKeys)
			{
				// Entries that are not strings are skipped.
				if (obj instanceof String && obj != null)
				{
					// Because the split is on every hyphen, only a string with exactly one hyphen
					// gives two parts. For example, 1-3 gives FB4 1 and PG 3, while 1-3-2, or -1-3
					// with a leading minus, yields three parts and is dropped.
					String[] id = ((String)obj).split("-");
					if (id.length == 2)
					{
						SJmoPgIndex index = new SJmoPgIndex();
						// toInt is given -1 as its fallback, and the check below drops any part
						// that comes back as -1.
						index.setFB4(SJctrParityGroupUtility.toInt(id[0], -1));
						index.setPG(SJctrParityGroupUtility.toInt(id[1], -1));
						// Both parts must differ from -1 before the group is considered.
						if (index.getFB4() != -1 && index.getPG() != -1)
						{
							// Only groups that SJctrParityGroupUtility.isInternal accepts are
							// kept, so a well-formed entry can still be dropped here.
							if (SJctrParityGroupUtility.isInternal(index))
							{
								pgIndex.add(index);
							}
						}
					}
				}
			}
		}
		
		// Map型として返す
		Map<String, List<?>> ret = new HashMap<String, List<?>>();
		// The list goes under KEY_SELECT_PG_INDEX, the key the Delete PGs and Edit CBM handlers
		// use when launched from the table.
		ret.put("KEY_SELECT_PG_INDEX", pgIndex);
		return ret;
	}

	

}
