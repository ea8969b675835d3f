/*
 * Builds the parity group ID for one drive row by joining the PDEV detail's FB4 and PG numbers
 * with a hyphen. If both numbers are -1, the cell is left blank. The column reports sort type 3
 * and supplies an array group index comparator, so ordering goes through that comparator rather
 * than the base class's default comparator. The label comes from guidance key "AG_ID".
 */
package lanvivan.sn2.controller.topwindow.arraygroup.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * パリティグループIDカラムです。
 *
 */
public class SJctrDrivesParityGroupIDFromPdevDetailColumn extends SJctrColumn {

    /**
     * @param key カラムKEY
     */
    public SJctrDrivesParityGroupIDFromPdevDetailColumn(String key) {
        super(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(util.getGuidance("AG_ID"));
        super.initGuidance(util);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // No model kinds are requested, because FB4 and PG come from the drive's own PDEV detail.
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {

        /**
         * インデックス0にあるオブジェクトはドライブ情報.
         */
        SJctrDriveInfo drive = (SJctrDriveInfo) dataList.get(0);

        /**
         * パリティグループIDを取得.
         */
        SJmoPdevDetail pdev = drive.getPdev();
        String parityGroupID;
        // The blank result needs both values to be -1; if only one is -1, it is still joined, so
        // FB4 1 with PG -1 gives "1--1".
        if (pdev.getFB4() == -1 && pdev.getPG() == -1) {
            parityGroupID = "";
        } else {
            // The concatenation already yields a String, such as "1-3" for FB4 1 and PG 3, and
            // String.valueOf returns that same text.
            parityGroupID = String.valueOf(pdev.getFB4() + "-" + pdev.getPG());
        }
        return parityGroupID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSortType() {
        // Sort type 3 goes with the comparator created below, unlike the sibling columns that
        // return 0.
        return 3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Comparator<Object> createObjectComparator() {
        // A new comparator is built on each call and used to order the rows' parity group values.
        return new SJctrArrayGroupIndexComparator();
    }

}
