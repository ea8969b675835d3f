/*
 * Pool link action for journal volume rows. It supplies the fixed function, module and error codes
 * and the next data controller, SJctrVirtualVolumesDC, through the hooks of
 * SJctrPoolLinkActionFromLdevDetail. It reads the pool ID from the row's SJctrLDEVDetail.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPoolLinkActionFromLdevDetail;
import lanvivan.sn2.controller.topwindow.pool.vvol.SJctrVirtualVolumesDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrPoolLinkActionFromJnlVolume extends SJctrPoolLinkActionFromLdevDetail {
    /** {@inheritDoc}
     */
    @Override
    protected int getFunc() {
        return 210;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getModule() {
        return 22;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getNotExistError() {
        return 206508;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getResourceError() {
        return 206121;
    }

    /** {@inheritDoc}
     */
    @Override
    protected Class<? extends SJctrDataController> getNextDC() {
        return SJctrVirtualVolumesDC.class;
    }

    /** {@inheritDoc}
     */
    @Override
    protected int getPoolID(Map<String, Object> lineMap) {
        // The column's primary key object for the row must be an SJctrLDEVDetail. Its
        // getIRelationPoolID value is returned as the pool ID.
        SJctrLDEVDetail basicData = (SJctrLDEVDetail) getColumn().getPrimaryKeyObject(lineMap);
        return basicData.getIRelationPoolID();
    }
}
