/*
 * Supplies the target variant of the base template. Each tier's value comes from
 * getlCalculatedIOPH, with its own total and tier keys and log label. None of the three build
 * steps is overridden, so the total is the base class's sum of tier values and -1 shows as a dash.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;

public class SJctrAverageNumberOfIoTargetDataModel extends SJctrAverageNumberOfIoDataModelBase {

    private static final String KEY_AVERAGE_NUMBER_OF_IO_TARGET_TOTAL = "COM_AVERAGE_NUMBER_OF_IO_TARGET_TOTAL";
    private static final String KEY_AVERAGE_NUMBER_OF_IO_TARGET_TIER = "COM_AVERAGE_NUMBER_OF_IO_TARGET_TIER";

    private static final String TARGET_IO_PER_HOUR_NAME = "Average Number of I/O(per Hour) Target";

    @Override
    protected long getIoPh(TierInfoPerPbTSMMonitor tierInfo) {
        // The base getTotalIoPh sums these per-tier values to form the total and the hit-rate
        // denominator.
        return tierInfo.getlCalculatedIOPH();
    }

    /*
     * (Non Javadoc)
     * 
     * @see lanvivan.sn2.controller.wizard.pbtsm.tierproperty.
     * SJctrAverageNumberOfIoDataModelBase#getKeyAverageNumOfIoTotal()
     */
    @Override
    protected String getKeyAverageNumOfIoTotal() {
        return KEY_AVERAGE_NUMBER_OF_IO_TARGET_TOTAL;
    }

    /*
     * (Non Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrAverageNumberOfIoDataModelBase
     * #getKeyAverageNumOfIoTier()
     */
    @Override
    protected String getKeyAverageNumOfIoTier() {
        return KEY_AVERAGE_NUMBER_OF_IO_TARGET_TIER;
    }

    /*
     * (Non Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrAverageNumberOfIoDataModelBase
     * #getIoPhNameStr()
     */
    @Override
    protected String getIoPhNameStr() {
        return TARGET_IO_PER_HOUR_NAME;
    }

}
