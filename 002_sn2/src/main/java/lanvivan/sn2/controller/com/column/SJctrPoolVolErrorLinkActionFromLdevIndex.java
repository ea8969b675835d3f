/*
 * Handles a double-click on a pool's error cell in the create-pools confirm table. It finds that
 * pool's error in the first of the table model's error lists by binary search and gathers the
 * pool's child pool-volume errors. It then takes the pool-volume detail and pool-name info from
 * the confirm data controller's caches. On success it returns a three-element result asking the
 * caller to open a detail dialog; the failures it checks for end in an SJcException.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsConfirmDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsConfirmTableModelTask;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPoolVolErrorLinkActionFromLdevIndex extends SJctrColumnLinkAction{

	/* 
	 * Confirm画面のプール作成時のエラーボーダーをダブルクリックした場合の処理。
	 */
	public List<Object> doLinkAction(Map<String, Object> rowData){
		List<Object> rstList = new ArrayList<Object>();
		List<Object> errList = new ArrayList<Object>();
		List<Object> basicDataList = new ArrayList<Object>();
		Map transDataMap = new HashMap();
		List<Object> poolRelatedVolList = new ArrayList<Object>();
		List<Object> poolNameList = new ArrayList<Object>();
		List<SJctrErrorColumnData> childErrList = new ArrayList<SJctrErrorColumnData>();

		// The row's primary key is used as the search key against the key data of the pool errors
		// below.
		SJmoPoolDetail keyData = (SJmoPoolDetail)getColumn().getPrimaryKeyObject(rowData);
		basicDataList.add(keyData);
		SJctrCreatePoolsConfirmDC ctrConfDC = (SJctrCreatePoolsConfirmDC)getColumn().getTable().getDataController();

		// Only the outer list is copied. Element 0 is the pool-level error list, and sorting it
		// reorders that shared inner list in place.
		List allErrList = new ArrayList(((SJctrCreatePoolsConfirmTableModelTask)(SJctrCreatePoolsConfirmTableModelTask)getColumn().getTable()).getAllErrData());
		List errPoolList = (List)allErrList.get(0);
		// The list must be sorted with the same comparator the binary search uses; otherwise the
		// search result is undefined.
		Collections.sort(errPoolList, new SJctrPoolIndexComparator());

		for(int iErrCnt = 0;iErrCnt<errPoolList.size();iErrCnt++){
			// errList keeps the same order as errPoolList, so an index found in it points straight
			// back to the matching SJctrPoolError.
			errList.add(((SJctrPoolError)(SJctrPoolError)errPoolList.get(iErrCnt)).getkeyData());
		}

		//プールエラー一覧から選択行のプールを探す
		int iIndex = Collections.binarySearch(errList, keyData, new SJctrPoolIndexComparator());
		// When the pool is not among the pool-level errors, every error list is scanned for an
		// entry with the same pool ID and that entry's exception is thrown. Only when none matches
		// is error 106079 thrown.
		if(iIndex<0){

			//見つからない場合は全エラーリストから同じプールIDのエラーを探して投げる
			for(int  i = 0;i<allErrList.size();i++){
				List wkErrList = (List)allErrList.get(i);
				for(int  j = 0;j<wkErrList.size();j++){
					SJctrPoolError poolErr= (SJctrPoolError)wkErrList.get(j);
					SJmoPoolIndex poolIndex = (SJmoPoolIndex)poolErr.getkeyData();
					if(poolIndex.getPoolId() == keyData.getPoolId()){
						SJcException exception = poolErr.createException();
						throw exception;
					}
				}
			}
			SJctrLogUty.warn(getClass().getSimpleName(), "doLinkAction", "Index is illigal.");
			SJctrError error = new SJctrError(201, 22, 106079);
			SJcException exception = error.createException();
			throw exception;
		}
		SJctrPoolError poolErr= (SJctrPoolError)errPoolList.get(iIndex);
		// A pool error with no child errors has nothing to show in the dialog, so it ends in error
		// 107008.
		if(null!=poolErr.getChildErrList() && poolErr.getChildErrList().size()!=0){
			for(int iChildCnt = 0; iChildCnt<(poolErr.getChildErrList()).size();iChildCnt++){
				SJctrPoolError poolVolErr = (SJctrPoolError)(SJctrPoolError)poolErr.getChildErrList().get(iChildCnt);
				//keyDataがSJmoLdevIndexクラスになっている
				Comparable keyObj = (SJmoLdevIndex)poolVolErr.getkeyData();
				SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj,poolVolErr);
				childErrList.add(errClm);
			}

			List dispIdList = new ArrayList();
			dispIdList.add(ctrConfDC.getDisplayId());

				// The cached lists are copied so that sorting does not reorder the controller's
				// caches. Both binary searches below rely on the natural ordering of these copies.
				List poolRelateDataList = new ArrayList(ctrConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
				List poolNameInfList = new ArrayList(ctrConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));

				Collections.sort(poolRelateDataList);
				Collections.sort(poolNameInfList);

				// The pool name is looked up by the pool detail itself, while the pool-volume
				// detail is looked up by the error's SJmoPoolIndex key.
				int iIndexPoomName = Collections.binarySearch(poolNameInfList, keyData);
				if(iIndexPoomName<0){
					SJctrLogUty.warn(getClass().getSimpleName(), "doLinkAction", "poolNameInfList SearchError");
					SJctrPoolUtility.SJctrErrorDialog(106079);
				}

				SJmoPoolIndex poolIdx = (SJmoPoolIndex)poolErr.getkeyData();
				int iPoolId = Collections.binarySearch(poolRelateDataList, poolIdx);

				if(iPoolId<0){
					SJctrLogUty.warn(getClass().getSimpleName(), "doLinkAction", "PoolID is illigal.");
					SJctrError error = new SJctrError(201, 22, 106079);
					SJcException exception = error.createException();
					throw exception;
				}else{
					poolRelatedVolList.add(poolRelateDataList.get(iPoolId));
					poolNameList.add(poolNameInfList.get(iIndexPoomName));
					// Each map value is a list, even for single items such as the pool detail and
					// the display ID.
					transDataMap.put("KEY_DETAIL_POOLVOL_DETAIL",  poolRelatedVolList);
					transDataMap.put("KEY_DETAIL_POOLDETAIL",  basicDataList);
					transDataMap.put("COM_CREATE_APPLY_CHILD_ERROR",  childErrList);
					transDataMap.put("KEY_DISPID",  dispIdList);
					transDataMap.put("KEY_DETAIL_POOLNAME_INFO",  poolNameList);
					SJctrPoolUtility.mapMargData(ctrConfDC,transDataMap);
					// Result layout: [0] the notify state that makes a dialog, [1] the pool detail
					// key class, [2] the map of data for the dialog.
					rstList.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);//返り値＜0>
					rstList.add(SJctrPoolUtility.KEY_CLASS_POOLDETAIL);//返り値＜１＞
					rstList.add(transDataMap); //返り値＜２＞
					return rstList;
				}
		}else{
			//childList null or zero
			SJctrLogUty.warn(getClass().getSimpleName(), "doLinkAction", "childErrList is null or size0. ");
			SJctrError error = new SJctrError(31, 22, 107008);
			throw error.createException();
		}
	}
}
