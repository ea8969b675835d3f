/*
 * Helpers for the local-replication screens and wizards. They read model lists from the wizard or
 * proxy cache and filter pair-volume records by resource group and LDEV visibility. They check
 * pair states before split, resync, suspend or delete, build MRCF request objects, turn MRCF
 * replies into SJctrError lists, and format display strings through the inherited guidanceHandle.
 * Filtering relies on Collections.binarySearch, so LDEV, resource, pool and port lists passed in
 * must already be sorted in their elements' compare order. State checks run through
 * checkLocalPairVolStatusAll, which picks rows of the caller's int[][] table by copy type 0 to 3
 * and throws on the first forbidden state.
 */
package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetPairRate;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_IN;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetAttribute;
import lanvivan.serverux.dataimpl.MRCFsetDelPair;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResyncPair;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSuspendPair;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPvolInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetPairRate;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * レプリケーションの共通処理をまとめたユーティリティクラスです。
 * <p>
 * Static helpers that decide whether replication pair volumes may be shown, how capacity columns
 * are labelled, and whether a pair set may be resynchronized. Every lookup into an LDEV detail
 * list uses Collections.binarySearch, so each such list must be sorted in the same order that
 * SJmoLdevIndex compares in; an unsorted list gives wrong "not found" results rather than an
 * error.
 * <p>
 * Builds replication-related display strings and counts: pair and volume
 * counting, licensed capacity text, copy pace text and copy type text.
 * <p>
 * A class for Replication Utility.<br>
 * <p>
 * Static helpers that convert replication pair, reserve volume and CTG selections into request
 * objects and convert replies back into controller errors.
 * <p>
 * コピー機能共通支援クラス。
 * <p>
 * utility for replication.
 */
@SuppressWarnings("serial")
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
		// Hands the screen data and the guidance and message handles to SJctrStringUtility. The
		// instance methods further down read every localized label through the inherited
		// guidanceHandle, so an instance is needed for those, while the static helpers work
		// without one.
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
		// A wizard controller keeps its own cache, so that copy is read for wizards; every other
		// controller is served from its proxy's cache. Either path may return null, and each
		// public getter below turns that null into an exception rather than passing it on.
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

		// A missing list, an empty list and a null first element each end in the same
		// SJctrError(209, 22, 107001). Callers cannot tell the three cases apart from the
		// exception itself; only the log text written through dc.getLogUty() differs.
		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationPairVolInfoMgr",
					"Information of Local Replication pair List is null.");
			// The arguments are function 209, module 22 and message 107001. This is the triple
			// that convLReplicaLogicalErr and convLocalReplicationLogicErrorException look for, so
			// callers can swap it for a screen-specific message before showing it.
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only element 0 is used below, so an empty list must be rejected here; otherwise get(0)
		// would throw an IndexOutOfBoundsException instead of the controller error.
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
			// The cache may hold a list whose only entry is null; that case is reported with the
			// same error triple as a missing list.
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

		// Same three-step check as the pair-manager getter: a null list, an empty list, then a
		// null head element, each raising 209/22/107001 with its own log text.
		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupSummary",
					"Information of Local Replication CTG Summary List is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// An empty summary list is rejected because only the first summary record is ever
		// returned.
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

		// Same three-step check for the consistency-group manager. getSJctrCTGInfo, further down,
		// reads the same cache key but returns the whole list and accepts an empty one.
		if (null == retInfoList) {
			dc.getLogUty().putlog(
					"getSJmoLocalReplicationConsistencyGroupInfoMgr",
					"Information of Local Replication CTG List is null.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first manager object is returned, so an empty list cannot be served and is
		// treated as a consistency error.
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
		// Only null is rejected here. An empty LDEV list is returned as is, so callers that
		// binary-search it simply find no entries and treat every volume as missing.
		List<SJmoLdevDetail> info = (List<SJmoLdevDetail>)
			getCache(dc, SJmoGetLdevDetail.class);
		// The log goes through the controller's log utility, whereas the static check methods
		// further down log through SJctrLogUty directly.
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
		// Nickname data follows the LDEV detail rule: null throws, empty passes through unchanged.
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
		// Pool-name data is fetched for the full detail wizard but skipped by the suspend variant,
		// setCacheLReplicaDetailDataForSuspend.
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
		// CLPR data is required by both the full and the suspend detail caches, so a missing list
		// aborts either wizard.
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
		// LUSE data is also needed by the add-reserve-volume cache set,
		// setCacheLReplicaDetailDataForAddRsvVols.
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
		// Pool detail data is used by getPoolDetalInfoFromPairVolInfo and getCopyStatusString to
		// find the pool behind a Thin Image pair.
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
		
		// The snapshot-set list is checked by chkCacheLReplicaDetailData for every copy type, but
		// setCacheLReplicaDetailData only places it in the wizard map for copy type 3.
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
		// Only presence is checked here; checkSJmoRSGgetAllRsgsInfo then checks that the list has
		// a non-null first element.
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
			// Both null and an empty list fail here, unlike getSJmoRSGgetAllRsgs, which rejects
			// only null. The two calls together check presence first and contents second.
			dc.getLogUty().putlog("checkSJmoRSGgetAllRsgsInfo",
					"Information of allRsgsList info is null or zero.");
			SJctrError err = new SJctrError(209, 
					22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only the first resource-group snapshot is used; any later elements in the list are
		// ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgsList.get(0);
		if (null == allRsg) {
			dc.getLogUty()
			.putlog("checkSJmoRSGgetAllRsgsInfo", "Information of allRsg info is null.");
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
		// Builds a one-element request set with no range and no filters, and turns cache mode off
		// so the proxy fetches the kind directly instead of returning the cached list.
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		directWrapper.setCacheMode(false);
		wrapperSet.add(directWrapper);
		Map<SJctrGetDirectWrapper, List<?>> dataMap = 
			dc.getProxy().getDataInf(wrapperSet);
		// The result is looked up with the same wrapper object used as the request key. It may be
		// null when the proxy returned nothing for that key, which the method documents as "does
		// not exist"; the unchecked cast assumes Object elements.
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
		// Null input yields an empty list rather than an error, while any single entry that fails
		// the checks below aborts the whole call with 106534.
		if (null == checkList || null == allPairVolInfo) {
			return new ArrayList<SJmoLocalReplicationPairVolInfo>(0);
		}
		List<SJmoLocalReplicationPairVolInfo>retList = 
			new ArrayList<SJmoLocalReplicationPairVolInfo>(checkList.size());
		Iterator<SJmoLocalReplicationPairVolInfo> it = checkList.iterator();
		while (it.hasNext()) {
			SJmoLdevIndex selectedVol = it.next();
			// Each selected row is resolved again against the current pair manager, so the
			// returned objects are the manager's records rather than the caller's rows.
			SJmoLocalReplicationPairVolInfo targetVol = 
				allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			// A row that is not found resolves to null, and checkLocalPairVolPos returns false for
			// null, so missing pairs end in the same "not a secondary volume" exception below.
			if (checkLocalPairVolPos(targetVol, 
					SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)) {
				// An SVOL record without a primary index cannot be turned into a request later,
				// because the apply builders read getPVolIndex for the PVOL address, so it is
				// rejected with the same message ID.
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
		// Unlike checkAndGetExistPairVolInfo, null input here is an error with message 107002
		// rather than an empty result.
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
		// Rows that do not resolve to an SVOL are set aside and later rebuilt from Thin Image
		// snapshot data instead of being rejected.
		List<SJmoLocalReplicationPairVolInfo>noSvolPairInfoList = 
				new ArrayList<SJmoLocalReplicationPairVolInfo>();
		for(Iterator<SJmoLocalReplicationPairVolInfo> itr=checkList.iterator();
		itr.hasNext();) {
			SJmoLocalReplicationPairVolInfo selectedVol = itr.next();
			SJmoLocalReplicationPairVolInfo targetVol = 
				allPairVolInfo.getLocalReplicationPairVolInfo(selectedVol);
			// An SVOL record without a primary index is dropped with only an info log; it neither
			// joins the result nor goes to the Thin Image rebuild.
			if ( (null != targetVol) && 
					checkLocalPairVolPos(targetVol, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL)) {
				if (null != targetVol.getPVolIndex()) {
					retList.add(targetVol);
				} else {
					SJctrLogUty.info(
							"SJctrReplicationUtility",
							"checkAndGetAllExistPairVolInfo",
							"Information of Primary Volume Index is null.");
				}
			} else {
				// The caller's own row, not targetVol, is set aside here, because targetVol may be
				// null when the row is unknown to the manager.
				noSvolPairInfoList.add(selectedVol);
			}
		}
		
		// Builds one SJmoTiPvolMu key per set-aside row, made of the PVOL's LDKC, CU and LDEV plus
		// the row's MU number. Rows without a PVOL or without position 8388608 produce no key.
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
				SJmoTiPvolMu pvolMu = SJctrTiReplicationUtility.createTiPVolMuInfo(ldkc, cu, ldev, mu);
				targetTiPvolMuList.add(pvolMu);
			}
		}
		// sJmoTiPvolStatus is dereferenced here without a null check, so callers must always pass
		// one. The records generated from the TI keys replace the set-aside list and are appended
		// after the SVOL matches.
		noSvolPairInfoList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvolMu(
				targetTiPvolMuList, 
				sJmoTiSnapshotPairList,
				sJmoTiPvolStatus.getTiPvolInfo());
		retList.addAll(noSvolPairInfoList);

		// The method throws 106534 only when nothing matched at all. A partial match returns
		// silently, so callers cannot assume one result per selected row or the same order as the
		// input.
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
			// Snapshot-set data is placed in the map only for copy type 3; for other copy types
			// that key is absent. The pair-list entry at the top is taken straight from getCache,
			// without the null check the other getters apply, so it may be null.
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
		// Only the generic cache-consistency error (function 209, module 22, message 107001) is
		// replaced. The message object holds its IDs as strings, so the integers are turned into
		// text before comparing. Any other exception is returned unchanged.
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
				// The new error keeps function 209 and module 22 and uses the caller's msgID. For
				// example, msgID 106534 turns the generic 107001 into that screen-specific
				// message.
				err = errObj.createException();
			}
		}
		return err;
	}

    // ************************************
    // Replication情報取得系.
    // ************************************

    // ----------------------------------------
    /**
     * <PRE>
     * Data Replication Ldev View リスト取得.
     * Local/TrueCopy/UR/HAによるReplicationペアをもつLDEVの情報のList
     * を取得し、返却する.
     * </PRE>
     *
     * @param localPairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Local Replication Manager ModelObject.
     * @param tcPairInfoMgr <CODE>SJmoTrueCopyPairVolInfoMgr</CODE> TC Manager ModelObject.
     * @param urPairInfoMgr <CODE>SJmoUniversalReplicatorPairVolInfoMgr</CODE> UR Manager ModelObject.
     * @param haPairInfoMgr <CODE>SJmoHAPairVolInfoMgr</CODE> HA Manager ModelObject.
     * @param tiPvolInfos <CODE>SJmoTiPvolInfo[]</CODE> Thin Image PVOL情報.
     * @param ssPairList <CODE>SJmoTiSnapshotPairList</CODE> Snapshotペアリスト(未使用).
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail) Resourceを含む.
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>List</CODE> Replica Ldev情報(<CODE>SJctrReplicaLdevInfo</CODE>)リスト.
     */
    public static List<SJctrReplicaLdevInfo> getReplicaLdevViewList(
            SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
            SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
            SJmoHAPairVolInfoMgr haPairInfoMgr,
            SJmoTiPvolInfo[] tiPvolInfos,
            SJmoTiSnapshotPairList ssPairList,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        // A missing pair manager, resource utility or LDEV list gives an empty list instead of an
        // error. tiPvolInfos may be null and is then treated as an empty array.
        List<SJctrReplicaLdevInfo> retList = new ArrayList<SJctrReplicaLdevInfo>();

        if ((localPairInfoMgr == null)
                || (tcPairInfoMgr == null)
                || (urPairInfoMgr == null)
                || (haPairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;
        
        List<SJmoLocalReplicationPairVolInfo> tiPairInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        //
        // Thin Image Snapshot pvolをSJmoLocalReplicationPairVolInfoに詰め替えする。
        //
        for (SJmoTiPvolInfo pvolInfo : (tiPvolInfos != null ? tiPvolInfos : new SJmoTiPvolInfo[0])) {

            // Each Thin Image primary volume is wrapped in a new pair record of type (byte) 2 with
            // position 4194304. Its own index, its PVOL index and its single-entry PVOL list are
            // the volume itself, so it can be looked up and visibility-checked like an ordinary
            // local pair.
            SJmoLocalReplicationPairVolInfo noSVolInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
            noSVolInfo.setIPairVolPos(4194304);

            // 本PVOL自身(PVOL)をInformationに詰め替え.
            ArrayList<SJmoLdevIndex> pvols = new ArrayList<SJmoLdevIndex>();
            pvols.add(pvolInfo);
            noSVolInfo.setAlPVolIndex(pvols);
            noSVolInfo.setLdevIndex(pvolInfo.getSLdkc(), pvolInfo.getSCu(), pvolInfo.getSLdev());
            noSVolInfo.setPVolIndex(pvolInfo);

            tiPairInfo.add(noSVolInfo);
        }

        // リスト生成後、Sort.
        Collections.sort(tiPairInfo);

        // tiPairInfo was sorted just above because the fallback lookup below binary-searches it.
        // resourceLdevList comes back sorted from getEnableResourceLdevList for the same reason.
        List<SJmoLdevIndex> resourceLdevList = getEnableResourceLdevList(rsgUty);

        // ldevDetailList is both iterated here and binary-searched inside the visibility checks,
        // so it must be sorted by LDEV index.
        for (SJmoLdevDetail ldevDetail : ldevDetailList) {

            // 有効なResourceに含まれないLDEVは対象外.
            int index = Collections.binarySearch(resourceLdevList, ldevDetail);

            // A negative binarySearch result means the LDEV lies outside every resource group the
            // user may use, so it never appears in the view, whatever pairs it has.
            if (index < 0)
                continue;

            // Local Pair情報の取得.
            SJmoLocalReplicationPairVolInfo localPairInfo = getLocalPairVolInfoForReplicaLdevs(
                    ldevDetail, localPairInfoMgr, ldevDetailList, systemParam);

            // TC Pair情報の取得.
            SJmoReplicationPairVolInfo tcPairInfo = tcPairInfoMgr.getTrueCopyPairVolInfo(ldevDetail);

            // UR Pair情報の取得.
            SJmoReplicationPairVolInfo urPairInfo = urPairInfoMgr.getPairVolInfo(ldevDetail);

            // HA Pair情報の取得.
            SJmoReplicationPairVolInfo haPairInfo = haPairInfoMgr.getHAPairVolInfo(ldevDetail);

            // If local pair info is null, get NO Svol pair info (it's for Floating Pvol).
            if (localPairInfo == null) {
                // The Thin Image PVOL record is tried only when the ordinary local lookup yields
                // nothing, so a volume that is both a local SVOL and a TI PVOL shows the local
                // pair.
                localPairInfo = getLocalPairVolInfoForReplicaLdevs(
                        ldevDetail, tiPairInfo, ldevDetailList, systemParam);
            }

            // 各種チェック.
            // local, TC, UR, HAのいずれのペア情報もnullならば、ペアが無いので
            // ここで次のLDEVに移る.
            if ((localPairInfo == null)
                    && (tcPairInfo == null)
                    && (urPairInfo == null)
                    && (haPairInfo == null)) {
                continue;
            }

            //
            // Retに利用するリストに追加する1LDEV分の情報を生成する.
            //
            SJctrReplicaLdevInfo replicaLdevInfo = new SJctrReplicaLdevInfo(
                    ldevDetail, localPairInfo, tcPairInfo, urPairInfo, haPairInfo);

            // One row per visible LDEV, in the order of ldevDetailList.
            retList.add(replicaLdevInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Ldevに対応するLocal PairVolInfoの取得を行う。
     * Replica LDEVのPositionをもち、表示可能なペアのみを返却する.
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> LDEV Index.
     * @param localPairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Local Pair MO.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>SJmoLocalReplicationPairVolInfo</CODE> Replication Pair Vol情報
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(
            SJmoLdevIndex ldevIndex,
            SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        // The result stays null unless the pair exists, has one of the replica-LDEV positions, and
        // passes the FICON-aware visibility check for both its own volume and, when set, its PVOL.
        SJmoLocalReplicationPairVolInfo ret = null;

        // ----------------------------------------
        // 指定LDEVのペア情報を取得.
        // ----------------------------------------
        SJmoLocalReplicationPairVolInfo pairVolInfo = localPairInfoMgr.getLocalReplicationPairVolInfo(ldevIndex);

        if ((pairVolInfo != null)
                && (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))) {

            // The system parameters decide through isLocalHost whether external mainframe volumes
            // may be shown; systemParam must be non-null.
            if (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam))
                ret = pairVolInfo;
        }

        return ret;

    }

    // ----------------------------------------
    /**
     * <PRE>
     * No SVOL Pairのチェックを行う (FloatingDeviceのPVOL配下を対象とする)
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> LDEV Index.
     * @param pairInfoNoSvolList <CODE>List</CODE> Local NO SVOL Pair info (FloatingPVOL) List
     * @param ldevDetailList <CODE>List</CODE> LDEV情報リスト(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>SJmoLocalReplicationPairVolInfo</CODE> Replication Pair Vol情報
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(
            SJmoLdevIndex ldevIndex,
            List<SJmoLocalReplicationPairVolInfo> pairInfoNoSvolList,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        // Looks up a Thin Image PVOL record built by getReplicaLdevViewList by LDEV index in the
        // sorted list.
        SJmoLocalReplicationPairVolInfo noSvolPvolPairInfo = null;

        // ---------------------------------------
        // 指定LDEVのNo SVOL Pair情報があるかどうかを確認
        // ---------------------------------------
        // リストはソート済みのためBinarySearchが可能
        int index = Collections.binarySearch(pairInfoNoSvolList, ldevIndex);
        // index > -1 is the binarySearch hit test; without the earlier sort of pairInfoNoSvolList
        // an existing record could be missed.
        if (index > -1) {
            noSvolPvolPairInfo = pairInfoNoSvolList.get(index);
        }

        SJmoLocalReplicationPairVolInfo ret = null;
        if (noSvolPvolPairInfo != null) {
            if (checkLocalPairVolPos(noSvolPvolPairInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV)) {
                SJmoLdevIndex pvolInfo = noSvolPvolPairInfo.getPVolIndex();
                // Only the PVOL is checked for visibility here, because these records carry the
                // PVOL as their own index as well.
                if (pvolInfo != null && checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost())) {
                    ret = noSvolPvolPairInfo;
                }
            }
        }

        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Replication Manager ModelObject.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE> Replica情報(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        // Missing inputs yield an empty list, never an exception.
        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        // Keeps only SVOL records. For floating devices the PVOL alone decides resource membership
        // and visibility; for other records either volume satisfies the resource filter, but both
        // must be visible.
        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・このPairVolInfo自身がSVOLではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                    || (!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL))) {
                continue;
            }

            // ----------------------------------------
            // FloatingPair処理
            // ----------------------------------------
            if (SJctrTiReplicationUtility.isFloatingDevice(pairVolInfo)) {

                // Floatingの場合は、PVOLをResource絞りに利用する.
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();

                // PVOLがResourceに含まれない場合はリストに追加しない.
                if (!checkLocalPairResource(pvolIndex, resourceLdevs))
                    continue;

                // ViewLdevListに含まれているか確認(at PVOL).
                if (!checkViewPair(pvolIndex, ldevDetailList))
                    continue;

            } else {

                // ----------------------------------------
                // PVOL/SVOLのいずれかがResourceに含まれるか確認.
                // ----------------------------------------
                if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs))
                    continue;

                // ----------------------------------------
                // ViewLdevListに含まれているか(at PVOL and SVOL).
                // ----------------------------------------
                if (!checkViewLocalPairBoth(pairVolInfo, ldevDetailList))
                    continue;

            }

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication SI/SIMF SVOL Pair情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE>
     *        ReplicationローカルPairVOL管理MO.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @param systemParam <CODE>SJctrSystemParamContainer</CODE> System Param.
     * @return <CODE>List</CODE>
     *      Replication Local Pair VOL情報のリスト(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSIPairsList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList,
            SJctrSystemParamContainer systemParam) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        // Missing inputs yield an empty list.
        if ((pairInfoMgr == null)
            || (rsgUty == null)
            || (ldevDetailList == null))
        {
            return retList;
        }

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray =
            pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        // Unlike getLocalPairVolViewList this filter uses the FICON-aware visibility check, so
        // external mainframe volumes are listed only when the system parameters report a
        // local-host login.
        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・SI or SIMF SVOLではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                ||  (!checkLocalPairVolPos(pairVolInfo,
                        SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))) {
                continue;
            }

            // ----------------------------------------
            // ResouceGroup絞込み(PVOL/SVOLのいずれか)
            // ----------------------------------------
            if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs)) {
                continue;
            }

            // ----------------------------------------
            // ViewLdevListに含まれているか(at PVOL and SVOL).
            // ----------------------------------------
            if (!checkViewReplicationBothPairAndFiconVol(
                    pairVolInfo, ldevDetailList, systemParam)) {
                continue;
            }

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local Replication Thin Image(Snapshot NOCOPY) Pair情報リストの取得
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE>
     *        ReplicationローカルPairVOL管理MO.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE>
     *      Replication Local Pair VOL情報のリスト(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSsPairsList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        // Missing inputs yield an empty list.
        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ------------------------------------
        // ペア情報の取得.
        // ------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        // Only records with position 8388608 and extended snapshot flag 1 are kept; the same two
        // tests make checkCopyTypeForLocalPairVol report copy type 3.
        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・Thin Image(Snapshot NOCOPY)のペアではない
            // ----------------------------------------
            if ((null != pairVolInfo)
                && pairVolInfo.isVolPos(8388608)
                && pairVolInfo.isExSnapshotInfo(1))
            {
            // Thin Imageのペアのみ以降のチェックへ進む.
            } else {
                continue;
            }

            // ----------------------------------------
            // ResouceGroup絞込み(PVOL/SVOLのいずれか)
            // ----------------------------------------
            if (!checkLocalPairResourceEither(pairVolInfo, resourceLdevs))
                continue;

            // ----------------------------------------
            // ViewLdevListに含まれているか(at PVOL and SVOL).
            // ----------------------------------------
            if (!checkViewLocalPairBoth(pairVolInfo, ldevDetailList))
                continue;

            // 上記に問題ない場合、リストに詰める.
            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local ReplicationのLdev View Listから、RSV Volの情報Listを取得.
     * </PRE>
     *
     * @param pairInfoMgr <CODE>SJmoLocalReplicationPairVolInfoMgr</CODE> Replication Manager ModelObject.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @param ldevDetailList <CODE>List</CODE> LDEV情報のList(Detail).
     * @return <CODE>List</CODE> Replica情報(<CODE>SJmoLocalReplicationPairVolInfo</CODE>)
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalRsvVolViewList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

        // Missing inputs yield an empty list.
        if ((pairInfoMgr == null)
                || (rsgUty == null)
                || (ldevDetailList == null))
            return retList;

        // ----------------------------------------
        // ペア情報の取得.
        // ----------------------------------------
        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        // A reserve record is listed only if it is not also an SI/SIMF SVOL, belongs itself to an
        // allowed resource group (its PVOL is not consulted), and is visible.
        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {

            // ----------------------------------------
            // 共通絞込み.
            // 以下の場合は該当データではないので、リストに追加しない.
            // ・Null
            // ・RSV Volではない
            // ----------------------------------------
            if ((pairVolInfo == null)
                    || (!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))) {
                continue;
            }

            // ----------------------------------------
            // 以下を除去.
            // ・ShadowImage / ShadowImage for Mainframe SVOL
            // ----------------------------------------
            if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL)) {
                // Records that are both reserve volumes and SI/SIMF SVOLs are left out of this
                // list.
                continue;
            }

            // ----------------------------------------
            // ResourceGroup絞込み：RSV Vol自身がResourceに含まれるか確認.
            // ----------------------------------------
            if (!checkLocalPairResource(pairVolInfo, resourceLdevs))
                continue;

            // Visibility uses loginType false, so reserve volumes that are external mainframe
            // volumes never appear here.
            if (!checkViewPair(pairVolInfo, ldevDetailList))
                continue;

            retList.add(pairVolInfo);
        }

        return retList;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * PairVolPosチェック.
     * 　－（引数）PairVolInfoとチェックするbit値の配列を
     *     渡し、このPairVolInfoがどれかにあてはまっていれば、true.
     *     いずれにもあてはまらなければ、False.
     * </PRE>
     *
     * @param pairVolInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @param checkPosArray <CODE>int[]</CODE> Position bit値の配列.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalPairVolPos(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkPosArray) {

        // Returns true on the first matching position; a null record gives false, and so does an
        // empty array. For example, positions {8, 256} match a record for which isVolPos(256) is
        // true.
        boolean ret = false;

        if (pairVolInfo != null) {

            for (int checkPos : checkPosArray) {

                if (pairVolInfo.isVolPos(checkPos)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリストで渡した全てのペアのステータスが、指定ステータスのどれかに該当するか判定する.
     * 空のリストの場合はfalse.
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param checkStatus <CODE>int[]</CODE> ステータスの定数値の配列.
     * @return <CODE>boolean</CODE> ステータスを満たすペア情報リストかどうか.
     */
    public static boolean checkLocalPairVolListStatus(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
                                                     int[] checkStatus) {

        // ret stays false for null or empty input, so an empty list never passes. Otherwise it
        // becomes true after each passing pair and is forced back to false by the first failing
        // one, ending the loop.
        boolean ret = false;

        if (pairInfoList != null) {

            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                if (!checkLocalPairVolStatus(pairInfo, checkStatus)) {
                    ret = false;
                    break;
                }
                ret = true;
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * 対象ペアが指定したステータスのどれかと同じか判定する.
     * </PRE>
     *
     * @param pairVolInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @param checkStatus <CODE>int[]</CODE> ステータスの定数値の配列.
     * @return <CODE>boolean</CODE> ステータスを満たすかどうか.
     */
    public static boolean checkLocalPairVolStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkStatus) {

        boolean ret = false;

        // A null or empty status array rejects every pair, so a caller passing an unfilled row of
        // the status table blocks the operation.
        if ((checkStatus == null)
                || (0 >= checkStatus.length)
                || (pairVolInfo == null)) {
            return ret;
        }

        // Status values are compared as int against the record's short status; the first match
        // ends the loop.
        for (int status : checkStatus) {
            if (pairVolInfo.getSPairStatus() == status) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のCopyType取得.
     * Local Replication関連のペアリストのCopyTypeを取得。
     * Mixの場合はエラーログを出力し、-1を返却する.
     * </PRE>
     *
     * @param pairList <CODE>List</CODE> ペアリスト.
     * @return CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3, Mix : -1).
     */
    public static int checkCopyTypeForLocalPairVolList(List<SJmoLocalReplicationPairVolInfo> pairList) {

        int copyType = -1;
        // Collects the distinct copy types. Each element goes through
        // checkCopyTypeForLocalPairVol, which throws on null or on an unknown position, so one bad
        // element aborts the whole call.
        Set<Integer> selCopyType = new HashSet<Integer>();

        if (pairList != null) {

            for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
                selCopyType.add(checkCopyTypeForLocalPairVol(pairInfo));
            }
        }

        // Examples: types {1, 1, 1} give one distinct value and return 1; {1, 3} give two, log the
        // mix and return -1; an empty or null list gives none and throws 107001.
        if (selCopyType.size() == 1) {
            // 全てのペアのCopyTypeが一致している.
            copyType = ((Integer) selCopyType.toArray()[0]).intValue();
        } else if (selCopyType.size() == 0) {
            // Dataが空の場合は異常状態とし、例外終了する.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVolList",
                    "Pair list data is invalid.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else {
            // Mixの場合はエラーログのみ出力する.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVolList",
                    "Copy type is mix.size = " + selCopyType.size());
        }

        return copyType;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペア単位のCopyType取得.
     * CopyTypeを SJmoLocalReplicationPairVolInfo から取得した上で以下の値のいづれかを返却する.
     * </PRE>
     *
     * @param pairInfo <CODE>SJmoLocalReplicationPairVolInfo</CODE> ペア情報.
     * @return CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3).
     */
    public static int checkCopyTypeForLocalPairVol(SJmoLocalReplicationPairVolInfo pairInfo) {

        int copyType = -1;

        if (pairInfo != null) {

            // The tests run in this order, so a record with both positions 8 and 256 counts as 1.
            // Position 8388608 splits on extended snapshot flag 1 into 3, otherwise 2.
            if (pairInfo.isVolPos(8)) {
                copyType = 1;
            } else if (pairInfo.isVolPos(256)) {
                copyType = 0;
            } else if (pairInfo.isVolPos(8388608)) {
                if (pairInfo.isExSnapshotInfo(1)) {
                    copyType = 3;
                } else {
                    copyType = 2;
                }
            } else {
                // 上記のいずれでもない場合は異常とみなして、例外を出す.
                SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVol",
                        "Copytype is invalid.");
                // Any other position set, such as a pure reserve volume, is reported as the
                // generic 107001 error.
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        } else {
            // ペア情報がない場合は例外終了.
            SJctrLogUty.error("SJctrReplicationUtility", "checkCopyTypeForLocalPairVol",
                    "Pair infomation is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return copyType;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のResourceチェック.
     * 全てのペアについて、PVOL/SVOLの両方が有効なResourceに含まれるか判定する.
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalVolListResource(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            SJctrResourceGroupUtility rsgUty) {

        // A null list or utility returns false, while an empty list returns true because the loop
        // never runs.
        boolean ret = true;

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);

        if ((pairInfoList != null)
            && (rsgUty != null)) {

            // Stops at the first pair whose SVOL or PVOL lies outside the allowed resource groups.
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                // PairのPVOL、SVOLの両方のリソースがあるかどうか検査する.
                if (!checkLocalPairResourceBoth(pairInfo, enableResourceLdevList)) {
                    ret = false;
                    break;
                }
            }
        }
        else
        {
            ret = false;
        }
        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * ペアリスト単位のResourceチェック.
     * 全てのペアについて、PVolのリソースのみチェックする。
     * </PRE>
     *
     * @param pairInfoList <CODE>List</CODE> ペア情報リスト.
     * @param rsgUty <CODE>SJctrResourceGroupUtility</CODE> RSGユーティリティ.
     * @return <CODE>boolean</CODE> チェック結果.
     */
    public static boolean checkLocalVolListResourcePrimaryVol(List<SJmoLocalReplicationPairVolInfo> pairInfoList,
                                                             SJctrResourceGroupUtility rsgUty) {
        // Same rules as checkLocalVolListResource, but only each pair's PVOL must belong to an
        // allowed resource group; a pair with a null PVOL index fails.
        boolean ret = true;

        // 有効なResourceのLDEVリストを取得.
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);

        if ((pairInfoList != null)
            && (rsgUty != null)) {

            for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {

                // PairのPVOLのリソースがあるかどうか検査する.
                if (!checkLocalPairResourcePrimaryVol(pairInfo, enableResourceLdevList)) {
                    ret = false;
                    break;
                }
            }
        }
        else
        {
            ret = false;
        }
        return ret;
    }

    /**
     * True when the record's own volume, or failing that its PVOL, is in the sorted resource list.
     * With a null PVOL index only the own-volume test counts.
     */
    private static boolean checkLocalPairResourceEither(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                       List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null)
            && (resourceLdevs != null))
        {
            // いずれかがあればOK
            if (checkLocalPairResource(pairVolInfo, resourceLdevs))
                ret = true;
            else
            {
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
                if (pvolInfo != null)
                    ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }

        return ret;
    }

    /**
     * True only when both the record's own volume and its PVOL are in the sorted resource list. A
     * pair without a PVOL index is false even if its own volume is allowed.
     */
    private static boolean checkLocalPairResourceBoth(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                     List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null)
                && (resourceLdevs != null))
        {
            // SVOL側のリソースを確認
            if (checkLocalPairResource(pairVolInfo, resourceLdevs))
            {
                // PVOL側のリソースも確認(must)
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
                if (pvolInfo != null)
                    ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }

        return ret;
    }

    /**
     * True only when the PVOL index is present and found in the sorted resource list; the record's
     * own volume is ignored.
     */
    private static boolean checkLocalPairResourcePrimaryVol(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                           List<SJmoLdevIndex> resourceLdevs) {
        boolean ret = false;

        if ((pairVolInfo != null) && (resourceLdevs != null))
        {
            // PVOL側のリソースを確認(must)
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (pvolInfo != null)
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
        }

        return ret;
    }

    /**
     * <PRE>
     * Local using resource check.
     * 指定LDEVが有効なResourceのLDEVリスト(ソート済み)に含まれるか判定する.
     * </PRE>
     *
     * @param ldevIndex <CODE>SJmoLdevIndex</CODE> Ldev Index.
     * @param resourceLdevs <CODE>List</CODE> 有効なResourceのLDEVリスト.
     * @return <CODE>boolean</CODE> 判定結果.
     */
    public static boolean checkLocalPairResource(SJmoLdevIndex ldevIndex,
                                                List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;

        // 指定LDEVのリソースがあるかどうか検査する.
        if ((ldevIndex != null)
            && (resourceLdevs != null))
        {
            // binarySearch returns a non-negative index only on a hit. resourceLdevs must be
            // sorted, which getEnableResourceLdevList guarantees.
            if (0 <= Collections.binarySearch(resourceLdevs, ldevIndex))
                ret = true;
        }

        return ret;
    }

    // ----------------------------------------
    /**
     * <PRE>
     * Local ペアリスト単位のPpLicenseチェック.
     * CopyTypeに必要なライセンスが無効な場合は例外終了する.
     * </PRE>
     *
     * @param uc <CODE>SJctrUserController</CODE> ユーザコントローラ.
     * @param copyType <CODE>int</CODE> CopyType (SIMF : 0, SI : 1, QS : 2, TI : 3).
     * @return <CODE>boolean</CODE> 判定結果.
     */
    public static boolean checkPpLicenseForLocalPairVolList(SJctrUserController uc,
                                                   int copyType) {

        boolean ret = true;

        // Licenseチェック.
        SJctrLicenseContainer licenseCnt = uc.getAuthorizeContainer().getLisenceContainer();

        // All five licenses are queried up front, even though each copy type reads at most two of
        // them.
        boolean siPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HOMRCF);
        boolean simfPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HMRCF);
        boolean qsPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_QS);
        boolean dssPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DSS);
        boolean hdpPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DP);


        // Copy type 2 needs both the PPID_HOMRCF and PPID_QS licenses, and copy type 3 needs both
        // PPID_DP and PPID_DSS. Any other value, including -1 for a mixed list, passes without any
        // license check.
        if (copyType == 1) {
            // ShadowImage
            if (!siPPcheckResult) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105442);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 0) {
            // ShadowImage for Mainframe
            if (!simfPPcheckResult) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage for Mainframe license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105443);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 2) {
            // SnapShot
            if (!(siPPcheckResult) || !(qsPPcheckResult)) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "ShadowImage or COW Snapshot license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105444);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 3) {
            // Thin Image
            if (!(hdpPPcheckResult) || !(dssPPcheckResult)) {
                SJctrLogUty.error("SJctrReplicationUtility", "checkPpLicenseForLocalPairVolList",
                        "Dynamic Provisioning or Thin Image license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105474);
                SJcException exp = err.createException();
                throw exp;
            }
        }

        // The method never returns false; a missing license always throws a message specific to
        // the copy type instead.
        return ret;
    }

    /**
     * LocalReplicationペア情報のペア対象ボリューム表示可否チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：表示可 false：表示不可
     */
    private static boolean checkViewLocalPairBoth(
            SJmoLocalReplicationPairVolInfo pairVolInfo,
            List<SJmoLdevDetail> ldevDetailList){
        // The own volume must be visible first. A missing PVOL index then leaves the result true;
        // otherwise the PVOL's visibility decides.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {

            // セカンダリ情報が表示可能か
            if (checkViewPair(pairVolInfo, ldevDetailList)) {
                ret = true;
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();

                // プライマリ情報が設定されている場合は、プライマリも表示可能かチェック
                if (pvolInfo != null) {
                    ret = checkViewPair(pvolInfo, ldevDetailList);
                }
            }
        }

        return ret;
    }

    /**
     * Replicationペア情報の表示可否チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @param systemParam システムパラメータ
     * @return true：表示可 false：表示不可
     */
    public static boolean checkViewReplicationBothPairAndFiconVol(SJmoReplicationPairVolInfo pairVolInfo,
                                                      List<SJmoLdevDetail> ldevDetailList,
                                                      SJctrSystemParamContainer systemParam){
        // Same two-step test as checkViewLocalPairBoth, but it passes systemParam.isLocalHost(),
        // so external mainframe volumes count as visible only for that login type.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {

            // セカンダリ情報が表示可能か
            if (checkViewPair(pairVolInfo, ldevDetailList, systemParam.isLocalHost())) {
                ret = true;
                SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();

                // プライマリ情報が設定されている場合は、プライマリも表示可能かチェック
                if (pvolInfo != null) {
                    ret = checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost());
                }
            }
        }

        return ret;
    }

    /**
     * 指定したLDEVが表示可能かチェック
     * @param ldevIndex チェック対象LDEV
     * @param ldevDetailList LDEV情報リスト
     * @param loginType ログイン種別
     * @return true：表示可 false：表示不可
     */
    private static boolean checkViewPair(SJmoLdevIndex ldevIndex,
                                        List<SJmoLdevDetail> ldevDetailList,
                                        boolean loginType) {
        // A volume is visible when it is found in the sorted detail list, has a nonzero LUSE
        // emulation count and, when loginType is false, is not an external mainframe volume. A
        // null argument makes it not visible.
        boolean ret = true;
        SJmoLdevDetail checkVolDetail = null;

        if (ldevIndex != null && ldevDetailList != null){
            // 指定したLDEVがLDEVリストに含まれるかチェック
            int index = Collections.binarySearch(ldevDetailList, ldevIndex);
            // LDEVがLDEVリスト内に存在しない場合は除外
            if (0 <= index) {
                checkVolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                // A zero count from getSLUSEEmlCount hides the volume outright, before the
                // external-mainframe test is reached.
                if (checkVolDetail.getSLUSEEmlCount() == 0){
                    ret = false;
                // 外部MFボリュームはloginTypeがfalseの場合に除外
                } else if (checkVolDetail.getbExternalMfVolume()
                           && !loginType){
                    ret = false;
                }
            } else {
                ret = false;
            }
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * 指定したLDEVが表示可能かチェック
     * @param ldevIndex チェック対象LDEV
     * @param ldevDetailList LDEV情報リスト
     * @return true：表示可 false：表示不可
     */
    public static boolean checkViewPair(SJmoLdevIndex ldevIndex,
                                        List<SJmoLdevDetail> ldevDetailList) {
        // Delegates with loginType false, so external mainframe volumes are always hidden through
        // this overload.
        return checkViewPair(ldevIndex, ldevDetailList, false);
    }

    /**
     * ローカルレプリケーションのプライマリとセカンダリのCLPR差異チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：CLPR差分あり false：差分無し
     */
    private static boolean checkLocalPairVolClprDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                     List<SJmoLdevDetail> ldevDetailList){
        // Both volumes must be found in the sorted detail list. If either lookup fails or the PVOL
        // index is missing, the method reports no difference.
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {
            int index = Collections.binarySearch(ldevDetailList, pairVolInfo);
            // セカンダリボリューム情報取得
            if (0 <= index) {
                SJmoLdevDetail svolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                if (pvolIndex != null) {
                    // プライマリボリューム情報取得
                    index = Collections.binarySearch(ldevDetailList, pvolIndex);
                    if (0 <= index) {
                        SJmoLdevDetail pvolDetail = (SJmoLdevDetail)ldevDetailList.get(index);
                        // CLPRが異なる場合にtrue
                        if (pvolDetail.getSCLPR() != svolDetail.getSCLPR()) {
                            // True only when the two CLPR numbers differ; the resync check then
                            // sets bit 4 of its result.
                            ret = true;
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * ローカルレプリケーションのセカンダリボリュームとペアになっているプライマリボリュームのDpVol差異チェック
     *
     * @param pairVolInfo ペア情報
     * @param ldevDetailList LDEV情報リスト
     * @return true：Dp差分あり false：差分無し
     */
    private static boolean checkLocalPairDpVolDiff(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                   List<SJmoLdevDetail> ldevDetailList) {
        boolean ret = false;

        // 引数チェック
        if (pairVolInfo != null && ldevDetailList != null) {
            // A volume that is not found counts as non-DP, so a DP SVOL paired with an unlisted
            // PVOL reports a difference, and two unlisted volumes report none.
            Boolean bSDpvol = false;
            Boolean bPDpvol = false;
            int sindex;
            int pindex;
            SJmoLdevDetail svolDetail = null;
            SJmoLdevDetail pvolDetail = null;
            SJmoLdevIndex pvolIdx = null;

            sindex = Collections.binarySearch(ldevDetailList, pairVolInfo);
            if (0 <= sindex) {
                svolDetail = (SJmoLdevDetail)ldevDetailList.get(sindex);
                bSDpvol = isDpVol(svolDetail);
            }

            pvolIdx = pairVolInfo.getPVolIndex();
            if (pvolIdx != null) {
                pindex = Collections.binarySearch(ldevDetailList, pvolIdx);
                if (0 <= pindex) {
                    pvolDetail = (SJmoLdevDetail)ldevDetailList.get(pindex);
                    bPDpvol = isDpVol(pvolDetail);
                }
            }

            //DPの属性が異なる場合は、trueを返却する。
            if (!bSDpvol.equals(bPDpvol)){
                // Boolean.equals compares the two DP flags by value; differing flags make quick
                // resync unavailable in checkLocalPairVolStatusResync.
                ret = true;
            }
        }

        return ret;
    }

    /**
     * LdevDetailがDPボリュームか判断
     * @param ldev 判断するLdevDetail情報
     * @return boolean:true：DPボリューム
     */
    private static boolean isDpVol(SJmoLdevDetail ldev) {
        boolean ret = false;
        if (null != ldev) {
            // DP means both getbVvol and getbAouVvol are true; a null detail is not DP.
            if (ldev.getbVvol() && ldev.getbAouVvol()) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * RSG情報からそのユーザーが操作できるLDEVリストを抽出
     * @param rsgUty RSG情報の入ったユーティリティ
     * @return ユーザーが操作できるLDEVリスト
     */
    public static List<SJmoLdevIndex> getEnableResourceLdevList(SJctrResourceGroupUtility rsgUty) {
        List<SJmoLdevIndex> enableLdevs = new ArrayList<SJmoLdevIndex>();

        if (rsgUty != null) {
            // Concatenates the LDEVs of every resource group returned by extractRsg; duplicates
            // across groups are kept.
            List<SJmoRSGgetRsg> enableRsgList = rsgUty.extractRsg();
            for (SJmoRSGgetRsg rsgInfo : enableRsgList) {
                enableLdevs.addAll(rsgInfo.getLdevs());
            }
            // This sort is what makes the binarySearch calls in checkLocalPairResource and
            // getReplicaLdevViewList valid; a null utility returns an empty list.
            Collections.sort(enableLdevs);
        }

        return enableLdevs;
    }

    /**
     * セカンダリボリュームまたはそのプライマリのペア情報がプール共有ボリュームの場合にtrueを返却する
     * @param pairVolInfo セカンダリペア情報
     * @param pairVolInfoMgr 全ペア情報
     * @return true：プール共有ボリューム
     */
    private static boolean isLocalPairVolSsShare(SJmoLocalReplicationPairVolInfo pairVolInfo,
                                                 SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr){
        boolean ret = false;
        // Checks the record itself for position 4194304 and, failing that, looks up its PVOL's own
        // record in the manager and checks that; a missing PVOL index or record gives false.
        if (null != pairVolInfo && null != pairVolInfoMgr) {
            // 自身をみる
            if (pairVolInfo.isVolPos(4194304)) {
                ret = true;
            // ペアのプライマリをみる
            } else {
                SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                if (null != pvolIndex) {
                    SJmoLocalReplicationPairVolInfo pvolPairInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(pvolIndex);
                    if (null != pvolPairInfo && pvolPairInfo.isVolPos(4194304)) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * FCV2が作成されたFCSEペアのプライマリボリュームの場合にtrueを返却
     * @param pvolpair ペア情報
     * @return true：FCV2が作成されたFCSEペアのプライマリボリューム
     */
    private static boolean isFcv2FcseSharePvol(SJmoLocalReplicationPairVolInfo pvolpair) {
        boolean ret = false;

        // A single position test, true when isVolPos(16777216) holds;
        // checkLocalPairVolStatusResync uses it for copy type 0 to forbid reverse resync.
        if (null != pvolpair && pvolpair.isVolPos(16777216)) {
            ret = true;
        }
        return ret;
    }

    /**
     * ローカルペアの容量・台数単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。LocalReplicationPairVolInfo
     */
    public static void makeLocalPairCapacityUnit(SJctrTableDataModel table,
                                                       List<? extends SJmoLocalReplicationPairVolInfo> basicDataList){
        // Scans the table's columns for PVOL or SVOL capacity columns; the loop stops once both
        // kinds have been seen.
        boolean isPvolCheck = false;
        boolean isSvolCheck = false;

        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrPVolCapacityColumnFromPairVolInfo){
                isPvolCheck = true;
            }else if(column instanceof SJctrSVolCapacityColumnFromPairVolInfo){
                isSvolCheck = true;
            }
            if(isPvolCheck && isSvolCheck){
                break;
            }
        }

        if(isSvolCheck || isPvolCheck){
            // The LDEV details come from the table's own basic-data map, keyed by the
            // SJmoGetLdevDetail class. Without them the table flags are left exactly as they were.
            List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)table.getBasicDataMap().get(SJmoGetLdevDetail.class);
            if(ldevDetails == null){
                SJctrLogUty.info("SJctrReplicationUtility","makeLocalPairCapacityUnit","SJmoLdevDetail is null.");
                return;
            }

            // The capacity flag is set and the three volume-kind flags are cleared before the
            // scan, so flags set by an earlier call do not carry over; the DP flag is never set
            // again here.
            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            // Each row's SVOL (the row itself) and PVOL are classified as open or mainframe
            // through checkLdevEmuType. The loop stops once both kinds are flagged, because later
            // rows cannot change the result.
            for(SJmoLocalReplicationPairVolInfo pairVolInfo : basicDataList){
                if(isSvolCheck){
                    //SVOLのチェックを行う。
                    checkLdevEmuType(table, pairVolInfo, ldevDetails);
                }

                //PVOLのチェックを行う。
                if(isPvolCheck){
                    SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                    if(pvolIndex != null){
                        checkLdevEmuType(table, pvolIndex,ldevDetails);
                    }
                }

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ThinImageペアの容量・台数単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。TiPvolInfo
     */
    public static void makeTiPairCapacityUnit(SJctrLocalReplicationTiPvolTopTableModel table,
                                                       List<? extends SJmoTiPvolInfo> basicDataList){
        // Same procedure as makeLocalPairCapacityUnit for Thin Image PVOL rows; each row is itself
        // the LDEV index that is looked up.
        boolean isPvolCheck = false;

        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrPVolCapacityColumnFromTiPvolInfo){
                isPvolCheck = true;
            }
            if(isPvolCheck){
                break;
            }
        }

        if(isPvolCheck){
            // The LDEV details are read from the same basic-data key as in the local-pair variant;
            // without them nothing changes.
            List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)table.getBasicDataMap().get(SJmoGetLdevDetail.class);
            if(ldevDetails == null){
                SJctrLogUty.info("SJctrReplicationUtility","makeTiPairCapacityUnit","SJmoLdevDetail is null.");
                return;
            }

            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            for(SJmoTiPvolInfo pairVolInfo : basicDataList){
                //PVOLのチェックを行う。
                checkLdevEmuType(table, pairVolInfo, ldevDetails);

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ボリュームのエミュレーションタイプチェック
     * @param table チェックカラム情報・台数情報
     * @param targetVol チェック対象ボリューム
     * @param ldevDetails チェック用データ
     */
    public static void checkLdevEmuType(SJctrTableDataModel table,SJmoLdevIndex targetVol,List<SJmoLdevDetail> ldevDetails){

        //対象ボリュームのチェックを行う。
        int index = Collections.binarySearch(ldevDetails, targetVol);
        // An LDEV missing from the sorted detail list changes nothing. Open takes precedence over
        // mainframe when both tests hold, and flags are only ever set to true.
        if(index >= 0){
            SJmoLdevDetail ldevInfo = ldevDetails.get(index);
            if(SJctrLdevUtility.isOpenVolume((ldevInfo))){
                table.setOpenVolumeFlg(true);
            }else if(SJctrLdevUtility.isMFVolume((ldevInfo))){
                table.setMainframeVolumeFlg(true);
            }
        }
    }

    /**
     * ボリューム容量単位表示判定
     * 全カラムをチェックして、チェック用容量カラムがある場合のみ容量単位表示にする。
     *
     * @param table モデル詳細表示定義付きテーブルモデル
     * @param basicDataList 基本データリスト。LdevDetail
     */
    public static void makeLdevCapacityUnit(SJctrTableDataModel table, List<? extends SJmoLdevDetail> basicDataList){
        // Unlike the pair variants the rows are LDEV details already, so no lookup and no detail
        // map are needed.
        boolean isOpenMfCheck = false;
        Set<String> keySet = table.getAllColumnKeySet();
        for(String key : keySet){
            SJctrColumn column = table.getColumnInfo(key);
            if(column instanceof SJctrCapacityColumnFromLdevDetail){
                isOpenMfCheck = true;
                break;
            }
        }

        if(isOpenMfCheck){
            table.setCapacityFlg(true);
            table.setDpVolumeFlg(false);
            table.setOpenVolumeFlg(false);
            table.setMainframeVolumeFlg(false);

            // Same early stop as the pair variants once both open and mainframe volumes have been
            // seen.
            for(SJmoLdevDetail ldevInfo : basicDataList){
                if(SJctrLdevUtility.isOpenVolume((ldevInfo))){
                    table.setOpenVolumeFlg(true);
                }else if(SJctrLdevUtility.isMFVolume((ldevInfo))){
                    table.setMainframeVolumeFlg(true);
                }

                //両方ともtrueの場合はこれ以上チェックする必要なし。
                if(table.hasMainframeVolume() && table.hasOpenVolume()){
                    break;
                }
            }
        }
    }

    /**
     * ローカルレプリケーションペアのボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param checkStatus チェック用定義
     * @param copytype コピー種別
     * @throws SJcException ペア状態が不正な場合の例外
     */
    public static void checkLocalPairVolStatus(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                               SJmoLocalReplicationPairVolInfoMgr allpair,
                                               int[][] checkStatus, int copytype) {
        // Each selected SVOL's PVOL must exist in the full pair manager before its states are
        // checked; checking stops at the first pair that fails, by exception.
        if (null != pairlist && null != allpair) {
            for (Iterator<SJmoLocalReplicationPairVolInfo> svolite = pairlist.iterator(); svolite.hasNext(); ) {
                SJmoLocalReplicationPairVolInfo svolpair = svolite.next();
                SJmoLdevIndex pvolindex = svolpair.getPVolIndex();

                // 対応するプライマリが全ペアに存在するかチェック
                SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);
                // A PVOL missing from the manager means the selection no longer matches the pair
                // list, so 106534 is raised.
                if (null == pvolinfo) {
                    SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatus",
                                      "Check list data is different from local pair.");
                    SJctrError err = new SJctrError(209, 22, 106534);
                    SJcException exp = err.createException();
                    throw exp;
                }

                // checkStatus is the caller's state table; checkLocalPairVolStatusAll decides
                // which rows each copy type reads.
                checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, checkStatus, copytype);
            }
        } else {
            // Null inputs are reported as the generic 107001 error, not treated as an empty
            // success.
            SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatus","Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * ローカルレプリケーションペア再同期時のボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param ldevlist ローカルレプリケーションDP判定用LDEVリスト
     * @param copytype コピー種別
     * @return 以下の値の論理和
     *         0 問題なし
     *         1 逆方向のチェックで再同期不可
     *         2 クイック再同期不可
     *         4 プライマリとセカンダリのCLPRが異なる
     */

    public static int  checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                                     SJmoLocalReplicationPairVolInfoMgr allpair,
                                                     List<SJmoLdevDetail> ldevlist, int copytype) {
        // Delegates without Thin Image pairs, so no PVOL record is replaced by a TI record.
        return checkLocalPairVolStatusResync(pairlist, allpair, ldevlist, copytype, null);
    }

    /**
     * ローカルレプリケーションペア再同期時のボリュームの状態チェック
     * @param pairlist ローカルレプリケーションペアのリスト
     * @param allpair ローカルレプリケーション全ペア
     * @param ldevlist ローカルレプリケーションDP判定用LDEVリスト
     * @param copytype コピー種別
     * @param tiPairVolInfoList ThinImageペアのリスト（null可）
     * @return 以下の値の論理和
     *         0 問題なし
     *         1 逆方向のチェックで再同期不可
     *         2 クイック再同期不可
     *         4 プライマリとセカンダリのCLPRが異なる
     */

    public static int  checkLocalPairVolStatusResync(List<SJmoLocalReplicationPairVolInfo> pairlist,
                                                     SJmoLocalReplicationPairVolInfoMgr allpair,
                                                     List<SJmoLdevDetail> ldevlist, int copytype,
                                                     List<SJmoLocalReplicationPairVolInfo>tiPairVolInfoList) {
        // reverseflg and quickResult start true and only ever turn false; clprResult starts false
        // and only ever turns true, so the loop keeps the worst case over all pairs.
        int retComboResult = 0;
        boolean reverseflg = true;
        boolean quickResult = true;
        boolean clprResult = false;

        if (null != pairlist && null != allpair && null != ldevlist) {
            Map<Integer, List<Integer>> pvolIndexMap = null;
            // allPairs is used only to build pvolIndexMap for Thin Image pairs, mapping each PVOL
            // index key to the array positions of every record naming it as PVOL.
            SJmoLocalReplicationPairVolInfo[] allPairs = allpair.getLocalReplicationPairVolInfoList();

            for (Iterator<SJmoLocalReplicationPairVolInfo> svolite = pairlist.iterator(); svolite.hasNext(); ) {
                SJmoLocalReplicationPairVolInfo svolpair = svolite.next();
                SJmoLdevIndex pvolindex = svolpair.getPVolIndex();

                // 対応するプライマリが全ペアに存在するかチェック
                SJmoLocalReplicationPairVolInfo pvolinfo = allpair.getLocalReplicationPairVolInfo(pvolindex);

                // 再同期対象のThinImageペアのプライマリ情報を設定する
                if(tiPairVolInfoList != null && tiPairVolInfoList.size() != 0){
                    // When a TI record's PVOL key matches the SVOL's PVOL key, that record takes
                    // the place of pvolinfo. If a local record was also found, a clone of the TI
                    // record is used and given the local record's pair status, so the TI list
                    // itself is not altered.
                    ADD_TI_TARGET_PAIR_INFO : {
                        for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolInfoList) {
                            // 対象のＴｈｉｎＩｍａｇｅペアの場合
                            if (pvol.getPVolIndex().getIndex() == svolpair.getPVolIndex().getIndex()) {
                                if (pvolinfo != null) {// 取得できた場合は状態を引き継いでコピー
                                    short status = pvolinfo.getSPairStatus();
                                    try {
                                        pvolinfo = (SJmoLocalReplicationPairVolInfo)pvol.clone();
                                    } catch (CloneNotSupportedException e) {
                                        // A record that cannot be cloned is reported as the
                                        // generic 107001 error.
                                        throw new SJctrError(209, 22, 107001).createException();
                                    }
                                    pvolinfo.setSPairStatus(status);

                                } else {
                                    // With no local record the TI record itself is used.
                                    pvolinfo = pvol;
                                }
                                break ADD_TI_TARGET_PAIR_INFO;
                            }
                        }
                    }
                }

                // A PVOL found neither locally nor among the TI records means the selection no
                // longer matches the pair list.
                if (null == pvolinfo) {
                    SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatusResync",
                                 "Check list data is different from local pair.");
                    SJctrError err = new SJctrError(209, 22, 106534);
                    SJcException exp = err.createException();
                    throw exp;
                }

                 // 対象ペアがThin Imageペアの場合、プライマリを同じくするペアをプライマリ情報に保存する
                 if(svolpair.isVolPos(8388608)){
                     // プライマリのインデックスから全ペア内の位置を引くマップを作成
                     if(pvolIndexMap == null){
                         // The map is built on the first Thin Image SVOL and reused for the rest
                         // of the loop. Example: if allPairs[3] and allPairs[7] both have PVOL key
                         // 258, the map holds 258 -> [3, 7].
                         pvolIndexMap = new HashMap<Integer, List<Integer>>();
                         for(int i = 0 ; i < allPairs.length ; i++){
                             SJmoLocalReplicationPairVolInfo info = allPairs[i];

                             if(info != null){
                                 //IndexMapの作成を行う。
                                 SJmoLdevIndex index = info.getPVolIndex();
                                 if(index != null){
                                     List<Integer> pvolList = pvolIndexMap.get(index.getIndex());
                                     if(pvolList == null){
                                         pvolList =  new ArrayList<Integer>();
                                     }
                                     pvolList.add(i);
                                     pvolIndexMap.put(index.getIndex(), pvolList);
                                 }
                             }
                         }
                     }

                     List<SJmoLocalReplicationPairVolInfo> targetTiPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
                     // Looks up the records whose PVOL index equals pvolinfo's PVOL index and
                     // stores them as pvolinfo's SVOL list, so the shared-PVOL checks later see
                     // every such sibling; pvolinfo's PVOL index must be non-null here.
                     List<Integer> tiPairIndexList = pvolIndexMap.get(pvolinfo.getPVolIndex().getIndex());
                     if(tiPairIndexList != null && !tiPairIndexList.isEmpty()){
                         for(Integer integer : tiPairIndexList){
                             targetTiPairList.add(allPairs[integer]);
                         }

                         ArrayList<SJmoLdevIndex> targetTiSvolList = new ArrayList<SJmoLdevIndex>();
                         targetTiSvolList.addAll(targetTiPairList);
                         pvolinfo.setAlSVolIndex(targetTiSvolList);
                     }

                     //自分自身もペア状態をチェックするために追加
                     SJmoLocalReplicationPairVolInfo svols = allpair.getLocalReplicationPairVolInfo(pvolinfo.getPVolIndex());
                     // The record for pvolinfo's own PVOL index joins the loop list below but not
                     // the SVOL list stored above.
                     if(svols != null){
                         targetTiPairList.add(svols);
                     }

                     // For each record whose PVOL or own index equals pvolinfo's PVOL index,
                     // pvolinfo's position is overwritten with 8388608 plus positions 4 and 8
                     // copied from that record. Later matches overwrite earlier ones. Example: a
                     // match with positions 4 and 8 gives 8388608 | 4 | 8 = 8388620.
                     for (SJmoLocalReplicationPairVolInfo checkPair : targetTiPairList) {
                         int pvolPairIndex = pvolinfo.getPVolIndex().getIndex();
                         SJmoLdevIndex checkPairPvolIndex = checkPair.getPVolIndex();
                         boolean isSiPvol = false;
                         if(checkPairPvolIndex != null){
                             isSiPvol  = pvolPairIndex == checkPairPvolIndex.getIndex();
                         }

                         // Pvolが同じか自分自身
                         if(isSiPvol ||  pvolPairIndex == checkPair.getIndex()){
                             // チェック対象ペアの属性の一部を引き継ぐ
                             int volPosFlag = 8388608;
                             if(checkPair.isVolPos(4)){
                                 volPosFlag |= 4;
                             }
                             if(checkPair.isVolPos(8)){
                                 volPosFlag |= 8;
                             }

                             pvolinfo.setIPairVolPos(volPosFlag);
                         }
                     }
                 }


                // プライマリまたはセカンダリがFiconかを判定
                boolean ficonPairFlag = isFiocnVolFromLdevIndex(pvolindex, ldevlist);
                // A pair counts as FICON when either its PVOL or its SVOL is an external mainframe
                // volume in ldevlist; isFiocnVolFromLdevIndex throws on a null PVOL index.
                ficonPairFlag |= isFiocnVolFromLdevIndex(svolpair, ldevlist);

                //Ficonの場合はペア状態のチェックを別のメソッドで行う。
                if(ficonPairFlag){
                    //特殊な状態でペアが存在した場合にエラーとする。
                    checkUnusualSuspendStatusOfFiconDm(svolpair);
                    // A FICON pair is first rejected in the unusual suspend state and then checked
                    // only against the 1x1 row and the SIMF shared-SVOL row of the FICON table,
                    // skipping the cascade checks.
                    checkLocalPairVolStatusFiconDm(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_FICON_PAIR_STATUS_PASS,
                                                   copytype);
                }else{
                    // Non-FICON pairs get the full check, with cascade and sharing rules for their
                    // copy type.
                    checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS, copytype);
                }

                // 逆方向の再同期が可能かチェック
                if (reverseflg) {
                    // The reverse-direction check reuses the full check with the reverse table. A
                    // state failure only clears reverseflg, and once it is cleared the check is
                    // skipped for later pairs.
                    try {
                        checkLocalPairVolStatusAll(svolpair, pvolinfo, allpair, SJctrReplicationDataMacro.RESYNC_R_PAIR_STATUS_PASS, copytype);
                    } catch (SJcException e) {
                        // パラメータ不正の例外は、そのまま内容を変えずに返却
                        SJcMessage msgObj = e.getMsg();
                        if (msgObj.getModuleID().equals(Integer.toString(22))
                                && msgObj.getFunctionID().equals(Integer.toString(209))
                                && msgObj.getMsgID().equals(Integer.toString(107001))) {
                            // The generic 107001 error means bad parameters rather than a blocked
                            // state, so it propagates instead of being read as "reverse not
                            // possible".
                            throw e;
                        }
                        reverseflg = false;
                    }
                }

                // For copy type 0, a PVOL record with position 16777216 also blocks reverse
                // resync.
                if(reverseflg && 0 == copytype){
                    //FCV2が作成されたFCSEペアのプライマリボリュームの場合にtrueを返却
                    boolean fcresult = isFcv2FcseSharePvol(pvolinfo);
                    if(fcresult){
                        reverseflg = false;
                    }
                }

                // quickResult and clprResult are evaluated only while reverseflg holds; after that
                // they keep whatever value earlier pairs gave them.
                if (reverseflg && quickResult) {
                    // プライマリとセカンダリでDP属性が異なる場合はクイック再同期不可
                    if (0 == copytype || 1 == copytype) {
                        // Copy types 0 and 1 lose quick resync when PVOL and SVOL differ in DP
                        // attribute.
                        boolean dpresult = checkLocalPairDpVolDiff(svolpair, ldevlist);
                        if (dpresult) {
                            quickResult = false;
                        }
                    }

                    // プール共有ボリュームの場合はクイック再同期不可
                    if (quickResult && 1 == copytype) {
                        // Copy type 1 also loses quick resync when the SVOL or its PVOL record has
                        // position 4194304.
                        boolean pvolshareresult = isLocalPairVolSsShare(svolpair, allpair);
                        if (pvolshareresult) {
                            quickResult = false;
                        }
                    }

                    // プライマリとセカンダリのCLPR差異をチェック
                    if(quickResult && !clprResult && (0 == copytype || 1 == copytype)) {
                        // The CLPR difference is sticky: once one pair differs, later pairs are
                        // not examined for it.
                        clprResult = checkLocalPairVolClprDiff(svolpair, ldevlist);
                    }
                }
            }
            // Example: reverse still possible, one pair with a DP mismatch and no CLPR difference
            // gives 0 | 2 = 2; reverse blocked after an earlier pair showed a CLPR difference
            // gives 1 | 4 = 5.
            if(! reverseflg){
                retComboResult = 1;
            }
            if(! quickResult){
                retComboResult = retComboResult | 2;
            }
            if(clprResult){
                retComboResult = retComboResult | 4;
            }
        } else {
            SJctrLogUty.error("SJctrReplicationUtility","checkLocalPairVolStatusResync","Parameter info is null.");
            // A null pair list, pair manager or LDEV list raises 107001 instead of returning 0.
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return retComboResult;
    }

	/**
	 * Runs the 1x1 state check and then the structural checks for the copy type, each throwing on
	 * the first bad state. Rows read: copy type 1 uses 0, 2, 6, 3, 4 and 8; copy type 0 uses 0 and
	 * 5; copy types 2 and 3 use 1, 7 and 9. Any other copy type fails in the 1x1 check with
	 * 107001.
	 */
	public static void checkLocalPairVolStatusAll(SJmoLocalReplicationPairVolInfo svolpair, SJmoLocalReplicationPairVolInfo pvolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype) {
		if ((null == svolpair) || (null == pvolpair) || (null == allpair)) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusAll", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);
		if (1 == copytype) {
			checkLocalPairVolStatusForCascadeL1Ss(svolpair, allpair, checkStatus);
			checkLocalPairVolStatusForCascadeL2(svolpair, pvolpair, checkStatus);
			checkLocalPairVolStatusForShareSvolsSiSs(svolpair, pvolpair, allpair, checkStatus);
		}
		if (0 == copytype) {
			checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
		}
		if ((2 == copytype) || (3 == copytype)) {
			checkLocalPairVolStatusForSsCascadeSi(svolpair, pvolpair, checkStatus);
			checkLocalPairVolStatusForSsSharePvolSi(svolpair, pvolpair, allpair, checkStatus);
		}
	}

	/**
	 * Checks the selected SVOL's own status against row 0 for copy types 0 and 1, or row 1 for 2
	 * and 3. An unknown copy type throws 107001; a status outside the row throws 106141 and logs
	 * the pair and status.
	 */
	protected static void checkLocalPairVolStatusFor1x1(SJmoLocalReplicationPairVolInfo svolpair, int[][] checkStatus, int copytype) {
		int[] chkPairStatus = null;
		switch (copytype) {
		case 0:
		case 1:
			chkPairStatus = checkStatus[0];
			break;
		case 2:
		case 3:
			chkPairStatus = checkStatus[1];
			break;
		default:
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFor1x1", "Copy Type is invalid.");
			SJctrError err =
					new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		boolean bstatus = checkLocalPairVolStatus(svolpair, chkPairStatus);
		if (!bstatus) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFor1x1", "Selected pair is invalid status. -svol:"
					+ svolpair + " -status:" + svolpair.getSPairStatus());
			SJctrError err =
					new SJctrError(209, 22, 106141);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * Walks the selected record's own SVOL list. Records with position 8 must be in row 2 (else
	 * 106155) and records with position 8388608 in row 6 (else 106158); indexes missing from the
	 * manager are skipped.
	 */
	private static void checkLocalPairVolStatusForCascadeL1Ss(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) svolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
			if (null != existPairInfo) {
				if (existPairInfo.isVolPos(8)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[2]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL1Ss",
								"Selected L2 pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106155);
						SJcException exp = err.createException();
						throw exp;
					}
				} else if (existPairInfo.isVolPos(8388608)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[6]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL1Ss",
								"Selected ss pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106158);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	/**
	 * Applies only when the selected pair has position 8 and its PVOL record satisfies
	 * isVolPos(12); then the PVOL record's status must be in row 3, else 106156.
	 */
	private static void checkLocalPairVolStatusForCascadeL2(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus) {

		if (svolpair.isVolPos(8) && pvolpair.isVolPos(12)) {
			boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[3]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForCascadeL2",
						"Selected pair is invalid status. -pvol:" + pvolpair + " -status:" + pvolpair.getSPairStatus());
				SJctrError err = new SJctrError(209, 22, 106156);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	/**
	 * Walks the PVOL's SVOL list, skipping the selected pair itself by compareTo. Siblings with
	 * position 8 must be in row 4 and those with 8388608 in row 8, both failing with 106157.
	 */
	private static void checkLocalPairVolStatusForShareSvolsSiSs(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);
			if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
				if (existPairInfo.isVolPos(8)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[4]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSiSs",
								"Selected si pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				} else if (existPairInfo.isVolPos(8388608)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[8]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSiSs",
								"Selected ss pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	/**
	 * Same sibling walk as the SI variant, but only siblings with position 256 are checked,
	 * against row 5.
	 */
	private static void checkLocalPairVolStatusForShareSvolsSimf(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
		for (SJmoLdevIndex sVolIndex : sVolList) {
			SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

			if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
				if (existPairInfo.isVolPos(256)) {
					boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[5]);
					if (!bstatus) {
						SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForShareSvolsSimf",
								"Selected pair is invalid status. -svol:" + existPairInfo + " -status:"
										+ existPairInfo.getSPairStatus());
						SJctrError err = new SJctrError(209, 22, 106157);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
		}
	}

	/**
	 * Applies when the selected pair has position 8388608 and its PVOL record has position 8; the
	 * PVOL record's status must then be in row 7, else 106158.
	 */
	protected static void checkLocalPairVolStatusForSsCascadeSi(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, int[][] checkStatus) {

		if (svolpair.isVolPos(8388608) && pvolpair.isVolPos(8)) {
			boolean bstatus = checkLocalPairVolStatus(pvolpair, checkStatus[7]);
			if (!bstatus) {
				SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForSsCascadeSi",
						"Selected pair is invalid status. -pvol:" + pvolpair + " -status:" + pvolpair.getSPairStatus());
				SJctrError err = new SJctrError(209, 22, 106158);
				SJcException exp = err.createException();
				throw exp;
			}
		}
	}

	/**
	 * When the PVOL record has position 4 or 8 and the selected pair has 8388608, every other
	 * sibling with position 8 must be in row 9, else 106157.
	 */
	private static void checkLocalPairVolStatusForSsSharePvolSi(SJmoLocalReplicationPairVolInfo svolpair,
			SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus) {

		if ((pvolpair.isVolPos(4)
				|| pvolpair.isVolPos(8))
				&& svolpair.isVolPos(8388608)) {
			ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pvolpair.getAlSVolIndex();
			for (SJmoLdevIndex sVolIndex : sVolList) {
				SJmoLocalReplicationPairVolInfo existPairInfo = allpair.getLocalReplicationPairVolInfo(sVolIndex);

				if (null != existPairInfo && 0 != existPairInfo.compareTo(svolpair)) {
					if (existPairInfo.isVolPos(8)) {
						boolean bstatus = checkLocalPairVolStatus(existPairInfo, checkStatus[9]);
						if (!bstatus) {
							SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusForSsSharePvolSi",
									"Selected pair is invalid status. -svol:" + existPairInfo + " -status:"
											+ existPairInfo.getSPairStatus());
							SJctrError err = new SJctrError(209, 22, 106157);
							SJcException exp = err.createException();
							throw exp;
						}
					}
				}
			}
		}
	}

	/**
	 * Throws 106141 when isUnusualSuspendStatusOfFiconPair holds, that is status 80 with status
	 * option 0; a null pair is the 107001 error.
	 */
	private static void checkUnusualSuspendStatusOfFiconDm(SJmoLocalReplicationPairVolInfo svolpair) {
		if (null == svolpair) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkUnusualSuspendStatusOfFiconDm", "svolpair is null.");
			SJctrError err =
					new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		boolean suspendStatus = isUnusualSuspendStatusOfFiconPair(svolpair);
		if (suspendStatus) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkUnusualSuspendStatusOfFiconDm",
					"svolpair status is Suspend/SUSPER");
			SJctrError err = new SJctrError(209, 22, 106141);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * Classifies a pair list: 4 when every pair has a FICON PVOL or SVOL, 0 when none does, -1 for
	 * a mix. Pairs without a PVOL index are skipped but still counted in the list size, so they
	 * turn an otherwise all-FICON list into -1. An empty list gives 4 because 0 equals 0.
	 */
	public static int checkConfigurationFiconVolFromLocalPairList(List<SJmoLocalReplicationPairVolInfo> pairVolInfoList,
			List<SJmoLdevDetail> ldevDetailList) {
		int ret = -1;
		int numOfFiconFromPairVol = 0;

		if (pairVolInfoList == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkConfigurationFiconVolFromLocalPairList", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoList) {
			if (pairVolInfo.getPVolIndex() == null) {
				continue;
			}
			// The loop stops at the first non-FICON pair once a FICON pair has been seen, since
			// the result can then only be -1.
			if (isFiocnVolFromLdevIndex(pairVolInfo.getPVolIndex(), ldevDetailList)
					|| isFiocnVolFromLdevIndex(pairVolInfo, ldevDetailList))
				numOfFiconFromPairVol++;
			else if (numOfFiconFromPairVol > 0)
				break;
		}
		if (numOfFiconFromPairVol == pairVolInfoList.size())
			ret = 4;
		else if (numOfFiconFromPairVol == 0)
			ret = 0;

		return ret;
	}

	/**
	 * True when the LDEV is in the sorted detail list and is an external mainframe volume. An LDEV
	 * not in the list is false, while a null index or list throws 107001.
	 */
	public static boolean isFiocnVolFromLdevIndex(SJmoLdevIndex ldevIndex, List<SJmoLdevDetail> ldevDetailList) {

		boolean checkFiconVol = false;
		if (ldevIndex == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "isFiocnVolFromLdevIndex", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		int index = Collections.binarySearch(ldevDetailList, ldevIndex);
		if (0 <= index) {
			SJmoLdevDetail checkVolDetail = ldevDetailList.get(index);
			if (checkVolDetail.getbExternalMfVolume())
				checkFiconVol = true;
		}
		return checkFiconVol;
	}

	/**
	 * Wraps checkConfigurationFiconVolFromLocalPairList and turns its mixed result -1 into error
	 * 205021, so callers only ever receive 0 or 4.
	 */
	public static int checkSimfPairMixFiconAndNormal(List<SJmoLocalReplicationPairVolInfo> simfPairList,
			List<SJmoLdevDetail> ldevDetailList) {

		int ret = -1;

		if (simfPairList == null || ldevDetailList == null) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkSimfPairMixFiconAndNormal", "Parameter info is null.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		int checkSimfPairType = checkConfigurationFiconVolFromLocalPairList(simfPairList, ldevDetailList);
		if (checkSimfPairType == -1) {
			SJctrLogUty.error("SJctrReplicationUtility", "checkSimfPairMixFiconAndNormal",
					"Selected pairs include FICON DMVOL and NormalVOL.");
			SJctrError err = new SJctrError(209, 22, 205021);
			SJcException exp = err.createException();
			throw exp;
		}
		ret = checkSimfPairType;

		return ret;
	}

	/**
	 * Takes the combined error part and keeps the hundreds and above as the function code; for
	 * example 20922 gives 209.
	 */
	public static int getErrFuncCode(int errorpart) {
		int funccode = errorpart / 100;
		return funccode;
	}

	/**
	 * Keeps the two low decimal digits as the module part; for example 20922 gives 22.
	 */
	public static int getErrModulePart(int errorpart) {
		int part = errorpart % 100;
		return part;
	}

	/**
	 * Linear search of a two-column table whose rows hold an Integer code and a String key. The
	 * first matching row wins, and an empty key means no row matched.
	 */
	private String getDescriptionGuidKey(int maskCode, Object[][] codeDef) {
		String guidanceKey = "";
		for (Object[] obj : codeDef) {
			if (maskCode == (Integer) obj[0]) {
				guidanceKey = (String) obj[1];
				break;
			}
		}
		return guidanceKey;
	}

	/**
	 * Looks up the code with its low four bits cleared in the SI table, then falls back to the
	 * full low 16 bits in the shared initial table. Example: taskCode 0x12345 masks to 0x2340; if
	 * that maps to COPY_START_RS, taskCode & 0xFF0000 is 0x10000, so the key becomes
	 * COPY_START_RS-R. With no key at all the result is ?.
	 */
	public String getDescriptionStringSi(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFF0;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI);
		if (guidanceKey.length() == 0) {
			mask = taskCode & 0xFFFF;
			guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
		} else if (guidanceKey.equals("COPY_START_RS") || guidanceKey.equals("COPY_END_RS")) {
			if ((taskCode & 0xFF0000) > 0) {
				guidanceKey += "-R";
			}
		}
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	/**
	 * Same lookup as getDescriptionStringSi using the SIMF table; here the -R suffix is added to
	 * the RESYNC_START and RESYNC_END keys.
	 */
	public String getDescriptionStringSimf(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFF0;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SIMF);
		if (guidanceKey.length() == 0) {
			mask = taskCode & 0xFFFF;
			guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SI_SIMF_INIT);
		} else if (guidanceKey.equals("RESYNC_START") || guidanceKey.equals("RESYNC_END")) {
			if ((taskCode & 0xFF0000) > 0) {
				guidanceKey += "-R";
			}
		}
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	/**
	 * Snapshot codes use the full low 16 bits and have no fallback table and no suffix.
	 */
	public String getDescriptionStringSs(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFFF;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_SS);
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	/**
	 * Formats the low 16 bits through SJctrComUtility.toHexString with width 4; for example
	 * 0x12345 keeps 0x2345.
	 */
	public String getDescriptionNumberString(int taskCode) {
		int mask = taskCode & 0xFFFF;
		String taskNumber = SJctrComUtility.toHexString(mask, 4, true);
		return taskNumber;
	}

	/**
	 * FC codes use the full low 16 bits and the FC table only.
	 */
	public String getDescriptionStringFc(int taskCode) {
		String ret = "?";
		int mask = taskCode & 0xFFFF;

		String guidanceKey = getDescriptionGuidKey(mask, SJctrReplicationDataMacro.DESCRIPTION_DEF_FC);
		if (guidanceKey.length() != 0) {
			ret = guidanceHandle.getGuidance("REPLICATION", guidanceKey);
		}
		return ret;
	}

	/**
	 * Counts the rows getReplicaLdevViewList would show for the same inputs and returns the count
	 * as text, or ? when any required input is null. tiPvolInfos and ssPairList are passed through
	 * unchanged.
	 */
	public String getNumOfReplicaLdevsCountString(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
			SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr,
			SJmoHAPairVolInfoMgr haPairInfoMgr,
			SJmoTiPvolInfo[] tiPvolInfos,
			SJmoTiSnapshotPairList ssPairList,
			SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList, SJctrUserController uc) {

		String ret = "?";

		if (pairInfoMgr == null || tcPairInfoMgr == null ||
				urPairInfoMgr == null || haPairInfoMgr == null ||
				rsgUty == null ||
				ldevDetailList == null || uc == null) {
			return ret;
		}

		int replicaLdevCount = 0;

		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();

		List<SJctrReplicaLdevInfo> tableDataList = new ArrayList<SJctrReplicaLdevInfo>();
		tableDataList = getReplicaLdevViewList(pairInfoMgr, tcPairInfoMgr, urPairInfoMgr, haPairInfoMgr,
				tiPvolInfos, ssPairList, rsgUty, ldevDetailList, systemParam);
		if (tableDataList != null) {
			replicaLdevCount = tableDataList.size();
			ret = Integer.toString(replicaLdevCount);
		}
		return ret;
	}

	/**
	 * Build summary pair and reserve-volume counts as display strings.
	 *
	 * <p>Counts local replication pairs by pair kind, TI snapshot pairs, and open/MF reserve volumes after checking the resource group, and returns the values in a string map.
	 *
	 * @param pairInfoMgr Local replication pair manager, or {@code null}.
	 * @param rsgUty Resource-group utility used to select readable volumes, or {@code null}.
	 * @param uc User controller supplying system-parameter context, or {@code null}.
	 * @param ldevDetailList List of LDEV details already loaded for the storage system.
	 * @param tiPairs TI pair list.
	 * @param tiPvolStatus TI primary-volume status tree.
	 * @return Map of display strings for pair and reserve counts; all values are {@code "?"} when required inputs are missing.
	 */
	public Map<String, String> getNumOfPairsCountString(
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUty,
			SJctrUserController uc,
			List<SJmoLdevDetail> ldevDetailList,
			SJmoTiSnapshotPairList tiPairs, 
			SJmoTiPvolStatus tiPvolStatus
	) {
		// Missing inputs yield ? for all nine keys, so the summary panel always finds every key it
		// reads.
		Map<String, String> retMap = new HashMap<>();
		if (pairInfoMgr == null || rsgUty == null 
				|| uc == null || ldevDetailList == null){
			retMap.put("COM_SI_PAIR_NUM","?");
			retMap.put("COM_DSS_PAIR_NUM","?");
			retMap.put("COM_COW_SNAP_PAIR_NUM","?");
			retMap.put("COM_SI_MF_PAIR_NUM","?");
			retMap.put("COM_TOTAL_PAIR_NUM","?");
			retMap.put("COM_OPEN_RESERVE_VOL_NUM","?");
			retMap.put("COM_MF_RESERVE_VOL_NUM","?");
			retMap.put("COM_TOTAL_RESERVE_VOL_NUM","?");
			retMap.put("COM_TOTAL_RESERVE_SVOL_NUM","?");
			return retMap;
		}

		int siPrCount = 0;
		int dssPrCount = 0;
		int ssPrCount = 0;
		int simfPrCount = 0;
		int opRsvCount = 0;
		int mfRsvCount = 0;


		SJmoLocalReplicationPairVolInfo[] pairVolInfoArray;

		pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();

		SJctrAuthorizeContainer Authorize = uc.getAuthorizeContainer();
        SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> map = new HashMap<Integer, List<SJmoLocalReplicationPairVolInfo>>();

		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);
		// Each visible pair in an allowed resource group is counted once, by the first matching
		// position in the order 8, 8388608, 256, 16, 512. Records with 8388608 and extended
		// snapshot flag 1 are not counted here; they are counted through the Thin Image tree
		// below.
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
			if ( null != pairVolInfo){
				if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs)) {
					if (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
						if (pairVolInfo.isVolPos(8)) {
							siPrCount += 1;
						}
						else if(pairVolInfo.isVolPos(8388608)) {
							if (!pairVolInfo.isExSnapshotInfo(1)) {
								ssPrCount += 1;
							}
						}
						else if (pairVolInfo.isVolPos(256)) {
							simfPrCount += 1;
						}
						else if (pairVolInfo.isVolPos(16)) {
							opRsvCount += 1;
						}
						else if (pairVolInfo.isVolPos(512)) {
							mfRsvCount += 1;
						}
					}
					
				}
			}
		}
        
		//DSS(Delta Snapshot Programとしてのカウント)
		SJmoTiPvolInfo[] tiRootVolInfos = tiPvolStatus.getTiPvolInfo();
		// tiPvolStatus must be non-null here, because the guard above does not test it. Each root
		// volume whose tree has a pair in an allowed resource group contributes its whole
		// getPairnum() to the count.
		Map<Integer, List<SJmoLocalReplicationPairVolInfo>> rootPairMap =  
				SJctrTiReplicationUtility.getMapRootVol_TiPairList(pairInfoMgr,tiRootVolInfos);

		//TVOLごと
		for (SJmoTiPvolInfo rootVolInfo : tiRootVolInfos) {
			if (null != rootVolInfo){
				boolean isRsgFlg = false;
				long snapshotDataCount = 0;
				//RSG配下のペアがあるか確認
				isRsgFlg =  
						SJctrTiReplicationUtility.checkTiPairInfoTreePairsResource(rootVolInfo, rootPairMap, resourceLdevs);
				if (isRsgFlg) {
					snapshotDataCount = rootVolInfo.getPairnum();
					// getPairnum() is a long; the running sum is narrowed back to int after each
					// addition.
					dssPrCount = (int) (dssPrCount + snapshotDataCount);
				}
			}
		}

		retMap.put("COM_SI_PAIR_NUM",Integer.toString(siPrCount));
		retMap.put("COM_OPEN_RESERVE_VOL_NUM",Integer.toString(opRsvCount));		
		retMap.put("COM_DSS_PAIR_NUM",Integer.toString(dssPrCount));
		retMap.put("COM_COW_SNAP_PAIR_NUM",Integer.toString(ssPrCount));
		retMap.put("COM_SI_MF_PAIR_NUM",Integer.toString(simfPrCount));
		retMap.put("COM_MF_RESERVE_VOL_NUM",Integer.toString(mfRsvCount));
		// Totals: pairs = SI + DSS + snapshot + SIMF, reserve = open + MF, and the last key adds
		// both. Example: 3 SI, 2 DSS, 0 snapshot, 1 SIMF, 4 open and 1 MF reserve give 6, 5 and
		// 11.
		retMap.put("COM_TOTAL_PAIR_NUM",Integer.toString(siPrCount
				+ dssPrCount + ssPrCount + simfPrCount));
		retMap.put("COM_TOTAL_RESERVE_VOL_NUM",Integer.toString(opRsvCount
					+ mfRsvCount));
		retMap.put("COM_TOTAL_RESERVE_SVOL_NUM",Integer.toString(siPrCount
					+ dssPrCount + ssPrCount + simfPrCount 
					+ opRsvCount	+ mfRsvCount));
		return retMap;
	}

	/**
	 * Count local replication pairs grouped by CTG ID.
	 *
	 * <p>Counts pair volume records that pass the resource-group and volume view checks, keeping only CTG IDs inside the requested range.
	 *
	 * @param ctgLength Number of CTG buckets to allocate.
	 * @param pairInfoList Local replication pair-volume records, possibly {@code null}.
	 * @param rsgUty Resource-group utility used to select readable volumes, or {@code null}.
	 * @param ldevDetailList List of LDEV details already loaded for the storage system.
	 * @return Pair counts indexed by CTG ID.
	 */
	public static int[] getNumOfLocalPairsIntoCtgCount(
			int ctgLength, 
			SJmoLocalReplicationPairVolInfo[] pairInfoList, 
			SJctrResourceGroupUtility rsgUty,
			List<SJmoLdevDetail> ldevDetailList){
		// The array always has ctgLength zeroed slots and is returned as is when an input is
		// missing.
		int[] numOfPairs = new int[ctgLength];

		if (pairInfoList == null || rsgUty == null || ldevDetailList == null) {
			return numOfPairs;
		}

		short ctgId;
		List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

		for(SJmoLocalReplicationPairVolInfo pairVolInfo : pairInfoList){
			if ( null != pairVolInfo) {
				ctgId = pairVolInfo.getSCtgId();
				// CTG IDs outside 0 to ctgLength-1, including negative IDs of pairs without a
				// group, are ignored rather than overrunning the array. Example: with ctgLength
				// 256, a pair with ID 5 increments slot 5 and one with ID -1 is skipped.
				if(0 <= ctgId && ctgId < ctgLength){
					if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs)){
						if (checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
							numOfPairs[ctgId]++;
						}
					}
				}
			}
		}
		return numOfPairs;
	}

	/**
	 * Build the used/limit capacity string for a product-license key.
	 *
	 * <p>Finds the matching PP key under the first license entry, converts used capacity to GB, formats the permitted limit according to the PP key kind, and for key kind 8 appends the signed difference capacity.
	 *
	 * @param util Utility facade used to access SJctrCapacityUtility, or {@code null}.
	 * @param ppList PP license details containing PP key entries, or {@code null}.
	 * @param ppKey PP key identifier to display.
	 * @return Capacity display string, or placeholders when required values are missing.
	 */
	public String getLicensedCapacityString(SJctrComUtility util, List<SJmoLicenseDetail> ppList, String ppKey) {
		String ret = "? / ?";
		if (util == null || ppList == null || ppKey == null) return ret;

		long usedCapa = 0;
		String limitCapaStr = "?";
		SJctrCapacityUtility capaUty = util.getCapacityUtility();	
		
		// Only the first license entry is read. ppInfoList must be sorted by PP ID, because the
		// probe object below carries only that ID for binarySearch.
		if (ppList.size() == 0) return ret; 
		SJmoLicenseDetail license = ppList.get(0); 
		List<SJmoPPKget1PPInfo> ppInfoList = license.getPpl1ppinfo(); 
		SJmoPPKget1PPInfo ppInfo = new SJmoPPKget1PPInfo();
		ppInfo.setStrPPID(ppKey); 
		int index = Collections.binarySearch(ppInfoList, ppInfo); 
		
		if (0 <= index) {	//included
			ppInfo = ppInfoList.get(index);
			// Used capacity is converted from GB into the capacity utility's base unit before
			// formatting.
			usedCapa = capaUty.valueOf(ppInfo.getIUsedCapa(), SJctrCapacityUtility.UNIT.GB);
			int ppStatus = ppInfo.getIStatus();

			// Statuses 1 and 3 show a limit; any other status, or a key that is not found, shows -
			// as the limit.
			if (ppStatus == 1 || ppStatus == 3) {
				int keyKind = ppInfo.getIKeyKind();
				int limitCapa = ppInfo.getIPermitVol();

				switch (keyKind){
					case 1:
					case 3:
						// For key kinds 1 and 3 any value from -1 upward shows UNLIMITED; lower
						// values leave the limit as ?.
						if (limitCapa == -1 || limitCapa == 0 || limitCapa > 0) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						break;
					case 2:
					case 7:
					case 8:
						if (limitCapa == -1) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						else if (limitCapa > 0) {
							// Positive limits are in TB. Example with key kind 8, limit 2 and
							// difference -500: the text is the 2 TB string, then " - ", then 500
							// GB formatted, then the METER_UNIT label.
							long licenseBlock = capaUty.valueOf(limitCapa, SJctrCapacityUtility.UNIT.TB);
							limitCapaStr = capaUty.toUnitString(licenseBlock);
							// key kind 8 also shows the signed difference capacity
							if (keyKind == 8) {
								long lDiffCapa = ppInfo.getLPermDiffCapa();
								if (lDiffCapa >= 0) {
									limitCapaStr += " + ";
								}
								else {
									lDiffCapa = Math.abs(lDiffCapa);
									limitCapaStr += " - ";
								}
								long lDiffCapaBlock = capaUty.valueOf(lDiffCapa, SJctrCapacityUtility.UNIT.GB);
								limitCapaStr += capaUty.toUnitString(lDiffCapaBlock)
										+ guidanceHandle.getGuidance("METER_UNIT");
							}
						}
						break;
					case 4:
						if (limitCapa == -1) {
							limitCapaStr = guidanceHandle.getGuidance("UNLIMITED");
						}
						break;
					default:
						break;
				}
			}
			else {
				limitCapaStr = "-";
			}
		}
		else {
			limitCapaStr = "-";
		}

		// The used value is shown only when a limit text was chosen; a limit still at ? returns "?
		// / ?".
		if (usedCapa >= 0 && !limitCapaStr.equals("?")) {
			ret = capaUty.toUnitString(usedCapa) + " / " + limitCapaStr;
		}
		return ret;
	}

	/**
	 * Choose a copy-pace display string from the pair's copy pace.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyPaceString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";

		if (pairVolInfo == null) return ret;
		
		short copyPace = pairVolInfo.getSCopyPace();
		
		// SI and SIMF pairs encode pace as 0 medium, 1 lower, 2 faster; other values leave ?.
		if (pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256)){
			switch(copyPace){
			case 0:
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 1:
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2:
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			default:
				break;
			}

		}//if SI or MF
		else if(pairVolInfo.isVolPos(8388608)) {
			// Thin Image pairs use a different scale: 1 lower, 2 medium, 3 faster, while -1 and 0
			// show -. Any other value is logged and left as ?.
			switch (copyPace){
			case -1: 
				ret = "-";
				break;
			case 0:
				ret = "-";
				break;
			case 1: 
				ret = guidanceHandle.getGuidance("LOWER_CP");
				break;
			case 2: 
				ret = guidanceHandle.getGuidance("MEDIUM_CP");
				break;
			case 3: 
				ret = guidanceHandle.getGuidance("FASTER_CP");
				break;
			default: 
				SJctrLogUty.warn("SJctrReplicationUtility", "getCopyPaceString", "TI pair CopyPace is"+copyPace);
				break;
			}

		}
		else {
			// Pairs of any other kind have no copy pace.
			ret = "-";
		}

		return ret;
	}

	/**
	 * Choose a copy-pace display string for the given pair status.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param status Pair status value.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo,short status){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		// For SI and SIMF, pace is shown only in statuses 0x10, 0x40, 0x48, 0x60 and 0x68 (16, 64,
		// 72, 96, 104), the COPY, resync and split-pending statuses of getCopyStatusString; other
		// statuses show -. Thin Image pairs always show their pace.
		if(pairVolInfo.isVolPos(8)
				|| pairVolInfo.isVolPos(256)) {
			switch (status) {
			case 0x10:
			case 0x40:
			case 0x48:
			case 0x60:
			case 0x68:
				ret = getCopyPaceString(pairVolInfo);
				break;
			default:
				ret = "-";
				break;
			}
		}
		else if(pairVolInfo.isVolPos(8388608)) {
			ret = getCopyPaceString(pairVolInfo);
		}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Choose a copy-pace display string from sync progress info.
	 *
	 * <p>Uses the pair status cached in SJctrViewPairSyncRateInfo and maps SI or MF pair CopyPace values to localized copy-pace labels.
	 *
	 * @param pairInfo Local replication pair-volume record.
	 * @param syncInfo Sync-rate cache containing pair status and pair copy pace.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(
			SJmoLocalReplicationPairVolInfo pairInfo,
			SJctrViewPairSyncRateInfo syncInfo) {
	
		String ret = "?";
		if (pairInfo == null || syncInfo == null) return ret;
		
		if(pairInfo.isVolPos(8)
					|| pairInfo.isVolPos(256)) {
			
			// Same status gate as the status-argument overload, but the status and the pace come
			// from the sync-rate record. A pace outside 0 to 2 leaves ?, and Thin Image pairs show
			// - here.
			switch (syncInfo.getPairstatus()){
			case 0x10:
			case 0x40:
			case 0x48:
			case 0x60:
			case 0x68:
				short copyPace = syncInfo.getPairCopyPace();
				switch (copyPace){
				case 0:
					ret = guidanceHandle.getGuidance("MEDIUM_CP");
					break;
				case 1:
					ret = guidanceHandle.getGuidance("LOWER_CP");
					break;
				case 2:
					ret = guidanceHandle.getGuidance("FASTER_CP");
					break;
				}
				break;
			default:
				ret = "-";
				break;
			}
			
		}//if SI or MF
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Choose a copy-pace display string from SJmoLocalReplicationPairVolInfo pair status.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyPaceStringByPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;

		// Uses the record's own pair status for the gate.
		ret = getCopyPaceStringByPairStatus(pairVolInfo,pairVolInfo.getSPairStatus());

		return ret;
	}

	/**
	 * Build the high-level replication copy type label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeString(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null || pvolInfo == null) return ret;

		// SI pairs are L2 when their PVOL record satisfies isVolPos(12), otherwise L1. Thin Image
		// pairs split on extended snapshot flag 1 into DSS or SS, and other kinds keep ?.
		if (pairVolInfo.isVolPos(8)){//SI
			if (!pvolInfo.isVolPos(12)){
				ret = guidanceHandle.getGuidance("SI_L1_COPY");
			}
			else {
				ret = guidanceHandle.getGuidance("SI_L2_COPY");
			}
		}
		else if(pairVolInfo.isVolPos(8388608)) {
			if (pairVolInfo.isExSnapshotInfo(1)) {
				ret = guidanceHandle.getGuidance("DSS_COPY");
			}
			else {
				ret = guidanceHandle.getGuidance("SS_COPY");
			}
		}
		else if(pairVolInfo.isVolPos(256)) {
			ret = guidanceHandle.getGuidance("SI_MF_COPY");
		}

		return ret;
	}

	/**
	 * Build the SI L1 primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeSiL1String(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		
		// An SI SVOL shows SECONDARY only under an L1 PVOL; under an L2 PVOL or with no PVOL
		// record it shows -. A record with position 4 and not 8 shows PRIMARY.
		if(pairVolInfo.isVolPos(8)){
			if (pvolInfo == null || pvolInfo.isVolPos(12)) {
				ret = "-";
			}
			else {
				ret = guidanceHandle.getGuidance("SECONDARY");
			}
		}
		else if(pairVolInfo.isVolPos(4)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the SI L2 primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @param pvolInfo P-VOL pair record.
	 * @return Display string.
	 */
	public String getCopyTypeSiL2String(
			SJmoLocalReplicationPairVolInfo pairVolInfo,
			SJmoLocalReplicationPairVolInfo pvolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;

		// Here isVolPos(12) is tested first, so such a record is PRIMARY even if it is also an
		// SVOL. A position-8 SVOL is SECONDARY only when its PVOL record satisfies isVolPos(12).
		if(pairVolInfo.isVolPos(12)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else if(pairVolInfo.isVolPos(8)){
			if (pvolInfo == null || !pvolInfo.isVolPos(12)) {
				ret = "-";
			}
			else {
				ret = guidanceHandle.getGuidance("SECONDARY");
			}

		}
		else {	
			ret = "-";
		}

		return ret;
	}

	/**
	 * Build the DSS primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeDssString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		// A record with both 4194304 and 8388608 shows PRIMARY / SECONDARY for DSS pairs; either
		// position alone gives the single label. In every branch a record without extended
		// snapshot flag 1 shows -.
		if (pairVolInfo.isVolPos(4194304) &&
				pairVolInfo.isVolPos(8388608)){
		if(pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY")
							+ " / "
							+ guidanceHandle.getGuidance("SECONDARY");
				}
				else {
					ret = "-";
				}
			}
		else if (pairVolInfo.isVolPos(8388608)) {
			if(pairVolInfo.isExSnapshotInfo(1)) {
						ret = guidanceHandle.getGuidance("SECONDARY");
					}
					else {
						ret = "-";
					}
			}
		else if (pairVolInfo.isVolPos(4194304)) {
				if(pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY");
				}
				else {
					ret = "-";
				}
			}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the SS (non-DSS snapshot) primary/secondary label.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeSsString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		// Counterpart of getCopyTypeDssString for records without extended snapshot flag 1; no
		// combined label is produced, because 8388608 is tested first.
		if (pairVolInfo.isVolPos(8388608)){
			if(!pairVolInfo.isExSnapshotInfo(1)) {
						ret = guidanceHandle.getGuidance("SECONDARY");
					}
					else {
						ret = "-";
					}
				}
		else if (pairVolInfo.isVolPos(4194304)) {
				if(!pairVolInfo.isExSnapshotInfo(1)) {
					ret = guidanceHandle.getGuidance("PRIMARY");
				}
				else {
					ret = "-";
				}
			}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the copy type label for an SI MF local replication pair.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeSimfString(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		if(pairVolInfo == null) return ret;
		// Position 256 shows SECONDARY and 128 shows PRIMARY; every other record shows -.
		if (pairVolInfo.isVolPos(256)){
			ret = guidanceHandle.getGuidance("SECONDARY");
		}
		else if (pairVolInfo.isVolPos(128)) {
			ret = guidanceHandle.getGuidance("PRIMARY");
		}
		else {
			ret = "-";
		}
		return ret;
	}

	/**
	 * Build the copy type label for an FC pair, with its pool state.
	 *
	 * @param pairVolInfo Local replication pair-volume record.
	 * @return Display string.
	 */
	public String getCopyTypeFcv2String(SJmoLocalReplicationPairVolInfo pairVolInfo){
		String ret = "?";
		
		if(pairVolInfo == null) return ret;

		// Only FC records are labelled. The type flag 268435456 uses the direction values 48, 32
		// and 16 and the failure value 64; the type flag 1048576 uses 3, 2 and 1 and the state
		// values 196608, 65536 and 131072.
		if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC)){
			if (pairVolInfo.isFcStatus(268435456)){	//OldType
				if (pairVolInfo.isFcStatus(48)){ //FullFlag(P&S->PS)
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
					
				}
				else if (pairVolInfo.isFcStatus(32)){ //SVOLFlag(S->S)
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(16)){ //P(->P)
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else {
					// A record with none of the direction values returns - at once, without a
					// state suffix.
					return "-";
				}
				if (pairVolInfo.isFcStatus(64)){
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else {
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
				
			}
			else if (pairVolInfo.isFcStatus(1048576)){	//NewType			

				if (pairVolInfo.isFcStatus(3)){ //FullFlag(P&S->PS)
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
					
				}
				else if (pairVolInfo.isFcStatus(2)){ //SVOLFlag(S->S)
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(1)){ //P(->P)
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				} else {
					return "-";
				}

				// 196608 is 65536 + 131072 and is tested before either part.
				if (pairVolInfo.isFcStatus(196608)) {
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(65536)) {
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(131072)) {
					ret += guidanceHandle.getGuidance("FULL");
				}
				else {
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
				
			} else {
				ret = "-";
			}
		} else {
			ret = "-";
		}
		
		return ret;
	}

	/**
	 * Copy Type FC/SE String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @return String copy type, "-" when other than FC/SE
	 */
	public String getCopyTypeFcseString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}

		// Is FC CopyType?
		if (checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_FC) == true)
		{

			// FC(Difference)
			if (pairVolInfo.isFcStatus(268435456))
			{
				// For the difference type 268435456 the direction uses 768, 512 and 256 and the
				// state uses 3072, 1024 and 2048. 768 is 512 + 256 and 3072 is 1024 + 2048, and
				// each sum is tested first.
				if (pairVolInfo.isFcStatus(768))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if (pairVolInfo.isFcStatus(512))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(256))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				// FAILED/FULL
				if (pairVolInfo.isFcStatus(3072))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(1024))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(2048))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			// SE
			else if (pairVolInfo.isFcStatus(2097152))
			{
				// The SE type 2097152 uses the same direction and state values as type 1048576 in
				// getCopyTypeFcv2String.
				if (pairVolInfo.isFcStatus(3))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_PS_BAR");
				}
				else if (pairVolInfo.isFcStatus(2))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_S_BAR");
				}
				else if (pairVolInfo.isFcStatus(1))
				{
					ret = guidanceHandle.getGuidance("CPTYPE_P_BAR");
				}
				else
				{
					return "-";
				}

				// FAILED/FULL
				if (pairVolInfo.isFcStatus(196608))
				{
					ret += guidanceHandle.getGuidance("FULL_FAILED");
				}
				else if (pairVolInfo.isFcStatus(65536))
				{
					ret += guidanceHandle.getGuidance("FAILED2");
				}
				else if (pairVolInfo.isFcStatus(131072))
				{
					ret += guidanceHandle.getGuidance("FULL");
				}
				else
				{
					ret += guidanceHandle.getGuidance("NORMAL2");
				}
			}
			// other than FC/SE
			else
			{
				ret = "-";
			}

		}
		else
		{
			ret = "-";
		}
		return ret;
	}

	/**
	 * ConsistencyGroup ID String.<br>
	 * 
	 * @param ctgIndex
	 *            ConsistencyGroupIndex
	 * @see SJmoConsistencyGroupIndex
	 * @return String Consistency Group ID
	 */
	public String getCtgIdString(SJmoConsistencyGroupIndex ctgIndex)
	{
		String ret = "?";
		if (null != ctgIndex)
		{
			// A null index gives ?; otherwise the int overload formats the ID.
			ret = getCtgIdString(ctgIndex.getICtgId());
		}
		return ret;
	}

	/**
	 * -1 marks "no CTG" and shows -; any other ID is formatted through SJctrComUtility.toHexString
	 * with width 3.
	 */
	public String getCtgIdString(int ctgId)
	{
		String ret = "?";

		// return "-" if ctg id is invalid
		if (ctgId == -1)
		{
			ret = "-";
		}
		// return the ctg id in hex if ctg id is valid
		else
		{
			ret = SJctrComUtility.toHexString(ctgId, 3, true);
		}
		return ret;
	}

	/**
	 * Consistency Group status String.<br>
	 * 
	 * @param ctgInfo
	 *            ConsistencyGroup
	 * @see SJmoLocalReplicationConsistencyGroupInfo
	 * @return String ConsistencyGroup Status
	 */
	public String getCtgStatusString(SJmoLocalReplicationConsistencyGroupInfo ctgInfo)
	{
		String rtnstr = "?";
		if (null != ctgInfo)
		{
			// Statuses are tested in the order 228, 240, 224, 200, 192, 160, 128, 0, so a CTG
			// matching several takes the first label; one matching none keeps ?.
			if (ctgInfo.isCtgStatus((short)228))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_DSS_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)240))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_QS_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)224))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SI_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)200))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG_RM");
			}
			else if (ctgInfo.isCtgStatus((short)192))
			{
				rtnstr = guidanceHandle.getGuidance("USED_BY_SIMF_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)160))
			{
				rtnstr = guidanceHandle.getGuidance("CHANGING_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)128))
			{
				rtnstr = guidanceHandle.getGuidance("MAINFRAME_RESERVED_CTG");
			}
			else if (ctgInfo.isCtgStatus((short)0))
			{
				rtnstr = guidanceHandle.getGuidance("FREE_CTG");
			}
		}
		return rtnstr;
	}

	/**
	 * Copy Status String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @param poolInfo
	 *            SJmoPoolDetail
	 * @see SJmoPoolDetail
	 * @return String Copy Status
	 */
	public String getCopyStatusString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			short status = pairVolInfo.getSPairStatus();
			ret = getCopyStatusString(status, pairVolInfo, poolInfo);
		}
		return ret;
	}

	/**
	 * Same as the two-argument form, but the status comes from the sync-rate record, narrowed to
	 * short.
	 */
	public String getCopyStatusString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrViewPairSyncRateInfo syncRateInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null && syncRateInfo != null)
		{
			short status = (short)syncRateInfo.getPairstatus();
			ret = getCopyStatusString(status, pairVolInfo, poolInfo);
		}
		return ret;
	}

	/**
	 * Copy Status String.<br>
	 * 
	 * @param status
	 *            pair status
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @param poolInfo
	 *            SJmoPoolDetail
	 * @see SJmoPoolDetail
	 * @return String Copy Status
	 */
	private String getCopyStatusString(short status, SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolDetail poolInfo)
	{
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}

		long lPoolStatus = 0L;
		boolean poolThreshold = false;

		// Positions 8, 256 and 8388608 use separate status tables. The first two share the numbers
		// 0 to 104 but map them to different labels, while the third uses 0 and 513 to 592;
		// unknown statuses keep ?.
		if (pairVolInfo.isVolPos(8))
		{
			switch (status)
			{
				//SMPL
				case 0:
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				//SMPL_PD
				case 1:
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				//COPY_PD
				case 16:
					ret = guidanceHandle.getGuidance("ST_COPY_PD");
					break;
				//PAIR
				case 32:
					ret = guidanceHandle.getGuidance("ST_PAIR");
					break;
				//PSUS
				case 48:
					ret = guidanceHandle.getGuidance("ST_PSUS");
					break;
				//COPY_RS
				case 64:
					ret = guidanceHandle.getGuidance("ST_COPY_RS");
					break;
				//COPY_RS_R
				case 72:
					ret = guidanceHandle.getGuidance("ST_COPY_RS_R");
					break;
				//PSUE
				case 80:
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				//COPY_SP
				case 96:
					ret = guidanceHandle.getGuidance("ST_COPY_SP");
					break;
				//PSUS_SP
				case 104:
					ret = guidanceHandle.getGuidance("ST_PSUS_SP");
					break;
				//else
				default:
					break;
			}

		}
		else if (pairVolInfo.isVolPos(256))
		{
			switch (status)
			{
				//SIMPLEX
				case 0:
					ret = guidanceHandle.getGuidance("ST_SIMPLEX");
					break;
				//DELETING
				case 1:
					ret = guidanceHandle.getGuidance("ST_DELETING");
					break;
				//PENDING
				case 16:
					ret = guidanceHandle.getGuidance("ST_PENDING");
					break;
				//DUPLEX
				case 32:
					ret = guidanceHandle.getGuidance("ST_DUPLEX");
					break;
				//SPLIT
				case 48:
					ret = guidanceHandle.getGuidance("ST_SPLIT");
					break;
				//RESYNC
				case 64:
					ret = guidanceHandle.getGuidance("ST_RESYNC");
					break;
				//RESYNC_R
				case 72:
					ret = guidanceHandle.getGuidance("ST_RESYNC_R");
					break;
				//SUSPEND
				case 80:
					// SIMF status 80 is split by status option in getPairStatusForFiconPair.
					ret = getPairStatusForFiconPair(pairVolInfo);
					break;
				//SP_PEND
				case 96:
					ret = guidanceHandle.getGuidance("ST_SP_PEND");
					break;
				//V_SPLIT
				case 104:
					ret = guidanceHandle.getGuidance("ST_V_SPLIT");
					break;
				//else
				default:
					break;
			}
		}
		else if (pairVolInfo.isVolPos(8388608))
		{
			// A missing pool record counts as status 0, so without pool data the pool-full labels
			// are never used.
			if (null != poolInfo)
			{
				lPoolStatus = poolInfo.getPoolStatus();
			}

			// pool over threshold
			if ((lPoolStatus & 0x80000000L) != 0L)
			{
				// Bit 0x80000000 of the pool status turns PAIR into PFUL and PSUS into PFUS.
				poolThreshold = true;
			}

			switch (status)
			{
				//SMPL
				case 0:
					ret = guidanceHandle.getGuidance("ST_SMPL");
					break;
				//SMPL_PD
				case 513:
					ret = guidanceHandle.getGuidance("ST_SMPL_PD");
					break;
				//COPY
				case 528:
					ret = guidanceHandle.getGuidance("ST_COPY");
					break;
				//PAIR
				case 544:
					if (poolThreshold)
					{
						ret = guidanceHandle.getGuidance("ST_PFUL");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PAIR");
					}
					break;
				//PSUS
				case 560:
					if (poolThreshold)
					{
						ret = guidanceHandle.getGuidance("ST_PFUS");
					}
					else if (pairVolInfo.isBClone())
					{
						// A suspended clone shows the PSUS_TI label instead of plain PSUS.
						ret = guidanceHandle.getGuidance("ST_PSUS_TI");
					}
					else
					{
						ret = guidanceHandle.getGuidance("ST_PSUS");
					}
					break;
				//RCPY
				case 584:
					ret = guidanceHandle.getGuidance("ST_RCPY");
					break;
				//PSUE
				case 592:
					ret = guidanceHandle.getGuidance("ST_PSUE");
					break;
				//else
				default:
					break;
			}
		}
		return ret;
	}

	/**
	 * Status option 1 gives SUSPEND_MIG and 0 gives SUSPEND; any other option keeps ?.
	 */
	private String getPairStatusForFiconPair(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo == null)
		{
			return ret;
		}

		short statusOpt = pairVolInfo.getSStatusOpt();

		if (statusOpt == 1)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND_MIG");
		}
		else if (statusOpt == 0)
		{
			ret = guidanceHandle.getGuidance("ST_SUSPEND");
		}

		return ret;
	}

	/**
	 * get number of Pairs
	 * 
	 * @param numOfPair
	 *            SJctrCTGInfo
	 * @return String
	 */

	public String getINumberOfPairsString(SJctrCTGInfo numOfPair)
	{

		String ret = "?";

		if (numOfPair != null)
		{
			// -1 means the count is unknown and is shown as ?.
			if (numOfPair.getINumberOfPairs() != -1)
			{
				ret = Integer.toString(numOfPair.getINumberOfPairs());
			}
		}
		return ret;
	}

	/**
	 * Svol modes.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @return String Mode String
	 */
	public String getSvolModeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo == null)
		{
			return ret;
		}
		// For positions 8 and 256, write-history mode W wins, then hide mode N, then for 256 only
		// PROTECT, which is shown in statuses 48, 96 and 104 with status option 2; everything else
		// shows -.
		if (pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(256))
		{
			// W
			if (pairVolInfo.getSWriteHist() == 1)
			{
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			// N
			else if (pairVolInfo.getSHideMode() == 1)
			{
				ret = guidanceHandle.getGuidance("MODE_N");
			}
			// Protect
			else
			{
				// protect mode is shown only for split states
				if (pairVolInfo.isVolPos(256))
				{
					short pairStatus = pairVolInfo.getSPairStatus();
					switch (pairStatus)
					{
						case 48:
						case 96:
						case 104:
							// Protect
							if (pairVolInfo.getStatOpt() == 2)
							{
								ret = guidanceHandle.getGuidance("MODE_PROTECT");
							}
							else
							{
								// "-"
								ret = "-";
							}
							break;
						// "-"
						default:
							ret = "-";
							break;
					}

				}
				else
				{
					// "-"
					ret = "-";
				}
			}
		}
		// TI (SVOL)
		else if (pairVolInfo.isVolPos(8388608))
		{
			// W
			if (pairVolInfo.getSWriteHist() == 1)
			{
				// Position 8388608 records show only the W mode, otherwise -; records of any other
				// kind keep ?.
				ret = guidanceHandle.getGuidance("MODE_W");
			}
			// "-"
			else
			{
				ret = "-";
			}
		}

		return ret;
	}

	/**
	 * Snapshot Date String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @return String Snapshot Date
	 */

	public String getSnapshotDateString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608) == true)
			{
				Date snapshotDate = pairVolInfo.getSnapShotDate();
				if (snapshotDate != null)
				{
					// The shared format is cloned because SimpleDateFormat is mutable and not
					// thread-safe; setting the GMT zone on the copy leaves the shared pattern
					// untouched.
					SimpleDateFormat formatter = (SimpleDateFormat)SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone();
					formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
					ret = formatter.format(snapshotDate);
				}
				else
				{
					ret = "-";
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * MUnit String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @see SJmoLocalReplicationPairVolInfo
	 * @return String Mirror Unit
	 */
	public String getMirrorUnitString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";

		if (pairVolInfo != null)
		{
			// Only positions 8, 8388608 and 256 carry an MU number worth showing; all others show
			// -.
			if (isEnabledSMuNumForMirrorUnitColumn(pairVolInfo))
			{
				ret = Short.toString(pairVolInfo.getSMuNum());
			}
			else
			{
				ret = "-";
			}

		}

		return ret;
	}

	/**
	 * Split Type.<br>
	 * 
	 * @param splittype
	 *            split type
	 * @return String SplitType
	 */
	public String getSplitTypeString(short splittype)
	{
		String rtnstr = "?";

		// 0, 240 and -1 map to the steady, quick and migration split labels; any other value keeps
		// ?.
		switch (splittype)
		{
			case 0:
				//steady split
				rtnstr = guidanceHandle.getGuidance("STEADY_SPLIT");
				break;
			case 240:
				//quick split
				rtnstr = guidanceHandle.getGuidance("QUICK_SPLIT");
				break;
			case -1:
				//migration
				rtnstr = guidanceHandle.getGuidance("MIGRATION");
				break;
			default:
				break;
		}
		return rtnstr;
	}

	/**
	 * Resync Type.<br>
	 * 
	 * @param resynctype
	 *            ResyncType
	 * @param copytype
	 *            CopyType
	 * @return String ResyncType
	 */
	public String getResyncTypeString(short resynctype, short copytype)
	{
		String rtnstr = "?";

		// Copy types 0 and 1 use resync codes -1, 0, 1, 64 and 129, while copy types 2 and 3 use 3
		// and 4 for the normal-copy directions. Unknown combinations keep ?.
		if (0 == copytype || 1 == copytype)
		{
			switch (resynctype)
			{
				case -1:
					//migration(P>S)
					rtnstr = guidanceHandle.getGuidance("MIGRATION_PRIMARY_SECONDARY");
					break;
				case 0:
					//normal copy(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 1:
					//normal copy(S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				case 64:
					//quick resync(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_PR_SC");
					break;
				case 129:
					//quick resync (S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("QUICK_RESYNC_SC_PR");
					break;
				default:
					break;
			}
			//QS/SE
		}
		else if (2 == copytype || 3 == copytype)
		{
			switch (resynctype)
			{
				case 3:
					//normal copy(P-VOL>S-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_PR_SC");
					break;
				case 4:
					//normal copy(S-VOL>P-VOL)
					rtnstr = guidanceHandle.getGuidance("NORMAL_COPY_SC_PR");
					break;
				default:
					break;
			}
		}
		return rtnstr;
	}

	/**
	 * PoolName(PoolId) String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo
	 * @param poolNameInfo
	 *            SJmoPoolNameInfo
	 * @see SJmoPoolNameInfo
	 * @return String PoolName(PoolId)
	 */
	public String getPoolNameIdString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoPoolNameInfo poolNameInfo)
	{
		String ret = "?";

		if (pairVolInfo != null && poolNameInfo != null)
		{
			// Builds "name(id)"; for example pool name P1 with S-VOL pool ID 3 gives P1(3).
			ret = poolNameInfo.getStrName() + "(" + pairVolInfo.getISVolPoolId() + ")";
		}

		return ret;
	}

	/**
	 * P-VOL Provisioning Type.<br>
	 * 
	 * @param histInfo
	 *            ViewHistoriesSiInfo
	 * @return String P-VOL provisioning type
	 */
	public String getPvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo)
	{
		String ret = "?";
		if (histInfo != null)
		{
			short sVolKind = histInfo.getSVolKind();
			// Bits are tested in the order 0x08, 0x20, 0x80, so the first set bit decides; a kind
			// with none of them set is a basic volume.
			if ((sVolKind & 0x08) == 0x08)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if ((sVolKind & 0x20) == 0x20)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if ((sVolKind & 0x80) == 0x80)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;
	}

	/**
	 * S-VOL Provisioning Type.<br>
	 * 
	 * @param histInfo
	 *            ViewHistoriesSiInfo
	 * @param isTIFlg
	 *            true for a Thin Image S-VOL
	 * @return String S-VOL provisioning Type
	 */
	public String getSvolProvisioningTypeString(SJctrViewHistoriesSiInfo histInfo, boolean isTIFlg)
	{
		String ret = "?";
		if (histInfo != null)
		{
			short sVolKind = histInfo.getSVolKind();
			// The S-VOL bits are 0x04, 0x10 and 0x40. With none set, a Thin Image S-VOL is shown
			// as SS-VVOL rather than as a basic volume.
			if ((sVolKind & 0x04) == 0x04)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_MF_VOL");
			}
			else if ((sVolKind & 0x10) == 0x10)
			{
				ret = guidanceHandle.getGuidance("EXTERNAL_VOL");
			}
			else if ((sVolKind & 0x40) == 0x40)
			{
				ret = guidanceHandle.getGuidance("AOU-VVOL");
			}
			else if (isTIFlg)
			{
				ret = guidanceHandle.getGuidance("SS-VVOL");
			}
			else
			{
				ret = guidanceHandle.getGuidance("BASIC_VOL");
			}
		}
		return ret;
	}

	/**
	 * SnapshotSet String.<br>
	 * 
	 * @param pairVolInfo
	 *            LocalReplicationPairVolInfo.<br>
	 * @param sssinfoMgr
	 *            SnapshotSetInfoMgr.<br>
	 * 
	 * @see SJmoSnapshotSetInfoMgr
	 * @see SJmoLocalReplicationPairVolInfo
	 * 
	 * @return String SnapshotSetName
	 */
	public String getSnapshotSetString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoSnapshotSetInfoMgr sssinfoMgr)
	{
		String ret = "?";

		if (null != pairVolInfo)
		{
			// TI
			if (pairVolInfo.isVolPos(8388608))
			{
				//extended data exist or not
				if (pairVolInfo.isExSnapshotInfo(1))
				{

					// check snapshotSetId is valid or not
					if (0 <= pairVolInfo.getISnapshotSetId())
					{

						//setName refer to sssInfoMgr
						if (null != sssinfoMgr)
						{

							// Only Thin Image records with extended flag 1 have a set. A negative
							// set ID gives an empty string, and a null manager or a set missing
							// from it keeps ?.
							SJmoSnapshotSetInfo sssinfo = sssinfoMgr.getSnapshotSetInfo(pairVolInfo.getISnapshotSetId());
							if (null != sssinfo)
							{
								ret = sssinfo.getStrSnapshotSetName();
							}
						}
					}
					else
					{
						ret = "";
					}
					// substance is not exist
				}
				else
				{
					ret = "-";
				}
				// others
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * Shows ENABLED or DISABLED from isBCascade for position 8388608 records; other kinds show -.
	 */
	public String getCascadeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608))
			{
				if (pairVolInfo.isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLED");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLED");
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * TI Cascade String.<br>
	 * 
	 * @param obj
	 *            SJctrCreateSnapshotDataInfo or SJctrCreateTIPairInfo
	 *  
	 * @return String
	 */
	public String getCascadeStringOnCreate(Object obj)
	{
		// Accepts either wizard row type and reads its cascade flag. This creation-time label uses
		// the ENABLE/DISABLE keys, not ENABLED/DISABLED; any other object keeps ?.
		String ret = "?";
		if (obj != null)
		{
			if (obj instanceof SJctrCreateSnapshotDataInfo)
			{
				if (((SJctrCreateSnapshotDataInfo)obj).isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLE");
				}
			}
			else if (obj instanceof SJctrCreateTIPairInfo)
			{
				if (((SJctrCreateTIPairInfo)obj).isBCascade())
				{
					ret = guidanceHandle.getGuidance("ENABLE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("DISABLE");
				}
			}
		}
		return ret;
	}

	/**
	 * Assign-SVOL form of the cascade label, using the ENABLED/DISABLED keys.
	 */
	public String getCascadeStringOnAssignSvol(SJctrCreateTIPairInfo pairInfo)
	{
		String ret = "?";
		if (pairInfo != null)
		{
			if (pairInfo.isBCascade())
			{
				ret = guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = guidanceHandle.getGuidance("DISABLED");
			}
		}
		return ret;
	}

	/**
	 * Cascade label read from a Thin Image PVOL record's getBCascade.
	 */
	public String getCascadeStringFromTiPvolInfo(SJmoTiPvolInfo pvolInfo)
	{
		String ret = "?";
		if (pvolInfo != null)
		{
			if (pvolInfo.getBCascade())
			{
				ret = guidanceHandle.getGuidance("ENABLED");
			}
			else
			{
				ret = guidanceHandle.getGuidance("DISABLED");
			}
		}
		return ret;
	}

	/**
	 * A Thin Image record is a clone only when both the cascade and clone flags are set; otherwise
	 * it is a snapshot.
	 */
	public String getPairCloneTypeString(SJmoLocalReplicationPairVolInfo pairVolInfo)
	{
		String ret = "?";
		if (pairVolInfo != null)
		{
			if (pairVolInfo.isVolPos(8388608))
			{
				if (pairVolInfo.isBCascade() && pairVolInfo.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
			else
			{
				ret = "-";
			}
		}
		return ret;
	}

	/**
	 * Creation-time form of getPairCloneTypeString for either wizard row type; any other object
	 * keeps ?.
	 */
	public String getPairCloneTypeStringOnCreate(Object obj)
	{
		String ret = "?";
		if (obj != null)
		{
			if (obj instanceof SJctrCreateSnapshotDataInfo)
			{
				SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo)obj;
				if (ssData.isBCascade() && ssData.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
			else if (obj instanceof SJctrCreateTIPairInfo)
			{
				SJctrCreateTIPairInfo createTiPair = (SJctrCreateTIPairInfo)obj;
				if (createTiPair.isBCascade() && createTiPair.isBClone())
				{
					ret = guidanceHandle.getGuidance("CLONE");
				}
				else
				{
					ret = guidanceHandle.getGuidance("PAIR_TYPE_SNAPSHOT");
				}
			}
		}
		return ret;
	}

    /**
     * getPairPositionString
     * <p>
     * get pair position in String
     * </p>
     * 
     * @param pairVolInfo
     * @return String position for PVOL / SVOL etc.
     */
    public String getPairPositionString(SJmoLocalReplicationPairVolInfo pairVolInfo) {

        String ret = "?";

        if (pairVolInfo != null) {

            /*
             * get PAIR POSITION
             */
            if(pairVolInfo.isVolPos(8388608) && pairVolInfo.isVolPos(4194304)){
                // A record with both positions shows PRIMARY / SECONDARY; 4194304 alone shows
                // PRIMARY, 8388608 alone SECONDARY, and neither shows -.
                ret = guidanceHandle.getGuidance("PRIMARY")+" "+"/"+" "+guidanceHandle.getGuidance("SECONDARY");
            } else if (pairVolInfo.isVolPos(4194304)) {
                ret = guidanceHandle.getGuidance("PRIMARY");
            } else if (pairVolInfo.isVolPos(8388608)) {
                ret = guidanceHandle.getGuidance("SECONDARY");
            } else {
                ret = "-";
            }

        }

        /*
         * return 
         */
        return ret;
    }

    /**
     * Walks from pvol toward rootLdev through the pair manager, collecting each record and
     * following its PVOL index, until a record's PVOL key equals the root key or a volume has no
     * record. Example: root R with pairs R->A and A->B, called with B, returns [record of B,
     * record of A].
     */
    public List<SJmoLocalReplicationPairVolInfo> getCascadeTiPairListFromLeafVol(
            SJmoLdevIndex rootLdev,
            SJmoLdevIndex pvol,
            SJmoLocalReplicationPairVolInfoMgr pairMgr
            ) {
        List<SJmoLocalReplicationPairVolInfo> pairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        
        
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(pvol);
        
        if(null != pairInfo){
            
            pairList.add(pairInfo);
            
            SJmoLdevIndex highPvol = pairInfo.getPVolIndex();
            
            // Keys come from getLdevIndexKey, so volumes are compared by LDKC, CU and LDEV rather
            // than by object identity.
            if(getLdevIndexKey( rootLdev ) != getLdevIndexKey( highPvol )){
                pairList.addAll(getCascadeTiPairListFromLeafVol(rootLdev,highPvol,pairMgr));
            }
            
        }
        
        return pairList;
    }

    /**
     * PRIMARY label on its own, for rows whose position is already known.
     */
    public String getPairPositionPrimaryString() {
        return guidanceHandle.getGuidance("PRIMARY");
    }

    /**
     * Combined label in the same "PRIMARY / SECONDARY" form as getPairPositionString.
     */
    public String getPairPositionPrimarySecondayString() {
        return guidanceHandle.getGuidance("PRIMARY")+" "+"/"+" "+guidanceHandle.getGuidance("SECONDARY");
    }

    /**
     * Thin Image records get the cascade-aware ID; other records are shown as PVOL plus MU numbers
     * through getTopologyId. The placeholder "?:?:?(?)" is returned when an input is missing.
     */
    public String getPairTopologyIdStringForPairVolInfo(
        SJmoLocalReplicationPairVolInfo pairInfo,
        SJmoLocalReplicationPairVolInfoMgr pairMgr,
        SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == pairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        if(pairInfo.isVolPos(8388608)){
            ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList,pairMgr, ldevUtil);
        }else{
            SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
            SJmoLocalReplicationPairVolInfo pVolInfo = pairMgr.getLocalReplicationPairVolInfo(pVolIndex);
            ret = getTopologyId(pairInfo, pVolInfo, ldevUtil);
        }
        
        return ret;
    }

    /**
     * Always uses the Thin Image cascade walk, whatever the record's kind.
     */
    public String getPairTopologyIdStringForPairInfo(
            SJmoLocalReplicationPairVolInfo pairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
    
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == pairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList,pairMgr, ldevUtil);
        
        return ret;

    }

    /**
     * AUTO is placed first because the new pair's MU is not yet known; makeTiTopologyIDString
     * reverses the list, so AUTO ends up last, after the MU numbers of any cascade above the new
     * PVOL.
     */
    public String getPairTopologyIdStringForCreateTiPairInfo(
            SJctrCreateTIPairInfo createTiPairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == createTiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        SJmoLdevIndex createPVolIndex = createTiPairInfo.getPVolIndex();
        
        SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(createPVolIndex);
        
        /*
         *  The new pair's MU is not yet assigned and is shown as AUTO.
         *  If the new pair's P-VOL is already a TI S-VOL (and not a clone),
         *  the topology ID extends the topology ID of that existing pair.
         */
        muNumList.add(guidanceHandle.getGuidance("AUTO"));
        
        if(pairInfo != null) {
            
            if(pairInfo.isVolPos(8388608) && !pairInfo.isBClone()){
                ret = getTiTopologyIDStringForPairInfo(pairInfo, muNumList, pairMgr, ldevUtil);
            }else {
                SJmoLdevIndex rootLdev = createTiPairInfo.getPVolIndex();
                ret = makeTiTopologyIDString(rootLdev, muNumList, ldevUtil);
            }
        }else {
            ret = "";
            
            SJmoLdevIndex pVolIndex = createTiPairInfo.getPVolIndex();
            
            ret = makeTiTopologyIDString(pVolIndex, muNumList, ldevUtil);
        }
        
        return ret;
    }

    /**
     * Like the create form, but the chosen MU number is known and is placed first in the list
     * instead of AUTO.
     */
    public String getPairTopologyIdStringForTiAssignSvol(
        SJctrCreateTIPairInfo createTiPairInfo, 
        SJmoLocalReplicationPairVolInfoMgr pairMgr,
        SJctrLdevUtility ldevUtil) {

        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == createTiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        ret = "";
        
        Short sMuNum = createTiPairInfo.getMuNum();
        muNumList.add(sMuNum.toString());
        
        SJmoLdevIndex pVolIndex = createTiPairInfo.getPVolIndex();
        SJmoLocalReplicationPairVolInfo pvolPairInfo = pairMgr.getLocalReplicationPairVolInfo(pVolIndex);
        
        if(null != pvolPairInfo
                && pvolPairInfo.isVolPos(8388608)
                && !pvolPairInfo.isBClone() ) {
            ret = getTiTopologyIDStringForPairInfo(pvolPairInfo, muNumList,pairMgr, ldevUtil);
        }else{
            ret = makeTiTopologyIDString(pVolIndex, muNumList, ldevUtil);
        }
        
        return ret;
   }

    /**
     * Starts from the TI pair's own MU and root LDEV and walks upward from its PVOL.
     */
    public String getPairTopologyIdStringForTiPairInfo(
            SJmoLocalReplicationTiPairVolInfo tiPairInfo,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil) {
        
        String ret =  "?:?:?(?)";
        
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        List<String> muNumList = new ArrayList<String>(maxDepth);
        
        if((null == tiPairInfo) || (null == pairMgr) || (null == ldevUtil)){
            return ret;
        }
        
        SJmoLdevIndex rootLdev = tiPairInfo.getRootLdev();
        Short sMuNum = tiPairInfo.getMu();
        muNumList.add(sMuNum.toString());
        SJmoLdevIndex pairVolIndex = tiPairInfo.getPVolIndex();
        
        ret = getTiTopologyIDStringForPairInfo(pairVolIndex,rootLdev,muNumList,pairMgr, ldevUtil);
        
        return ret;
   }

    /**
     * Get Topology ID for TI Local Replication pair
     * 
     * @param pairInfo
     * @return String format of TOPOLOGY ID for TI
     */
    private String getTiTopologyIDStringForPairInfo(
            SJmoLocalReplicationPairVolInfo pairInfo,
            List<String> muNumList,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil
            ) {
        
        // Appends this record's MU and continues from its PVOL toward the root recorded in the
        // pair.
        String ret =  "?:?:?(?)";
        
        SJmoLdevIndex rootLdev = pairInfo.getRootLdev();
  
        Short sMuNum = pairInfo.getSMuNum();
        muNumList.add(sMuNum.toString());
        
        SJmoLdevIndex pairVolIndex = pairInfo.getPVolIndex();
        
        ret = getTiTopologyIDStringForPairInfo(pairVolIndex,rootLdev,muNumList,pairMgr, ldevUtil);
        
        return ret;
    }

    /**
     * Get Topology ID for TI Local Replication pair
     * 
     * @param pairVolIndex
     * @param rootLdev
     * @param muNumList
     * @param pairMgr
     * @param ldevUtil
     * @return String format of TOPOLOGY ID for TI
     */
    private String getTiTopologyIDStringForPairInfo(
            SJmoLdevIndex pairVolIndex,
            SJmoLdevIndex rootLdev,
            List<String> muNumList,
            SJmoLocalReplicationPairVolInfoMgr pairMgr,
            SJctrLdevUtility ldevUtil
    ){
        
        String ret =  "?:?:?(?)";
        final int maxDepth = SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH;
        
        // Without a root the given volume is treated as the root, so the ID is that LDEV followed
        // by the MU numbers collected so far.
        if(rootLdev == null) {
            ret = makeTiTopologyIDString(pairVolIndex, muNumList, ldevUtil);
            return ret;
        }
        
        /*
         * Calculate MU number through PAIR MANAGER
         */
        for(int depth = 0; depth < maxDepth; depth++){
            
            // The walk stops when the root is reached or after MAX_NUM_TI_CASCADE_PAIR_DEPTH
            // steps. A step that does not find a Thin Image record logs a warning and returns the
            // placeholder.
            if(getLdevIndexKey(pairVolIndex) == getLdevIndexKey(rootLdev)){
                break;
            }
            
            SJmoLocalReplicationPairVolInfo pVolInfo = pairMgr.getLocalReplicationPairVolInfo(pairVolIndex);
            
            /*
             * Check if TI S-VOL
             */
            if((null == pVolInfo) || !pVolInfo.isVolPos(8388608)){
                SJctrLogUty.warn("SJctrReplicationUtility","getTiTopologyIDStringForPairInfo", "PairVolInfo is not TI S-VOL");
                return ret;
            }
            
            Short pairMuNum = pVolInfo.getSMuNum();

            /*
             * Add MU Number to topology ID 
             */
            muNumList.add(pairMuNum.toString());
            
            pairVolIndex = pVolInfo.getPVolIndex();
            
        }
        
        ret = makeTiTopologyIDString(rootLdev, muNumList, ldevUtil);
        
        return ret;
    }

    /**
     * Make TI topologyID String from Root Ldev & MUNumlist
     * 
     * @param rootLdev
     * @param muNumList
     * @param ldevUtil
     * @return
     */
    private String makeTiTopologyIDString(
            SJmoLdevIndex rootLdev,
            List<String> muNumList,
            SJctrLdevUtility ldevUtil) {
        
        StringBuffer retBuf = new StringBuffer();
        String ret =  "?:?:?(?)";
        
        // Builds "LDEV(MUa-MUb-...)" with the list reversed, so the MU nearest the root comes
        // first. Example: list [AUTO, 2, 0] gives root(MU0-MU2-AUTO), with the MU prefix taken
        // from guidance and none before AUTO.
        retBuf.append(ldevUtil.toLdevDisplay(rootLdev));
        retBuf.append("(");
        
        for(int muNum = 0; muNum <  muNumList.size(); muNum++){
            
            String strMuNum = muNumList.get(muNumList.size()-1-muNum);
            
            if(!strMuNum.equals(guidanceHandle.getGuidance("AUTO"))){
                
                retBuf.append(guidanceHandle.getGuidance("MU"));
                
            }
            
            retBuf.append(strMuNum);
            
            if((muNumList.size() - 1) != muNum){
                retBuf.append("-");
            }
        }
        
        retBuf.append(")");
        
        ret = retBuf.toString();
        
        return ret;
    }

    /**
     * getPairStatusIconId
     * <p>
     * get pair status icon ID
     * </p>
     * 
     * @param pairInfo
     * @return id
     */
    public static int getPairStatusIconId(SJmoLocalReplicationPairVolInfo pairInfo) {
        
        // 16431 is the icon returned for null records, unknown statuses and pairs of other kinds.
        int icon = 16431;
        int status = -1;
        
        if (pairInfo == null) {
            return icon;
        }
        
        status = pairInfo.getSPairStatus();
        
        /*
         * Volume position 8 or 256
         */
        if ((pairInfo.isVolPos(8)) || (pairInfo.isVolPos(256))) {
            
            // Statuses for positions 8 and 256 share one table: 0 and 1; 16, 64, 72 and 96; 32; 48
            // and 104; and 80 each map to one icon.
            switch (status) {
                
            case 0:
            case 1:
                icon = 16409;
                break;
                
            case 16:
            case 64:
            case 72:
            case 96:
                icon = 16406;
                break;
            case 32:
                icon = 16403;
                break;
                
            case 48:
            case 104:
                icon = 16404;
                break;
            case 80:
                icon = 16405;
                break;
            default:
                break;
            }
        }
        /*
         * TI
         */
        else if (pairInfo.isVolPos(8388608)) {
            
            // Thin Image statuses 0/513, 528/584, 544, 560 and 592 map to the same five icons as
            // the groups above.
            switch (status) {
            case 0:
            case 513:
                icon = 16409;
                break;

            case 528:
            case 584:
                icon = 16406;
                break;
            case 544:
                icon = 16403;
                break;

            case 560:
                icon = 16404;
                break;
            case 592:
                icon = 16405;
                break;
            
            default:
                break;
            }
        }
        
        return icon;
        
    }

    /**
     * Make MRCFsetSplitPair[] for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return
     */
    public static MRCFsetSplitPair[] createSplitPairApplyDataForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            int copytype) {
        
        // pairInfoList must be non-null and each row must have a PVOL index; the row itself
        // supplies the SVOL address.
        MRCFsetSplitPair[] applyParamArr = new MRCFsetSplitPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetSplitPair applyParam = new MRCFsetSplitPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());

            /*
             * Mu
             */
            if (1 == copytype) {
                // Only copy type 1 sends the MU number; other types leave the request's default.
                applyParam.setMu(rowInfo.getSMuNum());
            }

            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }

    /**
     * Make MRCFsetSptPairMain for SI
     *
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetSptPairMain
     */
    public static MRCFsetSptPairMain createSplitPairApplyDataMainForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            short copytype, short splittype, short copypace) {

        MRCFsetSplitPair[] applyage = null;

        // A null or empty list yields a request object with nothing set and no log line; callers
        // receive an object in either case.
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createSplitPairApplyDataForSI(pairInfoList, copytype);
        }

        MRCFsetSptPairMain applyParam = new MRCFsetSptPairMain();

        if (null != applyage && 0 < applyage.length) {

            applyParam.setKind(copytype);
            applyParam.setSplitPair(applyage);
            applyParam.setCopyPace(copypace);
            applyParam.setSplitType(splittype);
            // Function code 1 is set on every split request, as the log line records.
            applyParam.setSFunc((short) 1);

            SJctrLogUty.info("SJctrReplicationUtility",
                    "createSplitPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", " + "Copy Pace = "
                            + copypace + ", " + "Split Type = "
                            + splittype + ", "
                            + "Function Code = "
                            + 1);
        }

        return applyParam;
    }

    /**
     * Make MRCFsetResyncPair for SI
     *
     * @param pairInfoList
     * @return
     */
    public static MRCFsetResyncPair[] createResyncPairApplyDataForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
        
        // Same address mapping as the split builder, without an MU number.
        MRCFsetResyncPair[] applyParamArr = new MRCFsetResyncPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetResyncPair applyParam = new MRCFsetResyncPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());

            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }

    /**
     * Make MRCFsetResPairMain for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetResPairMain
     */
    public static MRCFsetResPairMain createResyncPairApplyDataMainForSI(
        List<SJmoLocalReplicationPairVolInfo> pairInfoList, short copytype, short resynctype, short copypace) {
        
        MRCFsetResyncPair[] applyage = null;
        
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createResyncPairApplyDataForSI(pairInfoList);
        }
        
        MRCFsetResPairMain applyParam = new MRCFsetResPairMain();
        
        // Kind, pairs, pace, resync type and function 1 are set only when at least one pair was
        // converted.
        if (null != applyage && 0 < applyage.length) {
            
            applyParam.setKind(copytype);
            applyParam.setResyncPair(applyage);
            applyParam.setCopyPace(copypace);
            applyParam.setResyncType(resynctype);
            applyParam.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility",
                    "createResyncPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", " + "Copy Pace = "
                            + copypace + ", " + "Resync Type = "
                            + resynctype + ", "
                            + "Function Code = "
                            + 1);
        }
        
        return applyParam;
    }

    /**
     * Make MRCFsetDelPairMain for SI
     * 
     * @param delPairInfo
     * @param copyType
     * @return MRCFsetDelPairMain
     */
    public static MRCFsetDelPairMain createDelPairApplyDataMainForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo, short copyType){
        
        MRCFsetDelPair[] delPair = null;
        
        // A null or empty list returns an unfilled delete request.
        if(null != delPairInfo && 0 < delPairInfo.size()){
            delPair = createDelPairApplyDataForSI(delPairInfo); 
        }
        
        MRCFsetDelPairMain rtn = new MRCFsetDelPairMain();
        
        if(null != delPair && 0 < delPair.length){
            
            rtn.setKind(copyType);
            rtn.setDeletePair(delPair);
            rtn.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility","createDelPairApplyDataMainForSI",
                    "Copy Type = " + copyType +", "
                  + "Number of Pair = " + delPair.length + ", "
                  + "Function Code = " + 1 );
        }
        
        return rtn;
    }

    /**
     * Make MRCFsetDelPair[] for SI
     * 
     * @param delPairInfo
     * @return MRCFsetDelPair[]
     */
    public static MRCFsetDelPair[] createDelPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> delPairInfo) {
        
        // Each delete entry carries only the PVOL and SVOL addresses; the row must have a PVOL
        // index.
        MRCFsetDelPair[] rtn = new MRCFsetDelPair[delPairInfo.size()];
        
        for(int i = 0; i < delPairInfo.size(); i ++ ){
            
            SJmoLocalReplicationPairVolInfo pairInfo = delPairInfo.get(i);
            
            MRCFsetDelPair applyParam = new MRCFsetDelPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pLdev = pairInfo.getPVolIndex();
            applyParam.setPvolLdkc(pLdev.getSLdkc());
            applyParam.setPvolCu(pLdev.getSCu());
            applyParam.setPvolLdev(pLdev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = pairInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());
            
            rtn[i] = applyParam;
            
        }
        return rtn;
    }

    /**
     * Make MRCFsetSuspendPair for SI
     * 
     * @param pairInfoList
     * @return MRCFsetSuspendPair[]
     */
    public static MRCFsetSuspendPair[] createSuspendPairApplyDataForSI(List<SJmoLocalReplicationPairVolInfo> pairInfoList) {
        
        // Same address mapping as the other SI builders; the list must be non-null.
        MRCFsetSuspendPair[] applyParamArr = new MRCFsetSuspendPair[pairInfoList.size()];
        
        for (int i = 0; i < pairInfoList.size(); i++) {
            
            SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
            
            MRCFsetSuspendPair applyParam = new MRCFsetSuspendPair();
            
            /*
             * PVOL
             */
            SJmoLdevIndex pldev = rowInfo.getPVolIndex();
            applyParam.setPvolLdkc(pldev.getSLdkc());
            applyParam.setPvolCu(pldev.getSCu());
            applyParam.setPvolLdev(pldev.getSLdev());
            /*
             * SVOL
             */
            SJmoLdevIndex sldev = rowInfo;
            applyParam.setSvolLdkc(sldev.getSLdkc());
            applyParam.setSvolCu(sldev.getSCu());
            applyParam.setSvolLdev(sldev.getSLdev());
            
            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }

    /**
     * Make MRCFsetSusPairMain for SI
     * 
     * @param pairInfoList
     * @param copytype
     * @return MRCFsetSusPairMain
     */
    public static MRCFsetSusPairMain createSuspendPairApplyDataMainForSI(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList,
            short copytype) {
        
        MRCFsetSuspendPair[] applyage = null;
        
        if (null != pairInfoList && 0 < pairInfoList.size()) {
            applyage = createSuspendPairApplyDataForSI(pairInfoList);
        }
        
        MRCFsetSusPairMain applyParam = new MRCFsetSusPairMain();
        
        // Only kind, pairs and function 1 are set for suspend; no pace or type is sent.
        if (null != applyage && 0 < applyage.length) {
            
            applyParam.setKind(copytype);
            applyParam.setSuspendPair(applyage);
            applyParam.setSFunc((short) 1);
            
            SJctrLogUty.info("SJctrReplicationUtility",
                    "createSuspendPairApplyDataMainForSI","Copy Type = "
                            + copytype + ", " + "Number of Pair = "
                            + applyage.length + ", "
                            + "Function Code = "
                            + 1);
        }
        
        return applyParam;
    }

    /**
     * Utility for setting the result for operating copy.
     * @param resultObject Return value from applying parameters.
     * @param copytype Copy type.
     * @return Return value has 0:ArrayList<SJctrError> 1:SJctrError.
     *          If the return value is null, setting result failed.
     */
    public static List<Object> getOperateCopyApplyResult(Object resultObject, short copytype){
        
        // An unknown copy type is only logged, and the result stays null.
        List<Object> result = null;
        // Copy types 0 and 1 return MRCFErrorInf,
        // copy types 2 and 3 return MRCFsetQSPairInfo_OUT.
        if(0 == copytype
                                || 1 == copytype){
            result = setApplyResultForSISIMF(resultObject); // MRCFErrorInf is used.
        // Use MRCFsetQSPairInfo_OUT.
        }else if(2 == copytype
                                || 3 == copytype){
            result = setApplyResultForSnapshot(resultObject);
        
        }else{
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "getOperateCopyApplyResult",
                              "Copy type is invalid.".concat(" Copy Type = ").concat(String.valueOf(copytype)));
        }
        return result;
    }

    private static List<Object> setApplyResultForSISIMF(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        
        // 0xD1 and 0x16 are 209 and 22, the function and module codes used throughout; 0x01A1F9
        // below is 107001, the same generic error the cache getters raise.
        int funcErc = 0xD1;
        int moduleErc = 0x16;
        int delegateErc = 0x000;
        
        if(null == resultObject){
            delegateErc = 0x01A1F9;
    
        }else if(resultObject instanceof MRCFErrorInf){
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
        
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
        
            if(null != detailarr){
                // Only details with a nonzero error code become entries. Each records the failing
                // SVOL address and splits getIErrorDetect into function and module with
                // getErrFuncCode and getErrModulePart.
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if(null != detail){
                        // set SJctrError
                        int detailesult = detail.getErrCode();
                        if(0 != detailesult){
                            // success if 0, failed if otherwise
                            SJmoLdevIndex svol = new SJmoLdevIndex();
                            svol.setSLdkc(detail.getSvolLdkc());
                            svol.setSCu(detail.getSvolCu());
                            svol.setSLdev(detail.getSvolLdev());
                            SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(
                                                                getErrFuncCode(detail.getIErrorDetect()),
                                                                getErrModulePart(detail.getIErrorDetect()),
                                                                detailesult,
                                                                svol);
                            resultData.add(applyResult);
                        }
                    }
                }
                // Set the detail error erc if the size of resultData is greater than 0.
                // If the size is 0, default error code are used.
                if(0 < resultData.size()){
                    // Overall codes come from the reply only when at least one detail failed;
                    // otherwise the result is SJctrError(209, 22, 0) and element 0 is an empty
                    // list. Without a detail array element 0 is null.
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        }else{
            delegateErc = 0x01A1F9;
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "setApplyResultForSISIMF",
                              "The parameter is not instance of MRCFErrorInf.");
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        // Element 0 is the per-volume list (possibly null) and element 1 the overall error;
        // callers read them by position.
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    private static List<Object> setApplyResultForSnapshot(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        
        int funcErc = 0xD1;
        int moduleErc = 0x16;
        int delegateErc = 0x000;
        
        if(null == resultObject){
            delegateErc = 0x01A1F9;
        }else if(resultObject instanceof MRCFsetQSPairInfo_OUT){
            // A reply whose result is null, or has no detail array, gives a null list and overall
            // code 0.
            MRCFsetQSPairMain pairout = ((MRCFsetQSPairInfo_OUT) resultObject).getResult();
            if(null != pairout){
                MRCFsetQSPairDetail[] detailarr = pairout.getPairInf();
                if(null != detailarr){
                    resultData = new ArrayList<SJctrError>(detailarr.length);
                    for (MRCFsetQSPairDetail detail : detailarr) {
                        if(null != detail){
                            int detailesult = detail.getIErrorCode();
                            if(0 != detailesult){
                                // success if 0, failed if otherwise
                                RJiLDEVIndex rmiPvolLdevIndex =  detail.getPVolIndex();
                                SJmoLdevIndex pvol = new SJmoLdevIndex();
                                pvol.setSLdkc(rmiPvolLdevIndex.getSLDKC());
                                pvol.setSCu(rmiPvolLdevIndex.getSCU());
                                pvol.setSLdev(rmiPvolLdevIndex.getSLDEV());
                                
                                RJiLDEVIndex rmiSvolLdevIndex =  detail.getSVolIndex();
                                SJmoLdevIndex svol = new SJmoLdevIndex();
                                svol.setSLdkc(rmiSvolLdevIndex.getSLDKC());
                                svol.setSCu(rmiSvolLdevIndex.getSCU());
                                svol.setSLdev(rmiSvolLdevIndex.getSLDEV());
                                
                                SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(
                                                            getErrFuncCode(detail.getIErrorDetect()),
                                                            getErrModulePart(detail.getIErrorDetect()),
                                                            detailesult,
                                                            pvol,
                                                            Short.valueOf(detail.getSMuNum()),
                                                            svol);
                                resultData.add(applyResult);
                            }
                        }
                    }
                    // Set the detail error erc if the size of resultData is greater than 0.
                    // If the size is 0, default error code are used.
                    if(0 < resultData.size()){
                        // As in the SI variant, the reply's own codes replace the defaults only
                        // when a detail failed.
                        delegateErc = pairout.getIResult();
                        funcErc = getErrFuncCode(pairout.getIErrorDetect());
                        moduleErc = getErrModulePart(pairout.getIErrorDetect());
                    }
                }
            }
        }else{
            delegateErc = 0x01A1F9;
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "setApplyResultForSnapshot",
                              "The parameter is not instance of MRCFsetQSPairInfo_OUT.");
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Create data for all pairs to set Snapshot pair.<br>
     * @param pairInfoList Use column info of SnapShot or DynamicSnapShot<br>
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @return applying parameters.
     */
    public static MRCFsetQSPairDetail[] createSnapshotApplyDataDetail(
        List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt) {

        MRCFsetQSPairDetail[] applyParamArr = null;
        if(null != pairInfoList){
            // A null list gives null, not an empty array, which createSnapshotApplyData's null
            // test treats as "no data".
            applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
            for(int i = 0; i < pairInfoList.size(); i++){
                SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
                MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
                applyParam.setSCmdKind(kind);
                // Snapshot kind 0 is used here and 1 in createDynamicSnapshotApplyDataDetail,
                // which also sets pair kind 1.
                applyParam.setSSnapshotKind((short)0);
                applyParam.setSCmdOpt(cmdopt);
                
                RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
                rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(),
                                           rowInfo.getPVolIndex().getSCu(),
                                           rowInfo.getPVolIndex().getSLdev());
                applyParam.setPVolIndex(rmiPLdevIndex);
                
                RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
                rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(),
                                           rowInfo.getSCu(),
                                           rowInfo.getSLdev());
                applyParam.setSVolIndex(rmiSLdevIndex);
                
                applyParam.setSMuNum(rowInfo.getSMuNum());
                // The int pool ID is narrowed to short for the request.
                applyParam.setSPoolId((short)rowInfo.getISVolPoolId());
                
                // Set data
                applyParamArr[i] = applyParam;
            }
        }
        
        return applyParamArr;
    }

    /**
     * Create data for all pairs to set Snapshot pair.<br>
     * @param pairInfoList Use column info of DynamicSnapShot<br>
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @param copypace Copy pace for cascade clone pairs.
     * @return applying parameters.
     */
    public static MRCFsetQSPairDetail[] createDynamicSnapshotApplyDataDetail(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt, short copypace) {
        
        MRCFsetQSPairDetail[] applyParamArr = null;
        if(null != pairInfoList){
            applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
            for(int i = 0; i < pairInfoList.size(); i++){
                SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
                MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
                applyParam.setSCmdKind(kind);
                applyParam.setSPairKind((short)1);
                applyParam.setSSnapshotKind((short)1);
                /* Floating devices always use command option 1. */
                if(SJctrTiReplicationUtility.isFloatingDevice(rowInfo)){
                    applyParam.setSCmdOpt((short)1);
                }else{
                    applyParam.setSCmdOpt(cmdopt);
                }
                
                RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
                rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(),
                                           rowInfo.getPVolIndex().getSCu(),
                                           rowInfo.getPVolIndex().getSLdev());
                applyParam.setPVolIndex(rmiPLdevIndex);
                
                // Floating devices get the svol only with command option 0 or 2.
                if(!SJctrTiReplicationUtility.isFloatingDevice(rowInfo)
                    || 0 == cmdopt
                    || 2 == cmdopt){
                    RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
                    rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(),
                                               rowInfo.getSCu(),
                                               rowInfo.getSLdev());
                    applyParam.setSVolIndex(rmiSLdevIndex);
                }
                
                // Non-floating devices get the MU number only with command option 0 or 1.
                if(SJctrTiReplicationUtility.isFloatingDevice(rowInfo)
                   || 0 == cmdopt
                   || 1 == cmdopt){
                    applyParam.setSMuNum(rowInfo.getSMuNum());
                }
                
                // Cascade and clone are set only for command kind 2 on cascade clone pairs.
                if(2 == kind
                   && rowInfo.isBCascade()
                   && rowInfo.isBClone()){
                    // Cascade, clone and pace are sent only for command kind 2 on rows that are
                    // both cascade and clone; all other rows send false for both flags.
                    applyParam.setBCascade(true);
                    applyParam.setBClone(true);
                    
                    applyParam.setSCopyPace(copypace);
                    
                }else{
                    // if target cascade or clone is false
                    applyParam.setBCascade(false);
                    applyParam.setBClone(false);
                }
                
                // Set data
                applyParamArr[i] = applyParam;
            }
        }
        
        return applyParamArr;
    }

    /**
     * Create data for all pairs and command.<br>
     * @param pairInfoLis use column info(SJmoLocalReplicationPairVolInfo[]).
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @param copypace Copy pace for cascade clone pairs.
     * @param copytype CopyType(SnapShot or Dynamic SnapShot).
     * @return applying parameters.
     */
    public static MRCFsetQSPairMain createSnapshotApplyData(List<SJmoLocalReplicationPairVolInfo> pairInfoLis, short kind, 
                                         short cmdopt, short copypace, short copytype) {
    
        MRCFsetQSPairDetail[] applyage = null;
        // Copy type 2 uses the snapshot builder and 3 the Thin Image builder; any other type is
        // only logged, leaving an empty request.
        if(null != pairInfoLis && 0 < pairInfoLis.size()){
            // set detail data
            if(2 == copytype) {
                applyage = createSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
            } else if(3 == copytype) {
                applyage = createDynamicSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt, copypace);
            }else{
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                                    "createSnapshotApplyData", "Copy Type is invalid.");
            }
        }
        // set main data
        MRCFsetQSPairMain applyParam = new MRCFsetQSPairMain();
        if(null != applyage && 0 < applyage.length){
            // The pair count is taken from the built array, so it always matches the details sent.
            applyParam.setIPairNum(applyage.length);
            applyParam.setPairInf(applyage);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createSnapshotApplyData", new StringBuilder()
                                                .append("Command Kind = ").append(kind)
                                                .append(", Number of Pair = ").append(applyage.length)
                                                .append(", Command Option = ").append(cmdopt)
                                                .append(", Copy Type = ").append(copytype)
                                                .toString());
        }
        return applyParam;
    }

    /**
     * Get pair synchronizing rate information.
     * @param dc SJctrDataController.
     * @param pairList use column info(SJmoLocalReplicationPairVolInfo[]).
     * @return pair synchronizing rate information. MRCFgetPairRateDetail[].
     */
    public static MRCFgetPairRateDetail[] getPairSynchRateInfo(SJctrDataController dc,
        List<SJmoLocalReplicationPairVolInfo> pairList){

        // Expects the direct fetch to return at least one element holding an MRCFgetPairRate_OUT;
        // the detail array is returned as the reply holds it.
        List<SJmoThroughRmiData> rmiData = getSyncRateModelDirect(dc, pairList);

        MRCFgetPairRate_OUT pairRateInfo = (MRCFgetPairRate_OUT) rmiData.get(0).getObjRmi();
        MRCFgetPairRate pairRate = pairRateInfo.getDataInf();
        MRCFgetPairRateDetail[] pairRateDetail = (MRCFgetPairRateDetail[]) pairRate.getDetailInfo();
        return pairRateDetail;
    }

    private static List<SJmoThroughRmiData> getSyncRateModelDirect(SJctrDataController dc,
        List<SJmoLocalReplicationPairVolInfo> pairlist){

        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        // Builds the request from the pair list, wraps it in SJctrGetMRCFgetPairRate and fetches
        // it with cache mode off, so the rates are not taken from the cache.
        MRCFgetPairRate paramPairRate = createParamPairRate(pairlist);
        MRCFgetPairRate_IN pairRate = new MRCFgetPairRate_IN(paramPairRate);
        SJmoGetKind_IF kindPairSyncRate = new SJctrGetMRCFgetPairRate(pairRate);
        SJmoGetRange_IF rangePairSyncRate = null;
        ArrayList<SJmoSearchTerm_IF> filterPairSyncRate
                                = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directPairSyncRate = new SJmoGetDirect(kindPairSyncRate,
                                                             rangePairSyncRate,
                                                             filterPairSyncRate);
        SJctrGetDirectWrapper wrapperPairSyncRate = new SJctrGetDirectWrapper(
                                                            directPairSyncRate);
        wrapperPairSyncRate.setCacheMode(false);
        set.add(wrapperPairSyncRate);

        // pairlist must be non-null here, because its size is logged.
        SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "getSyncRateModelDirect",
                         "Number of Pair = ".concat(String.valueOf(pairlist.size())).concat(
                         ", Kind Class = ").concat(SJctrGetMRCFgetPairRate.class.getName()));
        Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
        List<SJmoThroughRmiData> syncRateData
                            = (List<SJmoThroughRmiData>)map.get(wrapperPairSyncRate);

        return syncRateData;
    }

    /**
     * Create MRCFgetPairRate.
     * @param pairlist use column info(SJmoLocalReplicationPairVolInfo[]).
     * @return MRCFgetPairRate.
     */
    private static MRCFgetPairRate createParamPairRate(List<SJmoLocalReplicationPairVolInfo> pairlist){
        MRCFgetPairRate pairRate = new MRCFgetPairRate();
        // A null or empty list leaves the request with no count and no details.
        if(null != pairlist && 0 < pairlist.size()){
            pairRate.setPairNum(pairlist.size());
            MRCFgetPairRateDetail[] datailarr = new MRCFgetPairRateDetail[pairlist.size()];
            for(int i = 0; i < pairlist.size(); i++){
                SJmoLocalReplicationPairVolInfo pairinfo = pairlist.get(i);
                if(null != pairinfo){
                    MRCFgetPairRateDetail datail = new MRCFgetPairRateDetail();
                    RJiLDEVIndex pVol = new RJiLDEVIndex();
                    SJmoLdevIndex pVolIndx = pairinfo.getPVolIndex();
                    pVol.setLDEVIndex(pVolIndx.getSLdkc(), pVolIndx.getSCu(), pVolIndx.getSLdev());
                    RJiLDEVIndex sVol = new RJiLDEVIndex();
                    sVol.setLDEVIndex(pairinfo.getSLdkc(), pairinfo.getSCu(), pairinfo.getSLdev());
                    datail.setPVolIndex(pVol);
                    datail.setSVolIndex(sVol);
                    // checkCopyTypeForLocalPairVol throws for records of unknown kind, which
                    // aborts the whole request.
                    short copyType = (short)checkCopyTypeForLocalPairVol(pairinfo);
                    // Copy type 3 is requested as pair kind 2.
                    if(3 == copyType){
                        copyType = 2;
                    }
                    datail.setPairKind(copyType);
                    datail.setMuNum(pairinfo.getSMuNum());
                    // A null entry leaves a null slot in the array while the count still includes
                    // it.
                    datailarr[i] = datail;
                }
            }
            pairRate.setDetailInfo(datailarr);
        }
        return pairRate;
    }

    /**
     * Create data for all command.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @param sKind Volume type.
     * @return applying parameters.
     */
    public static MRCFsetAtrbMain createAddReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind){

        MRCFsetAttribute[] applyage = null;
        if(null != ldevInfoList && 0 < ldevInfoList.size()){
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        if(null != applyage && 0 < applyage.length){
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            // Attribute 0x80 is sent here and 0x0 by createRemovedReserveVolumeApplyDataMain; both
            // use function code 1 and the same per-LDEV entry list.
            applyParam.setAtrb((short)0x80);
            applyParam.setSFunc((short)0x1);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createAddReserveVolumeApplyDataMain", new StringBuilder()
                        .append("Volume Type = ").append(sKind)
                        .append(", Number of Ldev = ").append(applyage.length)
                        .append(", Attribute = ").append(0x80)
                        .append(", Function Code = ").append(0x1)
                        .toString());
        }
        return applyParam;
    }

    /**
     * Create data for all command.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @param sKind Volume type.
     * @return applying parameters.
     */
    public static MRCFsetAtrbMain createRemovedReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind){

        MRCFsetAttribute[] applyage = null;
        if(null != ldevInfoList && 0 < ldevInfoList.size()){
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        // Same shape as the add request, with attribute 0 instead of 0x80.
        if(null != applyage && 0 < applyage.length){
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            applyParam.setAtrb((short)0x0);
            applyParam.setSFunc((short)0x1);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createRemovedReserveVolumeApplyDataMain", new StringBuilder()
                        .append("Volume Type = ").append(sKind)
                        .append(", Number of Ldev = ").append(applyage.length)
                        .append(", Attribute = ").append(0x0)
                        .append(", Function Code = ").append(0x1)
                        .toString());
        }
        return applyParam;
    }

    /**
     * Set data from data of SJmoLdevDetail to data of MRCFsetAttribute.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @return MRCFsetAttribute[].
     */
    public static MRCFsetAttribute[] createMRCFsetAttribute(List<SJmoLdevDetail> ldevInfoList){

        // Each entry holds only the LDEV address; a null list would fail at size(), so the main
        // builders check for it first.
        MRCFsetAttribute[] applyParamArr = new MRCFsetAttribute[ldevInfoList.size()];
        
        for(int i = 0; i < ldevInfoList.size(); i++){
            SJmoLdevDetail rowInfo = ldevInfoList.get(i);
            MRCFsetAttribute applyParam = new MRCFsetAttribute();
            applyParam.setVolLdkc(rowInfo.getSLdkc());
            applyParam.setVolCu(rowInfo.getSCu());
            applyParam.setVolLdev(rowInfo.getSLdev());
            
            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }

    /**
     * Set data for all command.<br>
     * @param ctgInfoList use column info(SJctrCTGInfo[]).
     * @param attribute CTG attribute.
     * @return applying parameters.
     */
    public static MRCFctgInf createOperateCtgApplyDataMain(List<SJctrCTGInfo> ctgInfoList, short attribute){
        MRCFctgDetail[] applyage = null;
        if(null != ctgInfoList && 0 < ctgInfoList.size()){
            applyage = createMRCFctgDetailArray(ctgInfoList, attribute);
        }
        MRCFctgInf applyParam = new MRCFctgInf();
        // The CTG count is the input list size, which equals the detail array length; kind 0 and
        // function 1 are fixed.
        if(null != applyage && 0 < applyage.length){
           applyParam.setCtgDetail(applyage);
           applyParam.setCtgNum((short)ctgInfoList.size());
           applyParam.setKind((short)0x0);
           applyParam.setSFunc((short)0x1);
           // The log line reads the sKind and sFunc fields directly, after they have been set.
           SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                            "createOperateCtgApplyDataMain", new StringBuilder()
                       .append("Number of CTG = ").append(ctgInfoList.size())
                       .append(", Kind = ").append(applyParam.sKind)
                       .append(", Function Code = ").append(applyParam.sFunc)
                       .append(", Attribute = ").append(attribute)
                       .toString());
        }
        return applyParam;
    }

    /**
     * Set data from data of SJctrCTGInfo to data of MRCFctgDetail[].
     * @param ctgInfoList use column info(SJctrCTGInfo[]).
     * @param attribute CTG attribute.
     * @return MRCFctgDetail[].
     */
    private static MRCFctgDetail[] createMRCFctgDetailArray(List<SJctrCTGInfo> ctgInfoList, short attribute){

        MRCFctgDetail[] applyParamArr = new MRCFctgDetail[ctgInfoList.size()];
        
        for(int i = 0; i < ctgInfoList.size(); i++){
            SJctrCTGInfo rowInfo = ctgInfoList.get(i);
            MRCFctgDetail applyParam = new MRCFctgDetail();
            // The int CTG ID is narrowed to short, and every CTG gets the same attribute.
            applyParam.setCtgId((short)rowInfo.getICtgId());
            applyParam.setCtgAtrb(attribute);
            
            applyParamArr[i] = applyParam;
        }
    
        return applyParamArr;
    }

    /**
     * Set data into necessary data cache.
     * @param needDataMap All necessary data.
     * @param dc  SJctrDataController.
     */
    public static void setCacheLReplicaDetailDataForAddRsvVols(Map<String, List<?>> needDataMap, SJctrDataController dc){
        
        // Only the LDEV detail, nickname and LUSE lists are needed for adding reserve volumes;
        // each getter throws if its cached list is null.
        needDataMap.put(SJmoGetLdevDetail.class.getName(),
                                         getSJmoLdevDetail(dc));
        
        needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(),
                                         getSJmoLdevNicknameInfo(dc));
        
        needDataMap.put(SJmoGetLdevLuseInfo.class.getName(),
                                        getSJmoLdevLuseInfo(dc));
    }

	/**************************** 構築処理用ユーティリティメソッド ****************************/

	/**
	 * CTGリストを取得するメソッド
	 *
	 * @param dc     データコントローラ
	 * @return CTGNO Listの情報
	 */
	public static List<SJmoLocalReplicationConsistencyGroupInfoMgr> getSJctrCTGInfo(SJctrDataController dc){
		// Returns the whole list; unlike getSJmoLocalReplicationConsistencyGroupInfoMgr, an empty
		// list is allowed.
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
		// The defaults here are written in decimal, 209/22/0. A missing or wrongly typed reply
		// gives 107001 without the log line the copy-pair variant writes.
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
					resultData = new ArrayList<SJctrError>(detailarr.length);
					for(MRCFErrorDetail detail : detailarr){
						if (null != detail){
							int detailesult = detail.getErrCode();
							if (0 != detailesult){
								// Each failing detail becomes an
								// SJctrLReplicaOperationErrorForRsvVol built from the SVOL address
								// fields.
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

					// The reply's own codes replace the defaults only when at least one detail
					// failed.
					if (0 < resultData.size()){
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
								// CTG errors are identified by the group number read from the
								// detail's Grp field.
								SJmoConsistencyGroupIndex ctg = new SJmoConsistencyGroupIndex();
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
					// Same replacement rule for the overall codes as the reserve-volume variant.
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
		// Null input gives an empty list; any selected CTG missing from the manager aborts with
		// 106536.
		if (checkList == null || allCtgInfo == null) {
			return new ArrayList<SJctrCTGInfo>(0);
		}
		List<SJctrCTGInfo> retList = new ArrayList<SJctrCTGInfo>(checkList.size());
		SJmoLocalReplicationConsistencyGroupInfo targetCtg;

		//検証
		for (SJctrCTGInfo  selectedCtg : checkList) {
			targetCtg = allCtgInfo.getLocalReplicationCtgInfo(selectedCtg.getCtgInfo());

			if(null != targetCtg ) {
				// A new SJctrCTGInfo is built from the manager's record, so the returned rows hold
				// the manager's data rather than the caller's rows.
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
		// A null port list raises 107001; an empty list is returned as is.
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

		// Null input gives an empty list; a selected LDEV missing from allLdevInfo aborts with
		// 106535.
		if (checkList == null || allLdevInfo == null) {
			return new ArrayList<SJmoLdevDetail>(0);
		}

		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(checkList.size());

		//検証
		Collections.sort(allLdevInfo);
		// allLdevInfo was sorted in place just above, so the caller's list order changes; that
		// sort is what makes the binarySearch valid.
		int index;
		for (SJmoLdevDetail selectedLdev : checkList) {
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
		// Does nothing when the controller, the COM_FOOTER model or its FINISH button is missing.
		if (null != dc){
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
		// Defaults to DISABLED and switches to ENABLED only for true.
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
		String rtn = "?";
		if (pairInfo != null) {
			// Positions 16 and 512 are the two reserve positions that getNumOfPairsCountString
			// counts as open and mainframe reserve volumes.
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
				// Shows 100 minus the pair rate for Thin Image records; for example a rate of 30
				// gives 70. Other kinds show -.
				short pairRate = pairVolInfo.getSPairRate();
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
		// MAX_LDEV_LDKC is only the initial capacity of the result list.
		List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
		SJmoPortLunInfo portLunInfo;
		List<SJmoPortLunDetail> portLunDtlList;
		SJmoLdevIndex ldevIndex;
		int target;
		// Only ports of kind 3 are used. portLunList must be sorted so it can be binary-searched
		// with a port detail as the key.
		for (SJmoPortDetail portDtl: portDtlList){
			// FICONポートでなければ、continue;
			if (portDtl.getByPortKindNo() != 3){
				continue;
			}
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

		// Sorted so callers can binary-search the result; duplicates across ports are kept.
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
			// Reserved means having a reserve position without any SVOL position; a null record is
			// not reserved.
			if(!checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL) &&
					(checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))) {
				rtn = true;
			}
		}
		return rtn;
	}

	/*** 共通：LUN情報が入っているクラス(SJmoPortLunInfo) をキャッシュから取る ***/
	public static List<SJmoPortLunInfo> getSJmoPortLunInfo(SJctrDataController dc){
		// A null LUN list raises 107001; an empty list is returned as is.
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
		// One index object is reused for every lookup, so only its int key, never the object, is
		// stored in the map.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevLuPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>(ldevDtlList.size());
		for(Iterator<SJmoPortLunInfo> it  = portLunInfoList.iterator(); it.hasNext();) {
			portLunInfo = (SJmoPortLunInfo)it.next();
			portLunDtlList = portLunInfo.getAlPortLun();
			for(Iterator<SJmoPortLunDetail> itt = portLunDtlList.iterator(); itt.hasNext();) {
				SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail)itt.next();
				ldevIndex.setLdevIndex(portLunDtl.getSLDKC(), portLunDtl.getSCU(), portLunDtl.getSLDEV());
				ldevIndexKey =  ldevIndex.getIndex();
				// An LDEV's list is created the first time it is seen, sized by its LU path count
				// from the sorted detail list. Paths of LDEVs missing from that list are skipped.
				portLunList = ldevLuPathMap.get(ldevIndexKey);
				if(portLunList == null) {
					index = Collections.binarySearch(ldevDtlList, ldevIndex);
					if(index < 0) continue;
					SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
					portLunList = new ArrayList<SJmoPortLunDetail>(ldevDtl.getILUPathNumber());
				}
				portLunList.add(portLunDtl);
				ldevLuPathMap.put(ldevIndexKey, portLunList);
			}
		}
		return ldevLuPathMap;
	}

	/**
	 * Builds the packed key from an LDEV index through the three-short overload.
	 */
	public static int getLdevIndexKey(SJmoLdevIndex ldevIndex){
		return getLdevIndexKey(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
	}

	/**
	 * Builds the same packed key from an LU path's LDKC, CU and LDEV fields, so paths and volumes
	 * can be matched by key.
	 */
	public static int getLdevIndexKey(SJmoPortLunDetail luPathDtl){
		return getLdevIndexKey(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
	}

	/**
	 * Packs LDKC from bit 16 up, CU into bits 8 to 15 and LDEV into the low byte; for example LDKC
	 * 0, CU 1, LDEV 2 gives 0x102 = 258. Keys are distinct only while CU and LDEV stay within 0 to
	 * 255.
	 */
	public static int getLdevIndexKey(short ldkc, short cu, short ldev){
		return (ldkc << 16 | cu << 8 | ldev);
	}

	/**
	 * SJmoLocalReplicationPairVolInfoからSJmoPoolDetailを取得する
	 * @param pairVolInfo SJmoLocalReplicationPairVolInfo
	 * @param poolInfoList  ，{@link SJmoPoolDetail SJmoPoolDetail}のList
	 * @return {@link SJmoPoolDetail SJmoPoolDetail}、見つからなければnull
	 */
	public static SJmoPoolDetail getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoPoolDetail> poolInfoList) {
		// poolInfoList must be sorted by pool ID, because the probe carries only the S-VOL pool
		// ID; null is returned when no pool matches.
		SJmoPoolDetail poolInfo = null;
		SJmoPoolIndex poolIndex = new SJmoPoolIndex();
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
			// Shows the sync-rate percentage only when the status is in the allowed list for the
			// pair's kind; otherwise -, and ? when there is no sync record.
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
			// Positions 8 or 256 and position 8388608 use separate allowed-status tables from
			// SJctrReplicationDataMacro; other kinds and null give false.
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

		// True only if every distinct Thin Image S-VOL pool among the selected pairs is found in
		// the sorted pool-volume list, has pool volumes, and has at least one the user's resource
		// groups allow. With no Thin Image pair selected the set is empty and the result stays
		// false.
		boolean rtn = false;
		if (pairsList != null && rsgUty != null && poolVolDtlList != null) {
			// 選択されたペアから、重複のないプールIDの集合を取得
			HashSet<Integer> selectPoolIdList = getSelectPoolId(pairsList);

			for(Integer integer : selectPoolIdList) {
				int selectPoolId = integer.intValue();
				SJmoPoolIndex poolIndex = new SJmoPoolIndex();
				poolIndex.setPoolId(selectPoolId);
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
		// Collects the distinct pool IDs of position 8388608 records only.
		HashSet<Integer> poolIdlist = new HashSet<Integer>();
		SJmoLocalReplicationPairVolInfo pairInfo;
		Iterator<SJmoLocalReplicationPairVolInfo> it = selectedPairsList.iterator();
		while(it.hasNext()) {
			pairInfo = (SJmoLocalReplicationPairVolInfo)it.next();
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

		// Builds " (MAX_ALLOWED n)" from guidance pieces, with a leading space so it can follow a
		// count.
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

		// Same format as getCtgSummaryString for snapshot groups.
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
			// Used tables are all minus remaining; for example 100 total and 30 remaining give "70
			// (MAX_ALLOWED 100)" with the guidance brackets.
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
			// Same arithmetic for the second pair-table counters, from getIAllPairTblNum and
			// getIRemainderPairTblNum.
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
			// Same arithmetic for the differential tables.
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

    /* get all SJmoLdevStatusInfo.
     * <br>Exception and error code
     *     <ul>
     *      <li>SJctrError(209, 22, 107001) : information is null.
     *     </ul>
     */
    static public List<SJmoLdevStatusInfo> getSJmoLdevStatusInfo(SJctrDataController dc)
    {
        // A null status list raises 107001; an empty list is returned as is.
        List<SJmoLdevStatusInfo> info = (List<SJmoLdevStatusInfo>)getCache(dc, SJmoGetLdevStatusInfo.class);

        // information is null
        if( null == info )
        {
            dc.getLogUty().putlog("getSJmoLdevStatusInfo", "Information of SJmoLdevStatusInfo is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /* check ldev status.
     */
    static public boolean checkLdevStatus(SJmoLdevDetail ldevDetail, List<SJmoLdevStatusInfo> ldevStatusList)
    {
        boolean rtn = false;   // default: can't create pair.
        if( ldevDetail != null && ldevStatusList != null )
        {
            // ldevStatusList must be sorted. An LDEV that is not found, or has status byte 2 or
            // 12, keeps the default false.
            int index = Collections.binarySearch(ldevStatusList, ldevDetail);
            if( index >= 0 )
            {
                byte byStatus = ldevStatusList.get(index).getLDEVStatus();
                if( byStatus != 2 && byStatus != 12 )
                {
                    rtn = true;
                }
            }
        }
        return rtn;
    }

    /* get SnapShot's Estimate Manage Capacity.
     *
     */
    public String getSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil)
    {
        String ssEstManageCapa = "?";
        long ssEstManageCapaBlock = -1;

        if ((null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null))
        {
            // 1 record only
            SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);
            if (poolSummaryInfo != null)
            {
                long tiPairSysCapaEst    = poolSummaryInfo.getLDSPairSysCapaEst();
                long tiVolCapa           = poolSummaryInfo.getLDSVolCapa();
                // The estimate is the pair system capacity estimate minus the volume capacity,
                // both from the first summary record and read as MB, then formatted with the unit
                // the capacity utility picks.
                long tiEstManageCapa     = tiPairSysCapaEst - tiVolCapa;
                ssEstManageCapaBlock = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

                SJctrCapacityUtility.UNIT unit = capaUtil.getUnit(ssEstManageCapaBlock);
                String capString       = capaUtil.toString(ssEstManageCapaBlock, unit);
                String unitString      = capaUtil.getUnitString(unit);
                ssEstManageCapa        = capString + " " + unitString;
            }
        }

        return ssEstManageCapa;
    }

    /* check SnapShot's Estimate Manage Capacity.
     */
    public boolean checkSsEstManageCapacity(List<SJmoPoolSummary> poolSummaryInfoList, SJctrCapacityUtility capaUtil)
    {

        boolean ssEstManageCapIconFlg = false;
        long ssEstManageCapaBlock = -1;

        if ((null != poolSummaryInfoList) && (poolSummaryInfoList.size() != 0) && (capaUtil != null))
        {
            // 1 record only
            SJmoPoolSummary poolSummaryInfo = poolSummaryInfoList.get(0);
            if (poolSummaryInfo != null)
            {
                // True when the estimate in blocks is below the model-dependent threshold from
                // getSnapShotEstManageCapThreshold.
                long ssEstManageCapThreshold = getSnapShotEstManageCapThreshold(capaUtil);
                long tiPairSysCapaEst = poolSummaryInfo.getLDSPairSysCapaEst();
                long tiVolCapa        = poolSummaryInfo.getLDSVolCapa();
                long tiEstManageCapa  = tiPairSysCapaEst - tiVolCapa;
                ssEstManageCapaBlock  = capaUtil.valueOf(tiEstManageCapa, SJctrCapacityUtility.UNIT.MB);

                if (ssEstManageCapaBlock < ssEstManageCapThreshold)
                {
                    ssEstManageCapIconFlg = true;
                }
            }
        }

        return ssEstManageCapIconFlg;
    }

    /* calculate SnapShot's Estimate Manage Capacity threshold.
     *
     *  @param capaUtil  SJctrCapacityUtility object.
     *  @return          SnapShot's Estimate Manage Capacity threshold.
     */
    static public long getSnapShotEstManageCapThreshold(SJctrCapacityUtility capaUtil)
    {
        long ret = 0;
        // Defaults to 20 TB. Product model 20 lowers it to 12 TB, models 40 and 60 keep 20, and
        // other models or platforms log an error and keep 20.
        long threshold = 20;

        if(SJctrDataController.isHM())
        {
            int iHMKind = SJsncProductModelUty.getProductModel();
            switch(iHMKind)
            {
                case 20:
                    threshold = 12;
                    break;
                case 40:
                    threshold = 20;
                    break;
                case 60:
                    threshold = 20;
                    break;
                default:
                    SJctrLogUty.error("SJctrReplicationUtility", "getSnapShotEstManageCapThreshold", "iHMKind is Unkwon.");
                    break;
            }
        }
        else
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getSnapShotEstManageCapThreshold", "Other than HM800.");
        }

        // The threshold is returned in the capacity utility's block unit so it can be compared
        // with converted capacities.
        ret = capaUtil.valueOf(threshold, SJctrCapacityUtility.UNIT.TB);
        return ret;
    }

    /* calculate TopologyId.
     *
     *  @param pairInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param pVolInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param ldevUtil  SJctrLdevUtility object.
     */
    public String getTopologyId(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo, SJctrLdevUtility ldevUtil)
    {
        String ret = "?:?:?(?)";
        if ( pairInfo != null && pVolInfo != null )
        {
            // For a record without position 8388608 whose PVOL record has its own PVOL, the ID
            // shows that PVOL followed by both MU numbers; otherwise it shows the PVOL record and
            // this record's MU.
            if ( pVolInfo.getPVolIndex() != null && !pairInfo.isVolPos(8388608) )
                ret = ldevUtil.toLdevDisplay(pVolInfo.getPVolIndex()) + "(" + guidanceHandle.getGuidance("MU") +
                      getMirrorUnitString(pVolInfo) + "-" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
            else
                ret = ldevUtil.toLdevDisplay(pVolInfo) + "(" + guidanceHandle.getGuidance("MU") + getMirrorUnitString(pairInfo) + ")";
        }
        return ret;
    }

    /* calculate TopologyNumber for TopologyId Sort
     *
     *  @param pairInfo  SJmoLocalReplicationPairVolInfo object.
     *  @param pVolInfo  SJmoLocalReplicationPairVolInfo object.
     *
     */
    static public long getTopologyNumber(SJmoLocalReplicationPairVolInfo pairInfo, SJmoLocalReplicationPairVolInfo pVolInfo)
    {
        long ret = -1;
        if ( pairInfo != null && pVolInfo != null )
        {
            // LDKC, CU and LDEV fill separate hexadecimal fields above the MU fields. Example:
            // PVOL 0:01:02 with MU 3 and SVOL MU 1 gives 0x100000000 + 2*0x1000000 + 3*0x1000 + 1
            // + 1 = 4328534018. The extra 1 places the two-level key after the one-level key with
            // the same fields.
            if ( pVolInfo.getPVolIndex() != null && !pairInfo.isVolPos(8388608) )
            {
                // TopologyNumber = LDKC * 0x10000000000 + CU * 0x100000000 + LDEV * 0x1000000 + MU * 0x1000 + SMU + 1
                ret = pVolInfo.getPVolIndex().getSLdkc()*0x10000000000L +
                      pVolInfo.getPVolIndex().getSCu() * 0x100000000L +
                      pVolInfo.getPVolIndex().getSLdev() * 0x1000000L +
                      pVolInfo.getSMuNum() * 0x1000L +
                      pairInfo.getSMuNum() + 1L;
            }
            else
                ret = pVolInfo.getSLdkc()*0x10000000000L +
                      pVolInfo.getSCu() * 0x100000000L +
                      pVolInfo.getSLdev() * 0x1000000L +
                      pairInfo.getSMuNum() * 0x1000L;
        }
        return ret;
    }

    /* RMI connection.
     *
     * <br>Exception and error code
     *     <ul>
     *      <li>SJctrError(209, 22, 107001) : information is null.
     *     </ul>
     */
    static public SJmoThroughRmiData getRmiObject(SJctrDataController dc, SJmoGetKind_IF kind)
    {
        // Same uncached direct fetch as getModelInfoNotUsedCache, but a null list, an empty list
        // or a null first element each raise 107001.
        Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();

        // create condition.
        SJmoGetRange_IF           range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect  direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
        directWrapper.setCacheMode(false); // cache off
        wrapperSet.add(directWrapper);

        // get data.
        Map<SJctrGetDirectWrapper, List<?>> dataMap = dc.getProxy().getDataInf(wrapperSet);

        List<SJmoThroughRmiData>  rmiDataList = (List<SJmoThroughRmiData>)dataMap.get(directWrapper);
        if( null == rmiDataList )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        if( 0 == rmiDataList.size() )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data list size is zero.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        SJmoThroughRmiData rmiData = rmiDataList.get(0);
        if( null == rmiData )
        {
            SJctrLogUty.error("SJctrReplicationUtility", "getRmiObject", "RMI data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        return rmiData;
    }

    /* true only when every CTG has status 128 set and none of 64, 32, 16, 8, 4. */
    static public boolean isCtgStatusMFReserved(List<SJctrCTGInfo> ctgInfoList)
    {
        // Every CTG must have status bit 128 and none of 64, 32, 16, 8 and 4; a null or empty list
        // gives false.
        boolean mfReserved = true;

        if ( ctgInfoList != null && ctgInfoList.size() != 0 )
        {
            for (SJctrCTGInfo ctgInfo : ctgInfoList)
            {
                if ( !(ctgInfo.isCtgStatus((short)128) && !ctgInfo.isCtgStatus((short)64) && !ctgInfo.isCtgStatus((short)32) && !ctgInfo.isCtgStatus((short)16) && !ctgInfo.isCtgStatus((short)8) && !ctgInfo.isCtgStatus((short)4)) )
                {
                    mfReserved = false;
                    break;
                }
            }
        }
        else
            mfReserved = false;

        return mfReserved;
    }

    /* To determine whether the pair status supports the setting of MirrorUnitNumber.
     *
     *   @param pairVolInfo SJmoLocalReplicationPairVolInfo.
     *
     */
    static public boolean isEnabledSMuNumForMirrorUnitColumn(SJmoLocalReplicationPairVolInfo pairVolInfo)
    {

        boolean ret = false;

        if (pairVolInfo != null)
        {
            // Positions 8, 8388608 and 256 are the ones whose MU column is filled.
            if ( pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(8388608) || pairVolInfo.isVolPos(256))
                ret = true;
        }

        return ret;
    }

    // FICON Maintenance
    /* check local replication pair volume status
     *
     *   @param svolpair svolpair info
     *   @param pvolpair pvolpair info
     *   @param allpair All pair info
     */
    static public void checkLocalPairVolStatusFiconDm(SJmoLocalReplicationPairVolInfo svolpair, SJmoLocalReplicationPairVolInfo pvolpair, SJmoLocalReplicationPairVolInfoMgr allpair, int[][] checkStatus, int copytype)
    {
        // FICON pairs get only the 1x1 check and the SIMF shared-SVOL check; the cascade and
        // snapshot checks are not run.
        if (null == svolpair || null == pvolpair || null == allpair)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkLocalPairVolStatusFiconDm", "Pair info is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        //following method make error and throws exception.
        checkLocalPairVolStatusFor1x1(svolpair, checkStatus, copytype);
        checkLocalPairVolStatusForShareSvolsSimf(svolpair, pvolpair, allpair, checkStatus);
    }

    /* Determine whether any pair status in the list is unusual suspend. (FICON)
     */
    static public boolean isUnusualSuspendStatusOfFiconPairList(List<SJmoLocalReplicationPairVolInfo> selectedPairsList)
    {
        if (selectedPairsList == null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPairList", "selectedPairsList is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        boolean ret   = false;

        // Stops at the first pair in the unusual suspend state; a null element throws through the
        // single-pair check.
        for (SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList)
        {
            ret = isUnusualSuspendStatusOfFiconPair(pairInfo);
            if (ret == true)
            {
                break;
            }
        }

        return ret;
    }

    /* Determine whether the pair status is unusual suspend. (FICON)
     */
    static public boolean isUnusualSuspendStatusOfFiconPair(SJmoLocalReplicationPairVolInfo pairInfo)
    {
        if (pairInfo == null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "isUnusualSuspendStatusOfFiconPair", "pairInfo is null.");
            SJctrError err = new SJctrError(209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        boolean ret   = false;
        // Status 80 with status option 0; option 1 is the other suspend label in
        // getPairStatusForFiconPair.
        if ( 80 == pairInfo.getSPairStatus() && 0 == pairInfo.getSStatusOpt())
        {
            ret = true;
        }
        return ret;
    }

    /* change TI Pair Status.
     * 
     *   @param  tiPairInfo TI Pair info
     *   @return TI Pair Status
     */
    static public short changeTIPairStatus(MRCFgetTiPairInfo tiPairInfo)
    {
        short ret;
        // The reply's status value is narrowed to short without any mapping.
        ret = (short)(int)tiPairInfo.getSts();
        return ret;
    }

    /*  is supported Encryption.
     *
     *   always true.
     * 
     */
    public static boolean isSupportedEncryption()
    {
        boolean ret = false;
        if (SJctrDataController.isHM())
        {
            ret = true;
        }
        else
        {
            ret = true;
        }
        return ret;
    }

    /*  get LDEVs set which belong to HaReserve.
     *
     *  @param vLdevList get result.
     *  @return This result
     */
    static public Set<Integer> getHaReserveLdevSet(List<SJmoHUVMVirtualLdev> vLdevList)
    {
        // Sized by the virtual LDEV count; only reserve LDEVs are added.
        Set<Integer> ldevSet = new HashSet<Integer>(vLdevList.size());
        for(SJmoHUVMVirtualLdev vLdev : vLdevList)
        {
            short huvmAttr = vLdev.getSVAttrHuvm();
            // The short attribute sign-extends, so huvmAttr & ~0x7fff equals -32768 exactly when
            // bit 15 is set; bit 8192 must also be set. Example: (short) 0xA000 passes both tests,
            // 0x2000 fails the first.
            if((huvmAttr & ~0x7fff) != -32768)
                continue;
            if((huvmAttr & 8192) != 8192)
            { // On 8192,,,reserve LDEV.
                continue;
            }
            ldevSet.add(vLdev.getIndex());
        }
        return ldevSet;
    }

    /*  Check the TI pair count of the selected primary volumes when creating pairs.
     *
     *  @param topTable SJctrLocalReplicationTiPvolTopTableModel
     */
    static public void checkTiPairMaxCountForTIPrimaryVolumes(SJctrLocalReplicationTiPvolTopTableModel topTable)
    {
        if(topTable==null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "parameter is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        // The count map is the first element of the table's cached SJctrGetPvolSsCountInfo list;
        // selected rows absent from it add nothing.
        Map basicDataMap = topTable.getBasicDataMap();
        List pairDataList = (List)basicDataMap.get(SJctrGetPvolSsCountInfo.class);
        if(pairDataList==null||pairDataList.isEmpty())
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Table cache data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        Map<SJmoTiPvolInfo,SJctrTiReplicationUtility.SJctrPvolPairCounts> pairCountMap =(Map<SJmoTiPvolInfo,SJctrTiReplicationUtility.SJctrPvolPairCounts>)pairDataList.get(0);
        List selectedRows = topTable.getSelectedRowData();
        long pairCount =0;
        for(Iterator iterator =selectedRows.iterator();iterator.hasNext();)
        {
            SJmoTiPvolInfo pvolInfo =(SJmoTiPvolInfo)iterator.next();
            SJctrTiReplicationUtility.SJctrPvolPairCounts entryValue = pairCountMap.get(pvolInfo);
            if(entryValue!=null)
            {
                pairCount += entryValue.getSnapshotDataCount();
            }
        }
        // Fails with 205161 when the summed count exceeds 32768; exactly 32768 is still allowed.
        if(32768L < pairCount)
        {// over Max Value.
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForTIPrimaryVolume", "Ti pair is max defined.");

            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            205161
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /*  Check when Create Pairs toward created TI Pair Group.
     *
     *  @param topTable SJctrLocalReplicationSsGroupTopTableModel
     */
    static public void checkTiPairMaxCountForSnapshotGroups(SJctrLocalReplicationSsGroupTopTableModel topTable)
    {
        if(topTable==null)
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "parameter is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }

        Map basicDataMap = topTable.getBasicDataMap();
        List pairDataList = (List)basicDataMap.get(SJctrGetSnapshotGroupPairNum.class);
        if(pairDataList==null||pairDataList.isEmpty())
        {
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Table cache data is null.");
            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            107001
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
        // Counts are keyed by snapshot set ID widened to long; the limit and its boundary match
        // checkTiPairMaxCountForTIPrimaryVolumes, with message 205162.
        Map<Long,Integer> pairCountMap =(Map<Long,Integer>)pairDataList.get(0);
        List selectedRows = topTable.getSelectedRowData();
        long pairCount =0;
        for(Iterator iterator =selectedRows.iterator();iterator.hasNext();)
        {
            SJmoSnapshotSetInfo pvolInfo =(SJmoSnapshotSetInfo)iterator.next();
            Integer entryValue = pairCountMap.get((long)pvolInfo.getISnapshotSetId());
            if(entryValue!=null)
            {
                pairCount += entryValue;
            }
        }
        if(32768L < pairCount)
        {// over Max Value.
            SJctrLogUty.error("SJctrReplicationUtility", "checkTiPairMaxCountForSnapshotGroups", "Ti pair is max defined.");

            SJctrError err = new SJctrError(
                                            209,
                                            22,
                                            205162
                                            );
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /*  get SJctrCreateSnapshotDataInfo Object.
     *
     *  @param  ldevIndex Object is doing check by (PVOL)LDEV  Index.
     *  @param  modelData Model data map.
     *  @return This ss data info.
     */
    public SJctrCreateSnapshotDataInfo getCreateSnapshotDataInfo(SJmoLdevIndex ldevIndex, Map<Class<?>, List<?>> modelData)
    {
        SJctrCreateSnapshotDataInfo ssDataInfo=null;
        if(ldevIndex!=null&&modelData!=null)
        {
            // The wizard rows are stored under the SJctrCreateSnapshotDataInfo class key; a
            // missing list or argument gives null.
            List<SJctrCreateSnapshotDataInfo> ssDataInfoList = (List<SJctrCreateSnapshotDataInfo>)modelData.get(SJctrCreateSnapshotDataInfo.class);
            if(ssDataInfoList!=null)
            {
                ssDataInfo = getCreateSnapshotDataInfo(ssDataInfoList,ldevIndex);
            }
        }
        return ssDataInfo;
    }

    /*  get SJctrCreateSnapshotDataInfo Object.
     *
     *  @param  ssDataInfoList list of selected ss data info.
     *  @param  ldevIndex Object is doing check by (PVOL)LDEV  Index.
     *  @return This ss data info.
     */
    public SJctrCreateSnapshotDataInfo getCreateSnapshotDataInfo(List<SJctrCreateSnapshotDataInfo> ssDataInfoList, SJmoLdevIndex ldevIndex)
    {
        SJctrCreateSnapshotDataInfo ssDataInfo = null;
        if(ssDataInfoList!=null&&ldevIndex!=null)
        {
            for(Iterator ssIterator =ssDataInfoList.iterator();ssIterator.hasNext();)
            {
                SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo)ssIterator.next();
                // Linear search by packed index; the first row with the same index wins.
                if(ssData.getIndex()==ldevIndex.getIndex())
                {
                    ssDataInfo = ssData;
                    break;
                }
            }
        }
        return ssDataInfo;
    }

    /*  calculate Layer presenting number.
     *
     *  @param rootLdev  SJmoLdevIndex is for Root Ldev.
     *  @param pVol      SJmoLdevIndex is for pVol.
     *  @param pairInfoMgr for calculate Pair.
     *  @return To present Layer number, Display String.
     */
    public String getLayerString(SJmoLdevIndex rootLdev, SJmoLdevIndex pVol, SJmoLocalReplicationPairVolInfoMgr pairInfoMgr)
    {
        String ret = "?";
        if(rootLdev!=null && pVol!=null && pairInfoMgr!=null)
        {
            // Layer 1 is the root itself; otherwise the layer is the number of pairs from pVol up
            // to the root plus one. Example: root R with pairs R->A and A->B gives 3 for B.
            if(rootLdev.getIndex()!=pVol.getIndex())
            {
                List<SJmoLocalReplicationPairVolInfo> toRootVolPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
                toRootVolPairList = getCascadeTiPairListFromLeafVol(rootLdev,pVol,pairInfoMgr);
                int pairLayer = toRootVolPairList.size()+1;
                ret = Integer.toString(pairLayer);
            }
            else
            {
                ret = Integer.toString(1);
            }
        }
        return ret;
    }

    /*  Convert SJcException to a new SJcException with the given error code.
     *
     *  @param e SJcException. When not null and not the (209, 22, 107001) error, it is returned as is.
     *  @param errCode Error code what you want.
     *  @return the argument, or a new exception with errCode.
     */
    static public SJcException convLocalReplicationLogicErrorException(SJcException e, int errCode)
    {
        SJcException err = e;
        if(e!=null)
        {
            // Returns e unchanged unless it is the generic (209, 22, 107001) error. A null e, or
            // the generic error, is replaced by makeException(errCode). The IDs are compared as
            // strings, function first.
            SJcMessage msgObj = e.getMsg();
            if(!msgObj.getFunctionID().equals(Integer.toString(209)))
            {
                return err;
            }
            else if(!msgObj.getModuleID().equals(Integer.toString(22)))
            {
                return err;
            }
            else if(!msgObj.getMsgID().equals(Integer.toString(107001)))
            {
                return err;
            }
        }
        err =SJctrTiReplicationUtility.makeException(errCode);
        return err;
    }

    /*  is DP Pool ?
     *
     *  @param PoolDetail  SJmoPoolDetail.
     *  return boolean    true = Yes, false = No.
     */
    static public boolean isDPPool(SJmoPoolDetail PoolDetail)
    {
        boolean bRet = true;
        // Pools of any kind other than 2 count as DP. Kind 2 pools must be open pools, without
        // option bit 0x20000000 and without tier-control bit 0x80.
        if(PoolDetail.getPoolKind() == 2)
        {
            // check Open Pool.
            if (!SJctrPoolUtility.isOpenPool(PoolDetail))
            {
                return false;
            }
            // check pool option flag
            if ((PoolDetail.getLPoolOptionFlag() & 0x20000000L) != 0L)
            {
                return false;
            }
            // check tier control info
            if ((PoolDetail.getITierControlInfo() & 0x80) != 0)
            {
                return false;
            }
        }
        return bRet;
    }
}
/* end SJctrReplicationUtility.java */
