package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard that builds the apply data for creating alternate paths, choosing between the Fibre
 * and the iSCSI apply controller.
 */
public class SJctrCreateAltPathsSubWizard extends SJctrSubWizard {
    /** Title of Wizard */
    public static final String TITLE = "CREATE_ALTER_PATH";

    /** Confirm Discriptor Controller type */
    private static final Class<?> CONFIRM_DC = SJctrCreateAltPathsConfirmDC.class;

    static final String KEY_TARGET_PORT_INFO = "KEY_TARGET_PORT_INFO";

    /**
     * Holds the same string as KEY_TARGET_PORT_INFO, so the two keys cannot be told apart.
     */
    static final String KEY_TARGET_HGID_RSGID = "KEY_TARGET_PORT_INFO";

    /**
     * Guides the first parameter check at start of the sub-wizard. Always
     * directs a parameter check in Confirm window.
     *
     * @param param
     * @return <CODE>SJctrError</CODE> Does not have the return value. Returns
     *         null.
     */
    @Override
    public SJctrError checkInitParam(Object param) {
        // No check here; parameters are checked in the Confirm window.
        return null;
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){
        // Fibre or Iscsi
        boolean isFibreFlag = true;
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // Fibre
        SJctrCreateAltPathsAC ac = new SJctrCreateAltPathsAC();
        // Iscsi
        SJctrCreateAltPathsIscsiAC acIscsi = new SJctrCreateAltPathsIscsiAC();

        // Roll 1
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                .getRelatedDispData(SJctrWizardWindowDC.class);
        // The DC returned for these classes is assumed to be present; a null result fails here.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
                .getDataController(wizardWindowRelateDisp);

        //Call the CreateAltPathsDC's createAltPathsData() method to create
        //the data for the ConfirmDC.
        SJctrRelatedDispDataObject createAltPathRelated = uc.getRelatedDispData(SJctrCreateAltPathsDC.class);
        SJctrCreateAltPathsDC createAltPathdc = (SJctrCreateAltPathsDC) uc
                .getDataController(createAltPathRelated);
        // A host group index means Fibre; otherwise the iSCSI data is built. This must run before
        // the cache is read below.
        if(createAltPathdc.orginHostGroupIndex != null){
            // fibre roll 2
            createAltPathdc.createAltPathsData();
        } else {
            // iscsi roll 2
            createAltPathdc.createAltIscsiPathsData();
        }

        List confirmDataList = dc.getProxy().getCache(
                SJctrCreateAltPathsConfirmData.class);
        // With no confirm data, nothing is added to the wizard.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return;
        }
        SJctrCreateAltPathsConfirmData confirmData = (SJctrCreateAltPathsConfirmData) confirmDataList
        .get(0);
        List hostGroupList = confirmData.getPortHGList();
        List portLunList = confirmData.getPortLunList();
        List iscsiTargetList = null;
        // An empty host group list is taken as an iSCSI port.
        if (hostGroupList == null || hostGroupList.size() == 0) {
            // iscsi port
            // Change ApplyData
            isFibreFlag = false;
            iscsiTargetList = confirmData.getPortITList();
            // With no targets the iSCSI controller keeps empty lists yet is still added below.
            if (iscsiTargetList != null && iscsiTargetList.size() != 0) {
                acIscsi.setApplyList(iscsiTargetList,portLunList);
            }
        } else {
            // Change ApplyData
            ac.setApplyList(hostGroupList,portLunList);
        }

        if (isFibreFlag) {
            wizard.addConfirmData(ac, related);
        } else {
            wizard.addConfirmData(acIscsi, related);
        }

    }

    /**
     * Defines the classes of DC required by this sub-wizard. This Discriptor
     * Controller is used for the information connection between Roll Screen and
     * Confirm Screen at Apply. Therefore, define full name of the Descriptor
     * Controller for the Roll Screen and Confirm Screen respectively. Also
     * create the key name when collecting user input information.
     *
     * @return <CODE>Class[]</CODE> The classes that define the necessary
     *         <CODE>DataController</CODE> to use this SubWizard.
     */
    @Override
    public Class<?>[] getClassList() {
        // Only this DC is needed; it links the role screen to the Confirm screen.
        Class<?>[] clsList = {
                SJctrCreateAltPathsDC.class,
        };
        return clsList;
    }

    /**
     * <p>
     * Returns the required role for SubWizard.
     * </p>
     *
     * @return <code>short[]</code> Returns null if there is no required role.
     */
    @Override
    public short[] getRequireRoll() {
        return null;
    }

    /**
     * Creates the task name with Message ID defined in the message file.
     *
     * @return The guidance for the task name.
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * Gets the class for the Confirm screen.
     *
     * @return The Confirm Discriptor Controller class.
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
