/*
 * Table model behind the MP properties dialog's owner table. initTable registers six columns in
 * display order, each built from an SJctrMonitorOwnerInfo row, and marks the number column as
 * primary. The dialog controller pushes rows in with setBasicDataList, and getBasicDataList hands
 * that same list back whatever class is asked for. The filter and range hooks return an empty list
 * and null.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.mpproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.monitor.SJctrKernelColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrNoColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrRscIdColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrRscNameColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrRscTypeColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.column.monitor.SJctrUseRateColumnFromOwnerInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/*******************************************************************************
 * <P>
 * <B>Description</B>
 * </P>
 * <P>
 * 論理運用監視ダイアログ(MPプロパティ)のテーブルモデルです。
 * </P>
 */
public class SJctrMPPropertiesTableModel extends SJctrTableDataModel {

    /**
     * Each key goes to one column in initTable; KEY_COL_NUM also names the primary column.
     */
    private static final String         KEY_COL_NUM  = "COM_COL_USAGERATE_NUM";             //block	#No.
    private static final String         KEY_COL_RSCTYPE  = "COM_COL_RSCTYPE";               //使用率種別
    private static final String         KEY_COL_RSCID  = "COM_COL_RSCID";                   //ｵｰﾅID
    private static final String         KEY_COL_RSCNAME  = "COM_COL_RSCNAME";               //ｵｰﾅｷﾝﾄﾞ
    private static final String         KEY_COL_USE  = "COM_COL_USE";                       //ｶｰﾈﾙ
    private static final String         KEY_COL_USAGERATE  = "COM_COL_USAGERATE";           //使用率

	// テーブルデータを格納する情報
    protected List<? extends SJctrMonitorOwnerInfo> basicDataList = new ArrayList<SJctrMonitorOwnerInfo>();   //基本データリスト

	/**
	 *<p>
	 *DataControllerから、データソースからのデータ情報を取得するときに使用されます。<br>
	 *SJctrTableDataModelInterfaceの実装です。<br>
	 *このテーブルではフィルターを使用しないため、空のリストを返します。<br>
	 *</p>
	 *
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is built on each call, so a caller that adds to it does not affect
		// later calls.
		final ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;

	}

	/**
	 * <p>
	 * DataControllerからデータソースからのデータを取得する
	 * とき使用されます。<br>
	 * このテーブルでは範囲指定を行わないため、nullを返します。</p>
	 *
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {


		return null;

	}
	/**
	 * Returns the list last given to setBasicDataList, or the initial empty list, and ignores the
	 * class argument.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	/**
	 * Keeps the caller's list reference itself, not a copy, so later changes to that list show up
	 * in the table.
	 */
	public void setBasicDataList(List<? extends SJctrMonitorOwnerInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
     */
    @Override
    protected void initTable() {
        // No
        addColumn(new SJctrNoColumnFromOwnerInfo(KEY_COL_NUM));
        // 使用率種別
        addColumn(new SJctrRscTypeColumnFromOwnerInfo(KEY_COL_RSCTYPE));
        // オーナid
        addColumn(new SJctrRscIdColumnFromOwnerInfo(KEY_COL_RSCID));
        // オーナkind
        addColumn(new SJctrRscNameColumnFromOwnerInfo(KEY_COL_RSCNAME));
        // カーネル
        addColumn(new SJctrKernelColumnFromOwnerInfo(KEY_COL_USE));
        // 使用率
        addColumn(new SJctrUseRateColumnFromOwnerInfo(KEY_COL_USAGERATE));

        setPrimaryColumn(KEY_COL_NUM);
        // Rows are typed as SJctrMonitorOwnerInfo, the element type the dialog controller puts
        // into the list.
        setPrimaryClass(SJctrMonitorOwnerInfo.class);
    }

}
