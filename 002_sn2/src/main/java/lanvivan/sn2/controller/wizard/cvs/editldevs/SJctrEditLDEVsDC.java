/*
 * Backs the Edit LDEVs wizard. It registers one data model for each editable setting, then
 * validates and prepares the edit in three ordered stages. checkStartData takes the selected LDEV
 * indexes from the cache. checkConstructData joins those indexes with cached LDEV, status, pool,
 * tier policy and nickname data into originLdevDtlList, then runs each model's eligibility check.
 * checkEndData copies that list, merges the checked settings into the copy and caches confirm and
 * apply data, while checkFinishData may put an OK/Cancel warning before finishing.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrNFLdevInPGInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetCvdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetDCRInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
 * Shares state between stages through its public lists, so checkStartData must run before
 * checkConstructData, and checkConstructData before checkEndData or checkFinishData. Otherwise
 * selectLdevList or originLdevDtlList is still null when the later stage iterates it.
 */
public class SJctrEditLDEVsDC extends SJctrWizardDataController implements SJctrCVSMacro
{
	//LDEV-Index情報
	public List<SJmoLdevIndex> selectLdevList = null;
	//LDEV詳細情報
	public ArrayList originLdevDtlList = null;
	/**
	 * Created in checkConstructData from the owner's authorize container, so getAutholze returns
	 * null before that stage has run.
	 */
	private SJctrEditLDEVsAuthorize _Authorize;

	// DataObjectのキー情報
	public static final String KEY_EDITTIER = "COM_TIERGRP";
	/**
	 * These keys are used both to register models in initDataModel and to fetch them in the typed
	 * getters, so a model is only found if both sides use the same constant.
	 */
	public static final String KEY_TIERLEVEL = "COM_TIERPOLICYGRP";
	public static final String KEY_RELPRIORITY = "COM_RELOCATIONGRP";
	public static final String KEY_FAATTRI = "COM_ALL_PAGE_RSVGRP";
	public static final String KEY_ALUAMODE = "COM_ALUAMODEGRP";

	/**
	 * コンストラクタ
	 *
	 * @exception SJcException
	 */
	public SJctrEditLDEVsDC() throws SJcException {
		// The numeric argument goes unchanged to SJctrWizardDataController's constructor.
		// initDataModel runs after it, so the base object exists before the models are added.
		super(17826065);

		// Registers the data models once per controller. Later stages fetch them back by the same
		// keys and cast them to their concrete types.
		initDataModel();
	}

	/**
	 * ダイアログ名称の取得
	 *
	 */
	public String getDispName() {
		// The title is looked up through the common utility's guidance text by key rather than
		// held in this class.
		return getComUtility().getGuidance("EDIT_LDEV");
	}


	/**
	 * 　初期化
	 *  <li>画面データを構築
	 *
	 */
	private void initDataModel() {

		// LDEV名称
		addDataObjectModel("COM_LDEVNAME", new SJctrEditLDEVsLDEVNameDataModel(KEY_CLASS_LDEVDETAIL));

		// しきい値アラート設定
		addDataObjectModel("COM_THRESHOLDGRP", new SJctrEditLDEVsThresholdDataModel());

		// Data Tier設定
		addDataObjectModel(KEY_EDITTIER,new SJctrEditLDEVsTierDataModel());

		// Tier Level設定
		addDataObjectModel(KEY_TIERLEVEL,new SJctrEditLDEVsTierLevelDataModel());

		// 新規ページ配置先設定
		addDataObjectModel("COM_NEWPAGEGRP", new SJctrEditLDEVsNewPageAssignDataModel());

		//  再配置優先度設定
		addDataObjectModel(KEY_RELPRIORITY,new SJctrEditLDEVsTierRelPriorityDataModel());

		// Full Allocation and Page Reservation設定
		addDataObjectModel(KEY_FAATTRI, new SJctrEditLDEVsFaAttriDataModel());

		// ALUAモード設定
		addDataObjectModel(KEY_ALUAMODE, new SJctrEditLDEVsALUAModeDataModel());

		// Data Saving設定
		addDataObjectModel("COM_DATASAVINGGRP", new SJctrEditLDEVsDataSavingDataModel());

		// フッタ
		addDataObjectModel("COM_FOOTER", new SJctrEditLDEVsFooterModel());
	}


	/**
	 * 開始データを構築する。
	 *
	 * @return 構築後の結果
	 */
	public boolean checkStartData() {

		// Starts as success and is cleared only when the cached index list is null or empty. Both
		// cases give the same log entry and the same error output.
		boolean bRet = true;

		// 選択されたLDEVのIndexリストの取得
		List<?> targetList = getCache("KEY_SELECT_LDEV_INDEX");

		if(targetList == null) {
			bRet = false;
		} else if (targetList.size() == 0) {
			bRet = false;
		}

		if (bRet)
		{
			// The cache holds a raw List, so this unchecked cast trusts that the entries really
			// are SJmoLdevIndex objects. A wrong element type would only fail later, in the binary
			// searches of checkConstructData.
			selectLdevList = (List<SJmoLdevIndex>)targetList;
		}
		else
		{
			getLogUty().putlog("checkStartData", "targetList not found" , null, 40000);
			// The three numbers match the function, module and error parts that SJctrError exposes
			// through getFunc, getModule and getError elsewhere in this class.
			SJctrCVSUtility.output_Error(30, 22, 105133);
		}

		return bRet;
	}


	/**
	 * Check機能の構築する
	 *
	 * @return true:成功 false:失敗
	 */
	public boolean checkConstructData() {

		// Tracks success through a chain of steps that each run only while it is still true. Error
		// rows gathered along the way are shown together by output_errorList.
		boolean bRet = true;
		_Authorize = new SJctrEditLDEVsAuthorize();
		// The authorize object is built here rather than in the constructor because it needs the
		// owning user controller's container.
		_Authorize.setContainer(this.getOwner().getAuthorizeContainer());

		// 取得したLDEV情報のキャッシュ取得
		List ldevDetailList = getCache(KEY_CLASS_GETLDEVDETAIL);
		// 取得したLDEV情報のキャッシュ取得(RsgId検索用)
		List rsgDetailList = getCache(KEY_CLASS_GETRSGDETAIL);

		SJctrError error;
		SJctrErrorColumnData errColumn;
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();

		SJctrUserController userCtrl = getOwner();
		SJctrResourceGroupUtility rsgUtil;

		// Both required caches are tested before anything else, so a missing detail list and a
		// missing resource-group list can both be logged in one call.
		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			bRet =  false;
			getLogUty().putlog("checkConstructData", "ldevDetailList not found" , null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			bRet =  false;
			getLogUty().putlog("checkConstructData", "rsgDetailList not found" , null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		// ldevDetailListからLDEVDetailに指定されたLDEVのDetail情報のみ抜き出す
		if (bRet) {
			originLdevDtlList = new ArrayList();
			// Walks every selected index instead of stopping at the first miss, so each LDEV not
			// found in the detail list gets its own error row. For example, with three selected
			// LDEVs of which two are missing, the result is two rows and bRet false.
			for(SJmoLdevIndex originldevIndex : selectLdevList) {
				// Collections.binarySearch needs ldevDetailList to be sorted in the order its
				// elements compare with SJmoLdevIndex keys; an unsorted cache gives an undefined
				// result. A negative result means the LDEV is absent.
				int ldevIndex = Collections.binarySearch(ldevDetailList, originldevIndex);
				if (ldevIndex >= 0){
					SJmoLdevDetail ldev = (SJmoLdevDetail)ldevDetailList.get(ldevIndex);
					// Each match is wrapped in a SJctrLDEVDetail. The rest of this class adds
					// status, relation, pool and name data to that wrapper rather than to the raw
					// cached object.
					SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
					wkLDEV.setDetailData(ldev);
					originLdevDtlList.add(wkLDEV);
				} else {
					bRet = false;
					error = new SJctrError(30, 22, 105134);
					errColumn = new SJctrErrorColumnData(originldevIndex, error);
					errColumnList.add(errColumn);
				}
			}
			// リソースグループの権限チェック
			if (bRet) {
				// Treats the first element of the resource-group cache as the full set of resource
				// groups used for the permission check.
				rsgUtil = new SJctrResourceGroupUtility(userCtrl, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
				// Replaces errColumnList with the returned list. This step runs only when the
				// earlier loop added nothing, so no earlier rows are lost; any returned row marks
				// failure.
				errColumnList = SJctrCVSUtility.checkRSGLDEVtoLDEV(selectLdevList, rsgUtil);
				if (errColumnList.size() >= 1){
					bRet = false;
				}
			}

			// システムリソースグループの権限チェック
			if (bRet) {
				// Builds a fresh utility from the same first cache element for the system
				// resource-group check, which replaces errColumnList in the same way.
				rsgUtil = new SJctrResourceGroupUtility(userCtrl, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
				errColumnList = SJctrCVSUtility.checkSysRSGLDEVtoLDEV(selectLdevList, rsgUtil);
				if (errColumnList.size() >= 1){
					bRet = false;
				}
			}

			// LDEVStatus情報リストを取得
			if (bRet) {
				// A missing status cache skips this step without error. A status cache that lacks
				// one of the selected LDEVs fails with the same error number used for a missing
				// detail.
				List LDEVStatuslList = (List<SJmoLdevStatusInfo>)getCache(KEY_CLASS_GETLDEVSTATUS);
				if (LDEVStatuslList != null) {
					for (int i =0; i < originLdevDtlList.size(); i++)
					{
						SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
						// Searches with the wrapper itself as the key, so the status list must be
						// sorted in the order in which SJctrLDEVDetail compares with its entries.
						int index = Collections.binarySearch(LDEVStatuslList, LDEVInf);
						if (index >= 0 ) {
							SJmoLdevStatusInfo ldev = (SJmoLdevStatusInfo)LDEVStatuslList.get(index);
							LDEVInf.setStatusData(ldev);
						}
						else
						{
							bRet = false;
							error = new SJctrError(30, 22, 105134);
							errColumn = new SJctrErrorColumnData(LDEVInf, error);
							errColumnList.add(errColumn);
						}
					}
				}
			}

			//LDEVRelation情報のチェック
			if (bRet) {
				List LDEVRelationList = (List<SJmoHDPRelation>)getCache(KEY_CLASS_GETHDPRELATION);
				List PoolDetailList = (List<SJmoPoolDetail>)getCache(KEY_CLASS_GETPOOLDETAIL);
				List PoolNameList = (List<SJmoPoolNameInfo>)getCache(KEY_CLASS_GETPOOLNAMEINFO);
				List dpVolStatusList = (List<SJmoThinProvisioningVolumesStatus>)getCache(KEY_CLASS_GETDPVOLSTATUS);

				// With no relation cache the pool, policy and volume-status data stay unset on
				// every LDEV, but this is not treated as an error.
				if (LDEVRelationList != null) {
					// The policy list is indexed by binarySearch below, so it must be sorted by
					// policy ID for the lookup to work.
					ArrayList<SJmoPoolTieringPolicy> policyDataList = (ArrayList)getCache(SJmoGetPoolTieringPolicy.class);
					// 指定LDEVの情報をLDEVRelationListから抜き出す
					for (int i =0; i < originLdevDtlList.size(); i++)
					{
						SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
						// An LDEV without a relation entry is simply left without pool data.
						// Unlike the status step, a miss here does not fail the check.
						int index = Collections.binarySearch(LDEVRelationList, LDEVInf);

						if(index >= 0){
							SJmoHDPRelation ldev = (SJmoHDPRelation)LDEVRelationList.get(index);
							LDEVInf.setRelationData(ldev);

							// A tier level of -1 skips the policy lookup, so no policy name is set
							// on that LDEV.
							if(LDEVInf.getSTierLevel() != -1) {
								SJmoPoolTieringPolicyIndex policyIndex = new SJmoPoolTieringPolicyIndex();
								policyIndex.setPolicyId(LDEVInf.getSTierLevel());
								// Wraps the numeric tier level in a policy index key so the policy
								// list can be searched by ID. If the ID is found, its name is
								// copied onto the LDEV.
								int	policyNo = Collections.binarySearch(policyDataList, policyIndex);
								if(policyNo >= 0) {
									SJmoPoolTieringPolicy policyData = policyDataList.get(policyNo);
									String policyName = policyData.getStrPolicyName();
									LDEVInf.setStrTierPolicy(policyName);
								}
							}

							// One pool key, built from the relation's pool ID, is reused for both
							// the pool detail and pool name lists, so both lists must be sorted by
							// pool ID.
							SJmoPoolIndex pool = new SJmoPoolIndex();
							pool.setPoolId(LDEVInf.getIRelationPoolID());

							if (PoolDetailList != null) {
								int poolIndex = Collections.binarySearch(PoolDetailList, pool);
								if (poolIndex >= 0 ){
									SJmoPoolDetail poolDetail = (SJmoPoolDetail)PoolDetailList.get(poolIndex);
									LDEVInf.setPoolDetailData(poolDetail);
								}
							}
							if (PoolNameList != null) {
								int poolIndex = Collections.binarySearch(PoolNameList, pool);
								if (poolIndex >= 0) {
									SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)PoolNameList.get(poolIndex);
									LDEVInf.setStrPoolName(poolNameInfo.getStrName());
								}
							}
							if (dpVolStatusList != null) {
								// The volume status list is searched by LDEV, not by pool, so it
								// must be ordered by LDEV index.
								int ldevIndex = Collections.binarySearch(dpVolStatusList, LDEVInf);
								if (ldevIndex >= 0 ) {
									SJmoThinProvisioningVolumesStatus dpVolStatus = (SJmoThinProvisioningVolumesStatus)dpVolStatusList.get(ldevIndex);
									LDEVInf.setDPVolStatus(dpVolStatus);
								}
							}
						}
					}
				}

				// QS Relation情報のチェック
				List LDEVQSRelationList = getCache(KEY_CLASS_GETQSRELATION);
				// Runs whenever the earlier steps passed, even when the relation cache was
				// missing, and hands the pool name list, which may be null, to the shared QS pool
				// helper.
				SJctrComCVSUtility.setQSPoolData(LDEVQSRelationList, PoolNameList, originLdevDtlList);
			}

			//LDEVName情報のチェック
			if (bRet) {
				List LDEVNameList = (List<SJmoLdevNicknameInfo>)getCache(KEY_CLASS_GETLDEVNICKNAMEINFO);
				// Nicknames are optional. An LDEV without an entry keeps whatever name its detail
				// wrapper already had, and no error is raised.
				if (LDEVNameList != null) {
					for (int i =0; i < originLdevDtlList.size(); i++)
					{
						SJctrLDEVDetail LDEVInf = (SJctrLDEVDetail)originLdevDtlList.get(i);
						int index = Collections.binarySearch(LDEVNameList, LDEVInf);
						if (index >= 0 ) {
							SJmoLdevNicknameInfo ldevNickInfo = (SJmoLdevNicknameInfo)LDEVNameList.get(index);
							LDEVInf.setStrLdevName(ldevNickInfo.getStrNickname());
						}
					}
				}
			}
		}
		// output_errorList always ends by throwing, so on this path control leaves the method
		// here.
		if (!bRet) {
			getLogUty().putlog("checkConstructData", "binarySearch not found" , null, 40000);
			output_errorList(errColumnList);
		}
		// Reached only when every step above succeeded. It stores the enriched list under the key
		// that the LDEV name model was created with.
		putCache(KEY_CLASS_LDEVDETAIL, originLdevDtlList);

		// The setting checks run in a fixed order: tier, tier level, relocation priority, FA
		// attribute, FDM, new page, data saving, ALUA. The first one that returns rows shows them
		// and throws, so later checks are not run.
		if (bRet) {
			// Data Tier設定チェック
			ArrayList<SJctrErrorColumnData> errList = chkTierldev();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		if (bRet) {
			// Tier Level設定
			ArrayList<SJctrErrorColumnData> errList = chkTierLevelldev();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		if (bRet) {
			// 再配置優先度別設定
			ArrayList<SJctrErrorColumnData> errList = chkRelocationPriority();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		if (bRet) {
			// Fa属性
			ArrayList<SJctrErrorColumnData> errList = chkFaAttri();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		//FDM属性
		if (bRet) {
			// errColumnList is empty when this is reached and checkFDM adds rows to it. Rows force
			// failure even if checkFDM returned true, while a false return with no rows leaves
			// bRet false without an error dialog.
			bRet = SJctrCVSCheck.checkFDM(originLdevDtlList, errColumnList);
			if (errColumnList.size() > 0) {
				bRet = false;
				output_errorList(errColumnList);
			}
		}
		if (bRet) {
			// New Page Assignチェック
			ArrayList<SJctrErrorColumnData> errList = chkNewPageLdev();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		if (bRet) {
			// データRedudction(圧縮)
			ArrayList<SJctrErrorColumnData> errList = chkDataSaving();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}
		if (bRet) {
			// ALUAモード設定
			ArrayList<SJctrErrorColumnData> errList = chkALUAMode();
			if (errList.size() > 0) {
				bRet = false;
				output_errorList(errList);
			}
		}

		return bRet;
	}


	/**
	 * しきい値アラート設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkHDPldev() {

		SJctrEditLDEVsThresholdDataModel model = getThresholdDataModel();
		return model.chkData(originLdevDtlList);
	}


	/**
	 * Data Tier設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkTierldev() {

		SJctrEditLDEVsTierDataModel model = getTierDataModel();
		return model.chkData(originLdevDtlList);
	}



	/**
	 * Tier Level設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkTierLevelldev() {

		SJctrEditLDEVsTierLevelDataModel model = getTierLevelDataModel();
		return model.chkData(originLdevDtlList);
	}


	/**
	 * 新規ページ配置先設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkNewPageLdev() {

		SJctrEditLDEVsNewPageAssignDataModel model = getNewPageDataModel();
		return model.chkData(originLdevDtlList);
	}



	/**
	 * 再配置優先度設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkRelocationPriority() {

		SJctrEditLDEVsTierRelPriorityDataModel model = getRelPriorityDataModel();
		return model.chkData(originLdevDtlList);
	}


	/**
	 * Full Allocation and Page Reservation設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkFaAttri() {

		// Unlike most checks, the FA attribute check also receives the cached pool details, which
		// may be null if that cache is absent.
		List PoolDetailList = (List<SJmoPoolDetail>)getCache(KEY_CLASS_GETPOOLDETAIL);
		SJctrEditLDEVsFaAttriDataModel model = getFaDataModel();
		return model.chkData(originLdevDtlList, PoolDetailList);
	}

	/**
	 * ALUAモード設定のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkALUAMode() {

		SJctrEditLDEVsALUAModeDataModel model = getALUAModeDataModel();
		return model.chkData(originLdevDtlList);
	}

	/**　
	 *   データRedudction(圧縮)のチェック
	 *
	 * @return チェックOKの場合はArrayList<0>,NGの場合は1以上
	 */
	private ArrayList<SJctrErrorColumnData> chkDataSaving() {

		// The data saving check, like the FA check, is given the pool detail cache alongside the
		// selected LDEVs.
		List PoolDetailList = (List<SJmoPoolDetail>)getCache(KEY_CLASS_GETPOOLDETAIL);
		SJctrEditLDEVsDataSavingDataModel model = getDataSavingDataModel();
		return model.chkData(originLdevDtlList,PoolDetailList);
	}


	/**
	 * 終了データを構築する。
	 *
	 * @return 構築後の結果
	 */
	public boolean checkEndData() {
		// Builds the edited copy only after checkEditData accepts the input, so originLdevDtlList
		// always keeps the values read from the storage data.
		boolean bRet = true;

		List<SJctrLDEVDetail> cloneLdevDtlList = null;


		// 各DataModelから変更チェックと変更した情報を取得
		boolean bLdevNameCheck = getLDEVNameDataModel().checkBoxLdevName();					// LDEV名称
		boolean bThresholdCheck = getThresholdDataModel().checkBoxThreshold();				// しきい値アラート設定
		boolean bTierCheck = getTierDataModel().checkBoxTier();								// Data Tier
		boolean bTierLevelCheck = getTierLevelDataModel().checkBoxTierLevel();				// Tier Level
		boolean bNewPageCheck = getNewPageDataModel().checkBoxNewPage();						// 新規ページ配置先
		boolean bRelPrioCheck = getRelPriorityDataModel().checkBoxRelPriority();			// 再配置優先度
		// The FA model's checkbox query is reached through a method named for relocation priority;
		// its result is used here as the FA section's flag.
		boolean bFACheck = getFaDataModel().checkBoxRelPriority();							// Full Allocation and Page Reservation設定
		boolean bALUAModeCheck = getALUAModeDataModel().checkBoxALUAMode(); 				// ALUAモード設定
		boolean bDataSavingCheck = getDataSavingDataModel().checkBoxDataSaving(); 			// データRedudction(圧縮)

		

		//何も変更がされていない場合はError
		bRet = checkEditData(bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrioCheck,
				bFACheck, bALUAModeCheck, bDataSavingCheck);

		if(bRet){
			// コピー用に一時保管
			cloneLdevDtlList = new ArrayList<SJctrLDEVDetail>(originLdevDtlList.size());
			for (int i=0; i < originLdevDtlList.size(); i++ ) {
				SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)originLdevDtlList.get(i);
				// LDEV情報をコピーする
				SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();
				wkLDEV.setDetailExData(ldevDetail);

				cloneLdevDtlList.add(wkLDEV);
			}
		}

		// チェックした情報をコピー用に設定
		if(bRet && bLdevNameCheck){
			// Only the name merge returns a result; a false here stops all later merges and skips
			// the confirm data.
			bRet = getLDEVNameDataModel().margeLdevName(cloneLdevDtlList);
		}
		if(bRet && bThresholdCheck){
			getThresholdDataModel().margeThreshold(cloneLdevDtlList);
		}
		if(bRet && bTierCheck){
			getTierDataModel().margeTier(cloneLdevDtlList);
		}
		if(bRet && bTierLevelCheck){
			getTierLevelDataModel().margeTierLevel(cloneLdevDtlList);
		}
		if(bRet && bNewPageCheck){
			// The new page model's merge method is named after tier level but is the one called
			// for the new page section.
			getNewPageDataModel().margeTierLevel(cloneLdevDtlList);
		}
		if(bRet && bRelPrioCheck){
			getRelPriorityDataModel().margeRelocationPriority(cloneLdevDtlList);
		}
		if(bRet && bFACheck){
			getFaDataModel().margeFaAttri(cloneLdevDtlList);
		}
		if(bRet && bALUAModeCheck){
			getALUAModeDataModel().margeALUAMode(cloneLdevDtlList);
		}
		if(bRet && bDataSavingCheck){
			getDataSavingDataModel().margeDataSaving(cloneLdevDtlList);
		}
		
		if(bRet) {
			// Confirm and apply data are written only after every checked section has merged into
			// the copy without failure.
			createConfirmData(cloneLdevDtlList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrioCheck,
					bFACheck, bALUAModeCheck, bDataSavingCheck);
		}
		return bRet;
	}


	/**
	 * CDW確認前のチェックを行う
	 *
	 * @return チェックOKの場合はTRUE,NGの場合はFALSE
	 */
	private boolean checkEditData(boolean bLdevNameCheck, boolean bThresholdCheck, boolean bTierCheck, boolean bTierLevelCheack, boolean bNewPageCheck,
			boolean bRelPrioCheack, boolean bFaCheack, boolean bALUAModeCheck,boolean bDataSavingCheck) {
		// If no section is checked, the error is output and bRet stays false, which skips every
		// per-section check below.
		boolean bRet = true;

		// For example, if only ALUA mode is checked, this test is false and only the ALUA check
		// and the combination checks can run.
		if(!bLdevNameCheck && !bThresholdCheck && !bTierCheck && !bTierLevelCheack && !bNewPageCheck && !bRelPrioCheack && !bFaCheack && !bALUAModeCheck && !bDataSavingCheck) {

			bRet = false;
			getLogUty().putlog("checkEditData", "Check not found" , null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105173);
		}

		if(bLdevNameCheck && bRet){
			// LDEV名称
			bRet = getLDEVNameDataModel().checkLDEVName(originLdevDtlList.size());
		}

		if(bThresholdCheck && bRet){
			// しきい値アラート設定
			bRet = getThresholdDataModel().cheakEndData();
		}

		if(bTierCheck && bRet){
			// Data Tier設定
			bRet = getTierDataModel().cheakEndData();
		}

		if(bTierLevelCheack && bRet){
			// Tier Level設定
			bRet = getTierLevelDataModel().cheakEndData();
		}

		if(bNewPageCheck && bRet){
			// 新規ページ配置先設定
			bRet = getNewPageDataModel().cheakEndData();
		}

		if(bRelPrioCheack && bRet){
			// 再配置優先度設定
			bRet = getRelPriorityDataModel().cheakEndData(originLdevDtlList, bTierCheck);
		}

		if(bFaCheack && bRet){
			// Full Allocation and Page Reservation設定

			bRet = getFaDataModel().cheakEndData(originLdevDtlList);
		}
		
		// Data saving is validated before ALUA mode, which changes which error the user sees first
		// when both are invalid.
		if((bRet) && (bDataSavingCheck)) {
			// データRedudction(圧縮) 
			bRet = getDataSavingDataModel().checkEndData();
		}
		
		if(bALUAModeCheck && bRet) {
			// ALUAモード設定
			bRet = getALUAModeDataModel().checkEndData(originLdevDtlList);
		}

		// The combination checks run only after every single-section check passed. Their outcome
		// is reported through output_Error and does not change bRet.
		if(bRet) {
			// When FA is checked, its combination check also covers data saving, so the
			// data-saving-only check runs just when FA is unchecked.
			if(bFaCheack) {
				// Full Allocation and Page Reservation,データRedudction(圧縮)設定 のチェック
				faCombinationCheck(bDataSavingCheck);
			} else if (bDataSavingCheck) {
				// データRedudction(圧縮) 設定のチェック
				dataSavingCombinationCheck();
			}
		}

		
		return bRet;
	}




	/**
	 *
	 * オブジェクト取得Ldev名
	 *
	 */
	private SJctrEditLDEVsLDEVNameDataModel getLDEVNameDataModel(){

		SJctrEditLDEVsLDEVNameDataModel ldevNameObj = null;

		// This getter and those below fetch the model registered under its key in initDataModel
		// and cast it to the concrete type created there.
		ldevNameObj = (SJctrEditLDEVsLDEVNameDataModel)getDataObjectModel("COM_LDEVNAME");

		return ldevNameObj;
	}


	/**
	 *
	 * オブジェクト取得しきい値アラート設定
	 *
	 */
	private SJctrEditLDEVsThresholdDataModel getThresholdDataModel(){

		SJctrEditLDEVsThresholdDataModel thresholdObj = null;

		thresholdObj = (SJctrEditLDEVsThresholdDataModel)getDataObjectModel("COM_THRESHOLDGRP");

		return thresholdObj;
	}


	/**
	 *
	 * オブジェクト取得Data Tier設定
	 *
	 */
	public SJctrEditLDEVsTierDataModel getTierDataModel(){

		SJctrEditLDEVsTierDataModel TierObj = null;

		TierObj = (SJctrEditLDEVsTierDataModel)getDataObjectModel(KEY_EDITTIER);

		return TierObj;
	}


	/**
	 *
	 * オブジェクト取得Tier Level設定
	 *
	 */
	private SJctrEditLDEVsTierLevelDataModel getTierLevelDataModel(){

		SJctrEditLDEVsTierLevelDataModel TierObj = null;

		TierObj = (SJctrEditLDEVsTierLevelDataModel)getDataObjectModel(KEY_TIERLEVEL);

		return TierObj;
	}





	/**
	 *
	 * オブジェクト取得再配置優先度設定
	 *
	 */
	public SJctrEditLDEVsTierRelPriorityDataModel getRelPriorityDataModel(){

		SJctrEditLDEVsTierRelPriorityDataModel TierObj = null;

		TierObj = (SJctrEditLDEVsTierRelPriorityDataModel)getDataObjectModel(KEY_RELPRIORITY);

		return TierObj;
	}


	/**
	 *
	 * オブジェクト取得Full Allocation and Page Reservation設定
	 *
	 */
	public SJctrEditLDEVsFaAttriDataModel getFaDataModel(){

		SJctrEditLDEVsFaAttriDataModel faObj = null;

		faObj = (SJctrEditLDEVsFaAttriDataModel)getDataObjectModel(KEY_FAATTRI);

		return faObj;
	}

	/**
	 * オブジェクト取得 新規ページ配置先設定
	 *
	 */
	public SJctrEditLDEVsNewPageAssignDataModel getNewPageDataModel(){

		SJctrEditLDEVsNewPageAssignDataModel newPageObj = null;

		newPageObj = (SJctrEditLDEVsNewPageAssignDataModel)getDataObjectModel("COM_NEWPAGEGRP");

		return newPageObj;
	}

	/**
	 * オブジェクト取得 ALUAモード設定
	 *
	 */
	public SJctrEditLDEVsALUAModeDataModel getALUAModeDataModel(){

		SJctrEditLDEVsALUAModeDataModel aluaModeObj = null;

		aluaModeObj = (SJctrEditLDEVsALUAModeDataModel)getDataObjectModel(KEY_ALUAMODE);

		return aluaModeObj;
	}

	/**
	 * オブジェクト取得 データRedudction(圧縮)設定
	 *
	 */
	public SJctrEditLDEVsDataSavingDataModel getDataSavingDataModel() {
		SJctrEditLDEVsDataSavingDataModel dataSavingObj = null;

		dataSavingObj = (SJctrEditLDEVsDataSavingDataModel)getDataObjectModel("COM_DATASAVINGGRP");
		
		return dataSavingObj;
	}

	/**
	 * Full Allocation and Page Reservation,データRedudction(圧縮)設定 のチェック
	 *
	 * @param bDataSaving(IN) データRedudction(圧縮)設定チェックボックス
	 */
	private void faCombinationCheck(boolean bDataSaving) {
		
		// Acts only when the FA radio value is 1. It then reports an error for every selected LDEV
		// whose current data saving setting or data saving status is non-zero.
		if(1 == getFaDataModel().getFaRadio().getIFAAttri())
		{
			SJctrLDEVDetail ldev;
			for (int i = 0; i < originLdevDtlList.size(); i++) {
				ldev = (SJctrLDEVDetail)originLdevDtlList.get(i);
				if(ldev.getSDataSaving() != 0)
				{
					SJctrCVSUtility.output_Error(30, 22, 205223);
				}
				if(ldev.getIDataSavingStatus() != 0) {
					SJctrCVSUtility.output_Error(30, 22, 205218);
				}
			}
			
			// データRedudction(圧縮)を同時に設定する場合のチェック
			if(bDataSaving) {
				if(getDataSavingDataModel().getDataSavingComb().isDataSave()) {
					SJctrCVSUtility.output_Error(30, 22, 205217);
				}
			}		
		}
		
	}
	
	/**
	 * データRedudction(圧縮) 設定のチェック
	 *
	 */
	private void dataSavingCombinationCheck() {
		
		// データRedudction(圧縮)を設定する場合、FA属性有効のLDEVが含まれていないかチェック
		if(getDataSavingDataModel().getDataSavingComb().isDataSave()) {
			for (int i=0; i<originLdevDtlList.size();i++) {
				SJctrLDEVDetail ldev = (SJctrLDEVDetail)originLdevDtlList.get(i);
				if(1 == ldev.getIFaAttri())
				{
					SJctrCVSUtility.output_Error(30, 22, 205217);
				}
			}
		}
	}

	/**
	 * 確認データを構築する。
	 *
	 * @param cloneLdevDtlList(IN) 設定情報
	 * @param bLdevNameCheck(IN) LDEV名称チェックボックス
	 * @param bThresholdCheck(IN) しきい値アラート設定チェックボックス
	 * @param bTierCheck(IN) Data Tier設定チェックボックス
	 * @param bTierLevelCheck(IN) Tier Level設定チェックボックス
	 * @param bNewPageCheck(IN) 新規ページ配置先設定チェックボックス
	 * @param bRelPrioCheck(IN) 再配置優先度設定チェックボックス
	 * @param bFaCheck(IN) Full Allocation and Page Reservation設定チェックボックス
	 * @param bALUAModeCheck(IN) ALUAモード設定チェックボックス
	 * @param bDataSaving(IN) データRedudction(圧縮)設定チェックボックス
	 * @return void
	 */
	private void createConfirmData(List<SJctrLDEVDetail> cloneLdevDtlList, boolean bLdevNameCheck, boolean bThresholdCheck, boolean bTierCheck, boolean bTierLevelCheck, boolean bNewPageCheck,
			boolean bRelPrioCheck, boolean bFaCheck, boolean bALUAModeCheck, boolean bDataSaving) {

		SJctrEditLDEVsConfirmData confirmData = new SJctrEditLDEVsConfirmData();
		SJctrEditLDEVsApplyParam applyparam = new SJctrEditLDEVsApplyParam();
		
		// 指定されたLDEVのDetailDataをソートする
		Collections.sort(cloneLdevDtlList);
		confirmData.setLdevDetailList(cloneLdevDtlList);

		// Luse情報の取得
		List ldevluseList = getLdevLuseFromCache();
		// The LUN-expansion list and the full LDEV detail list go with the edited copies so the
		// confirm step can see LDEVs other than those selected.
		confirmData.setLdevLuseList(ldevluseList);

		// 全てのLdev情報の取得
		List allLdevDetailList = getLdevDetailFromCache();
		confirmData.setAllLdevDetailList(allLdevDetailList);

		// The apply parameters record which sections were checked, so apply can act only on those
		// settings even though each copy holds every field.
		applyparam.setLdevName(bLdevNameCheck);
		applyparam.setThreshold(bThresholdCheck);
		applyparam.setTier(bTierCheck);
		applyparam.setTierLevel(bTierLevelCheck);
		applyparam.setNewPage(bNewPageCheck);
		applyparam.setRelPrio(bRelPrioCheck);
		applyparam.setFaAttri(bFaCheck);
		applyparam.setALUAMode(bALUAModeCheck);
		applyparam.setDataSaving(bDataSaving);
		
		// Both results are stored as one-element lists under the sub-wizard's keys, because the
		// cache holds lists.
		List<SJctrEditLDEVsConfirmData> confirmDataList = new ArrayList<SJctrEditLDEVsConfirmData>();
		confirmDataList.add(confirmData);
		putCache(SJctrEditLDEVsSubWizard.EDIT_LDEVS_CONFIRMDATA, confirmDataList);

		List<SJctrEditLDEVsApplyParam> applyDataList = new ArrayList<SJctrEditLDEVsApplyParam>();
		applyDataList.add(applyparam);
		putCache(SJctrEditLDEVsSubWizard.EDIT_LDEVS_APPLYPARAM, applyDataList);

		return;
	}

	/**
	 * Luse情報をキャッシュより取得
	 *
	 * @return List(MO)
	 *
	 */
	private List getLdevLuseFromCache() {

		boolean bRet = true;
		// A null cache is logged and reported, but the cached value is still returned as is.
		List ldevluseList = getCache(KEY_CLASS_GETLDEVLUSEINFO);

		if(ldevluseList == null) {

			bRet = false;
			getLogUty().putlog("getLdevLuseFromCache", "ldevluseList not found" , null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		return ldevluseList;
	}

	/**
	 * 全てのLDEV詳細情報をキャッシュより取得
	 *
	 * @return List(MO)
	 *
	 */
	private List getLdevDetailFromCache() {

		boolean bRet = true;
		// Both null and empty count as missing here, and the cached value is returned after the
		// error output.
		List allLdevDetailList = getCache(KEY_CLASS_GETLDEVDETAIL);

		if(allLdevDetailList == null || allLdevDetailList.size() == 0) {

			bRet = false;
			getLogUty().putlog("getLdevDetailFromCache", "allLdevDetailList not found" , null, 40000);
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}

		return allLdevDetailList;
	}


	/**
	 * 実行用のDirectリストを返す。<br>
	 *
	 * @return 実行用Directリスト
	 */

	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Extends the base class's set of data requests with one entry for each kind of storage
		// data this wizard reads. Each entry is built by createModelDirect.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// LDEV情報
		set.add(createModelDirect(new SJmoGetLdevDetail()));

		//LDEVRelation情報
		set.add(createModelDirect(new SJmoGetHDPRelation()));

		// LDEVStatus情報
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));

		//LDEVRelation-PoolDetail情報
		set.add(createModelDirect(new SJmoGetPoolDetail()));

		//Luse情報
		set.add(createModelDirect(new SJmoGetLdevLuseInfo()));

		//LDEV名称情報
		set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));

		// LDEVRelation-PoolName情報
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));

		// リソースグループ情報
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));

		// QuickShadow情報
		set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));

		// TierPolicy情報
		set.add(createModelDirect(new SJmoGetPoolTieringPolicy()));
		
		// プールVOL情報
		set.add(createModelDirect(new SJmoGetPoolVolDetail()));

		// CVdev情報
		set.add(createModelDirect(new SJmoGetCvdevInfo()));

		// DPVolStatus情報
		set.add(createModelDirect(new SJmoGetThinProvisioningVolumesStatus()));

		//PGDetail情報
		set.add(createModelDirect(new SJmoGetPgDetail()));
		
		// Encryption情報
		set.add(createModelDirect(new SJmoGetPgEncryptionInfo()));

		// Pool-based HDP relation data is requested for the NF pool warning check in
		// chkWarningNFPoolDKCCompOn.
		set.add(createModelDirect(new SJmoGetHDPRelationbyPool()));

		//PGLdev情報
		set.add(createModelDirect(new SJmoGetPgLdevInfo()));
		
		// Physical device details are requested for the same warning check, which reads them from
		// the cache.
		set.add(createModelDirect(new SJmoGetPdevDetail()));

		//DCRInfo情報
		set.add(createModelDirect(new SJmoGetDCRInfo()));

		//LDEVGuard情報
		set.add(createModelDirect(new SJmoGetLdevGuardInfo()));
		
		//PGScatteredInfo情報
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));

		return set;
	}

	/**
	 * Directの作成
	 *
	 * @param kind:Kind情報
	 * @return 作成したDirect
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {

		// Rangeは指定しない
		SJmoGetRange_IF range = null;
		// フィルターは指定しない
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		// With a null range and an empty filter list, each request covers every object of its kind
		// rather than only the selected LDEVs.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}


	/**
	 * エラーリストを出力する。
	 *
	 * @return なし
	 */
	private void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList) {

		// Precondition: errColumnList must hold at least one row, because the first row supplies
		// the exception's error numbers.
		SJctrRelatedDispDataObject errDisp =
			createDialog(SJctrErrorDataController.class, null);

		// エラーダイアログのコントローラーの取得
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC = (SJctrErrorDataController)uc.getDataController(errDisp);

		// エラーダイアログのコントローラーにデータをセット
		Comparator comp = null;
		// A comparator that orders rows by LDEV index is passed only when the window is opened
		// from a parent LUN. Otherwise the error dialog uses its default parameter form.
		if(SJctrPortUtility.isParentLUN(getWizardWindow())){
			comp = new SJctrLdevIndexComparator();
		}
		if (comp == null)
		{
			errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);
		}
		else
		{
			errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList, comp);
		}

		// New SJcExceptionオブジェクトの生成
		SJctrErrorColumnData errColumnData = (SJctrErrorColumnData)errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		// Copies the function, module and error numbers of the first row into a new SJctrError,
		// from which the exception is created.
		SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
		SJcException exp = errorExp.createException();

		// エラーダイアログを含むオブジェクトをセット
		exp.setErrDisp(errDisp);
		// Always throws. The method declares no checked exception, so SJcException must be
		// unchecked, and callers never continue past their call.
		throw exp;
	}

	/**
	 * データモデル作成
	 * <li>Applyボタンの変更チェックを無効に設定する。
	 *
	 */
	public void makeDataModel() {

		// 親のデータモデル作成
		super.makeDataModel();

		// Applyボタンの変更チェックを無効にする
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		// Turns off the finish button's change detection, so Apply can be pressed without the
		// footer noticing a changed field. Whether anything was edited is judged by checkEditData
		// instead.
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}

	/**
	 * Authorizeを取得する
	 *
	 * @return _Authorize(OUT) Authorizeを取得
	 *
	 */
	public SJctrEditLDEVsAuthorize getAutholze() {
		// Returns null until checkConstructData has run.
		return _Authorize;
	}


	/**
	 * Applyボタン押下時の処理
	 *
	 * @param msgEvent(IN)  メッセージイベント
	 * @param dstModel(IN)  対象データモデル
	 * @return true:正常終了 false:異常終了
	 */
	@Override
	public boolean checkFinishData(final SJctrMessageEvent msgEvent,
					final SJctrDataObjectModel<?> dstModel) {
		// データRedudction(圧縮) 更新時のワーニングメッセージ
		if(chkWarningMsg()) {
			//データ更新値Warning表示
			SJctrItemSelectListener listner = new SJctrItemSelectListener() {
				// The warning dialog calls this listener on the user's choice. It rebuilds the
				// confirm data with checkEndData and then continues the finish through finishEvent
				// with the original event and model.
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					checkEndData();
					finishEvent(msgEvent, dstModel);
				}
			};

			// Returning true after adding the dialog means the normal finish path is not taken
			// here; it resumes only through the listener.
			SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(205238, listner, this);
			addUpdateDisp(related);
			return true;
		} else if(chkWarningNFPoolDKCCompOn()) {
			//データ圧縮が選択されていて、NFOnlyが含まれる場合のワーニング表示
			SJctrItemSelectListener listner = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					checkEndData();
					finishEvent(msgEvent, dstModel);
				}
			};

			SJctrRelatedDispDataObject related = SJctrCVSUtility.createOkCancelMsgDialog(206348, listner, this);
			addUpdateDisp(related);
			return true;
		}
		// With no warning to show, the base class finishes as usual.
		return super.checkFinishData(msgEvent, dstModel);
	}

	/**
	 *Dedup/Compを使用したLDEVに対し、データRedudction(圧縮)の設定値を0で変更する場合に
	 *ワーニングメッセージを表示するかを判定する
	 */
	private boolean chkWarningMsg() {

		// Returns true as soon as one selected LDEV uses deduplication or compression capacity
		// while the data saving checkbox is on with value 0. For example, with values 1 or 2 it
		// stays false.
		boolean rtn = false;

		// 選択されたLDEVをチェック
		for (int i = 0; i < originLdevDtlList.size(); i++) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)originLdevDtlList.get(i);
			// 以下の何れかの場合は警告メッセージを表示しない。
			// ・Dedup/Compが未使用
			if (!SJctrCVSUtility.chkDedupCompUsedCap_LdevInf(ldev)) {
				continue;
			}

			// ・データRedudction(圧縮)が未チェック
			boolean bDataSavingCheck = getDataSavingDataModel().checkBoxDataSaving();
			if (!bDataSavingCheck) {
				continue;
			}

			// ・データRedudction(圧縮)の設定値が0以外
			if (getDataSavingDataModel().getDataSavingComb().getSDataSaving() != 0) {
				continue;
			}

			rtn = true;
			break;
		}

		return rtn;
	}

	/**
	 *データ圧縮が選択されていて、NF Pool/DKCのLDEVが含まれる場合のワーニング判定用関数
	 */
	@SuppressWarnings("unchecked")
	private boolean chkWarningNFPoolDKCCompOn() {
		
		// 判定結果
		boolean rtn = false;
		
		// データRedudction(圧縮)が未チェック
		boolean bDataSavingCheck = getDataSavingDataModel().checkBoxDataSaving();
		// Returns early unless data saving is checked and its chosen value is exactly 1, so the
		// cache reads below happen only in that case.
		if (!bDataSavingCheck) {
			return rtn;
		}
		// ・データRedudction(圧縮)の設定値が1以外
		if (getDataSavingDataModel().getDataSavingComb().getSDataSaving() != 1) {
			return rtn;
		}
		
		// 今回指定されたLDEVより関連するプール詳細を抜き出す
		List allPoolDetailList = (List<SJmoPoolDetail>)getCache(KEY_CLASS_GETPOOLDETAIL);
		// Narrows all cached pools to those related to the selected LDEVs; only those pools are
		// examined for NF-only parity groups.
		List<SJmoPoolDetail> poolDetailList = SJctrPoolUtility.getLdevPoolInf(originLdevDtlList, allPoolDetailList);

		List allPoolVolList = getCache(SJctrCVSMacro.KEY_CLASS_GETPOOLVOLINFO);
		List allLdevDetailList = getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVDETAIL);
		List allPgDetailList = getCache(SJctrCVSMacro.KEY_CLASS_GETPGDETAIL);

		List allSJmoPgEncList = getCache(SJctrEncryptionKeyDef.KEY_CLASS_PGENCRYPTIONINFO);

		List<SJmoHDPRelationByPool> hdpRelationByPools = (List<SJmoHDPRelationByPool>)getCache(SJctrPoolUtility.KEY_CLASS_HDP_RELATION_BY_POOL);
		List<SJmoLdevStatusInfo> pgLdevStatusInfos = (List<SJmoLdevStatusInfo>)getCache(KEY_CLASS_GETLDEVSTATUS);
		List<SJmoPgLdevInfo> pgLdevInfos = (List<SJmoPgLdevInfo>)getCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO);
		List<SJmoPdevDetail> pdevDetails = (List<SJmoPdevDetail>)getCache(KEY_CLASS_GETPDEV);
		List<SJmoDCRInfo> dcrList = (List<SJmoDCRInfo>)getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DCR);
		List<SJmoLdevGuardInfo> druList = (List<SJmoLdevGuardInfo>)getCache(SJctrPoolUtility.KEY_CLASS_LDEV_GUARD);
		List<SJmoPgScatteredInfo> pgScatteredInfos = (List<SJmoPgScatteredInfo>)getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);

		// Collects every cache the parity group check needs into one object, marked with the Edit
		// LDEV controller name.
		SJctrNFLdevInPGInfo pgInfo = new SJctrNFLdevInPGInfo();
		pgInfo.setPgEncryptionInfos(allSJmoPgEncList);
		pgInfo.setComUtil(getComUtility());
		pgInfo.setPgLdevInfos(pgLdevInfos);
		pgInfo.setPdevDetails(pdevDetails);
		pgInfo.setPgLdevStatusInfos(pgLdevStatusInfos);
		pgInfo.setDcrInfos(dcrList);
		pgInfo.setLdevGuardInfos(druList);
		pgInfo.setLdevDetails(allLdevDetailList);
		pgInfo.setHdpRelationByPools(hdpRelationByPools);
		pgInfo.setPgScatteredInfos(pgScatteredInfos);
		pgInfo.setDcName(SJctrNFLdevInPGInfo.ENUM_DC_NAME.EDIT_LDEV);
		
		// 今回指定されたLDEVが存在するPGを抽出 
		for (SJmoPoolDetail pool : poolDetailList) {
			//プールに含まれるPGを抽出
			Set<SJmoPgDetail> pgSet = SJctrParityGroupUtility.getPgDtlFromPool(pool, allPoolVolList, allLdevDetailList, allPgDetailList);

			//含まれているPGについて、NF有効なのものにLDEVが含まれているなら警告対象
			if(SJctrParityGroupUtility.checkNfOnlyPgList(pgSet, pgInfo)) {
				rtn = true;
				break;
			}
		}
		
		return rtn;
	}
}
