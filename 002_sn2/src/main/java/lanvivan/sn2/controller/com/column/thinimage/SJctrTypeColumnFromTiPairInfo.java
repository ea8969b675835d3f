/*
 * Supplies a TI pair column that turns the pair's type into display text through the TI
 * replication utility.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * TIペア情報のTypeデータです。
 * TIペア情報からペアの種別を文字列にして返します。
 *
 */
public class SJctrTypeColumnFromTiPairInfo extends SJctrTypeColumnFromPairVolInfo {

	/**
     * コンストラクタです。
     * @param keyString プライマリキー要素の文字列
     */
    public SJctrTypeColumnFromTiPairInfo(String keyString) {
        super(keyString);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toDispString(List<?> dataList) {
        // "?" is shown when the list is null or empty.
        String ret = "?";

        // Only the first element is read, and it must be TI pair info; getPairCloneTypeString on
        // the table's TI replication utility produces the text.
        if ((dataList != null) && (dataList.size() > 0)) {
            SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo)dataList.get(0);
            SJctrTiReplicationUtility tiUty
                    = getTable().getComUtility().getTiReplicationUtility();
            ret = tiUty.getPairCloneTypeString(pairInfo);
        }
        return ret;
    }

}
