/*
 * Builds the create request for copy type 3 on top of the QS apply controller. setApplyList must
 * run first: it stores the pair list through the parent and sorts the snapshot set list in place.
 * getSetList then makes one detail per pair, holding the command kind, option, P-VOL and S-VOL
 * indexes, pool ID, snapshot kind and, when found, the snapshot group name. It returns a single
 * request that wraps all the details.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDSCreatePairAC extends SJctrQSCreatePairAC{


	// コマンドオプション
	private short CMD_OPT = 2;

	List<SJctrError> resultData = null;

	private List<SJmoSnapshotSetInfo> snapshotSetInfoList = null;

	public void setApplyList(SJctrPairConfigInfo pairConfig, List<SJctrCreatePairInfo> pairList, List<SJmoSnapshotSetInfo> snapshotSetInfoList){
	  super.setApplyList(pairConfig, pairList);

    //「snapshotSetInfoList」を「SnapshotSetID」でソート
	  Collections.sort(snapshotSetInfoList);
    // Collections.sort reorders the caller's list itself, and that sorted list is kept for the
    // binary search in getSetList.
    this.snapshotSetInfoList = snapshotSetInfoList;

	}



	/**
	 * 複数ペアの作成を行う
	 */
	@SuppressWarnings("unchecked")
  @Override
  public ArrayList<?> getSetList(){

	  // The same snapshot kind is set on every detail.
	  short snapshotKind = 1;

	  ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
	  // AlmightService設定リクエスト構造体 SetQSPairMain
	  MRCFsetQSPairMain setQSPairMain = new MRCFsetQSPairMain();
	  // The pair count given to the main structure equals the detail array's length, one slot per
	  // pair in list order.
	  setQSPairMain.setIPairNum(pairList.size());
	  MRCFsetQSPairDetail[] setQSPairDtlArray = new MRCFsetQSPairDetail[pairList.size()];


	  SJmoSnapshotSetIndex snapshotSetIndex = new SJmoSnapshotSetIndex();
	  for(int index = 0; index < pairList.size(); index++){

	    MRCFsetQSPairDetail setDSPairDtl = new MRCFsetQSPairDetail();

	    SJctrCreatePairInfo pairInfo = pairList.get(index);

	    // 作成対象ペアのセットアップ情報セット
	    setDSPairDtl.setSCmdKind(PAIR_CREATE);
	    setDSPairDtl.setSCmdOpt(CMD_OPT);

        // P-Volのセット
	    SJmoLdevIndex pairPVOL = pairInfo.getPVolIndex();
	    RJiLDEVIndex pVolindex = new RJiLDEVIndex();
	    pVolindex.setLDEVIndex(pairPVOL.getSLdkc(), pairPVOL.getSCu(), pairPVOL.getSLdev());
	    setDSPairDtl.setPVolIndex(pVolindex);
        // S-Volのセット
        RJiLDEVIndex sVolindex=new RJiLDEVIndex();
        // The S-VOL index comes straight from the pair info's own fields, not from an index object
        // as the P-VOL does.
        sVolindex.setLDEVIndex(pairInfo.getSLdkc(),pairInfo.getSCu(), pairInfo.getSLdev());
        setDSPairDtl.setSVolIndex(sVolindex);

        // プールID 論理ボリューム選択パネルのペアボリューム以下に登録されているものをセットする
        setDSPairDtl.setSPoolId((short)pairInfo.getISVolPoolId());

        // スナップショットグループ名をセットする
        int snapshotSetId = pairInfo.getISnapshotSetId();
        snapshotSetIndex.setISnapshotSetId(snapshotSetId);
        // Needs the list sorted in setApplyList, with the index key comparable to each info by
        // snapshot set ID. A negative result means the ID was not found, and the detail keeps no
        // group name.
        int search = Collections.binarySearch(snapshotSetInfoList, snapshotSetIndex);
        if(search >= 0){
          SJmoSnapshotSetInfo snapshotSetInfo = snapshotSetInfoList.get(search);
          setDSPairDtl.setStrSnapshotSetName(snapshotSetInfo.getStrSnapshotSetName());
        }

        // スナップショット種別をセットする
        setDSPairDtl.setSSnapshotKind(snapshotKind);

	    setQSPairDtlArray[index] = setDSPairDtl;
	  }

	  setQSPairMain.setPairInf(setQSPairDtlArray);
	  MRCFsetQSPairInfo_IN setQSPair_IN = new MRCFsetQSPairInfo_IN(setQSPairMain);
      // applyList always holds exactly one request; an empty pair list still gives one request
      // with zero pairs.
      applyList.add(setQSPair_IN);

	  return applyList;
	}

}
