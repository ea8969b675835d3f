/*
 * Table model that lists LDEVs by ID and name, using a list supplied at construction as the rows
 * returned by getBasicDataList. It also registers one LDEV detail request in directList, with no
 * range and no filter terms.
 */
package lanvivan.sn2.controller.wizard.lunm.deluuid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * UUID解除エラーテーブルモデル
 *
 */
public class SJctrDelUuidErrorTableModel extends SJctrTableDataModel {
    /** LDEV-ID */
    public static final String KEY_LDEVID =
        "COM_COL_LDEVID";
    /** LDEV名 */
    public static final String KEY_LDEVNAME =
        "COM_COL_LDEVNAME";
    /** UUID */
    public static final String KEY_UUID =
        "COM_COL_UUID";
    
    private List<SJmoLdevDetail> tableKeyData = null;

    public SJctrDelUuidErrorTableModel(List<SJmoLdevDetail> data) {
        // The list is kept by reference and may be null, and nothing in this class checks it.
        tableKeyData = data;
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The class argument is ignored, so every call returns the constructor's list, including
        // when it is null.
        List<?> retList = tableKeyData;
        return retList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
	protected void makeModelDirect() {
		
		// One request for LDEV details is built with a null range and an empty filter list, then
		// wrapped and appended to the inherited directList.
		SJmoGetKind_IF kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF range = null;
		
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

    @Override
    protected void initTable() {
        // Only the ID and name columns are added, so the table has two columns.
        addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
        addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
    }

}
