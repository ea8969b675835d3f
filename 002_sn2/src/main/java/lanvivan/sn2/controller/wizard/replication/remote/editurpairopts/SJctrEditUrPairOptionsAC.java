/*
 * Turns the confirmed UR pair list into the request data for changing pair options. setApplyData
 * copies the pair list, copy type and LU path map from the confirm data. getSetList then builds
 * one HURchangePairsOption holding one HURchange1PairOption per pair, so the two calls must happen
 * in that order.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.HURchange1PairOption;
import lanvivan.serverux.dataimpl.HURchangePairsOption;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationUrPairBaseAC;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * PairOptions変更ウィザードのデータ設定クラスです。<br>
 *
 */
public class SJctrEditUrPairOptionsAC extends SJctrOperationUrPairBaseAC {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 8522582751422180886L;

	/** LUP情報マップ */
	private Map<Integer, List<SJmoPortLunDetail>> portLunMap = null;

	/**
	 * Called with the confirm page's data before getSetList; each call replaces the values set by
	 * the previous one.
	 */
	void setApplyData(SJctrEditUrPairOptionsConfirmData confirmData) {
		applyInfo = confirmData.getPairInfoList();
		copyType = confirmData.getCopyType();
		portLunMap = confirmData.getLUPathMap();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;

		// REQデータ生成
		ArrayList<HURchangePairsOption> applyData = new ArrayList<HURchangePairsOption>(1);

		// 1つの**Optionリストを生成
		ArrayList<HURchange1PairOption> changePairList = new ArrayList<HURchange1PairOption>(applyInfo.size());

		// For example, three confirmed pairs yield one HURchangePairsOption whose pairInfo list
		// has three entries, in applyInfo order.
		for(int i = 0 ; i < applyInfo.size(); i++){
			SJmoUniversalReplicatorPairVolInfo pairInfo = applyInfo.get(i);

			HURchange1PairOption change1pair = new HURchange1PairOption();
			// PVOLとSVOLを取得
			// 選択対象はPVOLなので、LDev情報もPVOLのものを利用する
			int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
			SJmoLdevDetail ldev = SJctrRemoteReplicationUtility.getSJmoLdevDetailFromUrPairInfo(pairInfo);
			// 取得した情報からPVOL・SVOLを取得
			if(localPairPos == 0) {
					// Position 0 means the local LDEV is the PVOL: its detail and the LU path map
					// build pvol, and svol comes from the pair's SVOL LU path. Otherwise the roles
					// are swapped.
					change1pair.pvol          = SJctrRemoteReplicationUtility.getHUR1DataVol(ldev, copyType, portLunMap);
					change1pair.svol          = SJctrRemoteReplicationUtility.getHUR1DataVol(pairInfo.getSVolLuPath(), copyType);
			} else {
					change1pair.pvol          = SJctrRemoteReplicationUtility.getHUR1DataVol(pairInfo.getPVolLuPath(), copyType);
					change1pair.svol          = SJctrRemoteReplicationUtility.getHUR1DataVol(ldev, copyType, portLunMap);
		}
		
		// error_levelを取得
		change1pair.errLv = pairInfo.getErrLv();
		
		// CFWを設定
		// CopyTypeが1の場合は0、0の場合はペア情報のCFWを使用する
		if(copyType == 1){
			change1pair.cfw          = 0;
		}else if( copyType == 0){
			change1pair.cfw = pairInfo.getCFW();
		}
		
		// ジャーナルグループIDを取得 M/Rで共通
		change1pair.mjnl          = pairInfo.getMJnlGrpId();
		// Journal group IDs and the mirror ID are copied from the pair as they are, whichever side
		// is local.
		change1pair.rjnl          = pairInfo.getRJnlGrpId();
		// MirrorIDを取得
		change1pair.mirrorID = pairInfo.getMirrorId();
		// リストに追加
		changePairList.add(change1pair);
		}
		
		HURchangePairsOption changePair = new HURchangePairsOption();
		// FlagにはCopyTypeと同じ値を設定
		if( copyType == 1){
			// The single request entry carries the copy type as its flag, covering all pairs at
			// once.
			changePair.flag     = 1;
		}else if(copyType == 0){
			changePair.flag     = 0;
		}
		
		changePair.pairInfo = changePairList;
		applyData.add(changePair);

		// The returned list always holds exactly one element.
		applyList = applyData;

		return applyList;
	}

}
