/*
 * Reacts to a selection event by building the parameters that start the mirror resync sub-wizard,
 * then firing them as a MAKE_WIZARD message. The screen's display ID chooses the builder. The
 * pairs screen converts the selected pair rows into a sorted list of journal mirrors. The two
 * mirror screens first check the selected mirrors' attribute and status, then sort them. Both
 * builders read the table stored under "COM_TABLE" and return a two-element list: the sub-wizard
 * class, then a map holding the mirrors under "KEY_SELECTED_MIRROR". A missing table, an empty
 * selection, a failed check or an unknown display ID is logged and thrown as an exception.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ジャーナルミラーをレプリカ情報から選択されたときの動作をするクラス。<br>
 */
public class SJctrItemSelectListenerResyncMirrors implements
		SJctrItemSelectListener {

	/* (非 Javadoc)
	 * @see SJctrItemSelectListener#selectChanged(SJctrItemSelectEvent)
	 */
	public void selectChanged(SJctrItemSelectEvent<?> e) {
			
		// Deselect events fall through with no action; only a selection can start the wizard.
		if( e.isSelect() ){

			SJctrDataController dc = e.getSource().getDataController();
			
			// This empty list is never sent as it is, because each switch branch either replaces
			// it with a builder result or throws.
			ArrayList<Object> param = new ArrayList<Object>();
			int dispId  = dc.getDisplayId();

			switch(dispId){
			case 13314:
				//ペア一覧の画面から選択
				param = makeParamFromPairs(dc);
				break;

			case 13315:
			case 13571:
				//ミラー一覧の画面から選択
				param = makeParamFromMirrors(dc);
				break;

			default:
				//想定外のディスプレイＩＤの場合エラーとする
				SJctrUserController uc = dc.getOwner();
				uc.getLogUty().putlog("selectChanged", "Invalid Display ID.");
				// Error codes 210, 22, 107001 are shared by every failure in this file except the
				// mirror attribute and mirror status checks, which use their own last code.
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
				
			}
			//ウィザードの起動イベントを通知する
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);

		}
	}
	
	/**
	 * ミラーのリシンク開始選手用のパラメータを作成する<br>
	 * Setup(dc(レプリカ情報トップ))画面<br>
	 * @param dc SJcrDataController
	 * @return ArrayList ［ウィザードクラス,マップ(選択ミラー)］
	 */
	private ArrayList<Object> makeParamFromPairs(SJctrDataController dc){
		// The selected rows on this screen are Universal Replicator pair volume records. The
		// unchecked cast below relies on that, and the utility derives the journal mirror list
		// from them.
		SJctrUserController uc = dc.getOwner();
		//選択情報を取得する
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable = 
			(SJctrRemoteReplicationUrPairsTopTableModel) dc.getDataObjectModel( "COM_TABLE" );
		if(pairsTopTable == null ){
			//テーブルモデルが存在しない場合エラーとする
			uc.getLogUty().putlog("makeParamFromPairs", "SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		// A null selection and an empty selection are both rejected, so the wizard only starts
		// with at least one selected pair.
		if(selectedPairsList == null || selectedPairsList.size() == 0){
			//選択情報が無い場合エラーとする
			uc.getLogUty().putlog("makeParamFromPairs", "Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		//ジャーナルミラーを作成する
		@SuppressWarnings("unchecked")
		List<SJmoMirrorIndex> mirrorList = 
			SJctrRemoteReplicationUtility.getMirrorsListFromPair( (List<SJmoUniversalReplicatorPairVolInfo>) selectedPairsList);

		//ミラー選手用のパラメータを作成する
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// Sorting uses the natural order of SJmoMirrorIndex, which the compiler requires to be
		// Comparable. The list is sorted in place before being stored in the map.
		Collections.sort(mirrorList);
		paramMap.put("KEY_SELECTED_MIRROR", mirrorList);
		
		// Element 0 is the sub-wizard class and element 1 the parameter map, matching the
		// documented return shape.
		param.add(SJctrResyncMirrorsSubWizard.class);
		param.add(paramMap);
		
		return param;
	}

	/**
	 * ミラーのリシンク開始選手用のパラメータを作成する<br>
	 * Setup(dc)画面<br>
	 * @param dc SJcrDataController
	 * @return ArrayList ［ウィザードクラス,マップ(選択ミラー)］
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private ArrayList<Object> makeParamFromMirrors(SJctrDataController dc){
		// Unlike the pairs path, the selected rows themselves become the mirror list. They must
		// first pass two utility checks, the attribute check called with true and the resync
		// status check, and each check fails with its own error code.
		SJctrUserController uc = dc.getOwner();
		//選択情報を取得する
		SJctrTableDataModel mirrorsTable = 
			(SJctrTableDataModel) dc.getDataObjectModel( "COM_TABLE" );
		if(mirrorsTable == null ){
			//テーブルモデルが存在しない場合エラーとする
			uc.getLogUty().putlog("makeParamFromMirrors", "SJctrTableDataModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		List<?> selectedMirrorsList = mirrorsTable.getSelectedRowData();
		if(selectedMirrorsList == null || selectedMirrorsList.size() == 0){
			//選択情報が無い場合エラーとする
			uc.getLogUty().putlog("makeParamFromMirrors", "Selected Mirror table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		//選択状態のジャーナルミラーの属性チェックを行う
		boolean attribute = SJctrRemoteReplicationUtility.checkMirrorAttributeMaster
				((List) selectedMirrorsList, true);
		if(attribute == false){
			//ミラー属性が不適切な場合
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Attribute is invalid.");
			SJctrError err = new SJctrError(210, 22, 206007);
			SJcException exp = err.createException();
			throw exp;
		}

		//選択状態のジャーナルミラーの状態をチェックする
		boolean st = SJctrRemoteReplicationUtility.checkResyncMirrorStatus((List) selectedMirrorsList);
		if(!st){
			//ミラー状態が不適切な場合
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Status is invalid.");
			SJctrError err = new SJctrError(210, 22, 206016);
			SJcException exp = err.createException();
			throw exp;
		}

		//ミラー選手用のパラメータを作成する
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// The raw cast is needed to sort a List<?>. The elements must be mutually comparable, or
		// the sort throws ClassCastException at run time.
		Collections.sort((List) selectedMirrorsList);
		paramMap.put("KEY_SELECTED_MIRROR", selectedMirrorsList);
		
		param.add(SJctrResyncMirrorsSubWizard.class);
		param.add(paramMap);
		
		return param;
	}
}
