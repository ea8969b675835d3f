/*
 * Request kind that calls getKeyFileResult with one SetPPKFileInstall argument.
 * SJctrFileInstallCheckExecute sends it and casts the reply to PPKretFile.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.serverux.dataimpl.SetPPKFileInstall;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * ライセンスファイルによるインストールのチェックを行うMOクラスです。
 *  
 */
public class SJctrGetKeyFileResult extends SJmoGetThroughRmiData
{
    private final static String RMI_METHOD_NAME 
            = "getKeyFileResult";

    /**
     * One type entry matching the single argument the constructor passes.
     */
    private final static Class[] 
        RMI_METHOD_ARG_TYPE = new Class[]{SetPPKFileInstall.class};
    
    /**
     * インストール情報をセットしてMOを作成する。
     * <br>MethodName        : getKeyFileResult<br>
     * <br>ParamClass        : SetPPKFileInstall<br>
     * <br>ReturnClass        : PPKretFile<br>
     * @param input インストールするPP情報
     */
    public SJctrGetKeyFileResult(SetPPKFileInstall input)
    {
        super(RMI_METHOD_NAME, 
                RMI_METHOD_ARG_TYPE,
                new Object[]{input});
    }

}
