/*
 * Column that shows the LDEV returned by getCnctLDEVIndex, formatted by the LDEV utility, for rows
 * whose getBDM is true, and "-" for all other rows.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDdmLdevIdColumnFromLdevDetail extends SJctrLdevIdFromLdevDetailColumn{

    public SJctrDdmLdevIdColumnFromLdevDetail( String key) {
        super(key);
    }


    /**
     * Only the first list element is read, and it must be an SJctrLDEVDetail.
     */
    public final String toDispString(List<?> dataList) {
        String rtn = "-";
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
        if( ldev.getBDM()){
            SJmoLdevIndex index = ldev.getCnctLDEVIndex();
            SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
            rtn = util.toLdevDisplay(index);
        }
        return rtn;
    }
 }
