/*
 * Turns the TrueCopy pairs confirmed in the wizard into one add-pair request for the storage RMI
 * layer. setApplyData must run before getSetList: it stores the pair list in the inherited
 * applyInfo field and the copy type that getSetList switches on. getSetList clones the pairs and
 * sorts them by priority. It then fills one RMCPAdd1Pair per pair with the local volume, remote
 * addressing chosen by copy type, controller details and a Behavior word built from the pair's
 * option bits. All of these go back wrapped in a single RMCPAddPair.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.RMCP1PairOption;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPAddPair;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoPriorityComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * <p>
 * TrueCopyペア作成用のアクションクラス。
 * </p>
 * 
 *
 */
public class SJctrCreateTcPairsAC extends SJctrOperationTcPairBaseAC {

	private static final long serialVersionUID = -1L;

	/** ペア作成方法フラグ コピータイプ HRC。 */
	private static final int COPY_TYPE_HRC = 1;
	/** ペア作成方法フラグ コピータイプ HORC。 */
	private static final int COPY_TYPE_HORC = 0;
	/** ペア作成方法フラグ ESCON/ファイバー種別。 */
	private static final int ESCON_OR_FIBRE = 1;
	/** ペア作成方法フラグ CFWコピーする実行オプション。 */
	private static final int BEHAVIOR_CFW_S_VOL_COPY = 0;
	/** ペア作成方法フラグ CFWコピーしない実行オプション。 */
	private static final int BEHAVIOR_CFW_P_VOL_ONLY = 1;
	/** ペア作成方法フラグ DFWしなくてもよいコピーにする実行オプション。 */
	private static final int BEHAVIOR_DFW_NOT_REQUIRE = 0;
	/** ペア作成方法フラグ DFWが必須コピーにする実行オプション。 */
	private static final int BEHAVIOR_DFW_REQUIRE = 2;
	/** ペア作成方法フラグ フェンス無し実行オプション。 */
	private static final int BEHAVIOR_FENCE_NEVER = 0;
	
	/** ペア作成方法フラグ フェンス　データ実行オプション。 */
	private static final int BEHAVIOR_FENCE_DATA = 4;
	/** ペア作成方法フラグ フェンス ステータス実行オプション。 */
	private static final int BEHAVIOR_FENCE_STATUS = 8;
	/** ペア作成方法フラグ RMCオープン実行オプション。 */
	private static final int BEHAVIOR_RMC_OPEN = 0x20;
	/** ペア作成方法フラグ RMCメインフレーム実行オプション。 */
	private static final int BEHAVIOR_RMC_MF = 0;
	/** ペア作成方法フラグ TrueSync無の実行オプション。 */
	private static final int BEHAVIOR_TS_NO = 0;
	/** ペア作成方法フラグ TrueSync有の実行オプション。 */
	private static final int BEHAVIOR_TS_YES = 0x800;
	
	/** RMIでデフォルトとして設定すべき値。 */
	private static final int RMI_DEFAULT_VALUE = 0;
	
	/** コピー種別。 */
	private int copyType = -1;
	
	/**
	 * Casts the confirmed TrueCopy pair list into applyInfo and copies the copy type. Until this
	 * runs, copyType stays -1, which matches no case in getSetList.
	 */
	public void setApplyData(SJctrCreatePairsConfirmData confirmData) {
		applyInfo = (List<SJmoTrueCopyPairVolInfo>) confirmData.getTcPairsInfo();
		copyType = confirmData.getCopyType();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		
		// The returned list holds exactly one RMCPAddPair that carries every pair.
		ArrayList<RMCPAddPair> allTcPairsList = new ArrayList<RMCPAddPair>(1);
		
		RMCPAddPair rmiPair = new RMCPAddPair();
		
		//ペア情報を生成
		rmiPair.Add1Pair = new RMCPAdd1Pair[applyInfo.size()];
		
		//コピーの生成、及びソートを行う。
		List<SJmoTrueCopyPairVolInfo> applySortInfo
				= new ArrayList<SJmoTrueCopyPairVolInfo>();
		for (SJmoTrueCopyPairVolInfo info : applyInfo) {
			try {
				// Each pair is cloned, so the sort and the later casts work on copies. A clone
				// failure is logged and turned into a remote replication exception built from code
				// 107001.
				applySortInfo.add((SJmoTrueCopyPairVolInfo) info.clone());
			} catch (CloneNotSupportedException e) {
				
				SJctrLogUty.error(title,
						"getSetList",
						"Information of SJmoTrueCopyPairVolInfo"
						+ " cannot clone.");
				throw SJctrRemoteReplicationUtility
						.createRemoteReplicationException(107001);
			}
		}
		
		//ソート。
		Collections.sort(applySortInfo,
				new SJctrTrueCopyPairInfoPriorityComparator());
		

		// Pairs are written into Add1Pair in sorted order, so index 0 holds the pair the priority
		// comparator puts first.
		for (int pairIndex = 0; pairIndex < applySortInfo.size(); pairIndex++) {

			// Each element must be a SJctrCreateTrueCopyPairVolInfo, and its getPVolIndex must
			// return a SJmoReplicationPairVolInfo for the local volume; otherwise these casts
			// throw ClassCastException.
			SJctrCreateTrueCopyPairVolInfo ctrRemoteVol =
				(SJctrCreateTrueCopyPairVolInfo) applySortInfo.get(pairIndex);
			
			SJmoReplicationPairVolInfo ctrLocalVol = (SJmoReplicationPairVolInfo)
					ctrRemoteVol.getPVolIndex();
			
			RMCPAdd1Pair rmiPairDetail = new RMCPAdd1Pair();
			
			rmiPairDetail.PLU = new RMCPHorcLU();
			rmiPairDetail.SLU = new RMCPHorcLU();
			rmiPairDetail.PairOption = new RMCP1PairOption();
			
			//ローカルの情報。
			rmiPairDetail.LDKC = ctrLocalVol.getSLdkc();
			rmiPairDetail.CUNo = ctrLocalVol.getSCu();
			rmiPairDetail.LDEVNo = ctrLocalVol.getSLdev();
			
			//リモートの情報。
			//コピー種別によって設定項目を変える。
			switch (copyType) {
			
			// With copyType 0, both sides are named by port, host group and LUN, HRCorHORC is set
			// to 1, and 0x20 is ORed into Behavior, while PairLDKC and PairLDEVNo stay 0.
			case COPY_TYPE_HORC:
				
				//ポート関係を設定。
				rmiPairDetail.HRCorHORC = COPY_TYPE_HRC;
				rmiPairDetail.PLU.PortNo = (short) ctrRemoteVol.getLocalPortId();
				rmiPairDetail.PLU.GroupNo = (short) ctrRemoteVol.getLocalHgId();
				rmiPairDetail.PLU.LUN = ctrRemoteVol.getLocalLunId();
				
				rmiPairDetail.SLU.PortNo =
					ctrRemoteVol.getPairLU().getSPort();
				rmiPairDetail.SLU.GroupNo =
					ctrRemoteVol.getPairLU().getSHostGroup();
				rmiPairDetail.SLU.LUN =
					ctrRemoteVol.getPairLU().getILUN();
				
				//LDKC/LDEV情報設定。
				rmiPairDetail.PairLDKC = RMI_DEFAULT_VALUE;
				rmiPairDetail.PairLDEVNo = RMI_DEFAULT_VALUE;
				
				//Lockするか？
				rmiPairDetail.LockID = RMI_DEFAULT_VALUE;
				
				//実行Optionの設定。
				rmiPairDetail.PairOption.Behavior |= BEHAVIOR_RMC_OPEN;
				rmiPairDetail.PairOption.Synchronous = RMI_DEFAULT_VALUE;
				
				break;
				
			// With copyType 1, every port, group and LUN field is 0 and the remote volume is named
			// by its LDKC and LDEV instead. HRCorHORC is 0, and the OR with BEHAVIOR_RMC_MF adds
			// no bits.
			case COPY_TYPE_HRC:

				//ポート関係はデフォルトを設定。
				rmiPairDetail.HRCorHORC = COPY_TYPE_HORC;
				rmiPairDetail.PLU.PortNo = RMI_DEFAULT_VALUE;
				rmiPairDetail.PLU.GroupNo = RMI_DEFAULT_VALUE;
				rmiPairDetail.PLU.LUN = RMI_DEFAULT_VALUE;
				rmiPairDetail.SLU.PortNo = RMI_DEFAULT_VALUE;
				rmiPairDetail.SLU.GroupNo = RMI_DEFAULT_VALUE;
				rmiPairDetail.SLU.LUN = RMI_DEFAULT_VALUE;
				
				//LDKC/LDEV情報設定。
				rmiPairDetail.PairLDKC = ctrRemoteVol.getSLdkc();
				rmiPairDetail.PairLDEVNo =
					ctrRemoteVol.getSLdev();

				//Lockするか？
				rmiPairDetail.LockID = RMI_DEFAULT_VALUE;
				
				//実行Optionの設定。
				rmiPairDetail.PairOption.Behavior |= BEHAVIOR_RMC_MF;
				rmiPairDetail.PairOption.Synchronous = RMI_DEFAULT_VALUE;
				break;
				
			// Any other copyType, including the initial -1, sets none of the remote addressing,
			// LDKC, lock or synchronous fields.
			default:
				break;
			}
			
			rmiPairDetail.ControllerID = ctrRemoteVol.getIPairControllerID();
			rmiPairDetail.SN = ctrRemoteVol.getStrPairSN();
			rmiPairDetail.CUFree = ctrRemoteVol.getICUFree();
			
			// CUFree 1 sends the RCU ID with SSID 0; any other value sends the SSID with RCUID 0.
			if (1 == ctrRemoteVol.getICUFree()) {
				rmiPairDetail.RCUID = ctrRemoteVol.getIPairRCUID();
				rmiPairDetail.SSID = RMI_DEFAULT_VALUE;
			} else {
				rmiPairDetail.RCUID = RMI_DEFAULT_VALUE;
				rmiPairDetail.SSID = ctrRemoteVol.getIPairSSID();

			}
			
			rmiPairDetail.CopyExecution = ctrRemoteVol.getInitCopyType();
			rmiPairDetail.Priority = ctrRemoteVol.getIPriority();
			rmiPairDetail.Tracks = ctrRemoteVol.getITracks();

			// DiffControl is fixed at 1 for every pair, whatever the copy type.
			rmiPairDetail.DiffControl = 1;
			
			//bitSetを取得し、実行オプションを作成する。
			BitSet behavior = ctrRemoteVol.getBehaviorBitSet();
			
			// Behavior is built by OR-ing flags onto what the copy-type branch left. Bit 0 adds 1,
			// bit 1 adds 2, bit 2 adds 4 and bit 12 adds 0x800, while each else branch adds 0. For
			// example, with copyType 0, bits 0, 2 and 12 set, and Behavior starting at 0, the
			// result is 0x20|0x1|0x4|0x800 = 0x825.
			if (behavior.get(0)) {
				rmiPairDetail.PairOption.Behavior
					|= BEHAVIOR_CFW_P_VOL_ONLY;
			} else {
				rmiPairDetail.PairOption.Behavior
					|= BEHAVIOR_CFW_S_VOL_COPY;
			}
			
			if (behavior.get(1)) {
				rmiPairDetail.PairOption.Behavior
					|= BEHAVIOR_DFW_REQUIRE;
			} else {
				rmiPairDetail.PairOption.Behavior
					|= BEHAVIOR_DFW_NOT_REQUIRE;				
			}
			
			// Bit 2 takes precedence over bit 3, so when both are set only 4 is added and 8 is
			// not.
			if (behavior.get(2)) {
				rmiPairDetail.PairOption.Behavior
				|= BEHAVIOR_FENCE_DATA;
			} else if (behavior.get(3)) {
				rmiPairDetail.PairOption.Behavior
						|= BEHAVIOR_FENCE_STATUS;
			} else {
				rmiPairDetail.PairOption.Behavior
						|= BEHAVIOR_FENCE_NEVER;				
			}
			
			if (behavior.get(12)) {
				rmiPairDetail.PairOption.Behavior |=
					BEHAVIOR_TS_YES;
			} else {
				rmiPairDetail.PairOption.Behavior |=
					BEHAVIOR_TS_NO;
			}
			
			//ペア追加定義用。
			rmiPairDetail.PairOption.ESCONorFIBRE = ESCON_OR_FIBRE;
			// Every pair gets ESCONorFIBRE 1 and CTGNo 0.
			rmiPairDetail.PairOption.CTGNo = 0;
			
			// The array was sized from applyInfo.size(), which also becomes NumofPair, so the
			// declared count matches the number of filled slots.
			rmiPair.Add1Pair[pairIndex] = rmiPairDetail;
		}
	
		//送るコマンドのペア数をAddする分の全ペア数に設定。
		rmiPair.NumofPair = applyInfo.size();
		
		allTcPairsList.add(rmiPair);
		
		applyList = allTcPairsList;
		
		return applyList;
	}
	
}
