/*
 * Table model with no columns of its own, no search filter and no range: it hands the column copy
 * flag to SJctrTableDataModel, turns on the capacity flag and starts with its rows cleared.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrCreateLDEVsBaseTableModel
extends SJctrTableDataModel
implements SJctrCreateLDEVsDef
{
	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsBaseTableModel()
	{
		// The no-argument form is the same as passing false for the column copy flag.
		super(false);
		super.setCapacityFlg(true);
		// Clearing the rows here means a new model starts with no rows, whichever constructor
		// builds it.
		clearRowData();
	}

    /**
     * 新しいモデルを生成します。
     * @param bFlg カラムコピーフラグ
     */
    public SJctrCreateLDEVsBaseTableModel(boolean bFlg)
    {
        super(bFlg);
        super.setCapacityFlg(true);
        clearRowData();
    }

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrDataModel#initTable()
	 */
	@Override
	protected void initTable() {
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list on each call, so no search terms are applied for any kind class and a
		// caller may add to it without affecting later calls.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Always null: no range object is supplied for any kind class.
		SJmoGetRange_IF ret = null;
		return ret;
	}
}
