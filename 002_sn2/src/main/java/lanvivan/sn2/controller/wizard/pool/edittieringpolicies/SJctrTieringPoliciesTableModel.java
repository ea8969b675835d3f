/*
 * Supplies the rows and columns of the table in the tiering-policy editing wizard, with paging
 * turned off. The caller hands in the policy list through setTableKeyList. getBasicDataList
 * returns that list for the policy kind instead of fetching it, and passes every other kind to the
 * superclass. initTable adds the seven columns, each bound to one of the KEY_ identifiers, and
 * names SJmoGetPoolTieringPolicy as the primary kind. No filter or range is built, so both hooks
 * return null.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrTier1MaxThresholdColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.column.SJctrTier1MinThresholdColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.column.SJctrTier3MaxThresholdColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.column.SJctrTier3MinThresholdColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.column.SJctrTieringPolicyIdColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.column.SJctrTieringPolicyNameColumnFromPoolTieringPolicy;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

/**
 * テーブルModelクラス。
 *
 */
public class SJctrTieringPoliciesTableModel extends SJctrTableDataModel {
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIERINGPOLICYID       = "COM_COL_TIERINGPOLICYID";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIER_POLICY           = "COM_COL_TIER_POLICY";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIER1_MAX             = "COM_COL_TIER1_MAX";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIER1_MIN             = "COM_COL_TIER1_MIN";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIER3_MAX             = "COM_COL_TIER3_MAX";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_TIER3_MIN             = "COM_COL_TIER3_MIN";
    /** ColumnIdentifier：Context=COM*/
    public static final String KEY_VVOL_NUM              = "COM_COL_VVOL_NUM";



    /**
     * Row source for the table; it stays null until setTableKeyList is called or getTableKeyList
     * replaces it with an empty list.
     */
    private List<SJmoPoolTieringPolicy> tableKeyData       = null;

    /**
     * コンストラクタ。
     */
    public SJctrTieringPoliciesTableModel() {
        // With paging off, every policy in the key list goes into a single page.
        setPaging(false);
    }

    /**
     * @see SJctrTableDataModel
     */
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // なし
        return null;
    }

    /**
     * @see SJctrTableDataModel
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // なし
        return null;
    }

    /** 基準モデルデータ */
    public void setTableKeyList(List<SJmoPoolTieringPolicy> tableKeyData) {
        // The reference is stored as given, so getBasicDataList later returns this same list
        // object.
        this.tableKeyData = tableKeyData;
    }

    /** 基準モデルデータ */
    public List<SJmoPoolTieringPolicy> getTableKeyList() {
        // Lazy creation means the policy kind never yields null, and an unset list reads as an
        // empty one.
        if ( tableKeyData == null ) {
        	tableKeyData = new ArrayList<> ();
        }
        return tableKeyData;
    }

    /** 基準モデルデータは基準モデルから取ってくる */
    public List<?> getBasicDataList(Class<?> clazz) {
        // 基準モデルかどうかしかチェックしないので、未定義のclazzが渡される可能性がある
        List<?> ret = null;

        // True when clazz is SJmoGetPoolTieringPolicy itself or one of its supertypes; only then
        // are the rows served from the caller-supplied list.
        if (clazz.isAssignableFrom(SJmoGetPoolTieringPolicy.class) ) {
        	ret = getTableKeyList();
        }
        else {
            ret = super.getBasicDataList(clazz);
        }

        return ret;
    }

    /**
     * @see SJctrTableDataModel
     */
    protected void initTable() {
        // Columns are added in this order, and each one gets its identifier from the matching KEY_
        // constant above.
        addColumn(new SJctrTieringPolicyIdColumnFromPoolTieringPolicy(KEY_TIERINGPOLICYID));
        addColumn(new SJctrTieringPolicyNameColumnFromPoolTieringPolicy(KEY_TIER_POLICY));
        addColumn(new SJctrTier1MaxThresholdColumnFromPoolTieringPolicy(KEY_TIER1_MAX));
        addColumn(new SJctrTier1MinThresholdColumnFromPoolTieringPolicy(KEY_TIER1_MIN));
        addColumn(new SJctrTier3MaxThresholdColumnFromPoolTieringPolicy(KEY_TIER3_MAX));
        addColumn(new SJctrTier3MinThresholdColumnFromPoolTieringPolicy(KEY_TIER3_MIN));
        // Unlike the other columns, this one reads its count from a map stored in basic data under
        // SJctrGetVVolNumMap, keyed by policy id.
        addColumn(new SJctrTieringPolicyVVolNumColumnFromPoolTieringPolicy(KEY_VVOL_NUM));

        // Setting the primary kind makes the table's rows come from the list returned by
        // getBasicDataList for SJmoGetPoolTieringPolicy.
        setPrimaryClass(SJmoGetPoolTieringPolicy.class);
    }

}
