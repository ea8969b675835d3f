package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * コピー機能共通支援クラス。
 *
 */
@SuppressWarnings("serial")
public class SJctrReplicationUtility
	extends SJctrStringUtility implements SJctrGuidIdDefinition {

	/**************************** 構築処理用ユーティリティメソッド ****************************/

	/**
	 * CTGリストを取得するメソッド
	 *
	 * @param dc     データコントローラ
	 * @return CTGNO Listの情報
	 */
	public static List<SJmoLocalReplicationConsistencyGroupInfoMgr> getSJctrCTGInfo(SJctrDataController dc){
		// A null cache entry is treated as an error and is thrown as code 209/22/107001. A
		// non-null but empty list is returned as is.
		List<SJmoLocalReplicationConsistencyGroupInfoMgr> ctgDataList =(List<SJmoLocalReplicationConsistencyGroupInfoMgr>)getCache(dc, SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
		if (null == ctgDataList) {
			dc.getLogUty().putlog("getSJctrCTGInfo", "Information of CTGs is null.");
			SJctrError err = new SJctrError(209,
											22,
											107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ctgDataList;
	}


	/**
	 * リザーブボリューム操作の請求結果を設定する。
	 *
	 * @param resultObject 請求結果。
	 * @return 以下のObject型で構成されたList。<BR>
	 * (0)：操作エラー情報が1件以上の場合はそれらの情報が設定されたList。それ以外はnullまたは空のListが設定される。
	 * (1)：操作全体の結果を設定したSJctrError。<BR>
	 */
	public static List<Object> setApplyResultForRsvVol(Object resultObject){
		List<Object> ret = new ArrayList<Object>(2);
		List<SJctrError> resultData = null;
		int funcErc = 209;
		int moduleErc = 22;
		int delegateErc = 0;

		if (null == resultObject){
			//請求結果がnullの場合
			delegateErc = 107001;
		}else{
			if (resultObject instanceof MRCFErrorInf) {
				MRCFErrorInf errinf = (MRCFErrorInf)resultObject;

				MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
				if (null != detailarr){
					// resultData stays null when there is no detail array or when the input is not
					// an MRCFErrorInf. It is an empty list when every detail code is 0. Callers
					// must handle both the null case and the empty case.
					resultData = new ArrayList<SJctrError>(detailarr.length);
					for(MRCFErrorDetail detail : detailarr){
						if (null != detail){
							int detailesult = detail.getErrCode();
							// A detail code of 0 counts as success and is not recorded.
							if (0 != detailesult){
								SJmoLdevIndex svol = new SJmoLdevIndex();
								svol.setSLdkc(detail.getSvolLdkc());
								svol.setSCu(detail.getSvolCu());
								svol.setSLdev(detail.getSvolLdev());
								SJctrLReplicaOperationErrorForRsvVol applyResult =
									new SJctrLReplicaOperationErrorForRsvVol(getErrFuncCode(detail.getIErrorDetect()),
									                                         getErrModulePart(detail.getIErrorDetect()),
						                                                     detailesult,
						                                                     svol);
								resultData.add(applyResult);

							}
						}
					}

					// The overall code is taken from errinf only when at least one detail carries
					// a nonzero code. Otherwise the result stays at 209/22/0, even if getRslt
					// reports something else.
					if (0 < resultData.size()){
						delegateErc = errinf.getRslt();
						funcErc = getErrFuncCode(errinf.getIErrorPart());
						moduleErc = getErrModulePart(errinf.getIErrorPart());
					}
				}
			}else{
				// Any result object that is not an MRCFErrorInf is reported with the same code as
				// a null result.
				delegateErc = 107001;
			}
		}

		SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);

		//結果集合
		ret.add(resultData);
		ret.add(result);

		return ret;
	}


	/**
	 * リザーブCTG操作の請求結果を設定する。
	 *
	 * @param resultObject 請求結果。
	 * @return 以下のObject型で構成されたList。<BR>
	 * (0)：操作エラー情報が1件以上の場合はそれらの情報が設定されたList。それ以外はnullまたは空のListが設定される。
	 * (1)：操作全体の結果を設定したSJctrError。<BR>
	 */
	public static List<Object> setApplyResultForRsvCtg(Object resultObject){
		List<Object> ret = new ArrayList<Object>(2);
		List<SJctrError> resultData = null;
		int funcErc = 209;
		int moduleErc = 22;
		int delegateErc = 0;

		if (null == resultObject){
			//請求結果がnullの場合
			delegateErc = 107001;
		}else{
			if (resultObject instanceof MRCFErrorInf) {
				MRCFErrorInf errinf = (MRCFErrorInf) resultObject;

				MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
				if (null != detailarr) {
					resultData = new ArrayList<SJctrError>(detailarr.length);
					for(MRCFErrorDetail detail : detailarr){
						if (null != detail){
							int detailesult = detail.getErrCode();
							if (0 != detailesult){
								SJmoConsistencyGroupIndex ctg = new SJmoConsistencyGroupIndex();
								// Only the group number is copied from the detail. The volume
								// fields are ignored for CTG operations.
								ctg.setICtgId(detail.Grp);
								SJctrLReplicaOperationErrorForRsvCtg applyResult =
									new SJctrLReplicaOperationErrorForRsvCtg(getErrFuncCode(detail.getIErrorDetect()),
                                                                             getErrModulePart(detail.getIErrorDetect()),
                                                                             detailesult,
                                                                             ctg);
								resultData.add(applyResult);

							}
						}
					}
					// This follows the same rule as the reserve-volume variant. The overall code
					// comes from errinf only when some detail failed.
					if (0 < resultData.size()) {
						delegateErc = errinf.getRslt();
						funcErc = getErrFuncCode(errinf.getIErrorPart());
						moduleErc = getErrModulePart(errinf.getIErrorPart());
					}
				}
			}else{
				delegateErc = 107001;
			}
		}

		SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);

		//結果集合
		ret.add(resultData);
		ret.add(result);
		return ret;
	}



	/**
	 * CTG一覧情報より選択されたCTG一覧に対し上記情報が存在するかチェックする。
	 * チェックしてOKの場合 SJctrCTGInfoリストを再取得する.<BR>
	 *
	 * @param checkList   選択されたCTG一覧情報のリスト
	 * @param allCtgInfo  全てのCTG一覧情報のSJmoLocalReplicationConsistencyGroupInfoMgr
	 * @return CTG情報(SJctrCTGInfoのList)
	 * @throws SJcException 返し結果が失敗で共通エラーハンドリングを行う
	 */
	public static List<SJctrCTGInfo> checkAndGetExistCtglInfo(List<SJctrCTGInfo> checkList,
																 SJmoLocalReplicationConsistencyGroupInfoMgr allCtgInfo ) throws SJcException {
		SJctrError err;
		SJcException exp;
		// A null argument yields an empty list rather than an error, so callers cannot tell it
		// apart from an empty selection.
		if (checkList == null || allCtgInfo == null) {
			return new ArrayList<SJctrCTGInfo>(0);
		}
		List<SJctrCTGInfo> retList = new ArrayList<SJctrCTGInfo>(checkList.size());
		SJmoLocalReplicationConsistencyGroupInfo targetCtg;

		//検証
		for (SJctrCTGInfo  selectedCtg : checkList) {
			// The first selected CTG that is missing aborts the whole check with error 106536. No
			// partial list is returned.
			targetCtg = allCtgInfo.getLocalReplicationCtgInfo(selectedCtg.getCtgInfo());

			if(null != targetCtg ) {
				// Each result is rebuilt from the current CTG data, not from the caller's entry,
				// so the returned info reflects the latest state.
				SJctrCTGInfo ctginfo = new SJctrCTGInfo(targetCtg);
				retList.add(ctginfo);
			}else{
				SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistCtglInfo", "Check list data is different from local Ctg list.");
				err = new SJctrError(209,
										 22, 106536);
			    exp = err.createException();
			    throw exp;
			}
		}
		// チェックして問題がなければ
		return retList;
	}

	/**
	 * ポート情報のリストを取得する
	 * @param dc     データコントローラ
	 * @return SJmoPortDetailのリスト
	 */
	public static List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc){
		List<SJmoPortDetail> info = (List<SJmoPortDetail>)getCache(dc, SJmoGetPortDetail.class);
		if (null == info ) {
			dc.getLogUty().putlog("getSJmoPortDetail", "Information of PORT info is null.");
			SJctrError err = new SJctrError(209,
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}

	/**
	 * LDEV一覧情報より選択されたLDEV一覧に対し上記情報が存在するかチェックする。
	 * @param checkList      選択されたLDEV一覧情報のリスト
	 * @param allLdevInfo    全てのLDEV一覧情報のリスト
	 * @return 検証後のLDEVのリスト
	 * @throws SJcException 返し結果が失敗で共通エラーハンドリングを行う
	 */
	public static List<SJmoLdevDetail> checkAndGetExistLdevlInfo(List<SJmoLdevDetail> checkList,
																 List<SJmoLdevDetail> allLdevInfo ) throws SJcException {
		SJmoLdevDetail target;
		SJctrError err;
		SJcException exp;

		// A null argument yields an empty list, the same as an empty selection.
		if (checkList == null || allLdevInfo == null) {
			return new ArrayList<SJmoLdevDetail>(0);
		}

		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(checkList.size());

		//検証
		Collections.sort(allLdevInfo);
		int index;
		for (SJmoLdevDetail selectedLdev : checkList) {
			// binarySearch needs allLdevInfo to be sorted by the same ordering as SJmoLdevDetail's
			// compareTo. The sort above guarantees that. It also reorders the caller's list in
			// place.
			index = Collections.binarySearch(allLdevInfo, selectedLdev);
			if (index >= 0) {
				target = allLdevInfo.get(index);
				retList.add(target);
			}else{
				SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistLdevlInfo", "Check list data is different from local LDEV list.");
				err = new SJctrError(209,
					 	 22, 106535);
		   		exp = err.createException();
		    	throw exp;
			}
		}
		// チェックして問題がなければ
		return retList;
	}

	/**
	 * フッターの完了ボタンに変更チェック要否を設定する。
	 *
	 * @param dc  {@link SJctrDataController SJctrDataController}
	 * @param changeCheckFlg 変更チェック要否
	 */
	public static void setFinishChangeCheck(SJctrDataController dc, boolean changeCheckFlg){
		if (null != dc){
			// Any missing piece (dc, footer or finish button) makes this a silent no-op.
			SJctrFooterDataModel footer = (SJctrFooterDataModel)dc.getDataObjectModel("COM_FOOTER");
			if (null != footer){
				//完了ボタン
				SJctrButtonDataModel finishButton =	footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
				if (null != finishButton){
                    //設定のセット
                    finishButton.setChangeCheck(changeCheckFlg);
                }
			}
		}
	}

	/**************************** コンポーネント生成用メソッド ****************************/

	/*
	 * オプション状態を表す文字列を I8Nから読み出して返す
	 */
	/**
	 * オプションの状態を表す文字列を返す。<BR>
	 *
	 * @param flg	 true/false のうちどちらか<BR>
	 * @return 以下のメッセージを返す。<BR>
	 * DISABLED:flgがfalseの場合。<BR>
	 * ENABLED:flgがtrueの場合。<BR>
	 */
	public String getOptStatusString(boolean flg) {
		String status = guidanceHandle.getGuidance("DISABLED");
		if(flg) status = guidanceHandle.getGuidance("ENABLED");
		return status;
	}


	/*
	 * Reserve状態かどうかの情報を取得する
	 */
	/**
	 * リザーブ状態を表す文字列を取得する。
	 * YES　：リザーブされている,
	 * NO　：リザーブされていない<BR>
	 *
	 * @param pairInfo  SJmoLocalReplicationPairVolInfo<BR>
	 * @return YESorNO
	 */
	public String getReserveVolString(SJmoLocalReplicationPairVolInfo pairInfo) {
		// "?" means no pair info, as opposed to the translated NO.
		String rtn = "?";
		if (pairInfo != null) {
			// The volume counts as reserved when either flag 16 or flag 512 is set.
			if(pairInfo.isVolPos(16) ||
					pairInfo.isVolPos(512)) {
				rtn = guidanceHandle.getGuidance("YES");
			} else {
				rtn = guidanceHandle.getGuidance("NO");
			}
		}
		return rtn;
	}

	/*
	 * Differential Rate
	 */
	/**
	 * 差分率の情報
	 *
	 * @param pairVolInfo ペア情報<BR>
	 * @return 差分率が文字列で返す<BR>
	 */
	public String getDifferentialRateString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		String ret = "?";
		if(pairVolInfo != null) {
			if(pairVolInfo.isVolPos(8388608)) {
				short pairRate = pairVolInfo.getSPairRate();
				// The stored pair rate is subtracted from 100. For example, a rate of 75 is shown
				// as "25". This applies only to pairs with flag 8388608; other pairs show "-".
				ret = Integer.toString(100 - pairRate);
			} else {
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * FICONポートのLUNに含まれているLDEVをリストで返す
	 * @param portDtlList ポート情報のリスト
	 * @param portLunList ポートLUN情報のリスト
	 * @return 含まれているLDEVの一覧情報
	 */
	public static List<SJmoLdevIndex> getFICONPortLUList(List<SJmoPortDetail> portDtlList, List<SJmoPortLunInfo> portLunList) {
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
		SJmoPortLunInfo portLunInfo;
		List<SJmoPortLunDetail> portLunDtlList;
		SJmoLdevIndex ldevIndex;
		int target;
		// A null portDtlList or portLunList raises NullPointerException here. There is no null
		// guard.
		for (SJmoPortDetail portDtl: portDtlList){
			// FICONポートでなければ、continue;
			if (portDtl.getByPortKindNo() != 3){
				continue;
			}
			// portLunList must be sorted in an order that binarySearch can compare against
			// SJmoPortDetail. Ports with no LUN entry are skipped.
			target = Collections.binarySearch(portLunList, portDtl);
			if (target < 0){
				continue;
			}else{
				portLunInfo = portLunList.get(target);
				portLunDtlList = portLunInfo.getAlPortLun();

				for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
					ldevIndex = new SJmoLdevIndex();
					ldevIndex.setSLdkc ( portLunDtl.getSLDKC() );
					ldevIndex.setSCu ( portLunDtl.getSCU() );
					ldevIndex.setSLdev ( portLunDtl.getSLDEV() );
					retList.add(ldevIndex);
				}
			}

		}

		// The result is sorted so that callers can binarySearch it. LDEVs that appear on several
		// ports are kept as duplicates.
		Collections.sort(retList);
		return retList;
	}

	/**
	 * 引数のSJmoLocalReplicationPairVolInfoがリザーブかどうかを判定します
	 * @param pairVolInfo SJmoLocalReplicationPairVolInfo
	 * @return true ：リザーブされている
	 * 	       false：リザーブされていない
	 */
	public static boolean chkReserved(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLdevDetail ldevInf){
		boolean rtn = false;
		if(pairVolInfo != null) {
			// ldevInf is not used. A reserve volume that is also an S-VOL is not treated as
			// reserved.
			if(!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL) &&
					(checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))) {
				rtn = true;
			}
		}
		return rtn;
	}

	/*** 共通：LUN情報が入っているクラス(SJmoPortLunInfo) をキャッシュから取る ***/
	public static List<SJmoPortLunInfo> getSJmoPortLunInfo(SJctrDataController dc){
		List<SJmoPortLunInfo> info = (List<SJmoPortLunInfo>)getCache(dc, SJmoGetPortLunInfo.class);
		if (null == info ) {
			dc.getLogUty().putlog("SJmoPortLunInfo", "Information of PORTLUN info is null.");
			SJctrError err = new SJctrError(209,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}

	/*
	 * LDEVのインデックスキーごとにLUパスの一覧をまとめたマップを作る
	 */
	public static Map<Integer, List<SJmoPortLunDetail>> createLDEVLUPathMap(List<SJmoPortLunInfo> portLunInfoList,
			List<SJmoLdevDetail> ldevDtlList){
		List<SJmoPortLunDetail> portLunDtlList;
		List<SJmoPortLunDetail> portLunList;
		SJmoPortLunInfo portLunInfo;
		Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap;
		int ldevIndexKey;
		int index;
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevLuPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>(ldevDtlList.size());
		for(Iterator<SJmoPortLunInfo> it  = portLunInfoList.iterator(); it.hasNext();) {
			portLunInfo = (SJmoPortLunInfo)it.next();
			portLunDtlList = portLunInfo.getAlPortLun();
			for(Iterator<SJmoPortLunDetail> itt = portLunDtlList.iterator(); itt.hasNext();) {
				SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail)itt.next();
				// One SJmoLdevIndex instance is reused for every LU path. Only its int key is
				// stored in the map, so reusing it is harmless as long as it is never put into the
				// map itself.
				ldevIndex.setLdevIndex(portLunDtl.getSLDKC(), portLunDtl.getSCU(), portLunDtl.getSLDEV());
				ldevIndexKey =  ldevIndex.getIndex();
				portLunList = ldevLuPathMap.get(ldevIndexKey);
				if(portLunList == null) {
					// ldevDtlList is never sorted here. The caller must pass it already sorted, or
					// the search may miss LDEVs that are present.
					index = Collections.binarySearch(ldevDtlList, ldevIndex);
					// LU paths whose LDEV is not in ldevDtlList are dropped. Only the first path
					// for a new key needs this lookup; later paths find the list already in the
					// map.
					if(index < 0) continue;
					SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
					// The list is presized to the LDEV's LU path count, which is only a capacity
					// hint. Adding more paths than that count still works.
					portLunList = new ArrayList<SJmoPortLunDetail>(ldevDtl.getILUPathNumber());
				}
				portLunList.add(portLunDtl);
				ldevLuPathMap.put(ldevIndexKey, portLunList);
			}
		}
		return ldevLuPathMap;
	}

	public static int getLdevIndexKey(SJmoLdevIndex ldevIndex){
		return getLdevIndexKey(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
	}

	public static int getLdevIndexKey(SJmoPortLunDetail luPathDtl){
		return getLdevIndexKey(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
	}

	public static int getLdevIndexKey(short ldkc, short cu, short ldev){
		// Packs the three parts into one int key, ldkc in bits 16 and up, cu in bits 8 to 15, ldev
		// in the low byte. For example ldkc 0, cu 1, ldev 2 gives 0x000102 = 258. The parts are
		// shorts and are not masked, so a negative value or a ldev above 255 would spill into the
		// higher fields.
		return (ldkc << 16 | cu << 8 | ldev);
	}

	/**
	 * SJmoLocalReplicationPairVolInfoからSJmoPoolDetailを取得する
	 * @param pairVolInfo SJmoLocalReplicationPairVolInfo
	 * @param poolInfoList  ，{@link SJmoPoolDetail SJmoPoolDetail}のList
	 * @return {@link SJmoPoolDetail SJmoPoolDetail}、見つからなければnull
	 */
	public static SJmoPoolDetail getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoPoolDetail> poolInfoList) {
		SJmoPoolDetail poolInfo = null;
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
		// poolInfoList must be sorted by pool ID, or the search may miss a pool.
		if (pairVolInfo != null && poolInfoList != null) {
			poolIndex.setPoolId(pairVolInfo.getISVolPoolId());
			int target = Collections.binarySearch(poolInfoList, poolIndex);
			if (0 <= target) {
				poolInfo = poolInfoList.get(target);
			}
		}
		return poolInfo;
	}


	/**
	 * syncrate文字列を作って返します<BR>
	 *
	 * @param pairVolInfo SJmoLocalReplicationPairVolInfo<BR>
	 * @param syncRateInfo SJctrViewPairSyncRateInfo<BR>
	 * @return SyncRate文字列<BR>
	 */
	public String getSyncrateString(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJctrViewPairSyncRateInfo syncRateInfo) {
		String ret = "?";
		if(syncRateInfo != null) {
			// A null pairVolInfo makes this check false, so the rate shows as "-" rather than "?".
			if(isEffectiveStatusViewSyncRate(pairVolInfo, syncRateInfo.getPairstatus())) {
				ret = Short.toString(syncRateInfo.getPairrate());
			}else {
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * 引数の状態がそのペア種、ステータスで有効かを調べる
	 * @param pairVolInfo SJmoLocalReplicationPairVolInfo<BR>
	 * @param status ペアステータス<BR>
	 * @return true 有効 false 無効
	 */
	public boolean  isEffectiveStatusViewSyncRate(SJmoLocalReplicationPairVolInfo pairVolInfo, int status) {
		boolean ret = false;
		if(pairVolInfo != null) {
			// Flags 8 and 256 are checked before 8388608, so a pair with both kinds of flags is
			// judged against the SI status list.
			if(pairVolInfo.isVolPos(8) ||
					pairVolInfo.isVolPos(256)) {
				for (int okStat :SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SI_SIMF) {
					if(okStat == status) {
						ret = true;
						break;
					}
				}
			}else if (pairVolInfo.isVolPos(8388608)) {
				for (int okStat :SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SS) {
					if(okStat == status) {
						ret = true;
						break;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 選択されたペアのPool Volリストが正しい構成かをチェック
	 *
	 * @param  pairsList     選択されたペアのリスト
	 * @param  rsgUty        リソースグループユーティリティ(SJctrResourceGroupUtility)
	 * @param  poolVolDtlList プールボリューム情報
	 * @return true 正しい false 正しくない
	 */
	public static boolean checkPoolVolListResource(List<SJmoLocalReplicationPairVolInfo> pairsList,
											SJctrResourceGroupUtility rsgUty, List<SJmoPoolVolDetail> poolVolDtlList) {

		boolean rtn = false;
		if (pairsList != null && rsgUty != null && poolVolDtlList != null) {
			// 選択されたペアから、重複のないプールIDの集合を取得
			HashSet<Integer> selectPoolIdList = getSelectPoolId(pairsList);

			// An empty set, meaning no selected pair had flag 8388608, leaves rtn false. So a
			// selection with no such pairs fails the check.
			for(Integer integer : selectPoolIdList) {
				int selectPoolId = integer.intValue();
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(selectPoolId);
				// poolVolDtlList must be sorted by pool ID. Any selected pool that is missing,
				// empty, or left with no LDEVs after extraction makes the whole check false.
				int indexNo = Collections.binarySearch(poolVolDtlList, poolIndex);
				if (indexNo < 0) return false;

				SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(indexNo);
				List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
				if (poolVolInfoList == null || poolVolInfoList.size() == 0) return false;
				List<SJmoLdevIndex> extract = rsgUty.extractLdev(poolVolInfoList);
				if (extract.size() == 0) return false;
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * 選択されたペアのうち対象ペアのS-VOLプールIDを取得
	 * @param  selectedPairsList  選択されたペアのリスト
	 * @return プールIDの集合
	 */
	private static HashSet<Integer> getSelectPoolId(List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {
		HashSet<Integer> poolIdlist = new HashSet<Integer>();
		SJmoLocalReplicationPairVolInfo pairInfo;
		Iterator<SJmoLocalReplicationPairVolInfo> it = selectedPairsList.iterator();
		while(it.hasNext()) {
			pairInfo = (SJmoLocalReplicationPairVolInfo)it.next();
			// Only pairs with flag 8388608 contribute their S-VOL pool ID. The set removes
			// duplicates.
			if (pairInfo.isVolPos(8388608) ) {
				int poolId = pairInfo.getISVolPoolId();
				poolIdlist.add(poolId);
			}
		}
		return poolIdlist;
	}

	/**
	 * CTG数のサマリ文字列（（最大 n））を返す<BR>
	 *
	 * @param ctg_num 最大CTG数
	 * @return サマリ文字列
	 */
	public String getCtgSummaryString(String ctg_num){

		String status = " "+guidanceHandle.getGuidance("BRACKET_LEFT")+
					guidanceHandle.getGuidance("MAX_ALLOWED")+
					" "+ctg_num+guidanceHandle.getGuidance("BRACKET_RIGHT");

		return status;
	}

	/**
	 * （最大 n）と表示する<BR>
	 *
	 * @param maxSsgNum 最大数
	 * @return サマリ文字列
	 */
	public String getSsgSummaryString(String maxSsgNum){

		String status = " "+guidanceHandle.getGuidance("BRACKET_LEFT")+
							guidanceHandle.getGuidance("MAX_ALLOWED")+
							" "+maxSsgNum+guidanceHandle.getGuidance("BRACKET_RIGHT");
		return status;
	}

	/**************************** コンポーネント生成メソッド ****************************/

	/**
	 * サマリ情報：ペアテーブル数を構成する
	 *
	 * @return 表示する文字列
	 */
	public String getNumOfPairTblSummaryString(SJmoLocalReplicationSummary summaryInfo) {
		String numOfPairTbl = "?";
		if (null != summaryInfo) {
			int allPairTblNum = summaryInfo.getISiAllPairTblNum();
			int remPairTblNum = summaryInfo.getISiRemainderPairTblNum();
			//値を算出
			int pairTblNum = allPairTblNum - remPairTblNum;
			// メインの文字列を構成
			numOfPairTbl = Integer.toString(pairTblNum) + " " + guidanceHandle.getGuidance("BRACKET_LEFT")
				 + guidanceHandle.getGuidance("MAX_ALLOWED") + " " + Integer.toString(allPairTblNum)
			     + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}
		return numOfPairTbl;
	}

	/**
	 * サマリ情報：ペアテーブル数を構成する
	 *
	 * @return 表示する文字列
	 */
	public String getNumOfPairTblTiSsFcSummaryString(SJmoLocalReplicationSummary summaryInfo) {
		String numOfPairTblTiSsFc = "?";
		if (null != summaryInfo) {
			int allPairTblNumTiSsFc = summaryInfo.getIAllPairTblNum();
			int remPairTblNumTiSsFc = summaryInfo.getIRemainderPairTblNum();
			//値を算出
			int pairTblNumTiSsFc = allPairTblNumTiSsFc - remPairTblNumTiSsFc;
			// メインの文字列を構成
			numOfPairTblTiSsFc = Integer.toString(pairTblNumTiSsFc) + " " + guidanceHandle.getGuidance("BRACKET_LEFT")
				 + guidanceHandle.getGuidance("MAX_ALLOWED") + " " + Integer.toString(allPairTblNumTiSsFc)
			     + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}
		return numOfPairTblTiSsFc;
	}
	/**
	 * サマリ情報：差分テーブル数を構成する
	 *
	 * @return 表示する文字列
	 */
	public String getNumOfDiffTblSummaryString(SJmoLocalReplicationSummary summaryInfo) {
		String numOfDiffTbl = "?";
		if (null != summaryInfo) {
			int allDiffTblNum = summaryInfo.getIAllDiffTblNum();
			int remDiffTblNum = summaryInfo.getIRemainderDiffTblNum();
			//値を算出
			int diffTblNum = allDiffTblNum - remDiffTblNum;
			// メインの文字列を構成
			numOfDiffTbl = Integer.toString(diffTblNum) + " " + guidanceHandle.getGuidance("BRACKET_LEFT")
				 + guidanceHandle.getGuidance("MAX_ALLOWED") + " " + Integer.toString(allDiffTblNum)
			     + guidanceHandle.getGuidance("BRACKET_RIGHT");
		}
		return numOfDiffTbl;
	}

}
