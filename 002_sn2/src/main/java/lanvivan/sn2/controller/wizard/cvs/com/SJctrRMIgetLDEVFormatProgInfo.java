/*
 * Describes an RMI call to "getLDEVFormatProgInfo", which fetches LDEV format progress. The base
 * SJmoGetThroughRmiData receives the method name, parameter types and arguments.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 *
 * <p>[CLASS] LDEVフォーマットの進捗率を取得する。</p>
 */
public class SJctrRMIgetLDEVFormatProgInfo extends SJmoGetThroughRmiData{

/******************************************************************************
 * コンストラクタ
******************************************************************************/
    /**<p>RMIインターフェースを実行するために必要なデータを設定します。<br>
     * 引数の指定はありません。</p>
     */
    public SJctrRMIgetLDEVFormatProgInfo(){
        // The empty type and argument arrays match each other in length, meaning the remote method
        // takes no parameters.
        super("getLDEVFormatProgInfo", new Class[]{}, new Object[]{});

    }
}
