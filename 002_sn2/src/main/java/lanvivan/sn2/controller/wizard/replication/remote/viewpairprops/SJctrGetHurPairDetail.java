/*
 * Request object for the remote method getHurPairDetail, passing the int flag and the parameter
 * object as its two arguments in that order.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetHurPairDetail extends SJmoGetThroughRmiData{

    private static final String METHODNAME = "getHurPairDetail";
    /**
     * Order must match the argument array in the constructor: int first, then the parameter type.
     */
    private static final Class[] RMI_METHOD_ARG_TYPE = {
            int.class,
            HURgetPairDetailParam.class
    };
    public SJctrGetHurPairDetail(int flag,
            HURgetPairDetailParam input ) {
        super(METHODNAME, RMI_METHOD_ARG_TYPE , new Object[]{flag, input});
    }

}
