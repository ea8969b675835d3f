/*
 * Drives the confirmation page of the CLPR creation wizard. The constructor registers two table
 * models: one for the default CLPR and one for the newly selected CLPRs. makeDataModel fills them
 * from the data controller's cache under the sub-wizard's keys. getConfirmData hands the same two
 * cached lists back in a map, and getRscUtil supplies the cached resource utility for the
 * confirmation step.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

public class SJctrCreateClprConfirmDC extends SJctrConfirmDataController {
    /**
     * Screen identifier passed to the confirm data controller superclass.
     */
    private static final int DISP_ID = 16838927;

    private SJctrCreateClprDefaultClprConfirmTableModel
                            defaultConfirmTbl = null;
    private SJctrCreateClprSelectClprConfirmTableModel
                            selectConfirmTbl = null;
    /**
     * コンストラクタ
     */
    public SJctrCreateClprConfirmDC() throws SJcException {
        super(DISP_ID);
        // Both tables must be registered before any makeDataModel call, because makeDataModel
        // dereferences the two fields without a null check.
        initDataModel();
    }

    /**データモデルの初期化
     */
    private void initDataModel() {
        defaultConfirmTbl = new SJctrCreateClprDefaultClprConfirmTableModel();
        addDataObjectModel("COM_TABLE_DEFAULT", defaultConfirmTbl);
        selectConfirmTbl = new SJctrCreateClprSelectClprConfirmTableModel();
        addDataObjectModel("COM_TABLE_SELECTED", selectConfirmTbl);
    }

    @Override
    public void makeDataModel(){

        // The default CLPR list and the selected CLPR list are read from the cache under the
        // sub-wizard's keys and passed to the tables unchanged.
        List<SJmoClprInfo> defClprList =
            (List<SJmoClprInfo>)getCache(SJctrCreateClprSubWizard.KEY_GET_DEFAULT_CLPRINFO);
        defaultConfirmTbl.setTableKeyList(defClprList);
        List<SJmoClprInfo> selClprList =
            (List<SJmoClprInfo>)getCache(SJctrCreateClprSubWizard.KEY_GET_SELECTED_CLPRINFO);
        selectConfirmTbl.setTableKeyList(selClprList);
    }

    @Override
    public Map<String, List<?>> getConfirmData() {
        // Builds a new map whose keys equal the cache keys, so consumers can look up each list by
        // the same constant they would use with getCache.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();
        retMap.put(
            SJctrCreateClprSubWizard.KEY_GET_DEFAULT_CLPRINFO,
            (List<?>)getCache(SJctrCreateClprSubWizard.KEY_GET_DEFAULT_CLPRINFO));
        retMap.put(
            SJctrCreateClprSubWizard.KEY_GET_SELECTED_CLPRINFO,
            (List<?>)getCache(SJctrCreateClprSubWizard.KEY_GET_SELECTED_CLPRINFO));
        return retMap;
    }

    @Override
    public List<SJmoRscUtil> getRscUtil() {
        List<SJmoRscUtil> rscUtilList = new ArrayList<SJmoRscUtil>();
        // Only the first element of the list cached under KEY_CLASS_CLPR_RSC_UTIL is used, so that
        // list must hold at least one SJmoRscUtil.
        rscUtilList.add((SJmoRscUtil)getCache(SJctrVpmUtility.KEY_CLASS_CLPR_RSC_UTIL).get(0));
        return rscUtilList;
    }
}
