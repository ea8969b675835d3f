/*
 * Request kind that calls getKeyAvailableResult with one PPKgetKeyDetail argument.
 * SJctrAvailableInstallCheckExecute wraps it in an SJmoGetDirect and reads the reply as a
 * PPKgetKeyDetail.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * インストール可能チェック(ドライラン)を実行するMOクラスです。
 *  
 */
public class SJctrGetKeyAvailableResult extends SJmoGetThroughRmiData
{
    private final static String RMI_METHOD_NAME 
            = "getKeyAvailableResult";

    /**
     * One type entry for the one argument passed in the constructor; the two arrays must line up
     * one to one.
     */
    private final static Class[] 
        RMI_METHOD_ARG_TYPE = new Class[]{PPKgetKeyDetail.class};
    
    /**
     * インストール情報をセットしてMOを作成する。
     * <br>MethodName        : getKeyAvailableResult<br>
     * <br>ParamClass        : lanvivan.serverux.dataimpl.PPKgetKeyDetail<br>
     * <br>ReturnClass        : PPKgetKeyDetail<br>
     * @param input インストールするPP情報
     */
    public SJctrGetKeyAvailableResult(PPKgetKeyDetail input)
    {
        super(RMI_METHOD_NAME, 
                RMI_METHOD_ARG_TYPE,
                new Object[]{input});
    }

}
