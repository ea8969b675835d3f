/*
 * Drives the parity group deletion wizard. constructConfirmData has the confirm data controller
 * build and cache an SJctrDeletePGsConfirmData, then reads it back from the wizard window cache.
 * It hands that object's detail list to an SJctrDeletePGsAC, which is registered as the wizard's
 * confirm data. When that adapter reports the forcibly flag, the controller is asked to check its
 * forcibly message. getModelDirect declares the get requests the wizard relies on, each with no
 * range and no filter. getPassId depends on the localhost flag that constructConfirmData sets, so
 * it returns the plain superclass value until that call has run.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsAC;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.cntl.SJctrDeletePGsConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com.SJctrDeletePGsKeyDef;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.forcibly.deletepgs.SJctrForciblyDeletePGsSubWizard;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;

/**
 * Parity Groupの削除を実装したサブウィザードクラス.
 */
public class SJctrDeletePGsSubWizard extends SJctrSubWizard {

	/** 確認データ作成のためのDC */
    public static final Class<?> DELETE_PGS_CONFIRM_DC = SJctrDeletePGsConfirmDC.class;
    
    /** ログイン情報が LocalHost の場合に true になります. */
    private boolean bLocalHost = false;

    @Override
    public Class<?>[] getClassList() {
        // No extra classes are listed for this wizard.
        return new Class[0];
    }

    /**
     * Parity Groups 削除ガイダンスを返します.
     *
     * @return [Parity Groups] ガイダンス
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "DELETE_PG");
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
    	SJctrUserController uc = wizard.getOwner();
        // for localhost
        bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();

    	// 確認データ作成
    	SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		SJctrDeletePGsConfirmDC confirmDC = (SJctrDeletePGsConfirmDC) uc.getDataController(related);
		// The cache read below takes what this call stores, so this step must come first.
		confirmDC.createAndCacheConfirmData();
		// 確認データ取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrDeletePGsKeyDef.DEL_PGS_CONFIRM_DATA_CLASS);
		// Only the first cached entry is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		SJctrDeletePGsConfirmData confirmData = (SJctrDeletePGsConfirmData) confirmDataList.get(0);
		List<SJctrPGDetail> pgDetailList = confirmData.getPgDetailList();

		SJctrDeletePGsAC ac = new SJctrDeletePGsAC(pgDetailList);
		ac.setBForcibly(this, SJctrForciblyDeletePGsSubWizard.class);
		wizard.addConfirmData(ac, related);
		
		// The controller is looked up again through the same related data object and cast to
		// SJctrDeletePGsConfirmDC before the forcibly message check.
		SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);

		if(ac.getBForcibly()){
			((SJctrDeletePGsConfirmDC)dataCtrl).chkForciblyMsg();
		}
    }

    @Override
    public Class<?> getConfirmClass() {
        return DELETE_PGS_CONFIRM_DC;
    }

	/******************************************************************
	 * 関連するGet電文を定義します.
	 ******************************************************************/
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Eight request kinds are added, each built through createModelDirect.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		set.add(createModelDirect(new SJmoGetPgDetail()));
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		set.add(createModelDirect(new SJmoGetLdevSecurityInfo()));
		set.add(createModelDirect(new SJmoGetPgLdevInfo()));
		set.add(createModelDirect(new SJmoGetPdevDetail()));
		set.add(createModelDirect(new SJmoGetVdevDetail()));
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));
		return set;
	}
	/**
	 * Wraps a request kind in an SJmoGetDirect with a null range (no range given) and a fresh
	 * empty filter list.
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind){
		SJmoGetRange_IF range = null;// レンジ指定なし
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();// Filterリスト
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}
	
	/**
	 * userIdに相当するkeyを返します.
	 * @return userIdに相当するkey
	 */
	@Override
	public String getPassId() {
	    String rtn = super.getPassId();
	    // On localhost the fixed key replaces whatever the superclass returned; elsewhere the
	    // superclass value passes through unchanged.
	    if (bLocalHost) {
	        rtn = "USER_PASS";
	    }
        return rtn;
	}
}
