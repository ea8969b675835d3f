/*
 * Error holder for one port: a port-level error plus one error per WWN index, all starting at
 * DEFAULT_ERRCODE, which SJctrCreateHGAddErrMgr treats as no error.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

public class SJctrCreateHGAddErrPort {
    SJctrError portErr = new SJctrError(0, 0, SJctrCreateHGAddErrMgr.DEFAULT_ERRCODE);
    List<SJctrError> wwnErrList;

    public SJctrCreateHGAddErrPort(int wwnNum) {
        wwnErrList = new ArrayList<SJctrError>(wwnNum);
        for(int wwnIndex = 0; wwnIndex < wwnNum; wwnIndex++) {
            SJctrError oneError = new SJctrError(0, 0, SJctrCreateHGAddErrMgr.DEFAULT_ERRCODE);
            wwnErrList.add(oneError);
        }
    }
}
