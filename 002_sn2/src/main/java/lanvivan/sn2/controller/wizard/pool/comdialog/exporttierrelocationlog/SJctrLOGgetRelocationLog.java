/*
 * Wraps the relocation log input so the log can be fetched as RMI passthrough data through a
 * direct request.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog;

import lanvivan.serverux.dataimpl.LOGgetRelocationLog2_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Tier Relocation Log直接取得クラスです。
 */
public class SJctrLOGgetRelocationLog extends SJmoGetThroughRmiData {

    public SJctrLOGgetRelocationLog(LOGgetRelocationLog2_IN input) {

        // Casting through Object lets this compile whatever the declared types are; if the input
        // does not implement SanRmiInputInterface, the cast throws ClassCastException at run time.
        super( (SanRmiInputInterface) (Object) input );
    }
}
