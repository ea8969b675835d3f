/*
 * Shows the current subscription percentage of the pool returned by an LDEV row's getDmPoolDetail
 * by handing that pool to SJctrCurrentFromPoolDetailColumn. The pool is wrapped in a one-element
 * list for display and stored under CTRL_MODEL_KEY for sorting. The label becomes
 * SUBSCRIPTION_CURRENT_PER.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import flex.messaging.io.ArrayList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrDmPoolCurrentFromLDEVDetailColumn extends SJctrCurrentFromPoolDetailColumn {

    public SJctrDmPoolCurrentFromLDEVDetailColumn( String key) {
        super(key);
    }

    /**
     * The parent's label is set first and then replaced here.
     */
    public final void initGuidance(SJctrComUtility util) {
        super.initGuidance( util);
        setLabel( util.getGuidance( "SUBSCRIPTION_CURRENT_PER" ) );
    }

    public final String toDispString(List<?> dataList) {
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
        SJctrPoolDetail pool = ldev.getDmPoolDetail();
        // This ArrayList comes from the flex.messaging.io import, not java.util; the parent only
        // calls get(0) on it.
        ArrayList data = new ArrayList();
        data.add(pool);
        return super.toDispString(data);
    }
    protected final long getNumber(Map<String, Object> dat) {
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)getPrimaryKeyObject( dat);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("CTRL_MODEL_KEY", ldevDetail.getDmPoolDetail());
        return super.getNumber(data);
    }
 }
