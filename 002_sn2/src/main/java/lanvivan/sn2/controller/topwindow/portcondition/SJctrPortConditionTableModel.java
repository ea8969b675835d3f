/*
 * Supplies the Port Condition table: its column layout, the rows to show and the title used when
 * the table is exported. setTableKeyList removes HNAS ports and registers the remaining port
 * details as the basic data under a private marker class. initTable defines the columns and names
 * the port name column and the same marker class as primary. No search filter or range is
 * supplied, and paging is switched off in the constructor. makeExportStringSummary builds the
 * export heading from the window guidance text and the tabName field.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortWwnColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrSFPDataTransferRateColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrAdapterTypeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrChannelAdapterColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnCellObject;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * [Port Condition]画面のテーブル部分のデータモデル
 */
public class SJctrPortConditionTableModel extends SJctrTableDataModel {
    /**
     * Column keys; each is passed to its column object in initTable.
     */
    public static final String KEY_COL_CHA          = "COM_COL_CHA";
    public static final String KEY_COL_ADPT_TYPE    = "COM_COL_ADPT_TYPE";
    public static final String KEY_COL_PTNAME       = "COM_COL_PTNAME";
    public static final String KEY_COL_PTATTR       = "COM_COL_PTATTR";
    public static final String KEY_COL_CONDITION    = "COM_COL_CONDITION";
    public static final String KEY_COL_CHNL_SPEED   = "COM_COL_CHNLSPEED";
    public static final String KEY_COL_SFP_SPEED    = "COM_COL_SFPSPEED";

    /**
     * Key for the column that shows the port WWN or iSCSI name.
     */
    public static final String KEY_COL_PT_WWN_ISCSI_NAME  = "COM_COL_PTWWN_ISCSI_NAME";

    /**
     * Guidance key looked up to obtain the window name used in the export title.
     */
    public static final String GUID_PORTCONDITION = "PORT_CONDITION";
    /**
     * The private empty class exists only as an identity: setBasicData stores rows under it and
     * setPrimaryClass names it, which ties the row data to the primary column.
     */
    private static final Class<?> PRIMARY_CLASS = portConditionBasicClass.class;
    private static final class portConditionBasicClass{}

    public SJctrPortConditionTableModel() {
        // Paging is turned off when the model is created.
        setPaging(false);
    }

    /**
     * Returns a new empty list on each call, so no search terms are applied.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        /*-----------------------------*/
        /* モデルフィルタの生成        */
        /*-----------------------------*/
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * No range is given; null is returned.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        /*-----------------------------*/
        /* モデルレンジの生成          */
        /*-----------------------------*/
        return null;
    }

    public void setTableKeyList(List<SJmoPortDetail> portDetailList) {
        // Filtered copy of the input; the caller's list is not changed.
        ArrayList<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>(portDetailList.size());
        for (SJmoPortDetail portDetail : portDetailList) {
            byte kind = portDetail.getByPortKindNo();
            // HNAS ports are skipped here as in the summary model, so the row count matches the
            // ports the summary counts: 10 ports with 2 HNAS give 8 rows.
            if ( SJctrPortUtility.isHnasPort( kind ) == true ) {
                // HNAS Portはテーブル表示対象外
                continue ;
            }
            list.add(portDetail);
        }
        // Replaces the row data under the marker class with the filtered list.
        setBasicData(portConditionBasicClass.class, list);
    }

    @Override
    protected void initTable() {
        // Columns are added in this order, which is the order they are defined in.
        addColumn(new SJctrChannelAdapterColumnFromPortDetail(KEY_COL_CHA));
        addColumn(new SJctrAdapterTypeColumnFromPortDetail(KEY_COL_ADPT_TYPE));
        addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
        addColumn(new SJctrPortConditionAttributeColumnFromPortDetail(KEY_COL_PTATTR));

        // The condition column is given its cell object and item setting before addColumn so it is
        // complete when registered.
        SJctrPortConditionColumnFromPortDetail conditionColumn = new SJctrPortConditionColumnFromPortDetail(KEY_COL_CONDITION);
        SJctrPortConditionColumnCellObject cellObj = new SJctrPortConditionColumnCellObject();
        conditionColumn.setCellObj(cellObj);
        conditionColumn.setItemInfo(1);
        addColumn(conditionColumn);

        addColumn(new SJctrPortConditionChannelSpeedColumnFromPortDetail(KEY_COL_CHNL_SPEED));
        addColumn(new SJctrSFPDataTransferRateColumnFromPortDetail(KEY_COL_SFP_SPEED));

        // The WWN / iSCSI name column is given its parts id before it is added.
        SJctrPortWwnColumnFromPortDetail internalWwn = new SJctrPortWwnColumnFromPortDetail(KEY_COL_PT_WWN_ISCSI_NAME);
        internalWwn.setPartsId("INTERNAL_WWN_ISCSI_NAME");
        addColumn(internalWwn);

        // Port name is the primary column; the primary class must be the same class used in
        // setBasicData.
        setPrimaryColumn(KEY_COL_PTNAME);
        setPrimaryClass(PRIMARY_CLASS);
    }

    /**
     * Tab part of the export title; while null, no tab name is passed to the summary dialog.
     */
    String tabName   = null;

    @Override
    protected String makeExportStringSummary() {
        /* 出力時に検出した画面情報をパラメータで渡す */
        String strWindowName = getComUtility().getGuidance(GUID_PORTCONDITION);
        String strTabName    = tabName;
        // When HM mode is active the tab name is always dropped from the export heading.
        if ( SJctrDataController.isHM() == true ) {
            //  HMの場合はタブ名を無視する
            strTabName = null;
        }
        // The table name is the same text as the window name.
        String strTableName = strWindowName;
        return super.makeExportStringSummary2Dialog( strWindowName, strTabName, strTableName );
    }
}
