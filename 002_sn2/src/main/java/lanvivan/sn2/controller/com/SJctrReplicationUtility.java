package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * レプリケーションの共通処理をまとめたユーティリティクラスです。
 * 
 */
public class SJctrReplicationUtility extends SJctrStringUtility 
implements SJctrGuidIdDefinition {
	
	/**
	 * コンストラクタ。<br>
	 * 
	 * @param dc		画面情報
	 * @param ghi		ガイダンスIF
	 * @param mhi		メッセージIF
	 */
	public SJctrReplicationUtility(SJmoDataChange dc, 
			SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}
	
	/**
	 * DataControllerがwizardの場合はWizardControllerで
	 * キャッシュ取得し、そうでない場合はプロキシで取得します。<br>
	 *
	 * @param dc DataController
	 * @param key モデルクラス
	 * @return データ
	 */
	private static List<?> getCache(
			SJctrDataController dc, Class<?> key) {
		// A wizard controller keeps its own cache, so it must be checked before falling back to
		// the shared proxy cache. Reordering these branches would make wizards read proxy data.
		if (dc instanceof SJctrWizardDataController) {
			return ((SJctrWizardDataController)dc).getCache(key);
		}
		return dc.getProxy().getCache(key);
	}
	
	/**
	 * ローカルレプリケーションのペア情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	ローカルレプリケーションペア情報
	 */
	public static SJmoLocalReplicationPairVolInfoMgr getSJmoLocalReplicationPairVolInfoMgr(
			SJctrDataController dc) {
		// 要求されたデータ取得
		List<SJmoLocalReplicationPairVolInfoMgr> retInfoList = 
			(List<SJmoLocalReplicationPairVolInfoMgr>)getCache(dc, 
					SJmoGetLocalReplicationPairVolInfoMgr.class);

		// A null list, an empty list and a null first element all raise the same error,
		// 209/22/107001. convLReplicaLogicalErr depends on that code to detect a cache mismatch.
		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationPairVolInfoMgr",
					"Information of Local Replication pair List is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == retInfoList.size()) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationPairVolInfoMgr",
					"Size of Local Replication pair List size is zero.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// リストの先頭データを取得
		SJmoLocalReplicationPairVolInfoMgr retInfo = 
			retInfoList.get(0);

		// データの整合性チェック
		if (null == retInfo) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationPairVolInfoMgr",
					"Information of Local Replication pairs is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return retInfo;
	}
	
	/**
	 * CTGのサマリー情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	CTGのサマリー情報
	 */
	public static SJmoLocalReplicationConsistencyGroupSummary 
			getSJmoLocalReplicationConsistencyGroupSummary(
			SJctrDataController dc) {
		// 要求されたデータ取得
		List<SJmoLocalReplicationConsistencyGroupSummary> retInfoList = 
			(List<SJmoLocalReplicationConsistencyGroupSummary>)getCache(dc, 
					SJmoGetLocalReplicationConsistencyGroupSummary.class);

		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupSummary",
					"Information of Local Replication CTG Summary List is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == retInfoList.size()) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupSummary",
					"Size of Local Replication CTG Summary List size is zero.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// リストの先頭データを取得
		SJmoLocalReplicationConsistencyGroupSummary retInfo = 
			retInfoList.get(0);

		// データの整合性チェック
		if (null == retInfo) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupSummary",
					"Information of Local Replication CTG Summary is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return retInfo;
	}
	
	/**
	 * CTG統合情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	CTG統合情報
	 */
	public static SJmoLocalReplicationConsistencyGroupInfoMgr 
			getSJmoLocalReplicationConsistencyGroupInfoMgr(
			SJctrDataController dc) {
		// 要求されたデータ取得
		List<SJmoLocalReplicationConsistencyGroupInfoMgr> retInfoList =
			(List<SJmoLocalReplicationConsistencyGroupInfoMgr>)getCache(dc, 
					SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);

		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupInfoMgr",
					"Information of Local Replication CTG List is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == retInfoList.size()) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupInfoMgr",
					"Size of Local Replication CTG List size is zero.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// リストの先頭データを取得
		SJmoLocalReplicationConsistencyGroupInfoMgr retInfo = 
			retInfoList.get(0);

		// データの整合性チェック
		if (null == retInfo) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupInfoMgr",
					"Information of Local Replication CTG is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return retInfo;
	}
	
	/**
	 * LDEV詳細情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	LDEV詳細情報
	 */
	public static List<SJmoLdevDetail> getSJmoLdevDetail(SJctrDataController dc) {
		// Unlike the single-object getters, the list getters reject only null. An empty list is
		// returned as it is.
		List<SJmoLdevDetail> info = (List<SJmoLdevDetail>)
			getCache(dc, SJmoGetLdevDetail.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoLdevDetail",
					"Information of LDEVs is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * LDEVのNickname情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	LDEVのNickname情報
	 */
	public static List<SJmoLdevNicknameInfo> 
			getSJmoLdevNicknameInfo(SJctrDataController dc) {
		List<SJmoLdevNicknameInfo> info = (List<SJmoLdevNicknameInfo>)
			getCache(dc, SJmoGetLdevNicknameInfo.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoLdevNicknameInfo",
					"Information of LDEV nickname is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * プール名情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	プール名情報
	 */
	public static List<SJmoPoolNameInfo> getSJmoPoolNameInfo(
			SJctrDataController dc) {
		List<SJmoPoolNameInfo> info = (List<SJmoPoolNameInfo>)
			getCache(dc, SJmoGetPoolNameInfo.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoPoolNameInfo",
					"Information of pool name info is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * CLPR情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	CLPR情報
	 */
	public static List<SJmoClprInfo> getSJmoClprInfo(SJctrDataController dc) {
		List<SJmoClprInfo> info = (List<SJmoClprInfo>)
			getCache(dc, SJmoGetClprInfo.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoClprInfo",
					"Information of CLPR info is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * LUSE情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	LUSE情報
	 */
	public static List<SJmoLdevLuseInfo> 
			getSJmoLdevLuseInfo(SJctrDataController dc) {
		List<SJmoLdevLuseInfo> info = (List<SJmoLdevLuseInfo>)
			getCache(dc, SJmoGetLdevLuseInfo.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoLdevLuseInfo",
					"Information of LUSE info is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * プール情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	プール情報
	 */
	public static List<SJmoPoolDetail> 
			getSJmoPoolDetail(SJctrDataController dc) {
		List<SJmoPoolDetail> info = (List<SJmoPoolDetail>)
			getCache(dc, SJmoGetPoolDetail.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoPoolDetail",
					"Information of Pool info is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * スナップショットセット情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	スナップショットセット
	 */
	public static List<SJmoSnapshotSetInfoMgr> 
			getSJmoSnapshotSetInfoMgr(SJctrDataController dc) {
		
		List<SJmoSnapshotSetInfoMgr> info = 
			(List<SJmoSnapshotSetInfoMgr>)getCache(dc, SJmoGetSnapshotSetInfoMgr.class);
		if (null == info) {
			dc.getLogUty().putlog(
					"getSJmoSnapshotSetInfoMgr",
					"Information of Snapshot Set info is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return info;
	}
	
	/**
	 * 全リソースグループ情報をキャッシュから取り出します。<br>
	 * 
	 * @param dc	DataController
	 * @return	全リソースグループ情報
	 */
	public static List<SJmoRSGgetAllRsgs> getSJmoRSGgetAllRsgs(
			SJctrDataController dc) {
		List<SJmoRSGgetAllRsgs> allRsgs = 
			(List<SJmoRSGgetAllRsgs>)getCache(dc, SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			dc.getLogUty()
			.putlog("getSJmoRSGgetAllRsgs",	
					"Information of all resource groups is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return allRsgs;
	}
	
	/**
	 * 全リソースグループ情報の整合性チェックを行います。<br>
	 * 
	 * @param dc			DataController
	 * @param allRsgsList	全リソースグループ情報リスト
	 * @return	全リソースグループ情報（不整合時は例外が発生する）
	 */
	public static SJmoRSGgetAllRsgs checkSJmoRSGgetAllRsgsInfo(
			SJctrDataController dc,
			List<SJmoRSGgetAllRsgs> allRsgsList) {
		//nullチェック
		if (null == allRsgsList || 0 == allRsgsList.size()) {
			dc.getLogUty().putlog("checkSJmoRSGgetAllRsgsInfo",
					"Information of allRsgsList info is null or zero.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only the first element is returned; any later elements in allRsgsList are ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgsList.get(0);
		if (null == allRsg) {
			dc.getLogUty()
			.putlog("checkSJmoRSGgetAllRsgsInfo", "Information of allRsg info is null.");
				// This uses the same 209/22/107001 code as the cache getters, so
				// convLReplicaLogicalErr also rewrites this failure.
				SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return allRsg;
	}
	
	/**
	 * キャッシュを使用しないでデータを取得します。<br>
	 * 
	 * @param dc	DataController
	 * @param kind	Kindクラス
	 * @return	取得データ（null：存在しない）
	 */
	public static List<Object> getModelInfoNotUsedCache(SJctrDataController dc, SJmoGetKind_IF kind) {
		// A fresh single-element set is built so the one wrapper can serve as the key for looking
		// up its own result in the returned map.
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		// Cache mode is turned off so that this read goes past the proxy cache.
		directWrapper.setCacheMode(false);
		wrapperSet.add(directWrapper);
		Map<SJctrGetDirectWrapper, List<?>> dataMap = 
			dc.getProxy().getDataInf(wrapperSet);
		// If the proxy map has no entry for this wrapper, null is returned, matching the
		// documented "not present" result.
		return (List<Object>)dataMap.get(directWrapper);
	}
	
	/**
	 * チェック対象のペアがセカンダリボリュームであり、プライマリボリュームの
	 * インデックスを持つかチェックし、OKであればペア情報リストを返します。<br>
	 *
	 * @param checkList	チェック対象のペア情報リスト
	 * @param allPairVolInfo	ローカルレプリケーションのペア情報
	 * @return	引数がnullの場合は空のリスト、それ以外は該当するペア情報のリスト
	 * @throws SJcException	セカンダリボリュームでない、またはプライマリボリュームのインデックスがない場合
	 */
	public static List<SJmoLocalReplicationPairVolInfo> 
			checkAndGetExistPairVolInfo(
			List<SJmoLocalReplicationPairVolInfo> checkList,
			SJmoLocalReplicationPairVolInfoMgr allPairVolInfo) 
			throws SJcException {
		// A null argument returns an empty list instead of throwing, so callers cannot tell a null
		// input from an empty one.
		if (null == checkList || null == allPairVolInfo) {
			return new ArrayList<SJmoLocalReplicationPairVolInfo>(0);
		}
		// The result holds the entries found in allPairVolInfo, not the caller's objects, and
		// keeps the order of checkList.
		List<SJmoLocalReplicationPairVolInfo>retList = 
			new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		Iterator<SJmoLocalReplicationPairVolInfo> it = checkList.iterator();
		while (it.hasNext()) {
			// Each element is looked up through its SJmoLdevIndex view, so only its index is used
			// as the key.
			SJmoLdevIndex selectedVol = it.next();
			SJmoLocalReplicationPairVolInfo targetVol = 
				allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			// targetVol is not null-checked before this call. An entry that is absent from
			// allPairVolInfo is handed on to checkLocalPairVolPos as null, unlike
			// checkAndGetAllExistPairVolInfo, which tests for null first.
			if (checkLocalPairVolPos(targetVol, 
					SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)) {
				// A single offending entry aborts the whole call with message 106534, so the
				// result is either every entry checked or an exception.
				if (null != targetVol.getPVolIndex()) {
					retList.add(targetVol);
				} else {
					SJctrLogUty.error(
							"SJctrReplicationUtility",
							"checkAndGetExistPairVolInfo",
							"Information of Primary Volume Index is null.");
					SJctrError err = new SJctrError(209, 
							22, 106534);
					SJcException exp = err.createException();
					throw exp;
				}
			} else {
				SJctrLogUty.error(
						"SJctrReplicationUtility",
						"checkAndGetExistPairVolInfo",
						"Information of Pair Volume is not Secondary Volume.");
				SJctrError err = new SJctrError(209, 
						22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		return retList;
	}
	
	/**
	 * チェック対象のペアのうち、セカンダリボリュームのペア情報と、
	 * それ以外のペアからTIペア情報を元に生成したペア情報を合わせたリストを返します。<br>
	 *
	 * @param checkList	チェック対象のペア情報リスト
	 * @param allPairVolInfo	ローカルレプリケーションのペア情報
	 * @param sJmoTiSnapshotPairList	TI Snapshotペア情報
	 * @param sJmoTiPvolStatus	TiPvolStatus情報
	 * @return	該当するペア情報のリスト（引数がnull、または該当なしの場合は例外が発生する）
	 */
	public static List<SJmoLocalReplicationPairVolInfo> 
			checkAndGetAllExistPairVolInfo(
					List<SJmoLocalReplicationPairVolInfo> checkList,
					SJmoLocalReplicationPairVolInfoMgr allPairVolInfo,
					SJmoTiSnapshotPairList sJmoTiSnapshotPairList,
					SJmoTiPvolStatus sJmoTiPvolStatus) {
		Iterator<SJmoLocalReplicationPairVolInfo> it;
		if (null == checkList || null == allPairVolInfo) {
			SJctrLogUty.error(
					"SJctrReplicationUtility",
					"checkAndGetAllExistPairVolInfo",
					"checkList is null or allPairVolInfo is null.");
			SJctrError err = new SJctrError(209, 
					22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		List<SJmoLocalReplicationPairVolInfo>retList = 
			new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		List<SJmoLocalReplicationPairVolInfo>noSvolPairInfoList = 
				new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for(Iterator<SJmoLocalReplicationPairVolInfo> itr=checkList.iterator();
		itr.hasNext();) {
			SJmoLocalReplicationPairVolInfo selectedVol = itr.next();
			SJmoLocalReplicationPairVolInfo targetVol = 
				allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			if ( (null != targetVol) && 
					checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)) {
				if (null != targetVol.getPVolIndex()) {
					retList.add(targetVol);
				} else {
					// A secondary volume with no PVOL index is only logged at info level and
					// skipped; the call fails later only if nothing at all is collected.
					SJctrLogUty.info(
							"SJctrReplicationUtility",
							"checkAndGetAllExistPairVolInfo",
							"Information of Primary Volume Index is null.");
				}
			} else {
				// Entries that are missing from allPairVolInfo, or that are not secondary volumes,
				// are held back and resolved later through the TI path, rather than rejected as in
				// checkAndGetExistPairVolInfo.
				noSvolPairInfoList.add(selectedVol);
			}
		}
		
		List<SJmoTiPvolMu> targetTiPvolMuList = new ArrayList<SJmoTiPvolMu>();
		for(it=noSvolPairInfoList.iterator(); it.hasNext(); ) {
			SJmoLocalReplicationPairVolInfo noSvolPair = it.next();
			SJmoLdevIndex pvol = noSvolPair.getPVolIndex();
			// PVOLがあり、ボリューム位置8388608を持つペアのみTiペア情報の取得対象とする
			if ( (pvol != null) && 
					noSvolPair.isVolPos(8388608) ) {
				short ldkc = pvol.getSLdkc();
				short cu = pvol.getSCu();
				short ldev = pvol.getSLdev();
				short mu = noSvolPair.getSMuNum();
				// Each entry is keyed by the PVOL's LDKC, CU and LDEV together with the pair's MU
				// number, so two pairs sharing a PVOL but with different MU numbers yield two
				// entries.
				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
				targetTiPvolMuList.add(pvolMu);
			}
		}
		// The built pair infos are appended after the secondary-volume entries, so the returned
		// list keeps that order: secondary volumes first, then the derived entries.
		// sJmoTiPvolStatus is dereferenced here even when the derived list is empty, so a null
		// status fails with a NullPointerException rather than an SJcException.
		noSvolPairInfoList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(
				targetTiPvolMuList, 
				sJmoTiSnapshotPairList,
				sJmoTiPvolStatus.getTiPvolInfo());
		retList.addAll(noSvolPairInfoList);

		// The failure is raised only when both the secondary-volume entries and the TI-derived
		// entries come out empty. A partial match still returns normally.
		if (0 == retList.size()) {
			SJctrLogUty.error(
				"SJctrReplicationUtility",
				"checkAndGetAllExistPairVolInfo",
				"Check list data is different from local pair list.");
			SJctrError err = new SJctrError(209, 
					22, 106534);
			SJcException exp = err.createException();
			throw exp;
		}
		return retList;
	}
	
	/**
	 * ローカルペア詳細情報のキャッシュ設定を行います。
	 * @param needDataMap Wizardが要求するKind一覧と、そのキャッシュデータ
	 * @param dc Wizardのデータコントローラ
	 * @param copyType コピータイプ
	 */
	public static void setCacheLReplicaDetailData(
			Map<String, List<?>> needDataMap, SJctrDataController dc, short copyType) {
		//ペア一覧（必須）データの検出
		needDataMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(), 
				getCache(dc, SJmoGetLocalReplicationPairVolInfoMgr.class));
		//LDEV詳細情報
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		//LDEVニックネーム情報
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		//プール名情報
		needDataMap.put(SJmoGetPoolNameInfo.class.getName(), getSJmoPoolNameInfo(dc));
		//CLPR情報
		needDataMap.put(SJmoGetClprInfo.class.getName(), getSJmoClprInfo(dc));
		//LUSE情報
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		//プール情報
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
		//スナップショットセット情報はコピータイプが3の場合のみ設定
		if (copyType == 3) {
			needDataMap.put(SJmoGetSnapshotSetInfoMgr.class.getName(), getSJmoSnapshotSetInfoMgr(dc));
		}
	}
	
	/**
	 * ローカルペア詳細情報のキャッシュチェックを行います。
	 * キャッシュチェック不整合の場合は例外が発生する。
	 * @param dc データコントローラ
	 */
	public static void chkCacheLReplicaDetailData(SJctrDataController dc) {
		//LDEV詳細情報チェック
		getSJmoLdevDetail(dc);
		//LDEVニックネーム情報
		getSJmoLdevNicknameInfo(dc);
		//プール名情報
		getSJmoPoolNameInfo(dc);
		//CLPR情報
		getSJmoClprInfo(dc);
		//LUSE情報
		getSJmoLdevLuseInfo(dc);
		//プール情報
		getSJmoPoolDetail(dc);
		//スナップショットセットはチェックのみ
		getSJmoSnapshotSetInfoMgr(dc);
	}
	
	/**
	 * ローカルペア詳細情報の中断時用のキャッシュ設定を行います。
	 * 中断時用はプール名情報を設定しません。
	 * @param needDataMap Wizardが要求するKind一覧と、そのキャッシュデータ
	 * @param dc Wizardのデータコントローラ
	 */
	public static void setCacheLReplicaDetailDataForSuspend(
			Map<String, List<?>> needDataMap, SJctrDataController dc) {
		//ペア一覧（必須）データの検出
		needDataMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class.getName(), 
				getCache(dc, SJmoGetLocalReplicationPairVolInfoMgr.class));
		//LDEV詳細情報
		needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
		//LDEVニックネーム情報
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
		//CLPR情報
		needDataMap.put(SJmoGetClprInfo.class.getName(), getSJmoClprInfo(dc));
		//LUSE情報
		needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
		//プール情報
		needDataMap.put(SJmoGetPoolDetail.class.getName(), getSJmoPoolDetail(dc));
	}
	
	/**
	 * ローカルペア詳細情報の中断時用のキャッシュチェックを行います。
	 * キャッシュチェック不整合の場合は例外が発生する。
	 * 中断時用は、プール名情報とスナップショットセットをチェックしません。
	 * @param dc データコントローラ
	 */
	public static void chkCacheLReplicaDetailDataForSuspend(SJctrDataController dc) {
		//LDEV詳細情報チェック
		getSJmoLdevDetail(dc);
		//LDEVニックネーム情報
		getSJmoLdevNicknameInfo(dc);
		//CLPR情報
		getSJmoClprInfo(dc);
		//LUSE情報
		getSJmoLdevLuseInfo(dc);
		//プール情報
		getSJmoPoolDetail(dc);
	}
	
	/**
	 * 例外のメッセージIDを判定し、キャッシュ不整合エラーの場合はエラーメッセージを変更します。
	 * @param err 発生した例外
	 * @param msgID 不整合の場合に差し替えるエラーメッセージID
	 * @return エラーメッセージ変更後のエラーオブジェクト
	 */
	public static SJcException convLReplicaLogicalErr(
			SJcException err, int msgID) {
		SJcMessage msgObj = err.getMsg();
		// ModuleID、FunctionIDをチェック
		if (msgObj.getModuleID().equals(
						Integer.toString(22)) && 
				msgObj.getFunctionID().equals(
						Integer.toString(209))) {
			if (msgObj.getMsgID().equals(
					Integer.toString(107001))) {
				//整合性チェック不整合の場合は
				//エラーメッセージを差し替える。
				SJctrError errObj = new SJctrError(209, 
						22, msgID);
				// The original exception is replaced outright, not wrapped, so its message and
				// stack trace are not carried over.
				err = errObj.createException();
			}
		}
		return err;
	}
}
