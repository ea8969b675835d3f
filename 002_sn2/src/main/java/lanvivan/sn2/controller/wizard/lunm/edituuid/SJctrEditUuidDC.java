/*
 * Drives a wizard that assigns new UUIDs to the LUs picked on a parent screen. It checks that
 * selection against freshly fetched configuration and builds the confirmation data from it.
 * getModelDirect requests port, LUN, host group, iSCSI target, port attribute, LDEV, LUSE, UUID,
 * nickname and resource group data, and the check methods read these back through getCache under
 * the same kind classes. checkStartData validates the cached SJctrEditUuidSelectData, and
 * checkConstructData rechecks every selected LU, records the host mode of the first one and
 * pre-fills the fixed-text box. checkEndData then turns the text box values into UUIDs on cloned
 * records and caches them as SJctrEditUuidData. The fields uuidDataModel, mOpenVms and mByHostMode
 * carry state from checkConstructData to checkEndData, so checkEndData needs checkConstructData to
 * have run first.
 */
package lanvivan.sn2.controller.wizard.lunm.edituuid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * DISP_DI76S:UUID編集ウィザードのデータコントローラクラスです。
 *
 */
public class SJctrEditUuidDC extends SJctrWizardDataController {

	/** 表示ＩＤ */
	private static final int DISP_ID 		= 0x01100761;
	/** UUIDパラメータ用キー */
	private static final String KEY_UUIDINF	= "COM_UUIDINF";
	/** OpenVMS使用チェック有無パラメータ用キー */
	private static final String KEY_OPENVMS	= "COM_OPENVMS";
	/** ダイアログタイトルメッセージcode */
	public static final String TITLE		= "DISP_DI76S_TITLE";

	/** UUID編集データモデル */
	SJctrUuidDataModel uuidDataModel = null;
	
	/** OpenVMS使用チェック有無 */
	boolean mOpenVms = false;
	
	/** ホストモード */
	byte mByHostMode = -1;

	/** OpenVMSホストモード */
	public static final byte HOST_MODE_OPENVMS = 0x05;

	/** UUID最小値OpenVMS使用ON時 */
	public static final int	UUID_MIN_OPENVMS	= 1;
	
	/** UUID最大値OpenVMS使用ON時 */
	public static final int	UUID_MAX_OPENVMS	= 0x7FFF;
	
	/** キーテーブル */
	public static final String KEY_TABLE = "COM_TABLE";
	
	/** UUID未選択エラー */
	public static int EDITUUID_ERR1 = 0x0001A1F9;
	/** LU情報は存在しない（排除済み） */
	public static int EDITUUID_ERR2 = 0x0001A005;
	/** LUは存在しない（排除済み) */
	public static int EDITUUID_ERR3 = 0x0001A00F;
	/** LDEV情報は存在しない（排除済み） */
	public static int EDITUUID_ERR4 = 0x0001A017;
	/** テキストボックスエラー */
	public static int EDITUUID_ERR5 = 0x00019A7C;
	/** 連番エラー */
	public static int EDITUUID_ERR6 = 0x00019A7D;
	/** テーブルにRSGが間に存在しない */
	public static int EDITUUID_ERR7	= 0x0001A1FA;
	/** 抽出不能LDEVエラー  */
	public static int EDITUUID_ERR8 = 0x00019B52;
	/** システムRSG上のLDEVを選択しているエラー */
	public static int EDITUUID_ERR_SysRSG_LDEV = 0x0003216D;
	/** プロトコルチェックエラー */
	public static int EDITUUID_ERR_PORT_ATTR = 0x00019A3B;
	/** UUID連番Over（64文字超エラー） */
	public static int EDITUUID_ERR_UUID_LEN_OVER = 0x00032184;
	
	/** 連番初期値の先頭文字 */
	private static final String INITAIL_STRAT_NUM	= "1";
	/** 連番初期値の桁埋め文字 */
	private static final String INITAIL_DIGIT_NUM	= "0";


	/**
	 * コンストラクタです。
	 */
	public SJctrEditUuidDC() throws SJcException {
		// Hands DISP_ID to the wizard base class before initDataModel registers this screen's own
		// data models on it.
		super(DISP_ID);
		
		initDataModel();
	}

	@Override
	public String getDispName() {
		// The title text is looked up among the LUNM guidance resources under the TITLE message
		// code.
		return getComUtility().getGuidance("LUNM", TITLE);
	}

	/**
	 * データモデル初期化
	 */
	private void initDataModel(){
		// Registers the UUID input model under KEY_UUIDINF; checkConstructData and checkEndData
		// later pull the fixed-text and start-number boxes out of it by the keys COM_FIXCHARA and
		// COM_STARTATNUM.
		addDataObjectModel(KEY_UUIDINF,     new SJctrUuidDataModel());
		// The footer is registered as COM_FOOTER, which is the key makeDataModel uses to reach the
		// Finish button.
		addDataObjectModel("COM_FOOTER",    new SJctrFooterDataModel());
	}

	@Override
	public void makeDataModel() {
		// The base models are built first so that the footer's buttons exist before the Finish
		// button is adjusted below.
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);	//[終了]の変更チェック不可設定

	}

	/**
	 * Adds the OpenVMS flag to the manage data once the base class has built the object models.
	 */
	@Override
	protected void makeDataObjectModel( Collection<String> keyList ) throws SJcException {
		super.makeDataObjectModel(keyList);

		SJctrDataObject manage = getManageData();

		// Publishes whatever mOpenVms holds at this moment under KEY_OPENVMS; it is false until
		// checkConstructData derives it from the first selected LU's host mode.
		manage.setData(KEY_OPENVMS, mOpenVms);

	}

	/**
	 * Either returns true or throws; it never returns false, so a caller sees any unusable
	 * selection as an exception.
	 */
	@Override
	public boolean checkStartData() {
		// The selection arrives from the parent screen through the cache keyed by
		// SJctrEditUuidSelectData. Every failed check below raises the same EDITUUID_ERR1
		// exception, so a missing, empty or wrongly typed selection all look alike to the user.
		List<?> dat = getCache(SJctrEditUuidSelectData.class);
		
		
		if(dat == null){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(dat.size()== 0){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		Object selectObj = null;
		selectObj = dat.get(0);
		// Only the first cached element is inspected, and no other method in this class reads past
		// element 0 either.
		if (!(selectObj instanceof SJctrEditUuidSelectData)) {
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		
		SJctrEditUuidSelectData selectData = null;
		selectData = (SJctrEditUuidSelectData)selectObj;
		List<SJmoPortLunInfo> portLunInfoList = selectData.getPortLunInfoList();
		
		if(portLunInfoList == null){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		if(portLunInfoList.size() == 0){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only the first port's LUN list is checked for emptiness; checkConstructData depends on
		// this when it reads element 0 of that list as firstLunDetail.
		SJmoPortLunInfo portLunInfo = portLunInfoList.get(0);
		List<SJmoPortLunDetail> portLuDetailList = portLunInfo.getAlPortLun();
		if(portLuDetailList.size() == 0){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR1 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		return true;
	}

	/**
	 * Rechecks the selected LUs against the configuration fetched for this wizard, throws once
	 * with every problem collected, and otherwise sets the host-mode fields and the initial text
	 * box values.
	 */
	@Override
	public boolean checkConstructData() {
		// result turns false on a per-LU error, but the loops keep running, so every failing LU is
		// gathered into errList before a single exception is thrown at the end.
		boolean result = true;
		
		SJctrDataController parentDC = this.getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);
		
		// The parent table's selected rows only size errList here; the table itself is handed to
		// the error dialog together with errList.
		List<Object> selectedRowList = parentTbl.getSelectedRowData();
		
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectedRowList.size());

		List<?> dat = getCache(SJctrEditUuidSelectData.class);
		// Taking element 0 without any checks relies on checkStartData having already rejected a
		// missing or empty selection.
		SJctrEditUuidSelectData selectData = (SJctrEditUuidSelectData)dat.get(0);
		List<SJmoPortLunInfo> selectPortLunInfoList = selectData.getPortLunInfoList();	// 概要画面で保持したPort-LU情報		
		
		// These cached lists are raw and unsorted. Each one is sorted in place before binarySearch
		// is used on it, and a negative search result means the entry is absent from the current
		// configuration.
		List modelPortLunInfoList      		= getCache(SJmoGetPortLunInfo.class);  			// ウィザード起動時の構成情報
		List modelLdevDetailList	   		= getCache(SJmoGetLdevDetail.class);   			// ウィザード起動時の構成情報	
		List modelPortHgInfoList			= getCache(SJmoGetPortHostGroupInfo.class);		
		List modelPortItInfoList			= getCache(SJmoGetPortIscsiTargetInfo.class);	
		List modelPortAttrInfoList 			= getCache(SJmoGetPortAttributeInfo.class);
		List modelLdevUuidInfoList			= getCache(SJmoGetLdevUuidInfo.class);			
		List rsgDetailList					= getCache(SJmoGetRSGgetAllRsgs.class);			

		
		// rsgUtil cannot be built without the resource group data, so the wizard stops with
		// EDITUUID_ERR7 before any LU is examined.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR7 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));

		
		String firstFixCharaValue = "";
		String fixCharaValue = "";
		String startNumValue = "";
		
		// The first selected port-LU pair alone decides the port kind, the host mode and the
		// initial existence checks; the other entries are only checked in the per-LU loops further
		// down.
		SJmoPortLunInfo firstPortLunInfo = selectPortLunInfoList.get(0);
		SJmoPortLunDetail firstLunDetail = (SJmoPortLunDetail) firstPortLunInfo.getAlPortLun().get(0);
		

		
		// 上記ドメインオブジェクト群中は未ソートのため
		Collections.sort(modelPortAttrInfoList);
		
		
		// The selected SJmoPortLunInfo is used directly as the search key against the port
		// attribute entries, which is why the list had to be sorted just above.
		int portAttrIndex = Collections.binarySearch(modelPortAttrInfoList, firstPortLunInfo); 

		if(portAttrIndex < 0){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR2 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo) modelPortAttrInfoList.get(portAttrIndex);
		
		// Port kinds 5 and 6 are rejected with EDITUUID_ERR_PORT_ATTR before any host-mode lookup,
		// so neither mOpenVms nor mByHostMode is touched for them.
		byte portKind = seletcPortAttr.getByPortKind();
		
		/*
		   * PORT種別が5::NAS(File)もしくは6::NAS(ALL)の場合、エラーとする。
		 */
		if (portKind==5 || portKind==06) {
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR_PORT_ATTR );
			SJcException exp = err.createException();
			throw exp;			
		}

		
		// 上記ドメインオブジェクト群中は未ソートのため
		Collections.sort(modelPortHgInfoList);
		
		int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, firstPortLunInfo); 
		
		// 上記ドメインオブジェクト群中は未ソートのため
		Collections.sort(modelPortItInfoList);
			
		int portItInfoIndex = Collections.binarySearch(modelPortItInfoList, firstPortLunInfo); 
		
		
		// The port must be found in either the host group list or the iSCSI target list; if both
		// searches miss, the LU is treated as gone with EDITUUID_ERR2.
		if(portHgInfoIndex < 0 && portItInfoIndex < 0) {
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR2 );
			SJcException exp = err.createException();
			throw exp;
		}

		
check:  {
			// Host groups take precedence, and the iSCSI target list is consulted only when the
			// port is absent from the host group list. The first match on firstLunDetail's host
			// group number sets mOpenVms, true only for HOST_MODE_OPENVMS, and also sets
			// mByHostMode; if nothing matches, both fields keep their previous values.
			if (portHgInfoIndex >= 0) {
		   		SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)modelPortHgInfoList.get(portHgInfoIndex);
				ArrayList<SJmoHostGroupInfo> modelHostGroupInfoList = modelPortHgInfo.getAlPortHostGroup();
				for(SJmoHostGroupInfo modelHostGroupInfo : modelHostGroupInfoList){
					if (modelHostGroupInfo.getSHostGroup() == firstLunDetail.getSHostGroup()){
						if(modelHostGroupInfo.getByHostMode() ==  HOST_MODE_OPENVMS ){
							mOpenVms = true;
						}
						else{
							mOpenVms = false;
						}
						mByHostMode = modelHostGroupInfo.getByHostMode();
						break check;
					}
				}
			} else if (portItInfoIndex >= 0) {
		   		SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo)modelPortItInfoList.get(portItInfoIndex);
				ArrayList<SJmoIscsiTargetInfo> modelIscsiTargetInfoList = modelPortItInfo.getAlPortIscsiTarget();
				for(SJmoIscsiTargetInfo modelIscsiTargetInfo : modelIscsiTargetInfoList){
					if (modelIscsiTargetInfo.getSIscsiTarget() == firstLunDetail.getSHostGroup()){
						if(modelIscsiTargetInfo.getIHostMode() ==  HOST_MODE_OPENVMS ){
							mOpenVms = true;
						}
						else{
							mOpenVms = false;
						}
						// The iSCSI host mode is an int and is narrowed to a byte to fit
						// mByHostMode, which checkEndData copies into the confirmation data.
						mByHostMode = (byte) modelIscsiTargetInfo.getIHostMode();
						break check;
					}
				}				
			}
		}


		// 上記ドメインオブジェクト群中は未ソートのため
		Collections.sort(modelPortLunInfoList);
		// This sort also leaves modelPortLunInfoList ordered for every later binary search on it
		// in this method.
		int portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, firstPortLunInfo); 
		
		if ( portLunInfoIndex < 0 ){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR2 );
			SJcException exp = err.createException();
			throw exp;
		}

		// ドメインオブジェクト群にLDEVあるかチェック
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// The LDEV key is built from the first LU's LDKC, CU and LDEV numbers and is looked up in
		// both the LDEV detail list and the UUID list; a miss in either gives EDITUUID_ERR4.
		ldevIndex.setLdevIndex(firstLunDetail.getSLDKC(), firstLunDetail.getSCU(), firstLunDetail.getSLDEV());
		
		// 上記ドメインオブジェクト群中は未ソートのため
		Collections.sort(modelLdevDetailList);
		int ldevDetailIndex = Collections.binarySearch(modelLdevDetailList, ldevIndex); 
		if ( ldevDetailIndex < 0 ){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR4 );
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) modelLdevDetailList.get(ldevDetailIndex);
		
		Collections.sort(modelLdevUuidInfoList);
		int devIndex = Collections.binarySearch(modelLdevUuidInfoList, ldevIndex);
		if(devIndex < 0){
			SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR4 );
			SJcException exp = err.createException();
			throw exp;
		}
		// 概要画面で取得してきたLUと現在のLUを比較
		ldevIndex = new SJmoLdevIndex();
		for(SJmoPortLunInfo selectPortLunInfo : selectPortLunInfoList){
			
			// A port that has vanished since the summary screen fails every one of its selected
			// LUs with EDITUUID_ERR2, and the resource group checks are skipped for them.
			portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, selectPortLunInfo);
			if(portLunInfoIndex < 0){
				List<SJmoPortLunDetail> selectLunDetailList = selectPortLunInfo.getAlPortLun();
				for(SJmoPortLunDetail selectLunDetail : selectLunDetailList){
					SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(selectPortLunInfo, selectLunDetail);
					SJctrError err = new SJctrError(10, 22, EDITUUID_ERR2 );
					SJctrErrorColumnData errData = new SJctrErrorColumnData(tblKey, err);
					errList.add(errData);
				}
				result = false;
				continue;
			}
			
			List<SJmoPortLunDetail> selectLunDetailList = selectPortLunInfo.getAlPortLun();
			for(SJmoPortLunDetail selectLunDetail : selectLunDetailList){
				// The single ldevIndex object created above is reset for each LU here instead of
				// being allocated anew.
				ldevIndex.setLdevIndex(selectLunDetail.getSLDKC(), selectLunDetail.getSCU(), selectLunDetail.getSLDEV());
				
				/*
				 * Resource Group チェック
				 */
				int rsgId = rsgUtil.getRsgId(ldevIndex);
				// chkResourceGroup decides whether the LDEV's resource group can be handled. A
				// false result records EDITUUID_ERR8 and skips the system resource group check for
				// that LU.
				boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);

				
				if(!rsgFlg) {
					SJctrLogUty.info(getClass().getSimpleName(), "checkConstructData", "Extract Impossible Ldev RSG ID = " + rsgId);
					SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(selectPortLunInfo, selectLunDetail);
					result = false;
					SJctrError err = new SJctrError(10, 22, EDITUUID_ERR8);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(tblKey, err);
					errList.add(errData);
					continue;
				}
				
				/*
				 * システムRSG上のLDEVを選択しているかチェック
				 */
				boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
				// An LDEV that rsgUtil places in a system resource group is recorded with
				// EDITUUID_ERR_SysRSG_LDEV, and the loop moves on to the next LU.
				if (sysRsgFlg) {
					// エラー
					SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(selectPortLunInfo, selectLunDetail);
					result = false;
					SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR_SysRSG_LDEV );
					SJctrErrorColumnData errData = new SJctrErrorColumnData(tblKey, err);
					errList.add(errData);
				}
			}
		}
		// This pass runs only when the first pass found every port, so the binarySearch inside
		// always returns a non-negative index.
		if(result == true){
			for(SJmoPortLunInfo selectPortLunInfo : selectPortLunInfoList){
				List<SJmoPortLunDetail> selectLunDetailList = selectPortLunInfo.getAlPortLun();
				for(SJmoPortLunDetail selectLunDetail : selectLunDetailList){
					portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, selectPortLunInfo);
					SJmoPortLunInfo modelPortLunInfo = (SJmoPortLunInfo) modelPortLunInfoList.get(portLunInfoIndex);
					// Fetches the current LUNs of the selected LU's host group on that port. An
					// empty result gives EDITUUID_ERR2, and a LUN number that is not among them
					// gives EDITUUID_ERR3.
					ArrayList<SJmoPortLunDetail> modelLunDetailList = modelPortLunInfo.getAlHostGroupLun(selectLunDetail.getSHostGroup());
					if (modelLunDetailList.size() == 0) {
						SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(selectPortLunInfo, selectLunDetail);
						SJctrError err = new SJctrError(10, 22, EDITUUID_ERR2);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(tblKey, err);
						errList.add(errData);
						result = false;
						continue;
					}
					
					boolean found = false;
					for (SJmoPortLunDetail modeLunDetaill : modelLunDetailList){
						if(modeLunDetaill.getSLUN() == selectLunDetail.getSLUN()){
							found = true;
							break;
						}
					}
				
					if (found == false) {
						SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(selectPortLunInfo, selectLunDetail);
						SJctrError err = new SJctrError(10, 22, EDITUUID_ERR3);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(tblKey, err);
						errList.add(errData);
						result= false;						
					}
				}
			}
		}
		// Only the first collected error becomes the thrown exception; the full list goes to an
		// SJctrErrorDataController dialog, which is attached to that exception via setErrDisp.
		if(result == false){
			SJctrError errInfo = errList.get(0).getError();
			
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);

			SJctrErrorDataController errDc = (SJctrErrorDataController) this.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);

			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		
		// uuidDataModel is kept in a field because checkEndData reads the same two text boxes from
		// it.
		uuidDataModel = (SJctrUuidDataModel)getDataObjectModel(KEY_UUIDINF);
		SJctrTextBoxDataModel fixCharaTextBox = (SJctrTextBoxDataModel) uuidDataModel.getDataModel("COM_FIXCHARA");
		SJctrTextBoxDataModel startNumTextBox = (SJctrTextBoxDataModel) uuidDataModel.getDataModel("COM_STARTATNUM");
		
		
		// 選択LUのUUIDがすべて同一であれば固定文字の初期値とする
		String	strUuid	= null;
		// chkUuid drops to false at the first UUID that differs from the first one found, and
		// every loop level then breaks out. Example: matched LUs with UUIDs "A", "A", "A" leave
		// strUuid "A" as the fixed-text default, while "A", "B" clears chkUuid and the box is left
		// blank. LUs with no current port, LUN or UUID entry are skipped rather than counted as
		// different.
		boolean	chkUuid	= true;
		Loop1:
		for(SJmoPortLunInfo selectPortLunInfo : selectPortLunInfoList){
			
			if (!chkUuid ){
				break Loop1;
			}
			ArrayList<SJmoPortLunDetail> selectPortLunList = selectPortLunInfo.getAlPortLun(); 
			for (SJmoPortLunDetail selectLunDetail : selectPortLunList ){
					
				if (!chkUuid ){
					break Loop1;
				}
				
				portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, selectPortLunInfo); ;
				
				if( portLunInfoIndex < 0 ) {
					continue;
				}
				
				SJmoPortLunInfo modelPortLunInfo = (SJmoPortLunInfo)modelPortLunInfoList.get(portLunInfoIndex);
				
				ArrayList<SJmoPortLunDetail> modelLunDetailList = modelPortLunInfo.getAlHostGroupLun(selectLunDetail.getSHostGroup());
				
				for (SJmoPortLunDetail	modelLunDetail:modelLunDetailList){
					if (!chkUuid ){
						break Loop1;
					}
					if(modelLunDetail.getSLUN() == selectLunDetail.getSLUN()){
						ldevIndex = new SJmoLdevIndex();
						ldevIndex.setLdevIndex(selectLunDetail.getSLDKC(), selectLunDetail.getSCU(), selectLunDetail.getSLDEV());
							
						devIndex		=	Collections.binarySearch(modelLdevUuidInfoList, ldevIndex);

						if(devIndex < 0 ) {
							continue;
						}
						
						SJmoLdevUuidInfo	modelLdevUuidInfo = (SJmoLdevUuidInfo) modelLdevUuidInfoList.get(devIndex);

						if ( strUuid != null ){
							if( ! strUuid.equals(modelLdevUuidInfo.getStrUuid())){
								chkUuid	=	false;
							}
						}
						else{
							strUuid	=	modelLdevUuidInfo.getStrUuid();
						}
					}
				}
			}
		}
		
		if( strUuid != null && chkUuid == true){
			fixCharaValue	= strUuid;
		}
		
		// The start-number box is cleared on every run, because startNumValue is never assigned
		// after its declaration.
		fixCharaTextBox.setValue(fixCharaValue);
		startNumTextBox.setValue(startNumValue);
		
		// result is always true here, since every path that set it to false threw above.
		return result;
	}
	
	

	/**
	 * Builds the confirmation data from the user's fixed text and start number; it returns true or
	 * lets updateConfirmList's exceptions propagate.
	 */
	@Override
	public boolean checkEndData() {
		// uuidDataModel is set only by checkConstructData, so that method must have run before
		// this one.
		SJctrTextBoxDataModel fixCharaTextBox = (SJctrTextBoxDataModel) uuidDataModel.getDataModel("COM_FIXCHARA");
		SJctrTextBoxDataModel startNumTextBox = (SJctrTextBoxDataModel) uuidDataModel.getDataModel("COM_STARTATNUM");
		
		List<?> dat = getCache(SJctrEditUuidSelectData.class);
		SJctrEditUuidSelectData selectData = (SJctrEditUuidSelectData)dat.get(0);
		List<SJmoPortLunInfo> selectPortLunInfoList = selectData.getPortLunInfoList();	// 概要画面で保持したPort-LU情報		
		
		// Every cached list is sorted up front because every lookup below is a binary search.
		List modelPortDetailList			   = getCache(SJmoGetPortDetail.class);			// ウィザード起動時の構成情報
		Collections.sort(modelPortDetailList);
		List modelPortLunInfoList      		   = getCache(SJmoGetPortLunInfo.class);  		// ウィザード起動時の構成情報
		Collections.sort(modelPortLunInfoList);
		List modelPortHgInfoList			   = getCache(SJmoGetPortHostGroupInfo.class);		
		Collections.sort(modelPortHgInfoList);
		List modelPortItInfoList			   = getCache(SJmoGetPortIscsiTargetInfo.class);	
		Collections.sort(modelPortItInfoList);
		List modelLdevDetailList	   		   = getCache(SJmoGetLdevDetail.class);   		// ウィザード起動時の構成情報	
		Collections.sort(modelLdevDetailList);
		List modeLuseInfolList             	   = getCache(SJmoGetLdevLuseInfo.class);
		Collections.sort(modeLuseInfolList);	
		List modelLdevUuidInfoList			   = getCache(SJmoGetLdevUuidInfo.class);	
		Collections.sort(modelLdevUuidInfoList);
		List modelLdevNicknameInfoList		   = getCache(SJmoGetLdevNicknameInfo.class);
		Collections.sort(modelLdevNicknameInfoList);
		
		// Port details are keyed by port number, so a port shared by several selected LUs appears
		// only once in the confirmation data.
		HashMap<Short, SJmoPortDetail> mapPortDetail = new HashMap<Short, SJmoPortDetail>();
		List<SJmoPortDetail> confirmPortDetailList              = new ArrayList<SJmoPortDetail>();
		List<SJmoPortLunInfo> confirmPortLunInfoList		   = new ArrayList<SJmoPortLunInfo>();
		List<SJmoLdevDetail> confirmLdevDetailList			   = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevUuidInfo> confirmLdevUuidInfoList		   = new ArrayList<SJmoLdevUuidInfo>();
		List<SJmoHostGroupInfo> confirmHostGroupInfoList	   = new ArrayList<SJmoHostGroupInfo>();
		List<SJmoLdevNicknameInfo>  confirmLdevNicknameInfoList = new ArrayList<SJmoLdevNicknameInfo>();
		

			
		// Selected ports that are no longer in the current configuration are skipped here without
		// an error, because checkConstructData has already reported them.
		for(SJmoPortLunInfo selectPortLunInfo : selectPortLunInfoList){
			int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortLunInfo); 
			if ( portDetailIndex < 0 ){
				continue ;
			}
			
			SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList.get(portDetailIndex);
			mapPortDetail.put(modelPortDetail.getSPort(), modelPortDetail);
			
			ArrayList<SJmoPortLunDetail> selectPortLunList = selectPortLunInfo.getAlPortLun();
			for(SJmoPortLunDetail selectLunDetail:selectPortLunList) {
				int portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, selectPortLunInfo);
				
				if( portLunInfoIndex < 0 ) {
					continue;
				}
				SJmoPortLunInfo modelPortLunInfo = (SJmoPortLunInfo) modelPortLunInfoList.get(portLunInfoIndex);
				
				ArrayList<SJmoPortLunDetail> modelLunDetailList = modelPortLunInfo.getAlHostGroupLun(selectLunDetail.getSHostGroup());
				
				for (SJmoPortLunDetail	modelLunDetail:modelLunDetailList){
					if(modelLunDetail.getSLUN() == selectLunDetail.getSLUN()){
						// The port-LUN entry is cloned and cut down to just the matched LUN,
						// giving one entry per selected LU. It is added before the LDEV lookups,
						// and those lookups can still skip the remaining work for this LU.
						SJmoPortLunInfo createLunInfo = null;
						try {
							createLunInfo = (SJmoPortLunInfo) modelPortLunInfo.clone();
						} catch (CloneNotSupportedException e) {
							this.getLogUty().putlog("editUuidData", "LunInfo clone fail", e, 40000);
							// A failed clone is logged at level 40000 and skips only this LUN.
							continue;
						}
						ArrayList<SJmoPortLunDetail>   createLunDetailList = new ArrayList<SJmoPortLunDetail>();
						createLunDetailList.add(modelLunDetail);
						createLunInfo.setAlPortLun(createLunDetailList);
						confirmPortLunInfoList.add(createLunInfo);
						
						
						SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
						ldevIndex.setLdevIndex(selectLunDetail.getSLDKC(), selectLunDetail.getSCU(), selectLunDetail.getSLDEV());
						
						int ldevDetailIndex = Collections.binarySearch(modelLdevDetailList, ldevIndex);
						if ( ldevDetailIndex < 0 ){
							continue;
						}
						
						SJmoLdevDetail modelLdevDetail = (SJmoLdevDetail) modelLdevDetailList.get(ldevDetailIndex);
						SJmoLdevDetail createLdevDetail = null;
						try {
							// Cloning the LDEV, UUID and nickname records makes the later
							// setBBinary and setStrUuid calls act on the copies instead of on the
							// objects held in the cache lists.
							createLdevDetail= (SJmoLdevDetail) modelLdevDetail.clone();
						} catch (CloneNotSupportedException e) {
							this.getLogUty().putlog("editUuidData", "LdevDetail clone fail", e, 40000);
							continue;
						}

						
						int devIndex = Collections.binarySearch(modelLdevUuidInfoList, ldevIndex);
						if(devIndex < 0){
							continue;
						}
						
						SJmoLdevUuidInfo modelLdevUuidInfo = (SJmoLdevUuidInfo) modelLdevUuidInfoList.get(devIndex);
						SJmoLdevUuidInfo createLdevUuidInfo = null;
						try {
							createLdevUuidInfo = (SJmoLdevUuidInfo) modelLdevUuidInfo.clone();
						} catch (CloneNotSupportedException e) {
							this.getLogUty().putlog("editUuidData", "LdevUuidInfo clone fail", e, 40000);
							continue;
						}
						
						
						// The host group is always looked up from the first selected LU, so each
						// matched LU adds that same entry to confirmHostGroupInfoList again.
						SJmoPortLunInfo firstPortLunInfo = selectPortLunInfoList.get(0);
						SJmoPortLunDetail firstLunDetail = (SJmoPortLunDetail) firstPortLunInfo.getAlPortLun().get(0);
						Collections.sort(modelPortHgInfoList);
						int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, firstPortLunInfo); 						
						int portItInfoIndex = Collections.binarySearch(modelPortItInfoList, firstPortLunInfo); 						
						if(portHgInfoIndex < 0 && portItInfoIndex < 0) {
							// If the first LU's port is in neither list, this LU contributes no
							// LDEV, UUID or nickname copies.
							continue;
						}

				confirmHostLookup:	{
							if (portHgInfoIndex >= 0) {
						   		SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)modelPortHgInfoList.get(portHgInfoIndex);
								ArrayList<SJmoHostGroupInfo> modelHostGroupInfoList = modelPortHgInfo.getAlPortHostGroup();
								for(SJmoHostGroupInfo modelHostGroupInfo : modelHostGroupInfoList){
									if (modelHostGroupInfo.getSHostGroup() == firstLunDetail.getSHostGroup()){
										confirmHostGroupInfoList.add(modelHostGroupInfo);
										break confirmHostLookup;
									}
								}
							} else if (portItInfoIndex >= 0) {
						   		SJmoPortIscsiTargetInfo  modelPortHgInfo  = (SJmoPortIscsiTargetInfo  )modelPortItInfoList.get(portItInfoIndex);
								ArrayList<SJmoIscsiTargetInfo> modelHostGroupInfoList  = modelPortHgInfo.getAlPortIscsiTarget();
								for(SJmoIscsiTargetInfo  modelHostGroupInfo : modelHostGroupInfoList){
									if (modelHostGroupInfo.getSIscsiTarget() == firstLunDetail.getSHostGroup()){
										// An iSCSI target is converted into an SJmoHostGroupInfo
										// carrying its port, target number and host mode, so the
										// confirmation data holds a single type for both cases.
										SJmoHostGroupInfo itInfoToHgInfo = new SJmoHostGroupInfo();
										itInfoToHgInfo.setSPort(modelHostGroupInfo.getSPort());
										itInfoToHgInfo.setSHostGroup(modelHostGroupInfo.getSIscsiTarget());
										itInfoToHgInfo.setByHostMode((byte)modelHostGroupInfo.getIHostMode());
										confirmHostGroupInfoList.add(itInfoToHgInfo);
										break confirmHostLookup;
									}
								}								
							}
						}
						
						int ldevNickIndex = Collections.binarySearch(modelLdevNicknameInfoList, ldevIndex);
						if(ldevNickIndex < 0){
							continue;
						}
						
						SJmoLdevNicknameInfo modelLdevNickname = (SJmoLdevNicknameInfo) modelLdevNicknameInfoList.get(ldevNickIndex);
						SJmoLdevNicknameInfo createLdevNicknameInfo = null;
						try {
							createLdevNicknameInfo = (SJmoLdevNicknameInfo) modelLdevNickname.clone();
						} catch (CloneNotSupportedException e) {
							this.getLogUty().putlog("editUuidData", "LdevNicknameInfo clone fail", e, 40000);
							continue;
						}

						
						// The three LDEV-side copies are added together, and only after the
						// nickname lookup has succeeded, so these three lists stay the same length
						// and in matching order.
						confirmLdevDetailList.add(createLdevDetail);
						confirmLdevUuidInfoList.add(createLdevUuidInfo);
						confirmLdevNicknameInfoList.add(createLdevNicknameInfo);
					}
				}
			}
		}
		
		confirmPortDetailList.addAll(mapPortDetail.values());

		boolean bBinary = false;
		// bBinary is true only for the OpenVMS host mode taken from the first selected LU, and it
		// is applied to every UUID copy.
		bBinary = mByHostMode == HOST_MODE_OPENVMS;

		
		for (SJmoLdevUuidInfo info : confirmLdevUuidInfoList) {
			info.setBBinary(bBinary);
		}
		
		// UUIDs are assigned in list order before the sorts below, so the numbering follows the
		// order of the selection rather than the sorted LDEV order.
		updateConfirmList(confirmLdevUuidInfoList, fixCharaTextBox, startNumTextBox);
		
		Collections.sort(confirmLdevDetailList);
		Collections.sort(confirmPortDetailList);
		Collections.sort(confirmPortLunInfoList);
		Collections.sort(confirmLdevUuidInfoList);
		Collections.sort(confirmLdevNicknameInfoList);
		
		// LUSE information is resolved from the sorted copies together with the full cached LDEV
		// and LUSE lists.
		List<SJctrLdevDetailLUSEInfo> confirnLdevLuseList
						= SJctrLdevUtility.getLdevDetailLUListSEInfoList(confirmLdevDetailList, modelLdevDetailList, modeLuseInfolList);

		
		SJctrEditUuidData confirmData = new SJctrEditUuidData();
		
		confirmData.setLdevDetailList(confirnLdevLuseList);
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmData.setPortLunInfoList(confirmPortLunInfoList);
		confirmData.setLdevUuidInfoList(confirmLdevUuidInfoList);
		confirmData.setHostGroupInfoList(confirmHostGroupInfoList);
		confirmData.setLdevNicknameInfoList(confirmLdevNicknameInfoList);
		confirmData.setHostMode(mByHostMode);

		List<SJctrEditUuidData> confirmDataList = new ArrayList<SJctrEditUuidData>();
		confirmDataList.add(confirmData);
		
		// The confirmation data is cached under SJctrEditUuidData as a one-element list.
		putCache(SJctrEditUuidData.class, confirmDataList);

		return true;
	}

	/**
	 * 入力データにより選択したVOLのUUID値を更新する。
	 * @param confirmLdevUuidInfoList
	 * @param fixCharaTextBox
	 * @param startNumTextBox
	 */
	private void updateConfirmList(
			 List<SJmoLdevUuidInfo> confirmLdevUuidInfoList
			,SJctrTextBoxDataModel fixCharaTextBox
			,SJctrTextBoxDataModel startNumTextBox) {


		// fixOpenVMSFlg marks the OpenVMS case without fixed text, where numbers are written
		// without zero padding.
		boolean fixOpenVMSFlg = false;					// OpenVMSかつ固定文字なしの場合true

		int	fixCharaLength		=	fixCharaTextBox.getValue().length();
		int	startNumberLength	=	startNumTextBox.getValue().length();

		// With no start number, every LU gets the fixed text as its whole UUID, even when that
		// text is empty, and none of the OpenVMS range checks run.
		if(startNumberLength == 0) {
			for (SJmoLdevUuidInfo confirmUuidInfo : confirmLdevUuidInfoList){
				String uuid = fixCharaTextBox.getValue() ;
				confirmUuidInfo.setStrUuid(uuid);
			}
		}
		else {
			// The start number must parse as a decimal int; otherwise Integer.valueOf throws
			// NumberFormatException.
			int startNumber = Integer.valueOf(startNumTextBox.getValue());

			if (mOpenVms) {			// OpenVMS。OpenVMS固定文字指定有無を見る前にOpenVMS使用チェック

				if(0 < fixCharaLength){		// OpenVMS使用チェック、OpenVMS固定文字ありの場合
					//固定文字が正の数値で、先頭に0が付いていないかをチェック
					int fixCharacter = Integer.valueOf(fixCharaTextBox.getValue());
					if(fixCharacter <= 0){
						SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR5 );
						SJcException exp = err.createException();
						throw exp;
					}
 					else if( fixCharaTextBox.getValue().length() != String.valueOf(fixCharacter).length() ){
						SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR5 );
						SJcException exp = err.createException();
						throw exp;
					}
				}
				else{					//OpenVMS使用チェックONかつ固定文字なしの場合
					fixOpenVMSFlg = true;					// OpenVMS固定文字指定なしフラグTrue
					
					if(startNumber <= 0 ){
						SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR5 );
						SJcException exp = err.createException();
						throw exp;
					}
				}
				int catText = 0;
				if(0 < fixCharaLength){
					// With fixed text, the OpenVMS value is the two strings concatenated and then
					// parsed, so fixed "1" and start "20" give 120; without fixed text, the start
					// number alone is used.
					catText = Integer.valueOf(fixCharaTextBox.getValue() + startNumTextBox.getValue());
				}else{
					catText = startNumber;
				}

				// 一件目のチェック
				if(catText < UUID_MIN_OPENVMS || UUID_MAX_OPENVMS < catText){
					SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR6 );
					SJcException exp = err.createException();
					throw exp;
				}
				
				// 最終件目のチェック
				catText = catText + confirmLdevUuidInfoList.size() - 1;
				
				// Both the first and the last number must lie between UUID_MIN_OPENVMS and
				// UUID_MAX_OPENVMS. Example: fixed "1", start "20" and five LUs give 120 to 124,
				// which pass; no fixed text, start 32767 and two LUs reach 32768, which exceeds
				// 0x7FFF and fails with EDITUUID_ERR6.
				if(catText < UUID_MIN_OPENVMS || UUID_MAX_OPENVMS < catText){
					SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR6 );
					SJcException exp = err.createException();
					throw exp;
				}
				
			}
			
			int count = 0;
			for (SJmoLdevUuidInfo confirmUuidInfo : confirmLdevUuidInfoList){
				
				// Each LU gets startNumber plus its position in the list, so a start of 5 across
				// three LUs yields 5, 6 and 7.
				int	number	=	startNumber + count;
				
				// A number whose decimal string from toDecString is longer than nine characters
				// fails with EDITUUID_ERR_UUID_LEN_OVER. For example, start 999999999 with two LUs
				// reaches 1000000000, ten characters long, on the second LU.
				if( 9 < SJctrComUtility.toDecString(number).length() ){
					SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR_UUID_LEN_OVER );
					SJcException exp = err.createException();
					throw exp;
				}
				
				String strNumber = null;
				
				if(fixOpenVMSFlg){
					// OpenVMsかつOpenVMS用固定文字なしのときは桁数の概念が無いため桁詰めの必要なし。
					strNumber = Integer.toString(number);
				}
				else{
					// In every other case the number is passed to toPaddingZeroString together
					// with startNumberLength, the width the user actually typed.
					strNumber = SJctrComUtility.toPaddingZeroString(number,startNumberLength);
				}
				
				String uuid = fixCharaTextBox.getValue() + strNumber ;
				
				// The fixed text plus the number may be at most 64 characters; anything longer
				// throws EDITUUID_ERR_UUID_LEN_OVER.
				if( 64 < uuid.length() ){
					SJctrError err = new SJctrError( 10, 22, EDITUUID_ERR_UUID_LEN_OVER );
					SJcException exp = err.createException();
					throw exp;
				}
								
				confirmUuidInfo.setStrUuid(uuid);
				count++;
			}
		}
	}
	
	/**
	 * 「1」の後に指定桁数分の「0」を付けた値「1000···」を作成
	 * @param digit 桁数
	 * @return 作成した値
	 */
	private int createMaxInitailNum(int digit){
		// Builds "1" followed by digit zeros and parses it, so digit 3 gives 1000. At digit 10 or
		// more the value no longer fits an int, and Integer.parseInt throws NumberFormatException.
		StringBuilder maxNum = new StringBuilder();
		maxNum.append(INITAIL_STRAT_NUM);
		for(int i = 0; i < digit; i++){
			maxNum.append(INITAIL_DIGIT_NUM);
		}
		int max = Integer.parseInt(maxNum.toString());
		return max;
	}
	

	/**
	 * Declares the configuration data this wizard needs fetched; each kind added here is read back
	 * by the check methods through getCache.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		//std model
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// Each request below passes a null range and an empty filter list, asking for the whole of
		// that kind.
		SJmoGetKind_IF           portLunKind     = new SJmoGetPortLunInfo();
		SJmoGetRange_IF          portLunRange    = null;
		ArrayList<SJmoSearchTerm_IF> portLunFilters  = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect            portLunDirect   = new SJmoGetDirect(portLunKind, portLunRange, portLunFilters);
		set.add(new SJctrGetDirectWrapper(portLunDirect));
		
		SJmoGetKind_IF			 portDetailKind  = new SJmoGetPortDetail();
		SJmoGetRange_IF			 portDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> portDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect			 portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilters);
		set.add(new SJctrGetDirectWrapper(portDetailDirect));
		
		SJmoGetKind_IF				ldevDetailKind		=	new SJmoGetLdevDetail();
		SJmoGetRange_IF				ldevDetailRange		=	null;
		ArrayList<SJmoSearchTerm_IF> ldevDetailFilters	=	new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect				ldevDetailDirect	=	new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilters);
		set.add(new SJctrGetDirectWrapper(ldevDetailDirect));
		
		SJmoGetKind_IF				portHgKind			=	new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF				portHgRange			=	null;
		ArrayList<SJmoSearchTerm_IF> portHgFilters		=	new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect				portHgDirect		=	new SJmoGetDirect(portHgKind, portHgRange, portHgFilters);
		set.add(new SJctrGetDirectWrapper(portHgDirect));
		
		SJmoGetKind_IF				portItKind			=	new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF				portItRange			=	null;
		ArrayList<SJmoSearchTerm_IF> portItFilters		=	new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect				portItDirect		=	new SJmoGetDirect(portItKind, portItRange, portItFilters);
		set.add(new SJctrGetDirectWrapper(portItDirect));

		SJmoGetKind_IF               ldevLuseKind       = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF              ldevLuseRange      = null;
		ArrayList<SJmoSearchTerm_IF> ldevLuseFilters    = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect                ldevLuseDirect     = new SJmoGetDirect(ldevLuseKind, ldevLuseRange, ldevLuseFilters);
		set.add(new SJctrGetDirectWrapper(ldevLuseDirect));

		SJmoGetKind_IF				 ldevUuidKind		= new SJmoGetLdevUuidInfo();
		SJmoGetRange_IF				 ldevUuidRange		= null;
		ArrayList<SJmoSearchTerm_IF> ldevUuidFilters	= new ArrayList <SJmoSearchTerm_IF>();
		SJmoGetDirect				 ldevUuidDirect		= new SJmoGetDirect(ldevUuidKind, ldevUuidRange, ldevUuidFilters);
		set.add(new SJctrGetDirectWrapper(ldevUuidDirect));
		
		SJmoGetKind_IF					ldevNicknameKind 	= new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF					ldevNicknameRange	= null;
		ArrayList<SJmoSearchTerm_IF>	ldevNicknameFilters	= new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect					ldevNicknameDirect	= new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange, ldevNicknameFilters);
		set.add(new SJctrGetDirectWrapper(ldevNicknameDirect));
		
		// RSG全取得
		SJmoGetKind_IF rsgAllKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgAllRange = null;
		// The last two requests pass Collections.emptyList(), which is immutable, while the
		// earlier ones pass a new ArrayList; in both cases no filter is applied.
		List<SJmoSearchTerm_IF> rsgAllFilters = Collections.emptyList();
		SJmoGetDirect rsgAllDirect = new SJmoGetDirect(rsgAllKind, rsgAllRange, rsgAllFilters);
		set.add(new SJctrGetDirectWrapper(rsgAllDirect));
		
		//ポート属性情報取得
		SJmoGetKind_IF portAttrKind = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF portAttrRange = null;
		List<SJmoSearchTerm_IF> portAttrFilters = Collections.emptyList();
		SJmoGetDirect portAttrDirect = new SJmoGetDirect(portAttrKind, portAttrRange, portAttrFilters);
		set.add(new SJctrGetDirectWrapper(portAttrDirect));		
		
		
		
		// Returns the base class's set with the ten requests from this method added to it.
		return set;
	}
}
