/*
 * Builds the LDEV lookup key for port LUN table rows from the values of getSLDKC, getSCU and
 * getSLDEV on the row's port LUN detail.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrT10PiColumnFromPortLunTableKey
    extends SJctrT10PiColumnFromLdevIndex{

    public SJctrT10PiColumnFromPortLunTableKey(String key) {
        super(key);
    }


    @Override
    protected SJmoLdevIndex getKeyData(Object obj) {
        // obj must be an SJctrPortLunTableKey, or the cast throws. A fresh index is built on each
        // call.
        SJctrPortLunTableKey ptLunInfo = (SJctrPortLunTableKey)obj;
        SJmoPortLunDetail ptLunDeteil = ptLunInfo.getPortLunDetail();
        SJmoLdevIndex keyLdev = new SJmoLdevIndex();
        keyLdev.setLdevIndex(ptLunDeteil.getSLDKC(),
            ptLunDeteil.getSCU(),
            ptLunDeteil.getSLDEV());
        
        return keyLdev;
    }

}
