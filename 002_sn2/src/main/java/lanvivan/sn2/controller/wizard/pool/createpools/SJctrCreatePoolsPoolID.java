/*
 * Data model for the pool ID text box of pool creation. initGuidance must run first to take the
 * pool-creation data controller; initTextBox then sets the default to the lowest id that passes
 * chkPoolID, with range 0 to POOL_SET_MAX_POOLID.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;

public class SJctrCreatePoolsPoolID extends SJctrTextBoxDataModel {

	private SJctrComUtility comUtil = null;
	private SJctrCreatePoolsDC cPDC = null ;

	@Override
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
		//キャッシュしたデータ取得
		Object obj = getDataController();
		// Any other controller type leaves cPDC null, which initTextBox then reports.
		if(obj instanceof SJctrCreatePoolsDC){
			cPDC = (SJctrCreatePoolsDC)obj;
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(), "initGuidance", "cPDC getError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
	}

	//初期値のセット
	public void initTextBox(){
		//プール情報
		List poolDetailList = null;

		String strTopPoolId = "0";

		int iPoolId = 0;
		int iIndex = 0;
		String strMax = "";

		if(cPDC == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "initTextBox", "cPDC null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Cleared first, so if no id passes the check the box stays empty.
		setValue("");

		//プール情報を取得
		poolDetailList = new ArrayList(cPDC.getCache(lanvivan.sn2.controller.com.SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		if(poolDetailList == null){
			SJctrLogUty.warn(getClass().getSimpleName(), "initTextBox", "poolDetailList null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		//プール管理クラスのリスト取得
		List<SJmoRscUtilPool> rscUtilPoolList = new ArrayList(
				cPDC.getCache(SJctrPoolUtility.KEY_CLASS_RSC_UTIL_POOL));

		if(rscUtilPoolList.size() == 0){
			SJctrLogUty.warn(getClass().getSimpleName() ," initTextBox", "No SJmoRscUtilPool");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Only the first pool utility object in the cache is used for the id check.
		SJmoRscUtilPool rscUtilPool = rscUtilPoolList.get(0);

		//プールID番目ループを行い入力可能最小値の取得
		 for (iPoolId = 0; iPoolId < SJctrPoolUtility.POOL_MAX_DKC; iPoolId++) {
			SJmoPoolIndex poolIndex = new SJmoPoolIndex();
			poolIndex.setPoolId(iPoolId);
			int iRet;
			iRet = rscUtilPool.chkPoolID(poolIndex);
			// A return of 0 marks the id as usable; e.g., with ids 0 and 1 taken and 2 free, the
			// default becomes "2".
			if (iRet == 0) {
				strTopPoolId = lanvivan.sn2.controller.com.SJctrComUtility.toDecString(iPoolId);
				setValue(strTopPoolId);//入力可能最小値
				break;
			}
		 }
		// The minimum stays 0 even when the default is higher.
		setMin("0");//固定
		//最大値
		strMax = SJctrComUtility.toDecString(SJctrPoolUtility.POOL_SET_MAX_POOLID);
		setMax(strMax);//プールID最大値
	}
}
