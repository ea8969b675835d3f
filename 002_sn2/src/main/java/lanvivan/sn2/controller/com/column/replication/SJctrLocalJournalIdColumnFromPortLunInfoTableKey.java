/*
 * Lets the LdevIndex-based journal ID lookup serve rows keyed by port and LUN. It rebuilds an
 * LdevIndex from the row's LUN detail and delegates to the parent, so display and numeric handling
 * are inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * PortLunTableKeyを行データとするLocal Journal IDの列を表す。
 **/
public class SJctrLocalJournalIdColumnFromPortLunInfoTableKey extends SJctrLocalJournalIdColumnFromLdevIndex {
    
    public SJctrLocalJournalIdColumnFromPortLunInfoTableKey(String key) {
        super(key);
    }
    
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // PortLunTableKeyから要素を取得してLdevIndexを再構成する
        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)index;
        SJmoPortLunDetail lunDetail = ptLunInfo.getPortLunDetail();
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        // The three index parts are taken from the LUN detail in the order LDKC, CU, LDEV.
        ldevIndex.setLdevIndex(lunDetail.getSLDKC(), lunDetail.getSCU(), lunDetail.getSLDEV());
        
        // 再構成したLdevIndexで検索
        List<?> retList = super.getNeedModelData(ldevIndex, modelData);
        
        return retList;
    }
}
