/*
 * Apply controller for host removal. It holds the DelWWN entries to submit, exposes them as a
 * generic list and estimates the lead time from their count.
 */
package lanvivan.sn2.controller.wizard.lunm.removehosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

public class SJctrRemoveHostsAC extends SJctrApplyController {
    /**
     * Starts empty, so getSetList and getLeadTime work before setApplyList is called.
     */
    List< DelWWN> mDelWwnList = new ArrayList< DelWWN>();
    List< SJctrError> resultData = null;

    private static final int LUNM_BASE_TIME = 30;       /* ベース処理時間 */
    private static final double COEFFICIENT = 0.003;   /* 設定数あたりの処理時間 */

    /**
     * constructor
     */
    public SJctrRemoveHostsAC() {
    }


    /**
     * Replaces the list reference; passing null makes later getSetList and getLeadTime calls fail
     * with NullPointerException.
     */
    public void setApplyList( List< DelWWN> delWwnList ) {
        this.mDelWwnList = delWwnList;
    }
    @Override
    public ArrayList<?> getSetList() {
        int applySize = mDelWwnList.size();

        // A new list sized to the entries and filled with them, so the caller gets its own
        // ArrayList.
        ArrayList<Object> applyList = new ArrayList< Object >( applySize );
        applyList.addAll( mDelWwnList );

        return applyList;
    }
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }
    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();

        // Base time plus 0.003 per entry, rounded up: 1000 entries give 30 + 3.0 = 33, and 1 entry
        // gives 30.003, which rounds up to 31.
        double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT );

        leadtime = Math.ceil( leadtime );
        return (int)leadtime;
    }
}
