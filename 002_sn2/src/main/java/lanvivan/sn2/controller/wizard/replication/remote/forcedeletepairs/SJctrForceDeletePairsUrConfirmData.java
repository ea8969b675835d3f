package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.io.Serializable;

/**
 * Confirm data class for delete pairs.
 */
public class SJctrForceDeletePairsUrConfirmData 
    extends SJctrForceDeletePairsTcConfirmData 
    implements Serializable {

    /** @see java.io.Serializable */
    private static final long serialVersionUID = 3395248293737202145L;

}
