/*
 * Request object for the remote method getRmcp1PairDetail, passing an int array of flags and an
 * array of LDEV indexes as its two arguments.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetRmcp1PairDetailList extends SJmoGetThroughRmiData {

    private static final String METHODNAME = "getRmcp1PairDetail";
    /**
     * Order must match the constructor's argument array: the flag array first, then the index
     * array.
     */
    private static final Class[] RMI_METHOD_ARG_TYPE = {
        int[].class,
        Robj_interface_RJiLDEVIndex[].class
    };

    public SJctrGetRmcp1PairDetailList(int[] flag,
            Robj_interface_RJiLDEVIndex[] ldevList) {
        super(METHODNAME, RMI_METHOD_ARG_TYPE, new Object[]{flag, ldevList});
    }


}
