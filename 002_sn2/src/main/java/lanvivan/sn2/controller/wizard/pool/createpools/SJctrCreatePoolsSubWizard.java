/*
 * Defines the pool-creation sub-wizard: one entry page, its confirm page class, one action and the
 * task name, and it builds the apply data when the wizard reaches confirmation.
 * constructConfirmData reads the lists the entries page has cached and stores the basic data under
 * KEY_CONFIRM_BASICDATA for the confirm page. It then hands all the lists to one parent apply
 * controller. Finally it queues any child controllers of a second parent controller built from the
 * same basic data. Every apply controller is registered against the confirm page's related display
 * data.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrCreatePoolsSubWizard extends SJctrSubWizard
{

    /**
     * Confirm page class. The same constant answers getConfirmClass and keys the lookup of the
     * confirm page's display data in constructConfirmData, so the two always agree.
     */
    private static final Class<?>	CONFIRM_DC = SJctrCreatePoolsConfirmDC.class;
    
    /**
     * Guidance key for the task name, looked up in the COMMON group by getTaskNameGuidance.
     */
    public static final String CREATE_PL        = "CREATE_PL";
    /**
     * Cache key under which constructConfirmData stores the full basic data list on the entries
     * data controller for the confirm page.
     */
    public static final String KEY_CONFIRM_BASICDATA       = "KEY_CONFIRM_BASICDATA";	
    public static final String KEY_CONFIRM_POOLVOLDATA     = "KEY_CONFIRM_POOLVOLDATA";
    public static final String KEY_CONFIRM_SET_LDEVDATA    = "KEY_CONFIRM_SET_LDEVDATA";


	//-----------------------------------------------------------
    @Override
    public Class<?>[] getClassList()
    {
        // One page class is listed: the extended entries data controller that constructConfirmData
        // later looks up by this same class.
        Class<?>[] clsList =
        {
        	SJctrCreatePoolsDCEx.class 
        };
        return clsList;
    }
    
    @Override
    public Class<?> getConfirmClass()
    {
        return CONFIRM_DC;
    }
	//-----------------------------------------------------------
    @Override
    public SJctrActionDefine[] getActionList()
    {
        SJctrActionDefine[] actionList =
        {
        		SJctrActionDefine.ACT_CREATELDEV 
        };
        return actionList;
    }

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", CREATE_PL);
	}
	//-------------------------------------------------------------------------------
	
    @Override
    public SJctrError checkInitParam(Object param)
    {
    	// Returning null accepts any initial parameter, including null, without checks.
    	return null;
    }    
	//-------------------------------------------------------------------------------
	// Description : ロール情報を定義する。
	// Return      : 必要なロールの配列（なし）
	// Special Notes:
	//-------------------------------------------------------------------------------

  	public short[] getRequireRoll()
    {
      	short[]	sReqRoll = new short[0];
        return sReqRoll;
    }	
	// ------------------------------------------------------------------------
	// 概　　要   : アプライ情報を作成する
	// 引　　数   : wizard		 - (I) ウィザード
	// 戻り値     : なし
	// ------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	public void constructConfirmData(SJctrWizardWindowDC wizard)
    { 	
    	//
    	//ApplyCnl用の情報を設定する
    	//
    	SJctrUserController uc = wizard.getOwner();
    	// Display data of the confirm page; each apply controller below is registered against it.
    	SJctrRelatedDispDataObject confirmDC = uc.getRelatedDispData(CONFIRM_DC);
		SJctrCreatePoolsParentAC ac = new SJctrCreatePoolsParentAC();

		// The entries page is found by the class listed in getClassList, and its controller is
		// cast to the base type; the instanceof check further down decides whether the extended
		// resource list is built.
		SJctrRelatedDispDataObject cpDO = uc.getRelatedDispData(SJctrCreatePoolsDCEx.class);
		SJctrCreatePoolsDC cpDC = (SJctrCreatePoolsDC)uc.getDataController(cpDO);
		
		// Each check below logs a distinct text but shows the same error dialog 107007, so only
		// the log tells the failures apart.
		if(cpDC == null){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "getDCError");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		List allBasicDataList = cpDC.getCreatePoolsAllBasicDataList();
		if(allBasicDataList == null || allBasicDataList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "allBasicDataList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		// Each cached list is copied into a new ArrayList, so later additions to or removals from
		// the cache do not change what the apply controller holds.
		List poolRelateDataList = new ArrayList(cpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
		if(poolRelateDataList == null || poolRelateDataList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "poolRelateDataList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		List poolNameInfList = new ArrayList(cpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO));
		if(poolNameInfList == null || poolNameInfList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "poolNameInfList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}

		// The external selection list is read by a literal cache key, which must match the key the
		// entries page writes.
		List selExtLdevPerformanceList = new ArrayList(cpDC.getCache("KEY_SEL_POOLVOL_EXT_DRIVE"));
		if(selExtLdevPerformanceList == null || selExtLdevPerformanceList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "selExtDriveTypeList Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		
		//確認画面表示用DataController保存情報格納
		cpDC.putCache(KEY_CONFIRM_BASICDATA, allBasicDataList);
		
		// Only the extended controller builds the resource lists. This call runs before the three
		// cache reads below, so anything it caches is picked up by them.
		if(cpDC instanceof SJctrCreatePoolsDCEx){
			((SJctrCreatePoolsDCEx)cpDC).createRscDataList();
		}
		
		// These three lists are copied without the emptiness check applied to the four above.
		List<SJmoPoolVolDetail> allPoolVolDtlList = new ArrayList<SJmoPoolVolDetail>(cpDC.getCache("KEY_ALL_POOL_VOL_LIST")) ; 
		List<SJmoLdevDetail> ldevDtlList = new ArrayList<SJmoLdevDetail>(cpDC.getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL)) ; 
		List<SJmoPgDetail> pgDtlList = new ArrayList<SJmoPgDetail>(cpDC.getCache("KEY_CLASS_CP_ALL_PG")) ;

		// Argument order matters: basic data, pool-VOL detail, pool name info, external selection,
		// all pool VOLs, LDEV details, PG details.
		ac.setApplyList(allBasicDataList, poolRelateDataList, poolNameInfList, selExtLdevPerformanceList,
				allPoolVolDtlList, ldevDtlList, pgDtlList);
		// The main apply controller is queued first, ahead of any controllers added below.
		wizard.addConfirmData(ac,confirmDC);
		
		// Second parent controller built from the same basic data, with -1 and the isHM result
		// passed as given.
		SJctrCreatePoolsFptVolParentAC ac2 = new SJctrCreatePoolsFptVolParentAC(allBasicDataList,-1, SJctrControllerManager.isHM());
		// Child controllers are queued in list order only when this controller reports at least
		// one pool. With zero pools, the confirm data holds just the main controller.
		if(ac2.getPooList().size() > 0){
		    ArrayList<SJctrApplyController> applyController = ac2.getACList();

		    for( int i = 0; i < applyController.size(); i++ ){
	            wizard.addConfirmData(applyController.get(i), confirmDC);
			}
		}
    }
}
