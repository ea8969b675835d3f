/*
 * Builds the single Universal Replicator create-pairs request from the pairs confirmed in the
 * wizard. setApplyData stores the UR pair list in the inherited applyInfo and keeps the copy type.
 * getSetList maps copy type 2 or 3 to the request flag and clones and priority-sorts the pairs. It
 * then fills one HURcreate1Pair per pair with journal, mirror and path data, plus either LU paths
 * or LDKC and device numbers, and marks the last pair to start copying. getLeadTime derives a lead
 * time from the pair count.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURcreate1Pair;
import lanvivan.serverux.dataimpl.HURcreatePairs;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoPriorityComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationUrPairBaseAC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * <p>
 * UniversalReplicatorペア作成用のアクションクラス。
 * </p>
 * 
 *
 */
public class SJctrCreateUrPairsAC extends SJctrOperationUrPairBaseAC {

	private static final long serialVersionUID = -1L;

	/** ペア作成方法フラグ コピータイプ UR。 */
	private static final int COPY_TYPE_UR = 1;
	/** ペア作成方法フラグ コピータイプ URMF。 */
	private static final int COPY_TYPE_URMF = 0;
	
	/**
	 * copyStart value given only to the final pair of the request.
	 */
	private static final int START = 1;
	
	/**
	 * svol.culdev used in the flag-1 branch, where the secondary volume is addressed by its LU
	 * path instead.
	 */
	private static final int OPEN_SVOL_ID = -1;
	
	private static final int CFW_UR_DEFAULT = 0;
	
	
	/** RMIでデフォルトとして設定すべき値。 */
	private static final int RMI_DEFAULT_VALUE = 0;
	
	/** コピー種別。 */
	private int copyType = -1;

	
	/**
	 * copyType stays -1 until this is called. getSetList maps only 2 and 3, so any other value
	 * leaves rmiPair.flag as HURcreatePairs constructs it.
	 */
	public void setApplyData(SJctrCreatePairsConfirmData confirmData) {
		applyInfo = confirmData.getUrPairsInfo();
		copyType = confirmData.getCopyType();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		
		ArrayList<HURcreatePairs> allUrPairsList
			= new ArrayList<HURcreatePairs>(1);
		
		HURcreatePairs rmiPair = new HURcreatePairs();
		
		//ペア情報を生成
		rmiPair.pairInfo = new ArrayList<>(applyInfo.size());
		
		//コピータイプ設定。
		switch (copyType) {
		// Copy type 2 gives flag 1 and copy type 3 gives flag 0; the flag then picks the branch
		// used for every pair below.
		case 2:
			rmiPair.flag = COPY_TYPE_UR;
			break;
		case 3:
			rmiPair.flag = COPY_TYPE_URMF;
			break;
		default:
			//処理なし。
			break;
		}
		
		//コピーの生成、及びソートを行う。
		List<SJmoUniversalReplicatorPairVolInfo> applySortInfo
				= new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (SJmoUniversalReplicatorPairVolInfo info : applyInfo) {
			try {
				// Clones each pair so the sort works on copies. A clone failure is logged and
				// raised as a remote replication exception from code 107001.
				applySortInfo.add(
						(SJmoUniversalReplicatorPairVolInfo) info.clone());
			} catch (CloneNotSupportedException e) {
				
				SJctrLogUty.error(title,
						"getSetList",
						"Information of SJmoUniversalReplicatorPairVolInfo "
						+ "cannot clone.");
				throw SJctrRemoteReplicationUtility
				.createRemoteReplicationException(107001);
			}
		}
		
		//ソート。
		Collections.sort(applySortInfo,
				new SJctrUniversalReplicatorPairInfoPriorityComparator());
				

		// Each sorted element must be a SJctrCreateUniversalReplicatorPairVolInfo whose
		// getPVolIndex returns a SJmoReplicationPairVolInfo; otherwise the casts throw
		// ClassCastException.
		for (SJmoReplicationPairVolInfo pairVol : applySortInfo) {
			
			SJctrCreateUniversalReplicatorPairVolInfo ctrRemoteVol
				= (SJctrCreateUniversalReplicatorPairVolInfo) pairVol;
			SJmoReplicationPairVolInfo ctrLocalVol = 
				(SJmoReplicationPairVolInfo) ctrRemoteVol.getPVolIndex();
			
			HURcreate1Pair rmiPairDetail = new HURcreate1Pair();
			
			rmiPairDetail.pvol = new HUR1DataVol();
			rmiPairDetail.svol = new HUR1DataVol();
			
			//ペアのプライマリ側の情報の設定。
			//ローカル（ストレージ）に関わる情報を設定していく。
			
			rmiPairDetail.pvol.culdev = ctrLocalVol.getIndex();
			rmiPairDetail.modelID = ctrRemoteVol.getModelId();
			rmiPairDetail.rcuSN = ctrRemoteVol.getPairSN();

			//パスグループ、ミラーID情報を設定。
			rmiPairDetail.pathID = ctrRemoteVol.getPathID();
			rmiPairDetail.mJnlGrp = ctrRemoteVol.getMJnlGrpId();
			rmiPairDetail.mirrorID = ctrRemoteVol.getMirrorId();
			rmiPairDetail.rJnlGrp = ctrRemoteVol.getRJnlGrpId();

			rmiPairDetail.copyMode = ctrRemoteVol.getInitCopyType();
			rmiPairDetail.priority = ctrRemoteVol.getCopyPriority();
			rmiPairDetail.errLevel = ctrRemoteVol.getErrLv();		
			
			// With flag 1, both volumes are addressed by port, host group and LUN from their LU
			// paths, svol.culdev is -1, ldkc is 0, the CTG comes from the pair and cfw is 0.
			// Otherwise the secondary is addressed by its LDKC and index, the CTG is 0 and cfw
			// comes from the pair.
			if (rmiPair.flag == COPY_TYPE_UR) {
				//ポート関係を設定。
				rmiPairDetail.pvol.port =
					ctrRemoteVol.getPVolLuPath().getLuPath().getSPort();
				rmiPairDetail.pvol.hostGroup =
					ctrRemoteVol.getPVolLuPath().getLuPath()
					.getSHostGroup();
				rmiPairDetail.pvol.lun =
					ctrRemoteVol.getPVolLuPath().getLuPath().getILUN();
				
				rmiPairDetail.svol.port =
					ctrRemoteVol.getSVolLuPath().getLuPath().getSPort();
				rmiPairDetail.svol.hostGroup =
					ctrRemoteVol.getSVolLuPath().getLuPath()
					.getSHostGroup();
				rmiPairDetail.svol.lun =
					ctrRemoteVol.getSVolLuPath().getLuPath().getILUN();
				
				//セカンダリストレージ。
				//リモートデバイス番号。
				rmiPairDetail.ldkc = RMI_DEFAULT_VALUE;
				rmiPairDetail.svol.culdev = OPEN_SVOL_ID;
				
				//CTG
				rmiPairDetail.ctGroup = ctrRemoteVol.getCtgId();

				//CFW。
				rmiPairDetail.cfw = CFW_UR_DEFAULT;
			} else {
				
				rmiPairDetail.ldkc = ctrRemoteVol.getSLdkc();
				
				//リモートデバイス番号。
				rmiPairDetail.svol.culdev = ctrRemoteVol.getIndex();
				
				//CTG
				rmiPairDetail.ctGroup = RMI_DEFAULT_VALUE;
				
				
				rmiPairDetail.cfw = ctrRemoteVol.getCFW();
			}
			
			// Pairs are appended in sorted order, so the one later marked with copyStart is the
			// last in the comparator's order. That marking needs at least one pair, since an empty
			// list makes get(size() - 1) throw IndexOutOfBoundsException.
			rmiPair.pairInfo.add(rmiPairDetail);
			
		}
	
		//最後のペアでコピー開始を有効化。
		((HURcreate1Pair) rmiPair.pairInfo.get(
				rmiPair.pairInfo.size() - 1)).copyStart = START;		
		
		allUrPairsList.add(rmiPair);
		
		applyList = allUrPairsList;
		
		return applyList;
	}

	/**
	 * Passes the number of pairs in applyInfo, with the constants 1024 and 40, to the shared
	 * utility, so setApplyData must have run first.
	 */
	@Override
	public int getLeadTime() {
		//ＵＲ作成のＴＯ用リードタイム。
		int ret = SJctrRemoteReplicationUtility.getLeadTime(
				applyInfo.size(), 1024, 40);
		return ret;
	}

}
