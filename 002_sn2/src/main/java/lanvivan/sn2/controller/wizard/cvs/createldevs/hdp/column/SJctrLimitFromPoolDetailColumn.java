/*
 * Supplies the LIMIT column for pool rows, based on the pool's maximum subscription value.
 * toDispString turns the first row object into text and substitutes the "UNLIMITED" guidance
 * string for 65535. getNumber returns the raw value, 65535 included, with no substitution, so the
 * number handed to the superclass can differ from the text shown.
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
 * LIMIT列です。<BR>
 *
 *
 */

public class SJctrLimitFromPoolDetailColumn extends SJctrColumn {

    /**
     * コンストラクタです。
     *
     */
    public SJctrLimitFromPoolDetailColumn(String guidId) {
        super(guidId);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        setLabel(((SJctrComUtility)util).getGuidance("LIMIT"));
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
        return 1;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
     */
    @Override
    public int getFilterType() {
        return 0;
    }


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(List<? > dataList) {
        SJmoPoolDetail data = (SJmoPoolDetail)dataList.get(0);
        // The UNLIMITED text is fetched first and kept as the default, and it is replaced only
        // when the value differs from 65535. For example, 300 yields "300", while 65535 yields the
        // guidance text.
        String rtn = ((SJctrComUtility)this.getTable().getComUtility()).getGuidance("UNLIMITED");
        // 65535 は上限なしを表す
        if(data.getMaxSubscription() != 65535){
            // Concatenating with an empty string turns the numeric value into its decimal text.
            rtn = data.getMaxSubscription() + "";
        }
        return rtn;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The row object is taken from the map through getPrimaryKeyObject. It must be an
        // SJmoPoolDetail, otherwise the cast throws ClassCastException.
        SJmoPoolDetail poolDetail = (SJmoPoolDetail)getPrimaryKeyObject(dat);
        return poolDetail.getMaxSubscription();
    }
}
