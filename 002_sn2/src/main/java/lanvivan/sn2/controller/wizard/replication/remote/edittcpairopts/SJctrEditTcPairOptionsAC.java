/*
 * Builds the request that changes TrueCopy pair options. setApplyData takes the pair list, the
 * copy type and the LU path map from the confirm data into the inherited applyInfo and copyType
 * fields and into portLunMap, so it must be called before getSetList. getSetList turns each pair
 * into one RMCPChange1PairOption, using the local volume's CU, LDEV and LDKC, a local LU chosen
 * from the copy type and path map, and an option bitmask built from the pair's behaviour BitSet.
 * All of these go into one RMCPChangePairOption, which is returned in a one-element list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPChangePairOption;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrEditTcPairOptionsAC extends SJctrOperationTcPairBaseAC {

	private static final long serialVersionUID = -5432279617965832293L;

	//編集対象のListLDEV IDごとのLU path情報
	private Map<Integer,List<SJmoPortLunDetail>> portLunMap = null;

	private static final int CFW_INVALID_COPY_TYPE = 0x00;

	/**
	 * 確認データから適用データを設定する。
	 *
	 * @param confirmData 確認データ
	 */
	void setApplyData(SJctrEditTcPairOptionsConfirmData confirmData) {
		// The list, the copy type and the map are used as given, not copied.
		this.applyInfo = confirmData.getPairInfoList();
		this.copyType = confirmData.getCopyType();
		this.portLunMap = confirmData.getLUPathMap();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationTcPairBaseAC#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;

		//TrueCopy Pairオプションの変更情報生成
		ArrayList <RMCPChangePairOption>applyData = new ArrayList<RMCPChangePairOption>(1);
		// The array has one slot per pair, so an empty pair list gives a request with NumofPair
		// set to 0.
		RMCPChange1PairOption[]changePairList = new RMCPChange1PairOption[applyInfo.size()];
		for(int i = 0; i < applyInfo.size(); ++i){
			SJmoTrueCopyPairVolInfo pairInfo = applyInfo.get(i);

			RMCPChange1PairOption change1pair = new RMCPChange1PairOption();

			// Which side of the pair counts as local is decided by the utility. CU, LDEV and LDKC
			// are all read from that one volume.
			SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(pairInfo);

			change1pair.CUNo = localVol.getSCu();

			change1pair.LDEVNo = localVol.getSLdev();

			change1pair.LDKC = localVol.getSLdkc();

			// Depends on copyType and portLunMap, which setApplyData sets.
			change1pair.PLU = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(localVol, copyType, portLunMap);

			change1pair.Option = setPairOption(pairInfo.getBehaviorBitSet());

			changePairList[i] = change1pair;
		}

		RMCPChangePairOption changePair = new RMCPChangePairOption();
		changePair.Change1PairOption = changePairList;
		changePair.NumofPair = changePairList.length;
		applyData.add(changePair);

		applyList = applyData;

		return applyList;
	}

	/**
	 *
	 * パラメータ値を生成する。
	 *
	 * @param behaviorBitSet
	 * @return　ペアオプションの設定値
	 */
	private int setPairOption(BitSet behaviorBitSet) {
		// The bits are: 0x02 if behaviour bit 1 is set, then 0x04 or 0x08 for the fence level,
		// then 0x80 when copyType is 1, or 0x01 when copyType is 0 and bit 0 is set. For example,
		// copyType 0 with bits 0 and 1 set and the data fence pattern gives 0x02|0x04|0x01 = 0x07.
		int ret = 0x00;

		//<PVOL_LINK>
		if (behaviorBitSet.get(1)) {
			ret |= 0x02;
		}else {
			ret |= 0x00;
		}
		//<FENCE_LEVEL>
		ret |= getFenceLevelValue(behaviorBitSet);

		//<INTERFACE_ID>
		ret |= 0x00;

		//<VOLSIZE_CHANGE>処理区分＝"OFF"
		ret |= 0x00;

		//<RCU_STATUS_SUSPECT>処理区分＝"NORMAL"
		if (copyType == 1) {
			ret |= 0x00;
			ret |= 0x80;

		}else if(copyType == 0){
			ret |= getCFWValue(behaviorBitSet);
			ret |= 0x00;
		}

		return ret;
	}

	/**
	 *　[ペア編集]Fence Levelを取得する。
	 *
	 * @param behaviorBitSet
	 * @return［ペア編集］Fence Levelの値
	 */
	private int getFenceLevelValue(BitSet behaviorBitSet){
		int ret = 0x00;

		// BitSet.get(2, 5) returns a new BitSet in which behaviour bits 2 to 4 move to indexes 0
		// to 2, so it can be compared with the macro patterns.
		BitSet fenceBitSet = behaviorBitSet.get(2, 5);
		//FenceLevel=never　 CFWDataに関係なく、処理区分＝"NONE"
		if (fenceBitSet.equals(SJctrRemoteReplicationDataMacro.bsNever)) {
			ret = 0x00;
			//FenceLevel=data　 CFWDataに関係なく、処理区分＝"DATA"
		}else if (fenceBitSet.equals(SJctrRemoteReplicationDataMacro.bsSVolData)) {
			ret = 0x04;
			//FenceLevel=status　 CFWDataに関係なく、処理区分＝"STATUS"
		}else if (fenceBitSet.equals(SJctrRemoteReplicationDataMacro.bsSVolStatus)) {
			// If the bits match none of the three patterns, ret stays 0, the same value as the
			// never level.
			ret = 0x08;
		}
		return ret;
	}

	/**
	 *　[ペア編集]CFWDataを取得する。
	 *
	 * @param behaviorBitSet
	 * @return ［ペア編集］CFWDataの値
	 */
	private int getCFWValue(BitSet behaviorBitSet){
		int ret = 0x00;

		//<COPY_OPTION>
		//PVOLのみコピーの場合→ON
		if (behaviorBitSet.get(0)) {
			ret = 0x01;
			//PVOL、SVOLコピーの場合→OFF
		}else {
			ret = 0x00;
		}
		return ret;
	}


}
