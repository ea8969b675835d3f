/*
 * Request kind that calls getKeyInstallResult with a single SetPPInstallChk argument. It uses the
 * same name, types and arguments constructor as the other request kinds.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * インストール実行を行うMOクラスです。
 *  
 */
public class SJctrGetKeyInstallResult extends SJmoGetThroughRmiData
{
    private final static String RMI_METHOD_NAME 
            = "getKeyInstallResult";

    /**
     * The one type entry must match the argument array built in the constructor.
     */
    private final static Class[] 
        RMI_METHOD_ARG_TYPE 
                = new Class[]{SetPPInstallChk.class};
    
    /**
     * インストール情報をセットしてMOを作成する。
     * <br>MethodName        : getKeyInstallResult<br>
     * <br>ParamClass        : SetPPInstallChk<br>
     * @param input インストールするPP情報
     */
    public SJctrGetKeyInstallResult(SetPPInstallChk input)
    {
        super(RMI_METHOD_NAME, 
                RMI_METHOD_ARG_TYPE,
                new Object[]{input});
    }

}
