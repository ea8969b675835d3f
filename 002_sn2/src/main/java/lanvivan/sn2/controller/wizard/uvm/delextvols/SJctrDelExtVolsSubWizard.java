/*
 * Builds the confirm data for the external-volume delete wizard step. It reads the first cached
 * SJctrDelExtVolsConfirmData from the wizard window's data controller and turns its volume list
 * and option into one EXDsetDeleteVolume_IN request. That request is wrapped in an
 * SJctrDelExtVolsAC and pushed onto the wizard stack together with the related display data of
 * SJctrDelExtVolsConfirmDC. The class also names SJctrDelExtVolsDC as the data controller class
 * kept on the stack, and TITLE as the key for the task name guidance.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDelExtVolsSubWizard extends SJctrSubWizard
{

    /** タスク名.リソースオブジェクトのキー値 */
    public static final String TITLE = "UNMAP_EX_VOL";

	/**
	 * 確認ダイアログで使用するDataControllerのクラス
	 */
	private final static Class<?> CONFIRM_DC = SJctrDelExtVolsConfirmDC.class;

	/*
	 * delExrVolsDataModel
	 */
	public static String DELETE_EXT_VOLS_DATA = "DELETE_EXT_VOLS_DATA";

    @Override
    public SJctrError checkInitParam(Object addParam) {
        // Does not check addParam; null is returned whatever is passed.
        return null;
    }

    /**
     * 確認データの構築.UI毎のカスタマイズロジックです.
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard)
    {
        SJctrUserController owner = wizard.getOwner();
        // This related display data belongs to the confirm dialog controller and is handed to
        // addConfirmData at the end, so the apply list is tied to that dialog.
        SJctrRelatedDispDataObject relatedDO = owner.getRelatedDispData(CONFIRM_DC);

        /***************************************
         * ApplyList作成
         ***************************************/
        SJctrDelExtVolsAC AppCon = new SJctrDelExtVolsAC();

        SJctrRelatedDispDataObject relatedDOWizardDC = owner.getRelatedDispData(SJctrWizardWindowDC.class);

        // The wizard window controller is looked up through the owner rather than taken from the
        // wizard argument, and the confirm data is read from its proxy cache.
        SJctrWizardWindowDC wwdc = (SJctrWizardWindowDC)owner.getDataController(relatedDOWizardDC);

        List<?> SJctrDelExtVolsConfirmDataList = wwdc.getProxy().getCache(SJctrDelExtVolsConfirmData.class);

        // Only the first cached entry is used; get(0) throws IndexOutOfBoundsException if the
        // cache list is empty.
        SJctrDelExtVolsConfirmData  conData = (SJctrDelExtVolsConfirmData)SJctrDelExtVolsConfirmDataList.get(0);

        List<SJmoExdVolumeInfo> targetVolumeList = conData.getExdVolumeInfo();
        // One request object carries all the selected volumes, so the list is sized for a single
        // element.
        ArrayList<EXDsetDeleteVolume_IN> list    = new ArrayList<EXDsetDeleteVolume_IN>(1);
        EXDsetDeleteVolume_IN           setPgOperation        = new EXDsetDeleteVolume_IN();

        setPgOperation.setSubCommand(0);

        setPgOperation.setOption(conData.getOption());

        // For each volume, a new EXDPGOperation is built from the IFB4 and IPG values of its RMI
        // volume info and passed to setPG on the same request object.
        for(Object volume : targetVolumeList){
        	 SJmoExdVolumeInfo exdvolume = (SJmoExdVolumeInfo)volume;
            EXDPGOperation                  pgOperation         = new EXDPGOperation();
            pgOperation.setIFB4(exdvolume.getRmiExdVolumeInfo().getIFB4());
            pgOperation.setIPG(exdvolume.getRmiExdVolumeInfo().getIPG());
            setPgOperation.setPG(pgOperation);
        }
        list.add(setPgOperation);

        // The count passed is the number of volumes, not the size of the list. With three volumes,
        // the list holds one request and the count is 3.
        AppCon.setApplyList(list, targetVolumeList.size());


        /**************************************
         * 作成したApplyListをWizard用Stackに追加
         **************************************/
        wizard.addConfirmData(AppCon, relatedDO);
    }

    /**
     * WizardStackに格納するDataModelのクラス情報
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<?>[] getClassList(){
        // SJctrDelExtVolsDC is the only data controller class stored on the wizard stack for this
        // sub-wizard.
        Class<?>[] clsList = { SJctrDelExtVolsDC.class };
        return clsList;
    }

    /**
     * このサブウィザードで必要なConnectorRoll(SJmoGetXxxRoll).
     * @return
     */
    @Override
    public short[] getRequireRoll() {
        return null;
    }
    /**
     * Taskの名前ガイダンス.
     * @return タスク名.
     */
    @Override
    public SJctrGuidance getTaskNameGuidance(){
    	// The guidance text is looked up in the COMMON resource group, with TITLE as the key.
    	return new SJctrGuidance("COMMON", TITLE);
    }

}
