/*
 * Backs the policy edit dialog by reading the owner's Properties and the policy manager's lists
 * into UI data models, then on APPLY writing the user's choices back. The constructor registers
 * each model under a string key, and initGuidance fetches them into fields. makeDataModel fills
 * them and picks defaults, so it relies on those fields being bound first. It also sets
 * policyMngr, which executeEditPolicy later reads. State shared between the steps includes
 * mapClprData, filled in makeDataModel and read on APPLY, and udsageChgFlg, set by a selection
 * listener and read by the APPLY handler.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrEmulationTypeInfo;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrEmulationTypeManager;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * Policy編集ダイアログ
 *
 */
public class SJctrEditPolicyDC extends SJctrUvmDialogDataController {
	/* String定義（コンポーネントのガイダンス定義） */
	/** 画面ID */
	protected static final int DISP_ID = 0x0200B001;
	public static final String TITLE = "DISP_DS1_TITLE";

	/** キャリーオンボリューム(データオブジェクトモデルのキー) */
	public static final String KEY_MAPINF = "COM_MAPINF";
	/** inheritボリューム(データオブジェクトモデルのキー) */
	private static final String KEY_INHERITVOLINF = "COM_INHERITVOLINF";
	/** ベースエミュレーションタイプ(データオブジェクトモデルのキー) */
	public static final String KEY_EMUTYPEINF = "COM_EMUTYPEINF";
	/** 指定可能ディスク数(データオブジェクトモデルのキー) */
	private static final String KEY_NUMOFLDEV = "COM_NUMOFLDEV";
	/** キャッシュパーティション(データオブジェクトモデルのキー) */
	public static final String KEY_CACHEPARTINF = "COM_CACHEPARTINF";
	/** キャッシュモード情報(データオブジェクトモデルのキー) */
	public static final String KEY_CACHEMODEINF = "COM_CACHEMODEINF";
	/** インフローコントロール(データオブジェクトモデルのキー) */
	public static final String KEY_INFCTLINF = "COM_INFCTLINF";
	/** ロードバランスモード(データオブジェクトモデルのキー) */
	public static final String KEY_LBM_INF = "COM_LBM_INF";
	/** MPBLADEID指定(データオブジェクトモデルのキー) */
	private static final String KEY_MPBLADEID = "COM_MPPKG";
	/** 内部ボリューム使用(データオブジェクトモデルのキー) */
	public static final String KEY_USAGEINF = "COM_INTVOLUSAGEINF";
	/** フッター */
	public static final String KEY_FOOTER = "COM_FOOTER";
	/** はい(データオブジェクトモデルのキー) */
	public static final String KEY_YES = "COM_YES";
	/** いいえ(データオブジェクトモデルのキー) */
	public static final String KEY_NO = "COM_NO";
	/** 有効(データオブジェクトモデルのキー) */
	public static final String KEY_ENABLE = "COM_ENABLE";
	/** 無効(データオブジェクトモデルのキー) */
	public static final String KEY_DISABLE = "COM_DISABLE";



	/** Policyバージョン0 */
	public static final int POLICY_VER_0 = 0;

	/** Policyバージョン1(LBM) */
	public static final int POLICY_VER_LBM = 1;

	/** OEM種別チェック値 */
	public static final int CHK_HITACHI_JP = 0x001F000;


	/**
	 * Policy 管理クラス
	 */
	SJctrPolicyManager policyMngr = null;

	/**
	 * キャリーオンボリューム
	 */
	SJctrRadioButtonGroupDataModel carryOnVolumeDataObjectModel = null;
	/**
	 * 継承ボリューム
	 */
	SJctrRadioButtonGroupDataModel inheritVolumeDataObjectModel = null;
	/**
	 * ベースエミュレーションタイプ
	 */
	SJctrComboBoxDataModel baseEmuTypeDataObjectModel = null;
	/**
	 * 指定可能ディスク数
	 */
	SJctrTextBoxDataModel ldevNumDataObjectModel = null;
	/**
	 * Bounds for the disk-count text box, passed as text to setMin and setMax in makeDataModel, so
	 * the accepted range is 1 to 2048.
	 */
	public static int LDEV_MIN_PG = 1;
	public static int LDEV_MAX_PG = 2048;
	/**
	 * キャッシュパーティション
	 */
	SJctrComboBoxDataModel clprDataObjectModel = null;
	/**
	 * Maps each CLPR number to its name, filled once per entry in makeDataModel; executeEditPolicy
	 * looks the name up from the parsed selection, and if a number repeats, the last name put
	 * wins.
	 */
	HashMap<Short, String> mapClprData = new HashMap<Short, String>();
	/**
	 * Default CLPR selection when the property is absent; it must match the item values built with
	 * two-digit hex formatting, or nothing is matched.
	 */
	public static final String CLPR0 ="00"; /* 00fix */
	/**
	 * キャッシュモード情報
	 */
	SJctrRadioButtonGroupDataModel cacheModeInfoDataObjectModel = null;
	/**
	 * インフローコントロール
	 */
	SJctrRadioButtonGroupDataModel inflowCtrlInfoDataObjectModel = null;
	/**
	 * LBM設定
	 */
	SJctrComboBoxDataModel lbmInfoDataObjectModel = null;
	/**
	 * MPBLADEID指定
	 */
	SJctrComboBoxDataModel mpbladeIDDataObjectModel = null;
	/**
	 * 自動設定
	 */
	public short AUTO_VALUE = (short)0xFF;
	/**
	 * Compared against each MP blade's fixed-MP status; a single blade with this status keeps the
	 * Auto item in the MP blade combo box.
	 */
	private int FIXED_MP_DISABLE = 1;
	private int FIXED_MP_ENABLE = 0;
	/**
	 * 内部用ボリューム利用
	 */
	SJctrRadioButtonGroupDataModel usageInfoDataObjectModel = null;
	/**
	 * フッター
	 */
	public static final Set<SJctrFooterDataModel.Button> BGO_APPLY_CANCEL = Collections.unmodifiableSet(EnumSet.of(
			SJctrFooterDataModel.Button.APPLY,
			SJctrFooterDataModel.Button.CANCEL
			));


	/**
	 * Error code given to SJctrError when the policy manager cannot be obtained in makeDataModel.
	 */
	static final int MODEL_NODATA = 0x0001A20A;


	/**
	 * Set to true by the usage radio group's listener on any select event; the APPLY handler reads
	 * it to decide whether the top window's related displays must also be refreshed.
	 */
	private boolean udsageChgFlg = false;


	/**
	 * データオブジェクトモデルを初期化します。
	 */
	private void initDataModel(){
		/* キャリーオンボリューム */
		addDataObjectModel( KEY_MAPINF , new SJctrRadioButtonGroupDataModel() );
		/* 継承ボリューム */
		addDataObjectModel( KEY_INHERITVOLINF , new SJctrRadioButtonGroupDataModel() );
		/* ベースエミュレーションタイプ */
		addDataObjectModel( KEY_EMUTYPEINF , new SJctrComboBoxDataModel() );
		/* 指定可能ディスク数 */
		addDataObjectModel( KEY_NUMOFLDEV , new SJctrTextBoxDataModel() );
		/* キャッシュパーティション */
		addDataObjectModel( KEY_CACHEPARTINF , new SJctrComboBoxDataModel() );
		/* キャッシュモード */
		addDataObjectModel( KEY_CACHEMODEINF , new SJctrRadioButtonGroupDataModel() );
		/* インフローコントロール */
		addDataObjectModel( KEY_INFCTLINF , new SJctrRadioButtonGroupDataModel() );
		/* ロードバランスモード */
		addDataObjectModel( KEY_LBM_INF , new SJctrComboBoxDataModel() );
		/* MPBLADEID指定 */
		addDataObjectModel( KEY_MPBLADEID , new SJctrComboBoxDataModel() );
		/* 内部ボリューム使用 */
		addDataObjectModel( KEY_USAGEINF , new SJctrRadioButtonGroupDataModel() );
		/* フッター */
		addDataObjectModel( KEY_FOOTER , new SJctrFooterDataModel(BGO_APPLY_CANCEL) );
	}

	/**
	 * Policy編集ダイアログデータ制御クラス
	 * @throws SJcException
	 */
	public SJctrEditPolicyDC() throws SJcException {
		//セッションを取得、データオブジェクトモデルを設定、マネージャを設定します。
		super( DISP_ID );

		//データオブジェクトモデルを作成
		initDataModel();
		//マネージャを設定
		initManager();
		//Messageリスナを設定
		initListener();
	}

	/**
	 * 各データオブジェクトモデルを取得します。
	 */
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		// The super call runs first, then each model is fetched by the same key used in
		// initDataModel; each cast must match the type registered there or a ClassCastException
		// follows.
		super.initGuidance(util);

		/* キャリーオンボリューム */
		carryOnVolumeDataObjectModel = (SJctrRadioButtonGroupDataModel) getDataObjectModel( KEY_MAPINF );
		/* 継承ボリューム */
		inheritVolumeDataObjectModel = (SJctrRadioButtonGroupDataModel) getDataObjectModel( KEY_INHERITVOLINF );
		/* ベースエミュレーションタイプ */
		baseEmuTypeDataObjectModel = (SJctrComboBoxDataModel) getDataObjectModel( KEY_EMUTYPEINF );
		/* 指定可能ディスク数 */
		ldevNumDataObjectModel = (SJctrTextBoxDataModel) getDataObjectModel( KEY_NUMOFLDEV );
		/* キャッシュパーティション */
		clprDataObjectModel = (SJctrComboBoxDataModel) getDataObjectModel( KEY_CACHEPARTINF );
		/* キャッシュモード */
		cacheModeInfoDataObjectModel = (SJctrRadioButtonGroupDataModel) getDataObjectModel( KEY_CACHEMODEINF );
		/* インフローコントロール */
		inflowCtrlInfoDataObjectModel = (SJctrRadioButtonGroupDataModel) getDataObjectModel( KEY_INFCTLINF );
		/* ロードバランスモード */
		lbmInfoDataObjectModel = (SJctrComboBoxDataModel) getDataObjectModel( KEY_LBM_INF );
		/* MPBLADEID指定 */
		mpbladeIDDataObjectModel = (SJctrComboBoxDataModel) getDataObjectModel( KEY_MPBLADEID );
		/* 内部ボリューム使用 */
		usageInfoDataObjectModel = (SJctrRadioButtonGroupDataModel) getDataObjectModel( KEY_USAGEINF );
	}

	/**
	 * 画面のデータモデルを作成します。
	 */
	@Override
	public void makeDataModel(){
		super.makeDataModel();
		boolean result = true;
		SJctrComUtility comUtil = getComUtility();
		SJctrExdPolicyUser policyUser = new SJctrExdPolicyUser(getOwner());
		Properties properties = getOwner().getProperty();
		// The manager comes from those registered in initManager; a null result stops the method
		// with the exception built below.
		this.policyMngr = getManager(SJctrPolicyManager.class);

		/* Policy情報取得 */
		if(this.policyMngr == null){
			// Without the manager there are no emulation, CLPR or MP blade lists to show, so the
			// dialog fails here instead of opening half-filled.
			SJctrError err = new SJctrError(
					(short) 6 ,
					22 ,
					MODEL_NODATA);

			SJcException exp = err.createException();
			throw exp;
		}

		/* キャリーオンボリューム */
		carryOnVolumeDataObjectModel.add(KEY_YES);
		carryOnVolumeDataObjectModel.add(KEY_NO);
		// Yes is the default; only a present property that Boolean.valueOf reads as false switches
		// to No, so "TRUE" or an absent value gives Yes, while "abc" gives No.
		String carryOnSelect = KEY_YES;
		String carryOnItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_CARRYON.toString());
		if( carryOnItem != null && !Boolean.valueOf(carryOnItem).booleanValue()) {
			carryOnSelect = KEY_NO;
		}
		carryOnVolumeDataObjectModel.setSelect(carryOnSelect);

		/* 継承ボリューム */
		inheritVolumeDataObjectModel.add(KEY_YES);
		inheritVolumeDataObjectModel.add(KEY_NO);
		// Same rule as carry-on: absent or true-like means Yes, any other present text means No.
		String inheritSelect = KEY_YES;
		String inheritItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_INHERIT.toString());
		if( inheritItem != null && !Boolean.valueOf(inheritItem).booleanValue()) {
			inheritSelect = KEY_NO;
		}
		inheritVolumeDataObjectModel.setSelect(inheritSelect);

		/* ベースエミュレーションタイプ */
		List<SJctrEmulationTypeInfo> emuTypeInfoList = this.policyMngr.getEmulationTypeList();
		for(SJctrEmulationTypeInfo emuTypeInfo : emuTypeInfoList){
			// Each emulation type becomes an item whose value is its id in four-digit hex and
			// whose label is its name; executeEditPolicy parses that value back in base 16.
			int emuTypeId = emuTypeInfo.getEmulationId();
			String emuTypeName = emuTypeInfo.getEmulationName();
			String value = SJctrComUtility.toHexString(emuTypeId, 4, true);
			String guiText = emuTypeName;
			baseEmuTypeDataObjectModel.addItem(value, guiText);
		}

		/* 選択項目設定 */
		String emuTypeSelect = SJctrComUtility.toHexString(0x0271, 4, true);
		if(!isHM())
		{
			String emuNameItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_EMULATIONTYPE_NAME.toString());
			if(emuNameItem != null)
			{
				// The stored name is resolved to an id through the manager; an unknown name
				// returns null and leaves the default selected.
				SJctrEmulationTypeInfo item_emu = this.policyMngr.getEmulationTypeInfo(emuNameItem);
				if(item_emu != null){
					emuTypeSelect = SJctrComUtility.toHexString(item_emu.getEmulationId(), 4, true);
				}
			}
		}
		baseEmuTypeDataObjectModel.setSelection(emuTypeSelect);

		/* 指定可能ディスク数 */
		ldevNumDataObjectModel.setMin(Integer.toString(LDEV_MIN_PG));
		ldevNumDataObjectModel.setMax(Integer.toString(LDEV_MAX_PG));
		// An absent property leaves the text box empty rather than filled with the minimum.
		String defaultNum = "";
		String ldevNumItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_LDEVNUM.toString());
		if( ldevNumItem != null ) {
			defaultNum = ldevNumItem;
		}
		ldevNumDataObjectModel.setValue(defaultNum);

		/* キャッシュパーティション */
		SJctrLdevUtility ldevUtil = comUtil.getLdevUtility();
		List<SJmoClprInfo> modelClprInfoList = this.policyMngr.getClprInfoList();
		// Each CLPR adds both a map entry (number to name) and a combo item (two-digit hex value
		// and display text from SJctrLdevUtility).
		for(Object modelClpr : modelClprInfoList){
			SJmoClprInfo clprInfo = (SJmoClprInfo)modelClpr;

			mapClprData.put( clprInfo.getSClpr() , clprInfo.getStrClprName());

			String value = SJctrComUtility.toHexString( clprInfo.getSClpr() , 2 , true);
			String guiText = ldevUtil.toClprDisplay(clprInfo);
			clprDataObjectModel.addItem(value, guiText);

		}

		/* 選択項目設定 */
		String clprSelect = CLPR0;
		// The stored property is used verbatim as the selection, so it has to be in the same hex
		// form as the item values.
		String clprItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_CLPR_NUMBER.toString());
		if( clprItem != null ) {
			clprSelect = clprItem;
		}
		clprDataObjectModel.setSelection(clprSelect);

		/* キャッシュモード */
		cacheModeInfoDataObjectModel.add(KEY_ENABLE);
		cacheModeInfoDataObjectModel.add(KEY_DISABLE);
		// Disable is the default. A stored value picks Enable only if it reads as true. With no
		// stored value, Enable is chosen only when the data-change table's OEM check passes for
		// CHK_HITACHI_JP.
		String cacheSelect = KEY_DISABLE;
		String cacheItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_CACHEMODE.toString());
		if( cacheItem != null ) {
			/* 編集によって設定された場合 */
			if(Boolean.valueOf(cacheItem).booleanValue()) {
				cacheSelect = KEY_ENABLE;
			}
		} else {
			SJmoDataChange dataChange = getComUtility().getDataChangeTable();
			if(dataChange.isOemType(CHK_HITACHI_JP)) {
				/* 新規作成の場合で該当OEM向けの場合のみEnable */
				cacheSelect = KEY_ENABLE;
			}
		}
		cacheModeInfoDataObjectModel.setSelect(cacheSelect);

		/* インフローコントロール */
		inflowCtrlInfoDataObjectModel.add(KEY_ENABLE);
		inflowCtrlInfoDataObjectModel.add(KEY_DISABLE);
		// Enable only when the property is present and reads as true; otherwise Disable.
		String inflowSelect = KEY_DISABLE;
		String inflowItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_INFLOWCTRL.toString());
		if( inflowItem != null && Boolean.valueOf(inflowItem).booleanValue()) {
			inflowSelect = KEY_ENABLE;
		}
		inflowCtrlInfoDataObjectModel.setSelect(inflowSelect);

		/* ロードバランスモード */
		lbmInfoDataObjectModel.addItem(Short.toString((short) 0), comUtil.getGuidance("UVM", "LBM_NORMAL"));
		lbmInfoDataObjectModel.addItem(Short.toString((short) 1), comUtil.getGuidance("UVM", "LBM_EXTENDED"));
		lbmInfoDataObjectModel.addItem(Short.toString((short) 2), comUtil.getGuidance("DISABLE"));
		String lbmItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_LBM.toString());
		// "0" is the default; a stored value is used verbatim and must be one of the three item
		// values.
		if( lbmItem == null ) {
			lbmInfoDataObjectModel.setSelection(Short.toString((short) 0));
		}else{
			lbmInfoDataObjectModel.setSelection(lbmItem);
		}
		/* MPBLADEID指定 */
		boolean autoMp = false;
		List<SJmoAllDKCInfo> allDkcInfoList = this.policyMngr.getAllDkcInfoList();
		// The Auto item is added first, with AUTO_VALUE in decimal form, so it sits at index 0
		// whenever it survives the check below.
		String autoName = SJctrComUtility.toDecString(AUTO_VALUE);
		String autoLabel = comUtil.getGuidance("AUTO");
		mpbladeIDDataObjectModel.addItem(autoName, autoLabel);
		// Every MP blade of every DKC in every DKC list is added in order; autoMp becomes true as
		// soon as any blade reports FIXED_MP_DISABLE.
		for(SJmoAllDKCInfo allDkcInfo : allDkcInfoList){
			ArrayList<SJmoDKCInfo> dkcInfos = allDkcInfo.getDKCInfo();
			for(SJmoDKCInfo dkcInfo : dkcInfos){
				ArrayList<SJmoMPBladeInfo> mpBladeInfos = dkcInfo.getMPBladeInfo();
				for(SJmoMPBladeInfo mpBladeInfo : mpBladeInfos){
					if(mpBladeInfo.getFixedMpStat() == FIXED_MP_DISABLE){
						autoMp = true;
					}
					String name = SJctrComUtility.toDecString(mpBladeInfo.getMpBladeId());
					String label = SJctrOwnerShipUtility.toMpBladeIdDisplay(comUtil, mpBladeInfo.getMpBladeId());
					mpbladeIDDataObjectModel.addItem(name, label);
				}
			}
		}
		/* 固定MP無効のMPブレードがない場合は自動設定を除く */
		if(!autoMp){
			mpbladeIDDataObjectModel.removeItem(SJctrComUtility.toDecString(AUTO_VALUE));
		}
		String mpbladeItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_MPBLADE.toString());
		// An absent property, or a value setSelection reports as unmatched, falls back to index 0,
		// which is Auto when kept, else the first blade.
		if( mpbladeItem == null ) {
			mpbladeIDDataObjectModel.setSelectedIndex(0);
		}else{
			if(!mpbladeIDDataObjectModel.setSelection(mpbladeItem)){
				mpbladeIDDataObjectModel.setSelectedIndex(0);
			}
		}

		/* 内部ボリューム使用 */
		usageInfoDataObjectModel.add(KEY_ENABLE);
		usageInfoDataObjectModel.add(KEY_DISABLE);
		String usageSelect = KEY_DISABLE;
		String usageItem = properties.getProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_INTERNALUSAGE.toString());
		if( usageItem != null && Boolean.valueOf(usageItem).booleanValue()) {
			usageSelect = KEY_ENABLE;
		}

		// The usage option is shown unless the check below hides it.
		boolean visible = true;
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
		SJctrStartSVP startSvp = new SJctrStartSVP();
		startSvp.setContainer(authorizeContainer);
		// The option is hidden only when the SVP resource is not enabled for this user and the OEM
		// check with 0xF000 also fails.
		if(!startSvp.isEnableResource()) {
			/* 権限がなく、かつ対象OEM種別でない場合は非表示かつ無効に固定する */
			SJmoDataChange dataChange = getComUtility().getDataChangeTable();
			if(!dataChange.isOemType(0xF000)) {
				visible = false;
				usageSelect = KEY_DISABLE;
				// The forced false is written back into the owner's properties, so the stored
				// value agrees with the Disable selection shown.
				properties.setProperty(SJctrExdPolicyData.EXD_POLICY_ITEM.EXD_INTERNALUSAGE.toString(), Boolean.toString(false));
			}
		}
		usageInfoDataObjectModel.setSelect(usageSelect);
		usageInfoDataObjectModel.setVisible(visible);
		// Any select event on the usage group marks it as changed; the flag stays true for the
		// rest of the dialog's life in this code.
		usageInfoDataObjectModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()) {
					udsageChgFlg = true;
				}
			}
		});

	}

	/**
	 * マネージャを初期化します。
	 */
	private void initManager(){
		// Registering both managers here is what lets makeDataModel find SJctrPolicyManager
		// through getManager.
		addManager( SJctrEmulationTypeManager.class );
		addManager( SJctrPolicyManager.class );
	}

	/**
	 * Messageリスナを初期化します。
	 */
	private void initListener(){
		// APPLY イベントを設定
		addMessageEventListener(
				SJctrWizardDataController.WIZ_MSG.APPLY ,
				new SJctrMessageEventListener()
				{
					@Override
					public void doMessageAction( SJctrMessageEvent event ,
							SJctrDataObjectModel<?> dstModel ){

						// The policy is saved first; the log line and display refresh follow only
						// if executeEditPolicy returns without throwing.
						executeEditPolicy();
						logUty.putlog(
								SJctrEditPolicyDC.class.getSimpleName(),
								"EDIT_POLICY_MSG.APPLY");

						// 更新
						SJctrUserController uc = getOwner();
						// Related displays from the top window's update are queued only when the
						// internal-usage selection changed during this dialog.
						if(udsageChgFlg) {
							List<SJctrRelatedDispDataObject> relateDispList = getTopWindow().update();
							for(SJctrRelatedDispDataObject relateDisp : relateDispList){
								// 関連更新リストに追加
								addUpdateDisp(relateDisp);
							}
						}
						// This dialog's own related-display entry is removed from the owner by its
						// id and queued for update; CANCEL does the same.
						SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
						// 関連更新リストに追加
						addUpdateDisp(relateDisp);

					}

				}
				);

		// CANCEL イベントを設定
		addMessageEventListener(
				SJctrWizardDataController.WIZ_MSG.CANCEL ,
				new SJctrMessageEventListener()
				{
					@Override
					public void doMessageAction( SJctrMessageEvent event ,
							SJctrDataObjectModel<?> dstModel ){

						logUty.putlog(
								SJctrEditPolicyDC.class.getSimpleName(),
								"EDIT_POLICY_MSG.CANCEL");
						// 更新
						SJctrUserController uc = getOwner();
						// Same cleanup as APPLY, without saving, so callers refresh whether or not
						// the policy changed.
						SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
						// 関連更新リストに追加
						addUpdateDisp(relateDisp);
					}

				}
				);
	}

	/**
	 * 画面から取得した情報を元にExpertDPの値を更新します
	 */
	private void executeEditPolicy(){
		boolean result = true;
		SJctrExdPolicyUser policyUser = new SJctrExdPolicyUser(getOwner());
		// Every field is set from the current selections, none from defaults, so all models must
		// hold a selection when APPLY fires.
		SJctrExdPolicyData policyData = new SJctrExdPolicyData(getOwner());

		/* キャリーオン */
		boolean carryOn = false;
		carryOn = carryOnVolumeDataObjectModel.getSelect().equals(KEY_YES);
		policyData.setCarryOn(carryOn);

		/* 継承ボリューム */
		boolean inherit = false;
		inherit = inheritVolumeDataObjectModel.getSelect().equals(KEY_YES);
		policyData.setInherit(inherit);

		/* ベースエミュレーションタイプ */
		int emuTypeId = Integer.valueOf(baseEmuTypeDataObjectModel.getSelection(), 16);
		String emuTypeName = this.policyMngr.getEmulationTypeName(emuTypeId);
		policyData.setBaseEmulation(emuTypeId, emuTypeName);

		/* 指定可能ディスク数 */
		String num = ldevNumDataObjectModel.getValue();
		policyData.setLdevNum(num);

		/* キャッシュパーティション */
		short clpr = Short.valueOf(clprDataObjectModel.getSelection() , 16).shortValue();
		String clprName = mapClprData.get(clpr);
		policyData.setClpr(clpr , clprName);

		/* キャッシュモード */
		boolean cacheMode = false;
		cacheMode = cacheModeInfoDataObjectModel.getSelect().equals(KEY_ENABLE);
		policyData.setCacheMode(cacheMode);

		/* インフローコントロール */
		boolean inflowCtrl = false;
		inflowCtrl = inflowCtrlInfoDataObjectModel.getSelect().equals(KEY_ENABLE);
		policyData.setInflowCtrl(inflowCtrl);

		/* ロードバランスモード */
		short lbm = (short)Short.valueOf(lbmInfoDataObjectModel.getSelection()).shortValue();
		policyData.setLoadBalanceMode(lbm);
		/* MPBLADEID指定 */
		short mpBladeId = (short)Short.valueOf(mpbladeIDDataObjectModel.getSelection()).shortValue();
		policyData.setMpBladeId(mpBladeId);

		/* 内部ボリューム使用 */
		boolean internalUsage = false;
		boolean visible = false;
		internalUsage = usageInfoDataObjectModel.getSelect().equals(KEY_ENABLE);
		// Visibility is passed along with the choice, so a hidden option is saved together with
		// its forced Disable.
		visible  = usageInfoDataObjectModel.isVisible(KEY_USAGEINF);
		policyData.setInternalUsage(internalUsage , visible);


		// The filled data is attached to the user object before setPolicy, which works from it to
		// update the configuration.
		policyUser.setExdPolicyData(policyData);


		// SVP-構成情報情報(Expert DP)
		policyUser.setPolicy();

	}

}
