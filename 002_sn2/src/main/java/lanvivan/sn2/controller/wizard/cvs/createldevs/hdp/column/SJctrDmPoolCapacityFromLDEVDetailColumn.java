/*
 * Reuses the total capacity column for an LDEV row by substituting the pool returned by
 * getDmPoolDetail. toDispString wraps that pool in a one-element list, and getNumber puts it under
 * CTRL_MODEL_KEY in a fresh map. The parent's label is then replaced with the CAPACITY guidance.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrDmPoolCapacityFromLDEVDetailColumn extends SJctrTotalCapacityFromPoolDetailColumn
{

    public SJctrDmPoolCapacityFromLDEVDetailColumn( String key) {
        super(key);
    }

    /**
     * The base initGuidance runs first so that the setLabel call after it wins.
     */
    public final void initGuidance(SJctrComUtility util) {
        super.initGuidance( util);
        setLabel( util.getGuidance( "CAPACITY" ) );
    }

    public final String toDispString(List<?> dataList) {
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
        SJctrPoolDetail pool = ldev.getDmPoolDetail();
        List<SJctrPoolDetail> data = new ArrayList<SJctrPoolDetail>();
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
