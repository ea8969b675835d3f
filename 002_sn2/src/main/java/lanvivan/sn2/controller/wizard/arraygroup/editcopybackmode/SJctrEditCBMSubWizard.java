/*
 * Runs the edit copy-back mode sub wizard. It lists SJctrEditCBMDC as its data controller and
 * requests PgDetail model data with no range or filter. When the confirm step is built, it reads
 * the selected PGs and the apply parameters from the wizard window's proxy cache. SJctrEditCBMAC
 * turns the PG list and the two mode flags into apply objects, and each one is added as confirm
 * data against the confirm page's related display data. Both cache entries must be stored before
 * constructConfirmData runs. If either is missing, a warning is logged and nothing is added.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMAC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditPGApplyParam;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

/**
 * sub wizard が保持する、一連のウィザード処理を集約クラス。
 * sub wizardに依存する処理を実装する。
 */
public class SJctrEditCBMSubWizard extends SJctrSubWizard{

	/**
	 * Guidance key for the task name. getTaskNameGuidance pairs it with the COMMON group.
	 */
	public static final String TITLE = "EDIT_CBM";
	/**
	 * Cache key under which constructConfirmData looks up the apply parameters.
	 */
	public static final Class<?> EDIT_PG_APPLYPARAM = SJctrEditPGApplyParam.class;

	@Override
	public Class<?>[] getClassList() {
		// Only one data controller class is listed for this sub wizard.
		Class<?> [] clsList = new Class<?>[] {
				SJctrEditCBMDC.class,
			};
		return clsList;
	}
	
	
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}


	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		SJctrUserController uc = wizard.getOwner();
		// Related display data of the confirm page. Every apply object built below is added
		// against it.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrEditCBMConfirmDC.class);		
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		
		// The wizard window's data controller owns the proxy cache that holds both the selected
		// PGs and the apply parameters.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		
		// 選択されたPGをキャッシュから取ってくる
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditCBMData.class);
		
		// Both null and empty count as missing, and the method returns before any confirm data is
		// added.
		if(confirmDataList == null || confirmDataList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");
			return;
		}
		
		// Only the first confirm data entry is used.
		SJctrEditCBMData confirmData = (SJctrEditCBMData) confirmDataList.get(0);
		List<SJctrPGDetail> pgDetailList = confirmData.getPgDetailList();
		
		List<?> applyparamList = dc.getProxy().getCache(EDIT_PG_APPLYPARAM);
		
		// This check also returns early, so nothing is added unless both cache entries are
		// present.
		if(applyparamList == null || applyparamList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "applyparamList not found");
			return;
		}
		
		// Only the first apply parameter entry is used. Its virtualization and copy-back flags go
		// to getApplyList along with the PG list.
		SJctrEditPGApplyParam applyparam = (SJctrEditPGApplyParam) applyparamList.get(0);
		
		boolean bVirtualizationMode = applyparam.getVirtMode();
		boolean bCopyBackMode = applyparam.getCopyBackMode();
		
		SJctrEditCBMAC ac = new SJctrEditCBMAC();
		// The list is raw, and each element is cast to SJctrEditCBMAC in the loop, so it must
		// contain only that type.
		ArrayList acList = ac.getApplyList(pgDetailList, bVirtualizationMode, bCopyBackMode);	
		
		for(int i = 0; i < acList.size(); i++){
			SJctrEditCBMAC wkAc = (SJctrEditCBMAC)acList.get(i);
			
	        wizard.addConfirmData(wkAc, related);
		}
		
		return;
        
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {	
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// The set holds a single request, for PgDetail, built with no range and no filters.
		set.add(createModelDirect(new SJmoGetPgDetail()));
		return set;
	}		
		
	
	/**
	 * ModelDirect生成
	 * @param kind 取得するModel
	 * @return ModelDirect
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// A null range and an empty filter list put no range or filter terms on the request for
		// this kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}

	
	@Override
	public Class<?> getConfirmClass() {
		// Names SJctrEditCBMConfirmDC as the confirm class, the same class whose related display
		// data receives the confirm data.
		return SJctrEditCBMConfirmDC.class;
	}	
}
