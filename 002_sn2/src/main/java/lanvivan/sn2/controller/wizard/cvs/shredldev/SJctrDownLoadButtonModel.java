/*
 * Download button model that starts hidden and disabled, and becomes visible and enabled only when
 * updateDownBtn is called; nothing here turns it back off.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/**
 * ShredLDEV ダウンロード用のモデル
 *
 */
public class SJctrDownLoadButtonModel extends SJctrButtonDataModel {


    /**
     * コンストラクター
     */
    public SJctrDownLoadButtonModel() {
        super();

        setVisible(false);
    	setEnable(false);
    }

    public void updateDownBtn(){
	    setVisible(true);
    	setEnable(true);
	}
}
