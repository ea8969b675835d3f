/*
 * Provides the sub-wizard step for force-deleting TC pairs. constructConfirmData takes the LDEVs
 * cached under a selection key and checks them in order: the selection must be non-empty, the
 * LDEVs are resolved against the full LDEV list, none may be in a system RSG, all must share one
 * volume type, and none may already be in a TC or UR pair. The first failure throws. On success, a
 * SJctrForceDeletePairsTcConfirmData is cached as a one-element list for
 * SJctrForceDeletePairsTcConfirmDC and also handed to a SJctrForceDeletePairsTcAC, which is
 * registered with the wizard. getModelDirect lists the data kinds to fetch.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceDeletePairsTcSubWizard extends SJctrSubWizard{

	/** 機能名 */
	public static final String TITLE = "FORCE_DELETE_PAIRS_TC";

	/** 開始確認データコントローラー */
	private static final Class<?> CONFIRM_DC = SJctrForceDeletePairsTcConfirmDC.class;


	/**
	 * コンストラクタ
	 */
	public SJctrForceDeletePairsTcSubWizard() {
		super();
	}


	 /**
	  * Both the cache entry and the apply controller are filled from the same confirm data object
	  * before addConfirmData, so the confirmation screen and the apply step see the same
	  * selection.
	  */
	 @Override
	 public void constructConfirmData(SJctrWizardWindowDC wizard){
		 try{

			 SJctrUserController uc = wizard.getOwner();
			 SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			 // Created before the checks, but it is filled and registered only after every check
			 // passes.
			 SJctrForceDeletePairsTcAC applyCntl = new SJctrForceDeletePairsTcAC();

			 SJctrRelatedDispDataObject wizardWindowRelateDisp
			          = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		     // The wizard window controller is looked up through the owner rather than taken from
		     // the parameter. Its proxy cache supplies the selection and receives the confirm
		     // data.
		     SJctrWizardWindowDC dc
		                  = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		     //選択したLDEVチェック
			 List<SJmoLdevDetail> selectldevs =
				           (List<SJmoLdevDetail>)dc.getProxy().getCache("KEY_SELECTED_FORCE_DELETE_VOL");

			 // A null list and an empty list are rejected with the same error code; only the log
			 // text differs.
			 if (null == selectldevs) {
				 dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null." );
				 SJctrError err = new SJctrError(210, 22, 107002);
				 SJcException exp = err.createException();
				 throw exp;
			 } else if (0 == selectldevs.size()) {
				 dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero." );
				 SJctrError err = new SJctrError(210, 22, 107002);
				 SJcException exp = err.createException();
				 throw exp;
			 }


			 // Runs before any LDEV data is read from dc. An SJcException from it is converted by
			 // the catch below, the same as every other failure.
			 SJctrRemoteReplicationUtility.chkCacheForceDeletePairsDetailData(dc);

             List<SJmoLdevDetail> allLdevInfo = SJctrReplicationUtility.getSJmoLdevDetail(dc);
             // allLdevInfo holds every LDEV and is kept for the LU path map. ldevInfoList holds
             // what checkAndGetExistLdevlInfo returns for the selection, and it is the list that
             // every later check and the confirm data use.
             List<SJmoLdevDetail> ldevInfoList =
                    SJctrRemoteReplicationUtility.checkAndGetExistLdevlInfo(selectldevs, allLdevInfo);

		     //システムRSGチェック
		     SJctrResourceGroupUtility rsgUty =
				                              SJctrHaUtility.getSJctrResourceGroupUtility(dc);
		     // Stops at the first selected LDEV found in a system RSG.
		     for (SJmoLdevDetail ldevinfo : ldevInfoList){
				 if (rsgUty.isSelRscLdevInSysRsg(ldevinfo)){
					 dc.getLogUty().putlog("constructConfirmData", "Selected LDEVs is belong to System RSG.");
					 SJctrError err = new SJctrError(210, 22, 205175);
					 SJcException exp = err.createException();
					 throw exp;
				 }
		     }

			 //ボリュームタイプチェック
		     int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev(ldevInfoList);
		     // According to the log text, -1 means the selection mixes volume types. Any other
		     // value is the common type, which SJctrForceDeletePairsTcAC later places in the low
		     // bits of the delete mode.
		     if (-1 == voltype){
		    	 dc.getLogUty().putlog("constructConfirmData", "Mixed volume type.");
		    	 SJctrError err = new SJctrError(210, 22, 206043);
				 SJcException exp = err.createException();
				 throw exp;
		     }

		     //TrueCopy構成情報取得
		     SJmoTrueCopyPairVolInfoMgr allTCPairInfo =
				        SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(dc);

		     //TrueCopyペア使用チェック
		     boolean usedTcPair = SJctrRemoteReplicationUtility.isUsedTcPairVol(ldevInfoList, allTCPairInfo);
		     // TC usage is checked before UR usage, so a selection that hits both reports the TC
		     // error.
		     if (usedTcPair){
		    	 dc.getLogUty().putlog("constructConfirmData", "It is already used as TC Pair.");
		    	 SJctrError err = new SJctrError(210, 22, 206045);
				 SJcException exp = err.createException();
				 throw exp;
		     }


		     //Universal Replicator構成情報取得
		     SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo =
				          SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(dc);

		     //Universal Replicatorペア使用チェック
		     boolean usedUrPair = SJctrRemoteReplicationUtility.isUsedUrPairVol(ldevInfoList, allURPairInfo);
		     if (usedUrPair){
		    	 dc.getLogUty().putlog("constructConfirmData", "It is already used as UR Pair.");
		    	 SJctrError err = new SJctrError(210, 22, 206046);
				 SJcException exp = err.createException();
				 throw exp;
		     }


			 //Wizardに登録
			 SJctrForceDeletePairsTcConfirmData confirmData =
				                                        new SJctrForceDeletePairsTcConfirmData();

			 // The confirm data is stored as a one-element list because
			 // SJctrForceDeletePairsTcConfirmDC takes element 0 of the cache entry for this class.
			 List<SJctrForceDeletePairsTcConfirmData> confirmDataList =
				                                        new ArrayList<SJctrForceDeletePairsTcConfirmData>();

			 confirmData.setLdevInfo(ldevInfoList);

			 // Must be set before setApplyData, which reads the value back through getVolType and
			 // would fail when unboxing an absent entry.
			 confirmData.setVolType(voltype);

			 List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(dc);

			 // Built from all LDEVs, not only the selected ones. SJctrForceDeletePairsTcAC later
			 // passes this map, together with each LDEV and the volume type, to getLocalRMCPHorcLU
			 // to fill PLU.
			 Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap =
                SJctrReplicationUtility.createLDEVLUPathMap(portLunList, allLdevInfo);

			 confirmData.setLUPathMap(ldevLUPathMap);

			 // Fills needDataMap from dc. The confirmation controller later copies that map into
			 // its own proxy cache before it builds its models.
			 confirmData.setNeedData(dc);

			 confirmDataList.add(confirmData);
			 // The confirm data class is the key, and the confirmation controller reads this entry
			 // with that same key.
			 dc.getProxy().putCache(SJctrForceDeletePairsTcConfirmData.class, confirmDataList);

			 // Copies the LDEV list, volume type and LU path map into the apply controller, so all
			 // of the setters above must already have run.
			 applyCntl.setApplyData(confirmData);

			 // Pairs the apply controller with the related display data for the confirmation
			 // screen that was looked up at the start.
			 wizard.addConfirmData(applyCntl, related);

		 }catch(SJcException e){
		   	// Every SJcException raised in the try block, including the check failures built
		   	// above, is passed to convRReplicaLogicalErr with 107002, and the converted exception
		   	// is thrown instead.
		   	throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		   	}
		}

	/**
	 * 保有クラス情報一取得
	 */
	@Override
	public Class<?>[] getClassList(){
		// No classes are listed, and an empty array is returned rather than null.
		Class<?>[] classList = new Class<?>[0];
		return classList;
	}

	/**
     * ガイダンスメッセージ取得
     */
   @Override
   public SJctrGuidance getTaskNameGuidance(){
		// Takes the task name from the COMMON group, using the same key as TITLE.
		SJctrGuidance guidance =
				new SJctrGuidance("COMMON",
						          "FORCE_DELETE_PAIRS_TC");
		return guidance;
	}

   @Override
   public Set<SJctrGetDirectWrapper> getModelDirect() {
	  // Collects eight data requests into the returned set: LDEV detail, LDEV nickname, CLPR,
	  // LUSE, port LUN, TC pair volumes, UR pair volumes and all RSGs.
	  Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

	  // LdevDetail 上に構成しているレイヤ情報、プロダクト情報を取得する
	  SJmoGetKind_IF kind = new SJmoGetLdevDetail();
	  // A null range and an empty filter list leave the request unrestricted. Each of the seven
	  // requests below is built the same way.
	  SJmoGetRange_IF range = null;
	  ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
	  SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
	  set.add(new SJctrGetDirectWrapper(direct));

	  // LDEVのニックネーム情報を取得する
	  SJmoGetKind_IF kind1 = new SJmoGetLdevNicknameInfo();
      SJmoGetRange_IF range1 = null;
      ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
      set.add(new SJctrGetDirectWrapper(direct1));

	  //CLPR情報取得
	  SJmoGetKind_IF kind2 = new SJmoGetClprInfo();
	  SJmoGetRange_IF range2 = null;
	  ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
	  SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
	  set.add(new SJctrGetDirectWrapper(direct2));


	  //LUSE一覧
	  SJmoGetKind_IF kind3 = new SJmoGetLdevLuseInfo();
      SJmoGetRange_IF range3 = null;
      ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
      set.add(new SJctrGetDirectWrapper(direct3));

	  //PortLunInfoを取得
	  SJmoGetKind_IF kind4 = new SJmoGetPortLunInfo();
      SJmoGetRange_IF range4 = null;
      ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
      set.add(new SJctrGetDirectWrapper(direct4));


      //TrueCopy構成情報取得
	  SJmoGetKind_IF kind5 = new SJmoGetTrueCopyPairVolInfoMgr();
      SJmoGetRange_IF range5 = null;
      ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
      set.add(new SJctrGetDirectWrapper(direct5));


      //Universal Replicator構成情報取得
      SJmoGetKind_IF kind6 = new SJmoGetUniversalReplicatorPairVolInfoMgr();
      SJmoGetRange_IF range6 = null;
      ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
      set.add(new SJctrGetDirectWrapper(direct6));


      //RSG一覧情報取得
      SJmoGetKind_IF kind7 = new SJmoGetRSGgetAllRsgs();
      SJmoGetRange_IF range7 = null;
      ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
      SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
      set.add(new SJctrGetDirectWrapper(direct7));

	  return set;
	}

   /**
    * 開始確認データクラス取得
    */
   @Override
   public Class<?> getConfirmClass() {
      // Names SJctrForceDeletePairsTcConfirmDC as the confirmation controller. This is the same
      // class whose related display data constructConfirmData looks up.
      return CONFIRM_DC;
  }

}
