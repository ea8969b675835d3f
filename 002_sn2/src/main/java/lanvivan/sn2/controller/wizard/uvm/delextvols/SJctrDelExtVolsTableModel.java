/*
 * Table model for the external-volume delete step. Its rows are SJmoExdVolumeInfo objects taken
 * from SJctrDelExtVolsDC and sorted by parity group index. They are shown in four columns: parity
 * group, top LDEV ID, top LDEV name and external volume attribute.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrDelExtVolsTableModel extends SJctrTableDataModel
{
    private final static String KEY_PARITYGRPID = "COM_COL_ARYGRP";
	private final static String KEY_TOPLDEVID = "COM_COL_LDEVID";
	private final static String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME";
	private final static String KEY_COL_EXDATTR = "COM_COL_EXDATTR";
	private SJctrPgIndexComparator pgComp = null;

	/**
     * コンストラクタ
     */
    public SJctrDelExtVolsTableModel()
    {
    	pgComp = new SJctrPgIndexComparator();
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> retList = new ArrayList();
        SJctrDelExtVolsDC dc = (SJctrDelExtVolsDC)getDataController();
        // The cls argument is ignored and the rows always come from the data controller. That
        // controller must be an SJctrDelExtVolsDC or the cast fails, and the empty list created
        // above is discarded.
        retList = dc.getDelExtVolsTableBasicDataList();
        // Sorts the returned list in place by parity group index, so rows appear in that order
        // whatever order the controller supplied.
        Collections.sort(retList, pgComp);

        return retList;
    }

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {
       // No search terms are built; an empty list is returned, not null.
       List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return(retList);
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
       // No range is applied for any kind class.
       SJmoGetRange_IF ret = null;

        return(ret);
    }

    @Override
    protected void initTable() {

        addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
        addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));
        addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));
		addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_COL_EXDATTR));

        // The parity group column is the primary column, which matches the sort order used in
        // getBasicDataList.
        setPrimaryColumn(KEY_PARITYGRPID);

        /* データモデルのクラス情報指定　*/
        setPrimaryClass(SJmoExdVolumeInfo.class);
    }

}
