/*
 * Request kind for getKeyDetail, which takes no arguments, so it passes empty type and argument
 * arrays.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * データを取得するMOクラス.
 *  
 */
public class SJctrGetKeyDetail extends SJmoGetThroughRmiData
{
    private final static String RMI_METHOD_NAME = "getKeyDetail";

    /**
     * Both arrays are empty and are shared by every instance.
     */
    private final static Class[] RMI_METHOD_ARG_TYPE = 
        new Class[]{};
    
    private final static Object[] RMI_METHOD_ARG_DATA = 
        new Object[]{};

    /**
     * RMIデータを作成する。 <br>
     * <br>MethodName        : getKeyDetail<br>
     * <br>ParamClass        : なし<br>
     */
    public SJctrGetKeyDetail()
    {
        super(RMI_METHOD_NAME, RMI_METHOD_ARG_TYPE, RMI_METHOD_ARG_DATA);
    }

}
