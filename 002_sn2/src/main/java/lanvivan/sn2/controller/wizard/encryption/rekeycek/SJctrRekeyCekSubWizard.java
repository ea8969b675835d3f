/*
 * Sub-wizard for CEK rekey that supplies an empty page class list and goes straight to its
 * confirmation controller. getModelDirect requests the encryption key info with no range or
 * filters. constructConfirmData runs the confirm controller's pre-check, reads the confirmation
 * data back from the wizard window cache and, if it is present, registers a new rekey apply
 * controller holding it. When the pre-check fails or the cache has no data, no apply controller is
 * added.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;

/* SubWizard
 * 
 */
public class SJctrRekeyCekSubWizard extends SJctrSubWizard 
	implements SJctrEncryptionKeyDef {

	public SJctrRekeyCekSubWizard() {
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// An empty array means this sub-wizard contributes no page classes.
		Class<?>[] clsList	= new Class[0];
		return clsList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass(){
		return KEY_CLASS_REKEYCEK_CONFIRM_DC;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance( "COMMON",
				"RE_KEY_CEK" );
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#checkInitParam(java.lang.Object)
	 */
	@Override
	public SJctrError checkInitParam(Object param){
		// The same all-zero error object is returned for any parameter, including null.
		return new SJctrError( 0, 0, 0 );
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getRequireRoll()
	 */
	@Override
	public short[] getRequireRoll(){
		return new short[0];
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData()
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		SJctrUserController uc = wizard.getOwner();
		// The same related display data is reused below when registering the apply controller.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(KEY_CLASS_REKEYCEK_CONFIRM_DC);
		

		SJctrRekeyCekConfirmDC confirm =
				(SJctrRekeyCekConfirmDC) uc.getDataController(related);
		// On failure the pre-check has already shown its own error dialog, so this method only
		// needs to skip the registration.
		boolean preCheck1 = confirm.checkPreConstructData();
		//PreConstructDataのチェックが通ったときだけ確認データを作って
		// ウィザードウィンドウに突っ込む
		if (preCheck1 == true){
			//ウィザードウィンドウのキャッシュから確認データを取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp= uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			List confirmDataList = dc.getProxy().getCache(KEY_CLASS_REKEYCEKCONFIRMDATA);
			// A null or empty list means no confirmation data was built, so the method returns
			// without adding an apply controller.
			if (confirmDataList == null){
				return;
			}else if (confirmDataList.isEmpty()){
				return;
			}
		    SJctrRekeyCekAC ac  = new SJctrRekeyCekAC();
		    // Only the first cached element is used; the cast fails if that element is not
		    // SJctrRekeyCekConfirmData.
		    ac.setWizardSetData((SJctrRekeyCekConfirmData)confirmDataList.get(0));
			wizard.addConfirmData( ac, related );

		}
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		
		// The set holds this single model request for the encryption key info.
		set.add(createModelDirect(new SJmoGetEncryptionKeyInfoMgr()));

		return set;
	}
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// No range and an empty filter list are passed to the request.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}

}
