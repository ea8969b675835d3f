/*
 * Unpaginated, single-column table model that lists pool names on the pool-expansion confirmation
 * screen. Its rows are the pool detail list cached in the owning SJctrExpandPoolConfirmDC. A
 * missing or empty cache raises the same error that the controller raises for an empty volume
 * selection. Because the filter list is empty and the range is null, the rows are never narrowed.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrExpandPoolConfirmPLNameTableModel extends SJctrTableDataModel
{
	public SJctrExpandPoolConfirmPLNameTableModel()
	{
		//ページネイトは持たない
		super(false);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initTable()
	{
		// カラムを順次登録していく（※必須）
		// 名称
		addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		List<?> mainKeyList = new ArrayList<Object>();
		// The cast requires that the data controller is SJctrExpandPoolConfirmDC, which registers
		// this model in its constructor.
		SJctrExpandPoolConfirmDC dpConfDC = (SJctrExpandPoolConfirmDC)this.getDataController();
		List<?> poolDtlList = dpConfDC.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if (null == poolDtlList || 0 == poolDtlList.size())
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "CacheData is null or size 0");
			SJctrError ctrErr = new SJctrError(31, 22, 107007);
			SJcException ctrExp = ctrErr.createException();
			throw ctrExp;
		}
		// Returns the cached list itself; the empty list created above is only a placeholder that
		// is always replaced or abandoned by the throw.
		mainKeyList = poolDtlList;
		return mainKeyList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
	{
		// Returns an empty list rather than null, so there are no search terms.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// フィルタがなければ nullでよい
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
	{
		// 取得範囲がなければ nullでよい
		return null;
	}
}
