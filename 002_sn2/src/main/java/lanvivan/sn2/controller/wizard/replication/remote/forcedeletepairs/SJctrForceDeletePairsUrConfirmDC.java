/*
 * Backs the confirmation view of the force-delete-pairs task. The constructor registers a
 * non-paged table model under "COM_TABLE". The other overrides work on the confirmation-data list
 * that SJctrForceDeletePairsUrSubWizard caches under the SJctrForceDeletePairsUrConfirmData class.
 * checkStartData rejects a missing list, an empty list, or a null first element.
 * makeDataObjectModel copies element 0's needed-data map into the proxy cache before the base
 * class builds the models. checkConstructData gives element 0's LDEV list to the table, and
 * getConfirmData returns the whole cached list keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm data controller class for delete pairs.
 */
public class SJctrForceDeletePairsUrConfirmDC
    extends SJctrConfirmDataController {

    /** ID No. of displaying. */
    private static final int DISP_ID = 18526480;

    /** Key for table. */
    private static final String KEY_TABLE_SELECTED_LDEVS = "COM_TABLE";

    /** 
     * Create the controller with its display ID and table model.
     * @throws SJcException
     */
    public SJctrForceDeletePairsUrConfirmDC() throws SJcException {
        // The base constructor runs first, then the table model is registered, so the model exists
        // under its key before any later lookup.
        super(DISP_ID);
        initDataModel();
    }

    /**
     * Initialize data model of view.
     */
    private void initDataModel() {
        SJctrForceDeletePairsUrConfirmTableModel tableModel =
            new SJctrForceDeletePairsUrConfirmTableModel();
        tableModel.setPaging(false);
        // checkConstructData fetches the model with this same key, so the two uses must stay in
        // step.
        addDataObjectModel(KEY_TABLE_SELECTED_LDEVS, tableModel);
    }

    @Override
    public boolean checkStartData() {
        boolean ret = true;
        SJctrForceDeletePairsUrConfirmData confirmData =
            new SJctrForceDeletePairsUrConfirmData();
        // The list is the one that SJctrForceDeletePairsUrSubWizard.constructConfirmData puts in
        // the cache, with exactly one element.
        List<?> confirmDataList = this.getCache(
            SJctrForceDeletePairsUrConfirmData.class);
        // All three failures below log different text but build the same error codes, so the log
        // line is the only way to tell them apart.
        if (null == confirmDataList) {
            this.logUty.putlog("checkStartData",
                "Confirmation data list is null.");
            SJctrError err = new SJctrError(
                210,
                22,
                107001);
            SJcException exp = err.createException();
            throw exp;
        }

        if (0 == confirmDataList.size()) {
            this.logUty.putlog("checkStartData",
                "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(
                210,
                22,
                107001);
            SJcException exp = err.createException();
            throw exp;
        }

        confirmData = (SJctrForceDeletePairsUrConfirmData)confirmDataList.get(0);
        if (null == confirmData) {
            this.logUty.putlog("checkStartData",
                "Confirmation data list is null.");
            SJctrError err = new SJctrError(
                210,
                22,
                107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // The method never returns false; every failure is reported by throwing.
        return ret;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#makeDataObjectModel(java.util.Collection)
     */
    @Override
    protected void makeDataObjectModel(Collection<String> keyList)
            throws SJcException {
        List<?> confirmDataList = this.getCache(
            SJctrForceDeletePairsUrConfirmData.class);
        // Nothing here checks the list, so a null or empty cache fails with a runtime exception
        // rather than an SJcException.
        SJctrForceDeletePairsUrConfirmData confirmData =
            (SJctrForceDeletePairsUrConfirmData)confirmDataList.get(0);
        // The needed-data entries must be in the proxy cache before the super call builds the
        // models for keyList.
        this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
        super.makeDataObjectModel(keyList);
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
     */

    @Override
    public boolean checkConstructData() {
        boolean rtn = true;
        SJctrTableDataModel tableDataModel =
            (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE_SELECTED_LDEVS);
        // If some other model type sits under the key, the table is left unfilled and the method
        // still returns true.
        if (tableDataModel instanceof SJctrForceDeletePairsUrConfirmTableModel) {
            // The LDEV list of the single cached confirmation object becomes the table's rows.
            SJctrForceDeletePairsUrConfirmData confirmData =
                (SJctrForceDeletePairsUrConfirmData)
                this.getProxy().getCache(
                    SJctrForceDeletePairsUrConfirmData.class).get(0);
            ((SJctrForceDeletePairsUrConfirmTableModel)tableDataModel)
                .setBasicDataList(confirmData.getLdevInfo());
        }
        return rtn;
    }

    /**
     * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        // The entry is keyed by the confirmation-data class's fully qualified name.
        Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
        List<?> confirmData = this.getCache(
            SJctrForceDeletePairsUrConfirmData.class);
        rtnMap.put(SJctrForceDeletePairsUrConfirmData.class.getName(),
            confirmData);
        return rtnMap;
    }
}
