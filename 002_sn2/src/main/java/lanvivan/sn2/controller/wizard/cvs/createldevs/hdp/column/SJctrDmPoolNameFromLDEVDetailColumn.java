/*
 * Shows the name of the pool returned by an LDEV row's getDmPoolDetail through
 * SJctrPoolNameFromPoolDetailColumn. The pool is wrapped in a one-element list for display and
 * stored under CTRL_MODEL_KEY in a new map for sorting. The label becomes NAME_ID.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrDmPoolNameFromLDEVDetailColumn extends SJctrPoolNameFromPoolDetailColumn {

    public SJctrDmPoolNameFromLDEVDetailColumn(String key) {
        super(key);
    }

    /**
     * The parent's label is set first and then replaced here.
     */
    public final void initGuidance(SJctrComUtility util) {
        super.initGuidance( util);
        setLabel( util.getGuidance( "NAME_ID" ) );
    }

    public final String toDispString(List<?> dataList) {
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
        SJctrPoolDetail pool = ldev.getDmPoolDetail();
        ArrayList data = new ArrayList();
        data.add(pool);
        return super.toDispString(data);
    }
    /**
     * The new map holds only CTRL_MODEL_KEY, so no other entry of the original row map reaches the
     * parent.
     */
    protected final long getNumber(Map<String, Object> dat) {
        SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)getPrimaryKeyObject( dat);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("CTRL_MODEL_KEY", ldevDetail.getDmPoolDetail());
        return super.getNumber(data);
    }
 }
