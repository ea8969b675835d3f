/*
 * Wraps the external-authentication server info chosen in the RADIUS wizard so it can be cached
 * and read by the confirm and apply steps; its own class object serves as the cache key.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupradius;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;

public class SJctrRadiusServerConfirmData implements Serializable{
    
    /** クラス情報（リスト取得用キー） */
    public static final Class RADIUS_SERVER_CONFIRM_DATA = SJctrRadiusServerConfirmData.class;
    
    SJctrExtAuthServerInfo extAuthServerInfo = null;
    
    public SJctrRadiusServerConfirmData(SJctrExtAuthServerInfo extAuthServerInfo) {
        
        this.extAuthServerInfo = extAuthServerInfo;
    }
    
    public SJctrExtAuthServerInfo getServerInfo(){
        
        return extAuthServerInfo;
    }
}
