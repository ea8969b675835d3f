/*
 * Drives the resync-mirrors wizard. getModelDirect names the data to fetch, and
 * constructConfirmData validates the mirrors selected earlier, builds an
 * SJctrResyncMirrorsConfirmData and hands it to an apply controller for the confirm screen. The
 * selection is read from the wizard window controller's proxy cache and resolved against the
 * journal group and pair managers. It is then checked in a fixed order: presence,
 * checkMirrorTypicalVolRs, one copy type, license, attribute, duplicate local volumes and resync
 * status. Only after every check passes are the pairs collected, the confirm data cached back in
 * the proxy, and the apply data attached to the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ミラー再同期を行うためのSubWizard(Controller)
 */
public class SJctrResyncMirrorsSubWizard extends SJctrSubWizard {
	/** ウィザードのタイトル */
	public final static String TITLE = "RESYNC_MIRROR";

	/** 確認Panelへ対応するDataController */
	private final static Class<?> CONFIRM_DC = SJctrResyncMirrorsConfirmDC.class;

	/**
	 * Each failed check logs a reason and throws SJcException. The catch at the end rewraps it, so
	 * callers receive the converted exception rather than the one thrown here.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrResyncMirrorsAC applyCntl = new SJctrResyncMirrorsAC();

			// The wizard window data controller is looked up through the user controller, and its
			// proxy cache holds the selection made earlier.
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

			// The cast is unchecked, so a wrongly typed cache entry would fail only when its
			// elements are used.
			@SuppressWarnings("unchecked")
			List<SJmoMirrorIndex> mirrorIndexList = (List<SJmoMirrorIndex>)dc.getProxy().getCache("KEY_SELECTED_MIRROR");
			if(null == mirrorIndexList) {
				dc.getLogUty().putlog("constructConfirmData", "Inherited data list is null.");

				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			// A null selection and an empty selection use the same error code, so only the log
			// text tells them apart.
			if(0 == mirrorIndexList.size()) {
				dc.getLogUty().putlog("constructConfirmData", "Size of inherited data list is zero.");

				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc);
			SJmoUniversalReplicatorPairVolInfoMgr allURPairMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(dc);

			// From here on, the steps work on these mirror objects and no longer on the raw
			// indexes.
			List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(mirrorIndexList, allJnlInfo);

			SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(dc, mirrorExist);

			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorExist, allJnlInfo);
			// -1 marks a selection whose mirrors do not share one copy type. Any other value
			// passes through to the license check and into the confirm data.
			if(copytype == -1) {
				dc.getLogUty().putlog("constructConfirmData", "Copy type is mixed.");

				SJctrError err = new SJctrError(210, 22, 206010);
				SJcException exp = err.createException();
				throw exp;
			}

			// The license is checked for the single copy type found, so this call has to come
			// after the mixed-type check.
			SJctrRemoteReplicationUtility.checkPpLicenseForURList(uc,copytype);

			boolean attribute = SJctrRemoteReplicationUtility.checkMirrorAttributeMaster(mirrorExist,true);
			// When the top window's display ID is 13314, a different error code is raised than for
			// other screens. The duplicate-volume and status checks below split the same way.
			if(!attribute) {
				// 表示元の画面によってエラーレベルを切り替える
				if(13314 == dc.getTopWindow().getDisplayID()) {
					dc.getLogUty().putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel5)");

					SJctrError err = new SJctrError(210, 22, 206067);
					SJcException exp = err.createException();
					throw exp;
				}

				dc.getLogUty().putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel4)");

				SJctrError err = new SJctrError(210, 22, 206006);
				SJcException exp = err.createException();
				throw exp;
			}

			// All pairs of the selected mirrors are gathered here only to test for a local volume
			// used more than once. The pairs stored for apply come from getPairsBelongToMirror
			// instead.
			List<SJmoUniversalReplicatorPairVolInfo> allPairList = this.getAllPairsBelongToMirror(mirrorExist, allURPairMgr);
			boolean isPvolDuplicate= SJctrRemoteReplicationUtility.isLocalVolDuplicateForUrPair(allPairList);
			if(isPvolDuplicate) {
				if(13314 == dc.getTopWindow().getDisplayID()) {
					dc.getLogUty().putlog("constructConfirmData", "Selected Local Volume of Multi Mirror Used.");

					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206287);
				}

				dc.getLogUty().putlog("constructConfirmData", "Selected Mirror of Multi Mirror Used.");

				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(206288);
			}

			boolean st = SJctrRemoteReplicationUtility.checkResyncMirrorStatus(mirrorExist);
			if(!st) {
				// 表示元の画面によってエラーレベルを切り替える
				if(13314 == dc.getTopWindow().getDisplayID()) {
					dc.getLogUty().putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel5)");

					SJctrError err = new SJctrError(210, 22, 206050);
					SJcException exp = err.createException();
					throw exp;
				}

				dc.getLogUty().putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel4)");

				SJctrError err = new SJctrError(210, 22, 206015);
				SJcException exp = err.createException();
				throw exp;
			}

			// This throws unless each mirror yields exactly one pair, so pairList lines up
			// one-to-one with mirrorExist.
			List<SJmoUniversalReplicatorPairVolInfo> pairList = this.getPairsBelongToMirror(mirrorExist, allURPairMgr, dc);

			SJctrResyncMirrorsConfirmData confirmData = new SJctrResyncMirrorsConfirmData();
			// The same confirmData object is cached as a one-element list keyed by its class and
			// is also given to the apply controller.
			List<SJctrResyncMirrorsConfirmData> confirmDataList = new ArrayList<SJctrResyncMirrorsConfirmData>();
			confirmData.setMirrorsInfo(mirrorExist);
			confirmData.setCopyType(copytype);
			confirmData.setNeedData(dc);
			confirmData.setPairList(pairList);
			confirmDataList.add(confirmData);
			dc.getProxy().putCache(SJctrResyncMirrorsConfirmData.class, confirmDataList);

			//アプライ対象情報を表示する確認画面
			applyCntl.setApplyData(confirmData);
			wizard.addConfirmData(applyCntl, related);
		}
		catch(SJcException exp) {
			// Every SJcException from the block, including those thrown in the private helpers, is
			// converted here with 107002 passed as the code.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp, 107002);
		}
	}

	/**
	 * 選択したミラーに所属する全てのペアを取得します。
	 *
	 * @param mirrorExist
	 *            選択したミラー。
	 * @param pairMgr
	 *            SJmoUniversalReplicatorPairVolInfoMgr。
	 * @return 選択したミラーに所属する全てのペア。
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> getAllPairsBelongToMirror(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist,
			SJmoUniversalReplicatorPairVolInfoMgr pairMgr) {

		List<SJmoUniversalReplicatorPairVolInfo> pairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		// The manager's pair list is passed through the utility and then cast, unchecked, to UR
		// pair entries.
		List<SJmoUniversalReplicatorPairVolInfo> urpairList = (List<SJmoUniversalReplicatorPairVolInfo>)SJctrRemoteReplicationUtility.getRemoteCopyPairVolInfoList(pairMgr.getPairVolInfoList());

		// 選択したミラーに所属する全てのペアを取得する。
		for(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorExist) {
			int mirrorId = mirrorInfo.getMirrorId();
			int jnlId = mirrorInfo.getIJnlGroupId();

			for(SJmoUniversalReplicatorPairVolInfo pairInfo : urpairList) {
				// A pair belongs to a mirror when both its mirror ID and its getMJnlGrpId match.
				// For example, mirror 1 of journal 5 collects every pair with mirror ID 1 and
				// getMJnlGrpId 5. If the same mirror appears twice in the list, its pairs are
				// added twice.
				if((pairInfo.getMirrorId() == mirrorId) && (pairInfo.getMJnlGrpId() == jnlId)) {
					pairList.add(pairInfo);
				}
			}
		}

		return pairList;
	}

	/**
	 * 選択したミラーのP-VOLを検索し、VOLにペアになっているS-VOL情報を取得します。
	 *
	 * @param mirrorExist
	 *            選択したミラー。
	 * @param pairMgr
	 *            SJmoUniversalReplicatorPairVolInfoMgr。
	 * @param dc
	 *            SJctrWizardWindowDC。
	 * @return List<SJmoUniversalReplicatorPairVolInfo> 情報。
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> getPairsBelongToMirror(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist,
			SJmoUniversalReplicatorPairVolInfoMgr pairMgr, SJctrWizardWindowDC dc) {

		SJmoLdevIndex pVolInfo;
		SJmoReplicationPairVolInfo localPairVolInfo;
		List<SJmoUniversalReplicatorPairVolInfo> remoteVolList;
		List<SJmoUniversalReplicatorPairVolInfo> pairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

		// 選択したミラーのP-VOLを検索し、VOLにペアになっているS-VOL情報を取得する。
		for(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorExist) {
			// The search starts from the mirror's P-VOL, and its local pair info is looked up by
			// that volume index.
			pVolInfo = mirrorInfo.getPDataVol();

			// P-VOLに対するローカルVOL情報を取得する。
			localPairVolInfo = pairMgr.getPairVolInfo(pVolInfo);

			// A P-VOL with no pair info, or one whose S-VOL list is null or empty, stops the whole
			// build with the same error code.
			if(localPairVolInfo == null) {
				dc.getLogUty().putlog("getPairsBelongToMirror", "Local pair volume info is null.");

				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			// P-VOLがペアになっているS-VOL情報をすべて取得する。
			remoteVolList = (List<SJmoUniversalReplicatorPairVolInfo>) localPairVolInfo.getAlSVolIndex();
			if(remoteVolList == null || remoteVolList.size() == 0) {
				dc.getLogUty().putlog("getPairsBelongToMirror", "Remote pair volume info is invalid.");

				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}

			// リモートVOL情報の中からミラーに所属するペア情報を取得する。
			for(SJmoUniversalReplicatorPairVolInfo info : remoteVolList) {
				// The match needs the journal group, the mirror ID and the S-VOL index to agree,
				// and break keeps at most one entry per mirror.
				if(mirrorInfo.getIJnlGroupId() == info.getMJnlGrpId() &&
					mirrorInfo.getIMirrorId() == info.getMirrorId() &&
					mirrorInfo.getSDataVol().getIndex() == info.getIndex()) {

					pairList.add(info);
					break;
				}
			}
		}

		// Example: three mirrors where one finds no matching S-VOL entry leave two pairs, and 3 !=
		// 2 raises the error.
		if(mirrorExist.size() != pairList.size()) {
			dc.getLogUty().putlog("getPairsBelongToMirror", "Number of pairs and the number of different Mirror.");

			SJctrError err = new SJctrError(210, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		return pairList;
	}

	@Override
	public Class<?>[] getClassList() {
		// This sub-wizard declares no extra classes, so it returns an empty array rather than
		// null.
		Class<?>[] classList = new Class[0];
		return classList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance = new SJctrGuidance("COMMON", TITLE);
		return guidance;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Builds three fetch requests, each with a null range and an empty filter list: the
		// journal group manager, the UR pair manager and all RSGs.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		{
			SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		return set;
	}

	@Override
	public Class<?> getConfirmClass() {
		// The same class is the key used in constructConfirmData to look up the related display
		// data for the confirm screen.
		return CONFIRM_DC;
	}
}
