/*
 * Sub-wizard for deleting pools. It declares its page class, task guidance, action, role array and
 * a fetch of pool volume details. At confirm time it narrows the cached pool volume details to the
 * chosen pools. It then adds apply steps: the deduplication-disable step only when some pool is
 * deduplicated, followed by the delete step, which is always added.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrDeletePoolsSubWizard extends SJctrSubWizard {

    private static final Class<?> CONFIRM_DC = SJctrDeletePoolsConfirmDC.class;
    
    @Override
	public Class<?>[] getClassList() {
        Class<?>[] clsList = {
                SJctrDeletePoolsDC.class,
             };
        return clsList;		
	}

   @Override
   public SJctrGuidance getTaskNameGuidance() {
       return new SJctrGuidance("COMMON", "DELETE_PL");
   }

  @Override
  public SJctrError checkInitParam(Object param) {
      // The param is not read, so every call returns an error built with zero codes.
      SJctrError ctrErr = new SJctrError(0, 0, 0);
      return ctrErr;
  }
  
 @Override
 public short[] getRequireRoll() {
     // A one-element array whose single element keeps its default value of 0.
     short [] sRoll = new short [1];
     return sRoll;
 }  
 
@Override
 public SJctrActionDefine[] getActionList(){
    SJctrActionDefine[] actionList = {
            SJctrActionDefine.ACT_SHREDLDEV,  
     };
	 return actionList;
 }
 
    /**
     * 確認データ作成で使うプールボリューム詳細(KEY_CLASS_POOLVOL_DETAIL)をウィザードのキャッシュに読み込む。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPoolVolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
        return set;
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        SJctrUserController uc = wizard.getOwner();
        // Both confirm entries added below share this related data of the confirm page.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrRelatedDispDataObject dpDO = uc.getRelatedDispData(SJctrDeletePoolsDC.class);
        SJctrDeletePoolsDC dpDC = (SJctrDeletePoolsDC) uc.getDataController(dpDO);
        // Copies are taken so the sort and the later cache replacement do not alter the lists
        // still held in the cache.
        List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>(
        		(List<SJmoPoolDetail>) dpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
        List<SJmoPoolVolDetail> poolVolDtlAllList = new ArrayList<SJmoPoolVolDetail>(
                (List<SJmoPoolVolDetail>) dpDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
        // binarySearch needs this sort; each pool detail is used as the search key, so matching
        // rests on how SJmoPoolVolDetail compares against it.
        Collections.sort(poolVolDtlAllList);

        List<SJmoPoolVolDetail> poolVolDtlList = new ArrayList<SJmoPoolVolDetail>();
        for (int iListCnt = 0; iListCnt < poolDtlList.size(); iListCnt++) {
            SJmoPoolDetail poolDtl = poolDtlList.get(iListCnt);
            int iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlAllList, poolDtl);
            // A negative index means no volume detail matches this pool, and the pool is skipped.
            if (0 <= iPoolVolDtlIdx) {
                SJmoPoolVolDetail poolVolDtl;
                try {
                    // Cloned so the narrowed list holds its own copies rather than the cached
                    // objects.
                    poolVolDtl = (SJmoPoolVolDetail) poolVolDtlAllList.get(iPoolVolDtlIdx).clone();
                    poolVolDtlList.add(poolVolDtl);
                } catch (CloneNotSupportedException e) {
                    SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "Object.clone() is failed");
                    // Failure to clone ends the step with this error raised as an exception.
                    SJctrError ctrErr = new SJctrError(31,
                            22,
                            107007);
                    SJcException ctrExp = ctrErr.createException();
                    throw ctrExp;
                }
            }
        }
        // Replaces the full list under this key with only the chosen pools' entries, so later
        // readers of that cache key see the narrowed list.
        dpDC.putCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, poolVolDtlList);

        SJctrDeletePoolsFptVolAC ac2 = new SJctrDeletePoolsFptVolAC();
        // poolDtlList was created as an ArrayList above, so this cast holds.
        ac2.setApplyList((ArrayList<SJmoPoolDetail>) poolDtlList);
        // With no deduplicated pool, no deduplication request is sent at all.
        if (ac2.chkDeduplication()) {
        	wizard.addConfirmData(ac2, related);
        }

       
        SJctrDeletePoolsAC ac = new SJctrDeletePoolsAC();
        ac.setApplyList((ArrayList<SJmoPoolDetail>)poolDtlList);
        wizard.addConfirmData(ac, related);
    }

    @Override
    public Class<?> getConfirmClass() {

        return CONFIRM_DC;
    }

}
