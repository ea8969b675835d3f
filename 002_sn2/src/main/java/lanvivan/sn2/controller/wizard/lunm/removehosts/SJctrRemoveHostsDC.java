/*
 * Backs a wizard step that removes host WWNs from port host groups. It validates the selection the
 * caller cached, splits that selection into one entry per WWN, checks each entry against the
 * storage model, and then caches the final removal list. checkStartData inspects only the first
 * selected port, host group and WWN. checkConstructData fills targetPortHgInfoList and runs staged
 * checks; if any stage fails, it opens an error dialog bound to the parent wizard's table.
 * checkEndData reads targetPortHgInfoList, so it depends on checkConstructData having run first.
 * When the all-delete checkbox is selected, checkEndData also gathers the same WWNs from other
 * ports.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrWwnComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Keeps the per-WWN expansion of the selection in a field so checkEndData can reuse what
 * checkConstructData built; this class only appends to that list.
 */
public class SJctrRemoveHostsDC extends SJctrWizardDataController {

	private static final int    DISP_ID            = 0x1100741;
	
	//削除対象(WWN単位)のポート別ホストグループ情報
	List<SJmoPortHostGroupInfo> targetPortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();
	
	List<SJmoPortDetail> targetPortDetailList = new ArrayList<SJmoPortDetail>();
	
	// DC固有のDataModelキー
	private static final String KEY_TABLE            = "COM_TABLE";
	/**
	 * Data model key of the checkbox that, when selected, makes checkEndData also remove the same
	 * WWNs from other ports.
	 */
	private static final String KEY_ALLDEL_WWN       = "COM_ALLDEL_WWN";	
	/**
	 * Shared comparator; every WWN match in this class is decided by a compare result of 0, not by
	 * equals.
	 */
	static final SJctrWwnComparator wwnComparator = new SJctrWwnComparator();
	
	public static final String TITLE= "DISP_DI74S_TITLE";
	
	//エラーコード
    public static int REMOVEHOSTS_ERR1 = 107001;
    public static int REMOVEHOSTS_ERR2 = 106501;
    public static int REMOVEHOSTS_ERR3 = 106502;
    public static int REMOVEHOSTS_ERR4 = 106514;
    public static int REMOVEHOSTS_ERR5 = 107002;
    public static int REMOVEHOSTS_ERR6 = 105297;
    public static int REMOVEHOSTS_ERR7 = 107003;
    public static int REMOVEHOSTS_ERR8 = 105304;
    public static int REMOVEHOSTS_ERR_SysRSG_HG = 205164;
    public static int REMOVEHOSTS_ERR_PORT_ATTR = 105019;
	
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrRemoveHostsDC() throws SJcException {
		super(DISP_ID);
		// makeDataModel and initGuidance fetch the footer and checkbox models by the keys
		// registered here.
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", TITLE);
	}
	
	private void initDataModel(){
		// KEY_TABLE is also the key checkConstructData uses to read the parent wizard's table
		// model, so both controllers share this key name.
		addDataObjectModel(KEY_TABLE, new SJctrRemoveHostsTableModel());
		addDataObjectModel(KEY_ALLDEL_WWN, new SJctrCheckBoxDataModel());	
		
		//フッターのdataModelを新規作成して追加
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	
	@Override
	public void makeDataModel(){
		super.makeDataModel();
		
		//[Finish]ボタンの変更チェックを無効化
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
			
	}
		
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrCheckBoxDataModel allDeleteDataModel = 
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_WWN);
		// The label needs the guidance utility passed in here, which initDataModel does not
		// receive.
		allDeleteDataModel.setLabel(util.getGuidance("LUNM", "DISP_REMOVE_HOSTS_INABOVE"));
	}

	/*****************************
	 * Startデータチェック
	 * Cacheに保存された選択データ(SJctrRemoveHostsSelectData)
	 * のチェックを実施します
	 * 
     * @exception SJcException
     *            選択データが存在しない、または不正な場合
	***************************/
	@Override
	public boolean checkStartData() {
		
		// 本データコントローラキャッシュから取得	
		List<?> dat = getCache(SJctrRemoveHostsSelectData.class);			
		// Every failure in this method raises the same ERR1 error; the method never returns false,
		// it either returns true or throws.
		if (dat == null) {
			SJctrError err = new SJctrError(10, 
								22, 
								REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
	
		if (dat.size() == 0) {
			SJctrError err = new SJctrError(10, 
					22, 
					REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}		
		
		Object selectObj = null;		
		selectObj = dat.get(0);
		// Only the first cached element is inspected; checkConstructData likewise reads only
		// element 0.
		if (!(selectObj instanceof SJctrRemoveHostsSelectData)) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;			
		}
		
		//選択したホストグループの該当WWNリスト<SJmoPortHostGroupInfo>
		SJctrRemoveHostsSelectData selectData = null;
		selectData = (SJctrRemoveHostsSelectData)selectObj;
		List<SJmoPortHostGroupInfo> portHgInfoList
			= selectData.getPortHgInfoList();	
		if (portHgInfoList == null) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;			
		}			
		
		if (portHgInfoList.size() == 0) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;	
		}
		
		// 先頭のポート別ホストグループ情報
		SJmoPortHostGroupInfo portHgInfo = portHgInfoList.get(0);		
		// 先頭ポートのホストグループリスト
		ArrayList<SJmoHostGroupInfo> hostGroupList = portHgInfo.getAlPortHostGroup();
		// Only the first port's first host group and that group's WWN list are checked, so later
		// ports or groups with empty lists pass. Example: ports [P1 with HG1 holding w1, P2 with
		// no groups] returns true.
		if (hostGroupList.size() == 0) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;	
		}	
		// hg:WWNリスト
		ArrayList<SJmoWwn> wwnList = hostGroupList.get(0).getAlHostGroupWwn();
		if (wwnList.size() == 0) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR1);
			SJcException exp = err.createException();
			throw exp;	
		}			
		
		return true;
	}
	
	
    /**
     * データモデルチェックを実施します。
     * @return チェック結果（エラー時は例外を送出）
     *
     * @exception SJcException
     *            チェックエラー
     */		
	@Override
	public boolean checkConstructData() {
		// checkResult stays true until a stage finds a problem, and each later stage runs only
		// while it is still true. A failed stage therefore reports all of its own failures but
		// none from later stages. errInfo keeps the first error found, and that error becomes the
		// thrown exception.
		boolean checkResult = true;
		SJctrError errInfo = null;

		List rsgDetailList;
		SJctrResourceGroupUtility rsgUtil;
		
		// リソースグループ情報取得
		rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		// Resource group data is needed by the two resource group stages; without it the method
		// throws ERR5 before any expansion takes place.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR5);
			SJcException exp = err.createException();
			throw exp;
		}
		// リソースグループ情報Utility作成
		rsgUtil = new SJctrResourceGroupUtility(
				getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		// ホストグループ情報保持Mo
		SJmoHostGroupIndex	 hgIndex = new SJmoHostGroupIndex();
		
		//依頼元のテーブルコンポ取得
		SJctrDataController parentDC = this.getWizardWindow().getParentDC();
		// The parent's table model is handed to the error dialog together with the error rows,
		// which are keyed by port, host group and WWN.
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);		

		/***********************************************************************
		 * 選択リストをWWN単位に展開する
		 ***********************************************************************/
		// 本データコントローラキャッシュから取得	
		List<?> dat = getCache(SJctrRemoveHostsSelectData.class);
		// The cast relies on checkStartData having already verified that element 0 exists and has
		// this type.
		SJctrRemoveHostsSelectData selectData = (SJctrRemoveHostsSelectData)dat.get(0);
		
		//選択リスト取得
		List<SJmoPortHostGroupInfo> selectPortHgInfoList = selectData.getPortHgInfoList();
		// Splits the selection into one SJmoPortHostGroupInfo per WWN, each holding one host group
		// with one WWN. Example: port P with HG1 [w1, w2] and HG2 [w3] yields three entries:
		// (P,HG1,w1), (P,HG1,w2) and (P,HG2,w3). The results are appended to targetPortHgInfoList.
		for(Object selectPortHgInfoObj : selectPortHgInfoList){
			//選択Portの取得			
			SJmoPortHostGroupInfo selectPortHgInfo = (SJmoPortHostGroupInfo)selectPortHgInfoObj;
			//選択HG取得
			List<SJmoHostGroupInfo> selectHgInfoList = selectPortHgInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo selectHgInfo : selectHgInfoList){
				//選択WWNの取得
				List<SJmoWwn> selectWwnList = selectHgInfo.getAlHostGroupWwn();
				for(SJmoWwn selectWwn : selectWwnList){
					// WWN1件ごとにポート別ホストグループ情報を作成
					ArrayList<SJmoWwn> setWwnList = new ArrayList<SJmoWwn>();
					setWwnList.add(selectWwn);
					
					SJmoHostGroupInfo setHgInfo = new SJmoHostGroupInfo();
					setHgInfo.setAlHostGroupWwn(setWwnList);
					ArrayList<SJmoHostGroupInfo> setHgInfoList = new ArrayList<SJmoHostGroupInfo>();
					setHgInfo.setBtOption(selectHgInfo.getBtOption());
					setHgInfo.setByHostMode(selectHgInfo.getByHostMode());
					setHgInfo.setSHostGroup(selectHgInfo.getSHostGroup());
					setHgInfo.setStrHostgroupNickName(selectHgInfo.getStrHostgroupNickName());
					setHgInfo.setStrHostModeDisplayName(selectHgInfo.getStrHostModeDisplayName());
					setHgInfoList.add(setHgInfo);
					
					SJmoPortHostGroupInfo setPortHgInfo = new SJmoPortHostGroupInfo();
					setPortHgInfo.setSPort(selectPortHgInfo.getSPort());
					setPortHgInfo.setAlPortHostGroup(setHgInfoList);
					targetPortHgInfoList.add(setPortHgInfo);
				}
			}			
		}
		
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(targetPortHgInfoList.size());		
		List modelPortHgInfoList = getCache(SJmoGetPortHostGroupInfo.class);
		// binarySearch needs the list sorted by the natural ordering it searches with; each later
		// search in this method reuses this sorted list.
		Collections.sort(modelPortHgInfoList);
		
		//削除対象のポートがモデルに存在するか?
		if(checkResult){
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				//存在したら0以上
				int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, targetPortHgInfo);
				if (portHgInfoIndex < 0) {
					checkResult = false;
					
					//エラー発生時のみエラー用Mo作成
					SJctrError err = new SJctrError(10, 
											22, 
											REMOVEHOSTS_ERR2);	
		
					if (errInfo == null) {
						errInfo = err;
					}					
					//UI表示用に渡すエラーコンポーネントの準備
					SJmoHostGroupInfo targetHgInfo = targetPortHgInfo.getAlPortHostGroup().get(0);
					SJmoWwn targetWwnInfo = targetHgInfo.getAlHostGroupWwn().get(0);
					SJctrPortHostGroupWwnTableKey targetTblKey = 
											new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, targetHgInfo, targetWwnInfo);

					//エラー情報をリストへ追加
					SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
					errList.add(errData);					
				}
			}
		}

		//削除対象の属するポートのポート種別が5または6でないか？
		if(checkResult){
			//ポートIDからポート種別情報を検索するためのリスト	
			List modelPortAttrList = null;
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				// The attribute list is fetched and sorted again for every target. The search then
				// compares a port host group object against attribute entries, so their orderings
				// have to be mutually comparable.
				modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
				Collections.sort(modelPortAttrList);		
				
				//存在したら0以上
				int portAttrIndex = Collections.binarySearch(modelPortAttrList, targetPortHgInfo);
				// A port with no attribute entry is not treated as an error and passes this stage.
				if (portAttrIndex < 0) {
					continue; 
				}
				
				SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo)modelPortAttrList.get(portAttrIndex);
				byte portKind = seletcPortAttr.getByPortKind();
				//ポート種別が5または6の場合異常系へ
				if (portKind == 5 || portKind == 6) {
					checkResult = false;
						
					//エラー発生時のみエラー用Mo作成
					SJctrError err = new SJctrError(10, 
											22, 
											REMOVEHOSTS_ERR_PORT_ATTR);	
		
					if (errInfo == null) {
						errInfo = err;
					}					
					//UI表示用に渡すエラーコンポーネントの準備
					SJmoHostGroupInfo targetHgInfo = targetPortHgInfo.getAlPortHostGroup().get(0);
					SJmoWwn targetWwnInfo = targetHgInfo.getAlHostGroupWwn().get(0);
					SJctrPortHostGroupWwnTableKey targetTblKey = 
											new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, targetHgInfo, targetWwnInfo);

					//エラー情報をリストへ追加
					SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
					errList.add(errData);					
				}
			}
		}		
		
		//削除対象HGIDがモデルに存在するか?
		if(checkResult){
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				//削除対象の属するホストグループリスト
				List<SJmoHostGroupInfo> targetHgInfoList= targetPortHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo targetHgInfo : targetHgInfoList) {				
					//存在したら0以上
					int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, targetPortHgInfo);
					SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)modelPortHgInfoList.get(portHgInfoIndex);
					//HGリスト取得
					List<SJmoHostGroupInfo> modelHgInfo_List= modelPortHgInfo.getAlPortHostGroup();
					boolean result = false;
					for (SJmoHostGroupInfo modelHgInfo : modelHgInfo_List) {
						// Host group ids are compared with ==, and the first model group with the
						// same id counts as found.
						if(modelHgInfo.getSHostGroup() == targetHgInfo.getSHostGroup()){
							result = true;
							break;
						}	
					}
					
					if(!result){
						checkResult = false;
						
						//エラー発生時のみエラー用Mo作成
						SJctrError err = new SJctrError(10, 
												22, 
												REMOVEHOSTS_ERR3);	
			
						if (errInfo == null) {
							errInfo = err;
						}
						//UI表示用に渡すエラーコンポーネントの準備
						SJmoWwn targetWwnInfo = targetHgInfo.getAlHostGroupWwn().get(0);
						SJctrPortHostGroupWwnTableKey targetTblKey = 
												new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, targetHgInfo, targetWwnInfo);

						//エラー情報をリストへ追加
						SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
						errList.add(errData);					
					}
				}
			}
		}	
		
		//削除対象WWNがモデルに存在するか?
		if(checkResult){
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				//削除対象の属するホストグループリスト
				List<SJmoHostGroupInfo> targetHgInfoList= targetPortHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo targetHgInfo : targetHgInfoList) {			
					//削除対象の属するホストグループのWWNリスト
					List<SJmoWwn> targetWwnList = targetHgInfo.getAlHostGroupWwn();
					for(SJmoWwn tergetWwn : targetWwnList){

						//存在したら0以上
						int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, targetPortHgInfo);
						SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)modelPortHgInfoList.get(portHgInfoIndex);
						//HGリスト取得
						ArrayList<SJmoHostGroupInfo> modelHgInfoList= modelPortHgInfo.getAlPortHostGroup();
						for(SJmoHostGroupInfo modelHgInfo : modelHgInfoList){
							//ターゲットのHGIDのみ対象
							if(modelHgInfo.getSHostGroup() != targetHgInfo.getSHostGroup()){
								continue;
							}
						
							boolean result = false;
							ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
							for(SJmoWwn modelWwn : modelWwnList){
								if(0 == wwnComparator.compare(modelWwn, tergetWwn)){
									result = true;
									break;
								}							
							}
							
							if(!result){
								checkResult = false;
								
								//エラー発生時のみエラー用Mo作成
								SJctrError err = new SJctrError(10, 
														22, 
															REMOVEHOSTS_ERR4);	
					
								if (errInfo == null) {
									errInfo = err;
								}
								//UI表示用に渡すエラーコンポーネントの準備
								SJmoWwn targetWwnInfo = targetHgInfo.getAlHostGroupWwn().get(0);
								SJctrPortHostGroupWwnTableKey targetTblKey = 
														new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, targetHgInfo, targetWwnInfo);
	
								//エラー情報をリストへ追加
								SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
								errList.add(errData);					
							}
						}	
					}
				}
			}		
		}

		//リソースグループ対象のホストグループか
		if(checkResult){
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				List<SJmoHostGroupInfo> selectHgInfoList = targetPortHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo selectHgInfo : selectHgInfoList) {
					hgIndex.setSPort(targetPortHgInfo.getSPort());
					hgIndex.setSHostGroup(selectHgInfo.getSHostGroup());
					// A false result from isRsgHostGroupIndex is reported as ERR6 for that port
					// and group. hgIndex is reused for every call, with its port and group reset
					// each time.
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
					if (rsgFlg == false) {
						checkResult = false;
						
						//エラー発生時のみエラー用Mo作成
						SJctrError err = new SJctrError(10, 
												22, 
												REMOVEHOSTS_ERR6);	

						if (errInfo == null) {
							errInfo = err;
						}
						
						List<SJmoWwn> targetWwnList =  selectHgInfo.getAlHostGroupWwn();;
						// Adds one row per WWN in the group; after expansion that list has one
						// entry, so each failing target gives one row. Each row is keyed by the
						// first WWN, not by the loop variable.
						for(SJmoWwn tergetWwn : targetWwnList){
							//UI表示用に渡すエラーコンポーネントの準備
							SJmoWwn targetWwnInfo = selectHgInfo.getAlHostGroupWwn().get(0);
							SJctrPortHostGroupWwnTableKey targetTblKey = 
													new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, selectHgInfo, targetWwnInfo);

							//エラー情報をリストへ追加
							SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
							errList.add(errData);				
						}
					}
				}
			}
		}

		//システムリソースグループに該当するホストグループでないか
		if(checkResult){
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				List<SJmoHostGroupInfo> selectHgInfoList = targetPortHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo selectHgInfo : selectHgInfoList) {
					hgIndex.setSPort(targetPortHgInfo.getSPort());
					hgIndex.setSHostGroup(selectHgInfo.getSHostGroup());
					// Here a true result is the failure: a group that falls in the system resource
					// group is rejected with ERR_SysRSG_HG.
					boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
					if (sysRsgFlg == true) {
						checkResult = false;						
						//エラー発生時のみエラー用Mo作成
						SJctrError err = new SJctrError(10, 
												22, 
												REMOVEHOSTS_ERR_SysRSG_HG);
						if (errInfo == null) {
							errInfo = err;
						}
						SJmoWwn targetWwnInfo = selectHgInfo.getAlHostGroupWwn().get(0);
						SJctrPortHostGroupWwnTableKey targetTblKey = 
												new SJctrPortHostGroupWwnTableKey(targetPortHgInfo, selectHgInfo, targetWwnInfo);
						//エラー情報をリストへ追加
						SJctrErrorColumnData errData = new SJctrErrorColumnData(targetTblKey, err);
						errList.add(errData);	
					}
				}
			}
		}
				
		//エラーが存在した場合はエラー画面を表示
		if(!checkResult)
		{	
			// Creates the error dialog controller and passes it the parent table and all collected
			// rows. It then throws the first error's exception, with the dialog relation attached
			// through setErrDisp.
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		
		
		// Reached only when every stage passed, so the value returned here is always true.
		return checkResult;	
	}

	/**
	 * 終了データチェック
	 * 削除対象のポート別ホストグループ情報とポート詳細情報を作成し、キャッシュに格納します。
	 * 全件削除が選択されている場合は、他ポートの同一WWNも削除対象に加えます。
	 *
	 * @return true = 正常
	 *
	 * @exception SJcException
	 *            リソースグループ情報が存在しない、または対象外のホストグループの場合
	 */		
	@Override
	public boolean checkEndData() {
	
		//キャッシュ格納用データの変換に必要なUtility
		final SJctrPortUtility portUtil = getComUtility().getPortUtility();
		
		//全件削除チェックボックス
		SJctrCheckBoxDataModel allDeleteDataModel = 
			(SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLDEL_WWN);
		
		//ポート別ホストグループID別WWN削除対象
		HashMap mapPortHgInfo    = new HashMap();	
		//portDetail
		HashMap mapPortDetail = new HashMap();
		//ポート別ホストグループID別WWN削除対象(確定リスト)
		List<SJmoPortHostGroupInfo> confirmPortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();					
		//portDetail(確定リスト)
		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>();
		
		//ポートIDで検索するためのリスト	
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);
		// Sorted so binarySearch with port host group objects as keys can locate the matching port
		// detail entries.
		Collections.sort(modelPortDetailList);
		

		//リソースグループ情報の有無チェック
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		// Resource group data is checked again here, raising ERR7, because the all-delete branch
		// below needs rsgUtil.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			SJctrError err = new SJctrError(10,
											22,
											REMOVEHOSTS_ERR7);
			SJcException exp = err.createException();
			throw exp;
		}
		// リソースグループ情報Utility作成
		SJctrResourceGroupUtility rsgUtil
			= new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));		
		
		// Port details are keyed by port, so several targets on one port store a single entry;
		// targets with no detail entry are skipped.
		for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
			//存在したら0以上
			int portDetailIndex = Collections.binarySearch(modelPortDetailList, targetPortHgInfo);
			if (portDetailIndex < 0) {
				continue;
			}
			SJmoPortDetail modelPortDetail = (SJmoPortDetail)modelPortDetailList.get(portDetailIndex);
			//Port詳細格納
			mapPortDetail.put(modelPortDetail.getSPort(), modelPortDetail);
		}	

		//targetPortHgInfoListに存在するポートの削除対象ホストグループの削除対象WWN格納
		//ポートIDとホストグループIDで検索するためのリスト	
		List modelPortHgInfoList = getCache(SJmoGetPortHostGroupInfo.class);
		// Sorted again for binarySearch. The index below is used without a negative check, relying
		// on checkConstructData having found every target port.
		Collections.sort(modelPortHgInfoList);		

		for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
			//削除対象の属するホストグループリスト
			List<SJmoHostGroupInfo> targetHgInfoList= targetPortHgInfo.getAlPortHostGroup();
			for (SJmoHostGroupInfo targetHgInfo : targetHgInfoList) {			
				//削除対象の属するホストグループのWWNリスト
				List<SJmoWwn> targetWwnList = targetHgInfo.getAlHostGroupWwn();
				for(SJmoWwn targetWwn : targetWwnList){
					//存在したら0以上
					int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, targetPortHgInfo);
					SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)modelPortHgInfoList.get(portHgInfoIndex);
					//HGリスト取得
					ArrayList<SJmoHostGroupInfo> modelHgInfo_List= modelPortHgInfo.getAlPortHostGroup();
					// Finds the model group with the target's id and, inside it, the first WWN
					// that compares equal. The model objects are cloned and then narrowed to that
					// one group and one WWN, so the cached entry carries the model's data rather
					// than the selection's.
					for(SJmoHostGroupInfo modelHgInfo : modelHgInfo_List){
						if(modelHgInfo.getSHostGroup() != targetHgInfo.getSHostGroup()){
							continue;
						}
						ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
						boolean found = false;
						for(SJmoWwn modelWwn : modelWwnList){
							if(0 == wwnComparator.compare(modelWwn, targetWwn)){
								//モデル上の一致したポート・HG・WWNを複製して削除対象とする
								SJmoPortHostGroupInfo createPortHostGroupInfo = null;
								SJmoHostGroupInfo createHostGroupInfo = null;
								SJmoWwn createWwn = null;
								try {
									createPortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
									createHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
									createWwn = (SJmoWwn)modelWwn.clone();
								} catch (CloneNotSupportedException e) {
									// アプリケーションログ格納
									getLogUty().putlog("RemoveHostsData", "HostGroupInfo clone fail", e, 40000);
									// On a clone failure the failure is logged and the next model
									// WWN is tried, so that target may end up with no entry.
									continue;
								} 
								
								ArrayList alHostGroupWwn = new ArrayList(1);
								alHostGroupWwn.add(createWwn);
								createHostGroupInfo.setAlHostGroupWwn(alHostGroupWwn);
								
								ArrayList  alPortHostGroup= new ArrayList(1);
								alPortHostGroup.add(createHostGroupInfo);						
								createPortHostGroupInfo.setAlPortHostGroup(alPortHostGroup);								
								// The key is the port formatted by toPaddingZeroString with width
								// 5, followed by the WWN display text. It holds no host group id,
								// so one WWN under two groups on the same port yields a single
								// entry, with the later one replacing the earlier.
								String mapKey = SJctrComUtility.toPaddingZeroString(
												createPortHostGroupInfo.getSPort(),
												5)
												+ portUtil.toWWNDisplay(createWwn);
								mapPortHgInfo.put(mapKey,createPortHostGroupInfo);	
								found = true;
								break;
							}
						}
						// Stops at the first model group that held the target WWN.
						if(found){
							break;
						}
					}
				}
			}
		}

		// ホストグループ情報保持Mo
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		
		//全件削除：他ポートの同一WWNも削除対象に追加
		if(allDeleteDataModel.isSelect()) {

			// For each target WWN, every model port other than the target's own is searched for
			// the same WWN. Ports with no attribute entry, or of kind 5 or 6, are skipped, in line
			// with the port-kind stage in checkConstructData. Example: target (P1,HG1,w1) and
			// model port P2 whose HG4 holds w1 add an entry for P2 and w1, along with P2's detail.
			for (SJmoPortHostGroupInfo targetPortHgInfo : targetPortHgInfoList) {
				//削除対象の属するホストグループリスト
				List<SJmoHostGroupInfo> targetHgInfoList= targetPortHgInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo targetHgInfo : targetHgInfoList) {			
					//削除対象の属するホストグループのWWNリスト
					List<SJmoWwn> targetWwnList = targetHgInfo.getAlHostGroupWwn();
					for(SJmoWwn targetWwn : targetWwnList){

						SJmoPortHostGroupInfo createPortHostGroupInfo = null;
						SJmoHostGroupInfo createHostGroupInfo = null;
						SJmoWwn createWwn = null;

						for(Object portHgInfoObj : modelPortHgInfoList){
							SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo)portHgInfoObj;
							// Ports are compared with ==; only the target's own port is excluded,
							// since its entry was already gathered above.
							if(modelPortHgInfo.getSPort() == targetPortHgInfo.getSPort()){
								continue;
							}
														
							//ポート属性取得
							List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
							Collections.sort(modelPortAttrList);
							
							//対象となるポートの属性検索
							int portAttrIndex = Collections.binarySearch(modelPortAttrList, modelPortHgInfo);
							if(portAttrIndex < 0){
								continue;
							}

							SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo)modelPortAttrList.get(portAttrIndex);
							byte portKind = seletcPortAttr.getByPortKind();
							//ポート種別が5または6の場合は対象外
							if (portKind == 5 || portKind == 6) {
								continue;
							}							

							ArrayList<SJmoHostGroupInfo> modelHgInfo_List= modelPortHgInfo.getAlPortHostGroup();
							boolean isSet = false;
							for(SJmoHostGroupInfo modelHgInfo : modelHgInfo_List){
								ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
								for(SJmoWwn modelWwn : modelWwnList){
									if(0 != wwnComparator.compare(modelWwn, targetWwn)){
										continue;
									}
									
									try {
										createPortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
										createHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
										createWwn = (SJmoWwn)modelWwn.clone();
									} catch (CloneNotSupportedException e) {
										// アプリケーションログ格納
										getLogUty().putlog("RemoveHostsData", "HostGroupInfo clone fail", e, 40000);
										continue;
									} 
									
									ArrayList alHostGroupWwn = new ArrayList(1);
									alHostGroupWwn.add(createWwn);
									createHostGroupInfo.setAlHostGroupWwn(alHostGroupWwn);
									
									ArrayList  alPortHostGroup= new ArrayList(1);
									alPortHostGroup.add(createHostGroupInfo);						
									createPortHostGroupInfo.setAlPortHostGroup(alPortHostGroup);								

									//リソースグループ対象外のホストグループの場合はエラー
									hgIndex.setSPort(createPortHostGroupInfo.getSPort());
									hgIndex.setSHostGroup(createHostGroupInfo.getSHostGroup());
									// Unlike in checkConstructData, a group outside the resource
									// groups ends the method at once with ERR8, without an error
									// dialog and before anything is cached.
									boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
									if (rsgFlg == false) {
										SJctrError err = new SJctrError(10, 
																		22, 
																		REMOVEHOSTS_ERR8);	
										SJcException exp = err.createException();
										throw exp;												
									}
									
									
									String mapKey = SJctrComUtility.toPaddingZeroString(
													createPortHostGroupInfo.getSPort(),
													5)
													+ portUtil.toWWNDisplay(createWwn);
									// Uses the same key form as above, so a WWN already collected
									// for that port is replaced rather than duplicated.
									mapPortHgInfo.put(mapKey,createPortHostGroupInfo);			
	
									//作成した削除対象のポート詳細を格納
									//存在したら0以上
									int portDetailIndex = Collections.binarySearch(modelPortDetailList, createPortHostGroupInfo);
									// isSet is raised only when the port has a detail entry.
									// Without one, the entry stays in mapPortHgInfo and the search
									// moves on through this port's remaining WWNs and groups; any
									// later match there replaces the entry under the same key.
									if (portDetailIndex >= 0) {
										SJmoPortDetail modelPortDetail = (SJmoPortDetail)modelPortDetailList.get(portDetailIndex);
										//Port詳細格納
										mapPortDetail.put(modelPortDetail.getSPort(), modelPortDetail);
										
										isSet = true;
										break;
										
									}
								}
								if(isSet){
									break;
								}
							}
						}
					}
				}
			}
		}
		
		// The map values give one entry per key, and both lists are sorted by their natural
		// ordering before caching.
		confirmPortHgInfoList.addAll(mapPortHgInfo.values());
		confirmPortDetailList.addAll(mapPortDetail.values());

		Collections.sort(confirmPortHgInfoList);
		Collections.sort(confirmPortDetailList);	
		
		// 設定データをキャッシュに格納
		SJctrRemoveHostsData confirmData = new SJctrRemoveHostsData();
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmData.setPortHgInfoList(confirmPortHgInfoList);
		
		List<SJctrRemoveHostsData> confirmDataList = new ArrayList<SJctrRemoveHostsData>();
		confirmDataList.add(confirmData);
	
		// The cached list always holds one SJctrRemoveHostsData, whose lists are empty if no
		// target matched the model.
		putCache(SJctrRemoveHostsData.class, confirmDataList);
	
		return true;
	}
	
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Adds four requests, each for all data of its kind, with a null range and an empty filter
		// list. Their kind classes are the ones the checks pass to getCache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		//ポート詳細情報を取得
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		//ポート別ホストグループ情報を取得
		SJmoGetKind_IF kind1 = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		
		//リソースグループ情報を取得
		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = Collections.emptyList();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));	

		//ポート属性情報を取得
		SJmoGetKind_IF kind3 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = Collections.emptyList();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));	
				
		return set;
	}
	
}
