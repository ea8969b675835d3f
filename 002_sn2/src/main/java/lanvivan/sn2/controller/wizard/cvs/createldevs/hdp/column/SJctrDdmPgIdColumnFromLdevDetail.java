/*
 * Column that shows, for rows whose getBDM is true, the array group of the volume returned by
 * getDmPoolVol, formatted by the LDEV utility, and "-" otherwise.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDdmPgIdColumnFromLdevDetail extends SJctrArrayGroupFromLdevDetailColumn{

    public SJctrDdmPgIdColumnFromLdevDetail( String key) {
        super(key);
    }

    /**
     * Only the first list element is read, and it must be an SJctrLDEVDetail.
     */
    public final String toDispString(List<?> dataList) {
        String rtn = "-";
        SJctrLDEVDetail ldev = (SJctrLDEVDetail)dataList.get(0);
        if( ldev.getBDM()){
            SJmoLdevDetail ldevDetail = ldev.getDmPoolVol();
            SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
            rtn = util.toArrayGroupDisplay(ldevDetail);
        }
        return rtn;
    }
 }
