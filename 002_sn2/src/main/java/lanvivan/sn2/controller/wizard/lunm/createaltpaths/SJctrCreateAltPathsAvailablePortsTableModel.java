/*
 * Table model that lists the ports that alternate paths can be created on, shown as three columns:
 * port name, port attribute and port security switch. Rows come from the wizard's
 * SJctrCreateAltPathsDC. The controller supplies iSCSI data when no host group selection is
 * cached, and host group data otherwise. No model filter or range is applied.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 
 * <PRE>
 * ポート情報表示に関するModel
 * 
 * <B>説明</B>
 * 　代替パス情報作成対象ポートの情報を取得する処理を実装します。
 * 
 * </PRE>
 *
 */
public class SJctrCreateAltPathsAvailablePortsTableModel extends SJctrTableDataModel {

	//ポートの情報の名前
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	//ポートの情報の種類
	public static final String KEY_COL_PTATTR = "COM_COL_PTATTR";
	//ポートのセキュリティスイッチ
	public static final String KEY_COL_PTSECU = "COM_COL_PTSECU";

    /**
     * 表示するポートのデータを取得します。
     * ホストグループが未選択の場合はiSCSI用のデータを返します。
     * 
     * @param kindClass
     * @return ポートのデータリスト
     */
    public List<?>getBasicDataList(Class<?>kindClass){

        // The data controller attached to this model must be an SJctrCreateAltPathsDC, or this
        // cast throws ClassCastException.
        SJctrCreateAltPathsDC dc = (SJctrCreateAltPathsDC) getDataController();
        List<?> retList = null;
        
        
        // Only a null cache entry selects the iSCSI data; any non-null value, even an empty list,
        // selects the host group data.
        if (dc.getCache(SJctrCreateAltPathsDC.KEY_CLASS_SELECT_HOST_GROUP) == null) {
    		retList = dc.getAvailableIscsiTableData();
		} else {
			retList = dc.getAvailableTableData();
		}

        return retList;
    }

	/** 
	 * 
	 * <PRE>
	 * modelFilterを取得します。
	 * </PRE>
	 *
	 * @return List<SJmoSearchTerm_IF> modelFilter
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){

		// A fresh empty list is returned, not null, so callers can iterate it without a null
		// check.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		// フィルタは使用しない
		return retList;

	}

	/** 
	 * 
	 * <PRE>
	 * modelRangeを取得します。
	 * </PRE>
	 *
	 * @return SJmoGetRange_IF modelRange（範囲指定なしのためnull）
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		
		// null is used here to mean that no range is specified.
		return null;
	}
	
	/**
	 * Columns are added in display order, each keyed by one of the constants above.
	 */
	@Override
	protected void initTable() {
		
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
		
		addColumn(new SJctrAttributeColumnFromPortDetail(KEY_COL_PTATTR));

		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_COL_PTSECU));

	}

}
