/*
 * Supplies the pool name column for pool rows, rendering each row as the pool name followed by its
 * pool ID in parentheses. The header is built the same way from the "PL_NAME" and "ID" guidance
 * strings. getNumber returns the pool ID, so the number the superclass gets is the ID rather than
 * anything derived from the name.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 *
 * プール名列です。<BR>
 *
 *
 */
public class SJctrPoolNameFromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrPoolNameFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // The header mirrors the cell format: guidance texts A and B give the label "A(B)".
        setLabel(((SJctrComUtility)util).getGuidance("PL_NAME") + "(" + ((SJctrComUtility)util).getGuidance("ID") + ")");
        super.initGuidance(util);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
     */
    @Override
    public int getSortType() {
        return 0;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        // Only the first element of dataList is used, and it must be an SJmoPoolDetail.
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        // For example, a pool named Pool1 with ID 3 displays as "Pool1(3)"; a null name would
        // appear as the text "null".
        return data.getPoolName() + "(" + data.getPoolId() + ")";
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
        // Returns the ID, not the name, so the number matches the parenthesised part of the
        // display text.
        return poolDetail.getPoolId();
    }
}
