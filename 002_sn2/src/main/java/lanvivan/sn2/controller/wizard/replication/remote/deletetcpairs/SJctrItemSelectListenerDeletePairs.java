/*
 * Turns a checkbox selection on a remote-replication pairs screen into a request to open the
 * matching delete-pairs sub-wizard. selectChanged reads the display ID from the event source's
 * data controller and calls one of three builders. Each builder reads the selected rows of the
 * COM_TABLE model, checks them, and sorts them. It returns a two-element list: the sub-wizard
 * class, then a map holding the sorted rows under KEY_SELECTED_REMOTE_VOL. Any failed check logs
 * the reason and throws the exception created from an SJctrError.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.deletehapairs.SJctrDeleteHaPairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.deleteurpairs.SJctrDeleteURPairsSubWizard;

/**
 * <p>ペア削除イベントリスナークラス
 */
public class SJctrItemSelectListenerDeletePairs implements SJctrItemSelectListener{
	
	/**
	 * Deselection events are ignored entirely; no parameters are built and no message is fired.
	 */
	@Override
	public void selectChanged( SJctrItemSelectEvent<?> e ){
		//チェックボックスがチェックされた時のみイベント実行する
		if(e.isSelect()) {
			SJctrDataController dc = e.getSource().getDataController();
			ArrayList<Object> param = new ArrayList<Object>();
			int dispId = dc.getDisplayId();
			// Display ID 13313 leads to the TC delete wizard, 13314 to the UR one and 13317 to the
			// HA one. Any other ID is logged and thrown as an error.
			if (dispId == 13313) {
				param = makeParamFromTcPairs(dc);
			} else if (dispId == 13314) {
				param = makeParamFromUrPairs(dc);
			} else if (dispId == 13317) {
				param = makeParamFromHaPairs(dc);
			} else {
				SJctrUserController uc = dc.getOwner();
				uc.getLogUty().putlog("selectChanged", "Invalid Display ID.");
				SJctrError err = new SJctrError(210, 22, 107001);        
				throw err.createException();
			}
			// 選択結果を整理し形式を合わせ、SubWizardに通知
			e.getSource().fireMessageEvent( SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}

	/**
	 * Fails when the table model is missing, when no rows are selected, or when the selected rows
	 * mix copy types. The copy type value itself is not passed on.
	 */
	private ArrayList<Object> makeParamFromTcPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationTcPairsTopTableModel pairsTopTable = 
			(SJctrRemoteReplicationTcPairsTopTableModel)dc.getDataObjectModel("COM_TABLE");
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromTcPairs", "SJctrRemoteReplicationTcPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();
		}
		// The cast above and this call both assume COM_TABLE holds the TC top table model for this
		// display.
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		// リストなしまたは0件は内部エラー扱い
		if(selectedPairsList == null || selectedPairsList.size() == 0){
			uc.getLogUty().putlog("makeParamFromTcPairs", "Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();
		}
		int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol((List)selectedPairsList);
		// copytypeが一種類でなければエラー
		if(-1 == copytype){
			uc.getLogUty().putlog("makeParamFromTcPairs", "Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(210, 22, 206009);        
			throw err.createException();
		}
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// Collections.sort reorders the list object returned by getSelectedRowData in place, and
		// that same object goes into the map.
		Collections.sort(selectedPairsList, new SJctrTrueCopyPairInfoComparator());
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		// The element order is fixed: index 0 is the sub-wizard class and index 1 is the parameter
		// map.
		param.add(SJctrDeleteTCPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}

	/**
	 * Performs the same checks as the TC builder, plus a check that every selected pair's status
	 * allows deletion. The status failure uses its own error code, 206014.
	 */
	private ArrayList<Object> makeParamFromUrPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable = 
			(SJctrRemoteReplicationUrPairsTopTableModel)dc.getDataObjectModel("COM_TABLE");
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromUrPairs", "SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();
		}
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		// リストなしまたは0件は内部エラー扱い
		if(selectedPairsList == null || selectedPairsList.size() == 0){
			uc.getLogUty().putlog("makeParamFromUrPairs", "Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();
		}
		int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol((List)selectedPairsList);
		// copytypeが一種類でなければエラー
		if(-1 == copytype){
			uc.getLogUty().putlog("makeParamFromUrPairs", "Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(210, 22, 206009);        
			throw err.createException();
		}
		
		// The status check runs only after the copy type check passes, so a mixed selection
		// reports 206009 even when statuses are also invalid.
		boolean st = SJctrRemoteReplicationUtility.checkDeleteURPairStatus((List)selectedPairsList);
		// ステータスが削除不可であればエラー
		if( !st ){
			uc.getLogUty().putlog("makeParamFromUrPairs", "Selected pairs status are invalid.");
			SJctrError err = new SJctrError(210, 22, 206014);        
			throw err.createException();
		}
            
		
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		Collections.sort(selectedPairsList, new SJctrUniversalReplicatorPairInfoComparator());
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		param.add(SJctrDeleteURPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}

	/**
	 * Unlike the TC and UR builders, this one checks only for a missing model and an empty
	 * selection. It does no copy type or status check.
	 */
	private ArrayList<Object> makeParamFromHaPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationHaPairsTopTableModel pairsTopTable = 
			(SJctrRemoteReplicationHaPairsTopTableModel)dc.getDataObjectModel("COM_TABLE");
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromHaPairs", "HA Pairs table model is null.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();    		
		}
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		// リストなしまたは0件は内部エラー扱い
		if(selectedPairsList == null || selectedPairsList.size() == 0){
			uc.getLogUty().putlog("makeParamFromHaPairs", "Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);        
			throw err.createException();
		}
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// The rows are sorted with the HA comparator before being passed to
		// SJctrDeleteHaPairsSubWizard.
		Collections.sort(selectedPairsList, new SJctrHAPairInfoComparator());
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		param.add(SJctrDeleteHaPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}
}
