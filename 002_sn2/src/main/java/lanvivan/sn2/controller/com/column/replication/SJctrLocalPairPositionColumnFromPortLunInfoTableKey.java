/*
 * Shows the UR pair position for a port LUN row. It turns the row's LUN detail into an LDEV index
 * and reuses the parent's LDEV-based lookup, so the not-fetched and unpaired display rules stay
 * the same.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートLUNに該当するペア情報のローカルペアポジション
 *
 */
public class SJctrLocalPairPositionColumnFromPortLunInfoTableKey extends SJctrLocalPairPositionColumnFromLdevIndex
{

    /**
     * コンストラクタ
     *
     * @param key キー文字列
     */
    public SJctrLocalPairPositionColumnFromPortLunInfoTableKey(String key)
    {
        super(key);

    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;

        SJmoPortLunDetail lunDetail = ptLunInfo.getPortLunDetail();

        // A fresh index is built on each call from the LUN detail's LDKC, CU and LDEV values, so
        // rows never share a key object.
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

        ldevIndex.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());

        List<?> retList = super.getNeedModelData(ldevIndex, modelData);

        return retList;
    }


}
