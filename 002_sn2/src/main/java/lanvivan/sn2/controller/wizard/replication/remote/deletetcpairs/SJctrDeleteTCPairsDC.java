/*
 * Drives the data side of the wizard step that deletes remote replication pairs. getModelDirect
 * asks for the pair, LDEV, port/LUN, MRCU and resource group data the step needs. checkStartData
 * insists that a non-empty selection was handed over in the proxy cache. checkConstructData
 * matches that selection against the full pair list, rejects mixed copy types, stores a warning
 * flag, and loads the table and the copy type. makeDataModel hides columns for that copy type,
 * which is why it must run after checkConstructData. checkEndData reads the chosen delete mode,
 * runs port resource checks for mode 0 only, and caches one confirm data object for the
 * sub-wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDeleteTCPairsDC extends SJctrWizardDataController {
    /** class DISP_ID **/
    private static final int DISP_ID = 17831233;
    private static final String DISP_TITLE = "DELETE_PAIR";
    private static final String KEY_TABLE = "COM_DEL_TC_TABLE";
    private static final String KEY_DELETE_TC_PAIR_MODEL = "COM_DELETE_TC_PAIR_MODEL";
    private static final String KEY_COM_WAR_PSUS_PSUE = "COM_PSUS_PSUE_QR";

    /**
     * Values written to manage data under KEY_COM_WAR_PSUS_PSUE: 1 when at least one pair is in a
     * warning status, 0 otherwise.
     */
    private static final int CONTAINS_NO_PSUS_PSUE = 0;
    private static final int CONTAINS_PSUS_PSUE = 1;

    /**
     * The three models are registered here so that every later step can fetch them by key and cast
     * them to the type it expects.
     */
    public SJctrDeleteTCPairsDC(){
        super(DISP_ID);
        initDataModel();
    }

    @Override
    public String getDispName(){
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect(){
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetTrueCopyPairVolInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetClprInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevLuseInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetPortLunInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }
    private void initDataModel(){
        // The keys used here are the only way the other methods reach these models; a key or type
        // mismatch breaks their casts.
        addDataObjectModel(KEY_TABLE, new SJctrDeleteTCPairsTableModel());
        addDataObjectModel(KEY_DELETE_TC_PAIR_MODEL, new SJctrDeleteTCPairsDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public boolean checkStartData(){
        boolean ret = true;

        List<?> viewDataList =
                (List<?>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
        if(null == viewDataList){
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210,
                    22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // An empty selection is rejected just like a null one, so later steps can rely on the
        // cache holding at least one entry.
        if(0 == viewDataList.size()){
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210,
                    22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    @Override
    public boolean checkConstructData(){
        // Any SJcException raised in these steps is rethrown through convRReplicaLogicalErr with
        // 107002, so callers see a single error kind for this phase.
        try {
            SJmoTrueCopyPairVolInfoMgr allTCPairInfo
                = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);

            @SuppressWarnings("unchecked")
            List<SJmoTrueCopyPairVolInfo> viewData
            = (List<SJmoTrueCopyPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            SJctrRemoteReplicationUtility.chkCacheTrueCopyPairsDetailData(this);

            // From here on only pairExist is used, not viewData: it feeds the copy type check, the
            // warning flag and the table rows.
            List<SJmoTrueCopyPairVolInfo> pairExist
                = SJctrRemoteReplicationUtility.checkAndGetExistTCPairVolInfo(viewData,allTCPairInfo);

            int copytype
                = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(pairExist);
            // The checker returns -1 for a mixed selection, and that rejects the whole selection.
            // Any other value is kept as the single copy type for the step.
            if(copytype == -1){
                logUty.putlog("checkConstructData","mixed copytype.");
                SJctrError err = new SJctrError(210,
                        22, 206008);
                SJcException exp = err.createException();
                throw exp;
            }
            // For example, if one of three pairs has a status in
            // OUTPUT_WARNING_MSG_STATUS_DELETE_TC, the flag stored is 1 (CONTAINS_PSUS_PSUE).
            int msgFlg = checkWarningMessageFlg(pairExist);
            SJctrDataObject mgrData = getManageData();
            mgrData.setData(KEY_COM_WAR_PSUS_PSUE, msgFlg);

            SJctrDeleteTCPairsDataModel dataModel =
                (SJctrDeleteTCPairsDataModel)getDataObjectModel(KEY_DELETE_TC_PAIR_MODEL);
            // The copy type is stored for makeDataModel and for the data model's makeDataObject,
            // which shows the force-all option only when it is 0.
            dataModel.setCopyType(copytype);

            SJctrDeleteTCPairsTableModel table =
                (SJctrDeleteTCPairsTableModel)getDataObjectModel(KEY_TABLE);
            table.setBasicDataList(pairExist);
            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility
            .convRReplicaLogicalErr(e,107002);
        }
    }

    @Override
    public void makeDataModel(){
        SJctrDeleteTCPairsDataModel dataModel =
            (SJctrDeleteTCPairsDataModel)getDataObjectModel(KEY_DELETE_TC_PAIR_MODEL);
        int copyType = dataModel.getCopyType();
        SJctrDeleteTCPairsTableModel tbl =
            (SJctrDeleteTCPairsTableModel)getDataObjectModel(KEY_TABLE);
        Set<String> inVisibleKeySet = tbl.getinvisibleKeySet(copyType);
        SJctrRemoteReplicationUtility.setColumnVisible(tbl, inVisibleKeySet);
        super.makeDataModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean checkEndData(){
        SJctrDeleteTCPairsConfirmData confirmData = null;
        try {
            confirmData = new SJctrDeleteTCPairsConfirmData();
            SJctrRcPairTableDataModelBase table =
                (SJctrRcPairTableDataModelBase)getDataObjectModel(KEY_TABLE);
            SJctrDeleteTCPairsDataModel dataModel =
                (SJctrDeleteTCPairsDataModel)getDataObjectModel(KEY_DELETE_TC_PAIR_MODEL);
            SJctrComboBoxDataModel delMode
                = (SJctrComboBoxDataModel)dataModel.getDataModel(SJctrDeleteTCPairsDataModel.KEY_DELETE_MODE);
            // Turns the selected combobox key ("0" normal, "1" force, "2" force all) into the
            // number that picks the checks below and is stored in the confirm data.
            int idelMode = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(delMode);
            // These are the rows loaded from pairExist in checkConstructData. The unchecked casts
            // below assume every row is a SJmoTrueCopyPairVolInfo.
            List<?> selectedList = table.getAllRowData();
            // port resource checks apply to the normal delete mode only
            if(idelMode == 0){
                SJmoRemoteReplicationMRCUInfoMgr mrcuMgr =
                    SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
                SJctrResourceGroupUtility rsgUty =
                    SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(this);
                SJctrRemoteReplicationUtility.checkPairPortRs((List<SJmoTrueCopyPairVolInfo>)
                        selectedList, mrcuMgr, rsgUty, 1);
            }
            // The port/LUN and LDEV lists are combined into a map from an integer key to LU path
            // details, which the confirm data carries.
            List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap
                = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
            confirmData.setLUPathMap(ldevLUPathMap);
            confirmData.setPairsInfo((List<SJmoTrueCopyPairVolInfo>)selectedList);
            // The copy type is taken from the first row only, which is enough because
            // checkConstructData has already rejected mixed copy types. This needs at least one
            // row.
            SJmoTrueCopyPairVolInfo pairInfo
                = (SJmoTrueCopyPairVolInfo)selectedList.get(0);
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVolInfo(pairInfo);
            confirmData.setCopyType(copytype);
            confirmData.setDeleteMode(idelMode);
            confirmData.setNeedData(this);
            List<SJctrDeleteTCPairsConfirmData> confirmDataList
                = new ArrayList<SJctrDeleteTCPairsConfirmData>();
            confirmDataList.add(confirmData);
            // Cached as a one-element list under the confirm data class key; the sub-wizard's
            // constructConfirmData reads element 0.
            putCache(SJctrDeleteTCPairsConfirmData.class, confirmDataList);
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this,false);
            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility
            .convRReplicaLogicalErr(e,107003);
        }
    }
    /**
     * Returns CONTAINS_PSUS_PSUE as soon as any pair's status is in the warning set. An empty
     * list, or one with no such status, returns CONTAINS_NO_PSUS_PSUE.
     */
    private int checkWarningMessageFlg(List<SJmoTrueCopyPairVolInfo> pairExist){
        int rtn = CONTAINS_NO_PSUS_PSUE;
        for (SJmoTrueCopyPairVolInfo pairinfo : pairExist) {
            int pairStatus = pairinfo.getIPairStatus();
            if(SJctrRemoteReplicationDataMacro.OUTPUT_WARNING_MSG_STATUS_DELETE_TC.contains(pairStatus)){
                rtn = CONTAINS_PSUS_PSUE;
                break;
            }
        }
        return rtn;
    }
}
