/*
 * Abstract data controller that keeps the port and iSCSI target chosen by its caller: setParameter
 * reads them from its first two arguments, and the getters return them, giving -1 until a value
 * has been set.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

public abstract class SJctrIscsiTargetSelectDC extends SJctrDataController{


    //***********************************************************************
    //                               construct, new, init, destruct, terminate
    //***********************************************************************
    /**
     * ＜概要＞
     * コンストタクタ
     *
     * @param dispId            画面ID ... (I)
     *                          
     */
    protected SJctrIscsiTargetSelectDC(int dispId)  throws SJcException {
        super(dispId);
    }
    
    //***********************************************************************
    //                               private (field)
    //***********************************************************************
    private short selectPort = -1;
    private short selectIscsiTarget = -1;
    
    //***********************************************************************
    //                               public (method)
    //***********************************************************************
    @Override
    public void setParameter(Object...args ){
        // With fewer than two arguments, both selections keep their earlier values.
        if (args.length < 2) {
            return;
        }
        
        // Only Short values are accepted, checked separately for each argument.
        // setParameter((short) 3, (short) 7) sets port 3 and target 7, while a plain int 3 boxes
        // to Integer and leaves the port unchanged.
        if (args[0] instanceof Short) {
            selectPort = ((Short)args[0]).shortValue();
        }
        if (args[1] instanceof Short) {
            selectIscsiTarget = ((Short)args[1]).shortValue();
        }
    }
    
    /**
     * 選択されたポートIDを返します。
     */
    public short getSelectPort() {
        return selectPort;
    }
    
    /**
     * 選択されたiSCSIターゲット番号を返します。
     */
    public short getSelectIscsiTarget() {
        return selectIscsiTarget;
    }

}
