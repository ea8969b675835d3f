/*
 * Primary-volume history column labelled from the LDEV_ID guidance key; display, filtering and
 * sorting are inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * PRIMARY-VOLのLDEV ID用のカラム制御クラス。
 *
 */
public class SJctrPrimaryLdevIdColumnFromHistoriesInfo extends SJctrPrimaryColumnFromHistoriesInfo{
    /**
     * @param id ID
     */
    public SJctrPrimaryLdevIdColumnFromHistoriesInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * CommonUtilityのキーワードからラベルを設定する。
     * @param util UTILITY
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // super runs first and sets PRIMARY_VOL2, which this call then overwrites.
        setLabel(util.getGuidance("LDEV_ID"));
    }
}
