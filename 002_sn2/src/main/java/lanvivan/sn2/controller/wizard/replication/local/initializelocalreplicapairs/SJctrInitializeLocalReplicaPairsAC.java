/*
 * Supplies the request data for initializing local replica pairs. getSetList builds one
 * MRCFsetInitialize entry with its data and kind fields both set to 1, and getLeadTime returns a
 * fixed timeout of 4200.
 */
package lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetInitialize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

/**
 * ボリューム抽出テーブルで選択されたペアの状態を初期化に遷移させるクラスです。
 *
 */
public class SJctrInitializeLocalReplicaPairsAC extends
    SJctrOperationLReplicaPairsBaseAC {
	
	/**
	 * 製造番号
	 * 
	 */
	private static final long serialVersionUID = -676637669895651996L;
		
	@Override
	public ArrayList<?> getSetList() {
		
		//明細行情報を設定する
		int           initData = 1;
		short         initKind = 1;
		// A new entry and a new list are built on every call, so no two callers share the returned
		// objects.
		MRCFsetInitialize setInitialize = new MRCFsetInitialize();
		setInitialize.iData = initData;
		setInitialize.sKind = initKind;
		
		//明細情報をリストに格納して返す
		ArrayList<MRCFsetInitialize> applyList = new ArrayList<MRCFsetInitialize>(1);
		applyList.add(setInitialize);
		return applyList;
	}
		
	/**
	 * The value is a constant, so the timeout does not depend on which pairs were selected.
	 */
	@Override
	public int getLeadTime() {
		
		//タイムアウト時間を設定
		int iLeadTime = 4200;
		
		//タイムアウト時間を返却
		return(iLeadTime);
	}
}
