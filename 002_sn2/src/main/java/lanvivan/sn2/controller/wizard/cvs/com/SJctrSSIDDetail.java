/*
 * Holds SSID details for the wizards, adding to the base SSID detail a new SSID key stored as a
 * string. toString labels the entry by CU and start LDEV.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * <p>[CLASS]SSID詳細情報</p>
 *
 *
 * <p>内容：ＳＳＩＤ詳細情報を保持する。</p>
 *
 */
public class SJctrSSIDDetail extends SJmoSsidDetail{

/******************************************************************************
 * インスタンス変数
******************************************************************************/
    /**
     * 新SSID情報

     */
    private String strNewSsidKey = "";

/******************************************************************************
 * Constracter
******************************************************************************/

    public SJctrSSIDDetail(){
    }
/******************************************************************************
 * Public Method
******************************************************************************/
    /**
     * <p>[METHOD]</p>
     * <p>内容：新SSID情報をセットします。</p>
     * @param ssid String SSID
     */
    public void setNewSSID(String ssid){
        // The key is stored as given. Its default is "", which is what getNewSSID returns until
        // this is called.
        this.strNewSsidKey = ssid;
    }

    /**
     * <p>[METHOD]</p>
     * <p>内容：新SSID情報を取得します。</p>
     * @return String ssid SSID
     */
    public String getNewSSID(){
        return this.strNewSsidKey;
    }

    @Override
    public String toString(){
        // For example, CU 3 and start LDEV 0 give "3-0". The new SSID key is not part of the text.
        return this.getCU() + "-" + this.getStartLDEV();
    }
}
