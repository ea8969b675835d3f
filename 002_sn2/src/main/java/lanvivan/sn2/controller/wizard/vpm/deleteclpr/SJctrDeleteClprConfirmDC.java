/*
 * Supplies the data for the confirmation screen of a partition deletion. The constructor creates
 * two table models, one for the default partition and one for the selected partitions, and
 * registers them under panel keys. makeDataModel fills them from cached values. getConfirmData
 * gathers the same cached entries into a map. The table models must exist before makeDataModel
 * runs, which the constructor ensures by building them.
 */
package lanvivan.sn2.controller.wizard.vpm.deleteclpr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.vpm.SJctrClprColumDiffInterface;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * <h2>CLPR削除のSummaryController</h2>
 *
 * <p>
 * 本クラスは、Summary画面の初期表示用のDataControllerです。<br>
 * </p>
 */

public class SJctrDeleteClprConfirmDC extends SJctrConfirmDataController implements
        SJctrClprColumDiffInterface {

    /** Disp Id */
    private static final int DISP_ID = 17871121;

    /** defaultCLPRtable data model */
    private SJctrDeleteClprDefaultClprConfirmTableModel defaultConfirmTbl = null;

    /** selectCLPRtable data model */
    private SJctrDeleteClprConfirmTableModel selectConfirmTbl = null;

    /**
     * コンストラクタ
     */
    public SJctrDeleteClprConfirmDC() throws SJcException {
        super(DISP_ID);

        // makeDataModel dereferences both table fields, so they are created here rather than left
        // null.
        initDataModel();
    }

    /**
     * DataModelを生成し、子PanelにRegistします。
     */
    private void initDataModel() {

        defaultConfirmTbl = new SJctrDeleteClprDefaultClprConfirmTableModel();
        // These keys pair each table model with its child panel; the view looks them up by these
        // exact strings.
        addDataObjectModel("COM_TABLE_DEFAULT", defaultConfirmTbl);
        
        selectConfirmTbl = new SJctrDeleteClprConfirmTableModel();
        addDataObjectModel("COM_TABLE_SELECTED", selectConfirmTbl);
    }

    /**
     * {@inheritDoc}
     * 
     * <ul>
     * <li>1. defaultCLPRtable</li>
     * <li>2. SelCLPRtable</li>
     * </ul>
     */
    @Override
    public void makeDataModel() {

        // defaultCLPRtable
        List<SJmoClprInfo> defClprList = (List<SJmoClprInfo>) getCache("KEY_GET_DEFAULT_CLPRINFO");
        // Only the default table gets the detail data: the difference list plus parity group, LDEV
        // and resource group details; its extra resource columns read from these.
        defaultConfirmTbl.setTableKeyList(defClprList);
        defaultConfirmTbl.setBasicData(KEY_CLASS_DIFF_CLPR_INFO_LIST,
            getCache(KEY_CLASS_DIFF_CLPR_INFO_LIST));
        defaultConfirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_PG_DETAIL,
            getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL));
        defaultConfirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL,
            getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));
        defaultConfirmTbl.setBasicData(SJctrVpmUtility.KEY_CLASS_ALL_RSG,
            getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));

        // SelCLPRtable
        List<SJmoClprInfo> selClprList = (List<SJmoClprInfo>) getCache("KEY_GET_SELECTED_CLPRINFO");
        // The selected table gets only its key list, because its columns show values from each
        // partition entry alone.
        selectConfirmTbl.setTableKeyList(selClprList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<?>> getConfirmData() {

        // Class keys are stored by getName while the two partition lists use literal strings, so
        // readers of this map must use the same forms.
        Map<String, List<?>> retMap = new HashMap<String, List<?>>();

        retMap.put(SJctrVpmUtility.KEY_CLASS_PG_DETAIL.getName(),
            getCache(SJctrVpmUtility.KEY_CLASS_PG_DETAIL));
        retMap.put(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL.getName(),
            getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));

        retMap.put(SJctrVpmUtility.KEY_CLASS_ALL_RSG.getName(),
            getCache(SJctrVpmUtility.KEY_CLASS_ALL_RSG));

        retMap.put("KEY_GET_DEFAULT_CLPRINFO",
            getCache("KEY_GET_DEFAULT_CLPRINFO"));
        retMap.put("KEY_GET_SELECTED_CLPRINFO",
            getCache("KEY_GET_SELECTED_CLPRINFO"));

        retMap.put(KEY_CLASS_DIFF_CLPR_INFO_LIST.getName(),
            getCache(KEY_CLASS_DIFF_CLPR_INFO_LIST));

        return retMap;
    }

}
