/*
 * Turns the confirmed mirror selection into a single request object that resyncs journal mirrors.
 * setApplyData must be called first: it fills the inherited mirror list and copy type, plus the
 * pair list. getSetList then reads the mirror list and pair list side by side by index, building
 * one HURresync1Pair per mirror. Each entry gets a fixed priority, range and path group, plus that
 * mirror's IDs, consistency settings and delta mode. Only the last entry asks for copying to
 * start, and getLeadTime grows with the number of mirrors.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURresync1Pair;
import lanvivan.serverux.dataimpl.HURresyncPairs;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * 選択されたミラーのリシンクを行うクラス<br>
 * Confirmation画面にて使用する。<br>
 */
public class SJctrResyncMirrorsAC extends SJctrOperationMirrorBaseAC {

	private static final long serialVersionUID = -8403864880011584061L;

	//ペアリスト
	private List<SJmoUniversalReplicatorPairVolInfo> pairList = null;

	//Resync range
	private static final int RESYNC_RANGE_MIRROR = 0;

	//Copy Priority
	private static final int COPY_PRIORITY = 1;

	//差分コピー指定無し
	private static final int RESYNC_NORMAL = 0;
	//差分コピー指定あり
	private static final int RESYNC_DIFF = 1;
	//Standby用の差分コピー指定
	private static final int RESYNC_STANDBY = 2;

	//実行しない
	private static final int COPY_START_FLG_NON = 0;
	//実行する
	private static final int COPY_START_FLG = 1;

	//パスグループＩＤ
	private static final int PATH_ID = 0;

	public SJctrResyncMirrorsAC() {

	}

	/**
	 * データセット<br>
	 */
	public void setApplyData(SJctrResyncMirrorsConfirmData data) {

		// applyInfo and jnlType are inherited fields. pairList must have at least as many entries
		// as applyInfo, because getSetList and getCFW index it by mirror position.
		applyInfo = data.getMirrorsInfo();
		jnlType = data.getCopyType();
		this.pairList = data.getPairList();

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationBaseAC#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {

		ArrayList<?> applyList = null;

		//レプリカの変更に必要な情報を取得する。
		ArrayList<HURresyncPairs> applyData = new ArrayList<HURresyncPairs>(1);
		ArrayList<HURresync1Pair> resyncPairList = new ArrayList<HURresync1Pair>(applyInfo.size());

		for(int i=0; i<applyInfo.size(); i++){
			// Mirror i is paired with entry i of pairList for the error level and consistency
			// flag, so both lists must be in the same order.
			SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = applyInfo.get(i);

			HURresync1Pair resync1Pair = new HURresync1Pair();
			//ジャーナルミラーID
			resync1Pair.mirrorID = mirrorInfo.getIMirrorId();
			//Pairの対になるRCUシリアル
			resync1Pair.rcuSN = mirrorInfo.getPairSN();
			//ケース番号
			resync1Pair.ldkc = mirrorInfo.getLdkc();
			//ディスクアレイ
			resync1Pair.modelID = mirrorInfo.getModelId();
			//プライマリボリューム
			resync1Pair.pvol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getPDataVol(), jnlType);
			//セカンダリボリューム
			resync1Pair.svol = SJctrRemoteReplicationUtility.getHUR1DataVol(mirrorInfo.getSDataVol(), jnlType);
			//リコンサイル処理優先度
			resync1Pair.priority = COPY_PRIORITY;
			//コンシステンシー･グループＩＤ(Journal)
			resync1Pair.ctGroup = getCtgId(mirrorInfo);
			//レンジ
			resync1Pair.range = RESYNC_RANGE_MIRROR;
			//パスグループＩＤ
			resync1Pair.pathID = PATH_ID;
			//プライマリ・ジャーナルグループ
			resync1Pair.mJnlGrp = mirrorInfo.getIJnlGroupId();
			//セカンダリ・ジャーナルグループ
			resync1Pair.rJnlGrp = mirrorInfo.getPairJnlGrpId();
			//リコンサイル処理実行フラグ
			resync1Pair.copyStart = COPY_START_FLG_NON;
			//コンシステンシーグループ
			resync1Pair.cfw = getCFW(i);
			//Fencepoint level
			resync1Pair.errLevel = this.pairList.get(i).getErrLv();
			//差分コピー指定
			resync1Pair.diffResync = getDiffResync(mirrorInfo);

			resyncPairList.add(resync1Pair);
		}
		// The size guard avoids calling get(-1) on an empty list. With three mirrors, entries 0
		// and 1 keep copyStart 0 and entry 2 gets 1.
		if (resyncPairList.size() > 0) {
			// リストの最後にはコピーを開始させるフラグを設定
			resyncPairList.get(resyncPairList.size() - 1).copyStart = COPY_START_FLG;
		}

		//リストの設定
		HURresyncPairs resyncPair = new HURresyncPairs();
		//	リコンサイル処理中のペア種別
		resyncPair.flag = jnlType;
		//リコンサイル処理対象ペア
		resyncPair.pairInfo = resyncPairList;
		// The returned list always holds exactly one HURresyncPairs, even when applyInfo is empty;
		// in that case its pairInfo list is empty.
		applyData.add(resyncPair);

		applyList = applyData;

		return applyList;
	}

	/**
	 * 差分コピー指定の処理<br>
	 *
	 * @param mirrorInfo ミラー情報
	 * @return diffResync 差分コピー指定
	 */
	private int getDiffResync(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {

		//差分コピー指定　-1の時エラーとして処理
		int diff = -1;

		// Delta 0 maps to 0, delta 1 and delta 3 both map to the differential flag 1, and delta 2
		// maps to the standby flag 2. Any other value is logged and returned as -1, which goes
		// unchanged into diffResync.
		switch (mirrorInfo.getDelta()) {
		case 0:
			diff = RESYNC_NORMAL;
			break;

		case 1:
			diff = RESYNC_DIFF;
			break;

		case 2:
			diff = RESYNC_STANDBY;
			break;

		case 3:
			diff = RESYNC_DIFF;
			break;

		default:
			SJctrLogUty.error(title, "getdiffResync", "Invalid data");
			break;
		}

		return diff;
	}

	/**
	 * コンシステンシーグループの処理<br>
	 *
	 * @param index インデックス
	 * @return cfw コンシステンシーグループ
	 */
	private int getCFW(int index){

		//コンシステンシーグループ
		int cfw = 0;

		// The consistency flag is taken from the matching pair only for copy type 0; every other
		// copy type sends 0.
		if (jnlType == 0) {
			//コンシステンシーグループ
			cfw = this.pairList.get(index).getCFW();
		}

		return cfw;
	}

	/**
	 * コンシステンシーグループIDの取得<br>
	 *
	 * @param mirrorInfo ミラー情報
	 * @return ictg コンシステンシーグループID
	 */
	private int getCtgId(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo){

		//コンシステンシーグループID
		int ictg = 0;

		// A consistency group ID is sent only when the copy type is 1 and the mirror's CtGrp value
		// is 1; otherwise 0 is sent. For example, copy type 0 with CtGrp 1 still yields 0.
		if (jnlType == 1) {
			if(mirrorInfo.getCtGrp() == 1) {

				//リコンサイル処理対象ミラーのコンシステンシーグループIDをセット
				ictg = mirrorInfo.getCtGrpId();
			}
		}

		return ictg;
	}

	/**
	 * リードタイムの取得<br>
	 *
	 * @return ret リードタイム
	 */
	@Override
	public int getLeadTime() {
		// The lead time depends only on the mirror count, with the fixed factors 1024 and 40
		// passed to the utility.
		final int pairNum = applyInfo.size();
		final int p1 = 1024;
		final int p2 = 40;
		final int ret = SJctrRemoteReplicationUtility.getLeadTime(pairNum, p1, p2);
		return ret;
	}

}
