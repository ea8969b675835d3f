/*
 * Holds the journal group passed in through setParameter so that a caller can read it back with
 * getSelectJnlInfo.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

public class SJctrJnlInfoSelectDC extends SJctrDataController {

    private SJmoUniversalReplicatorJnlGrp jnlInfo;

    protected SJctrJnlInfoSelectDC(int dispId) throws SJcException {
        super(dispId);
    }

    @Override
    public void setParameter(Object... arg) {
        // Only a first argument of type SJmoUniversalReplicatorJnlGrp is stored. An empty call or
        // another type leaves the old value, so the getter returns null until a valid call.
        if (1 <= arg.length && arg[0] instanceof SJmoUniversalReplicatorJnlGrp) {
            this.jnlInfo = (SJmoUniversalReplicatorJnlGrp)arg[0];
        }
    }

    public SJmoUniversalReplicatorJnlGrp getSelectJnlInfo() {
        return this.jnlInfo;
    }
}
