/*
 * Describes a parameterless RMI call to "getPreQuickFormatProgInfo", which reports whether Quick
 * Format runs and its progress.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * <p>[CLASS] Quick Formatの実施有無、進捗率を返すRMI通信用データプロバイダ。</p>
 */
public class SJctrRMIgetPreQuickFormatProgInfo extends SJmoGetThroughRmiData{

    /** コンストラクタ */
    public SJctrRMIgetPreQuickFormatProgInfo(){
        super("getPreQuickFormatProgInfo", new Class[]{}, new Object[]{});

    }
}
