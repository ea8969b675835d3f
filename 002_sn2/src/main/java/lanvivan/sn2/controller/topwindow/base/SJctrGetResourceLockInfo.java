/*
 * Describes a request for the remote method getDkcLockList, which takes no arguments.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * 機能概要 Resource Lock情報取得RMIラッパークラス
 *
 *
 */
public class SJctrGetResourceLockInfo extends SJmoGetThroughRmiData {

    /**
     * RMIメソッド名
     */
    private static final String RMI_METHOD_NAME = "getDkcLockList";

    /**
     * RMIメソッド引数型
     */
    private static final Class[] RMI_METHOD_ARG_TYPE = {};

    /**
     * RMIメソッド引数
     */
    private static final Object[] RMI_METHOD_ARG = {};

    /**
     * The type and argument arrays are both empty and static, so every instance sends the same
     * no-argument call.
     */
    public SJctrGetResourceLockInfo() {
        super(RMI_METHOD_NAME, RMI_METHOD_ARG_TYPE, RMI_METHOD_ARG);
    }

}
