/*
 * Lets the capacity saving column work on port/LUN table rows: the LDKC, CU and LDEV numbers of
 * the row's port LUN detail become the LDEV index that the parent class searches for.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCapacitySavingStatusColumnFromPortLunTableKey
    extends SJctrCapacitySavingStatusColumnFromLdevIndex {

    /**
     * コンストラクタ
     * 
     * @param key このカラムの辞書キー
     */
    public SJctrCapacitySavingStatusColumnFromPortLunTableKey(String key) {
        super(key);
    }

    /*
     * （非 Javadoc）
     * 
     * @see
     * lanvivan.sn2.controller.com.column.SJctrCapacitySavingStatusColumnFromLdevIndex#getKeyData(java.lang
     * .Object)
     */
    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        // Every row index must be an SJctrPortLunTableKey; any other type throws
        // ClassCastException here.
        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey) obj;
        SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();

        SJmoLdevIndex keyLdev = new SJmoLdevIndex();

        keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
        return keyLdev;
    }

}
