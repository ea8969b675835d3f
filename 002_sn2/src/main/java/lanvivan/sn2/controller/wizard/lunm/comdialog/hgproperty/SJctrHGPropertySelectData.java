/*
 * Carries the port detail and host group chosen on the previous screen. It is stored as the first
 * element of the cache list under KEY_HG_PROPERTY_SELECT_DATA, where the dialog controller and
 * both models look for it.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * 
 * <p>ホストグループプロパティコントローラのキャッシュに保持するデータのクラスです。</p>
 *
 */
public class SJctrHGPropertySelectData {
    /**
     * Cache key used when this object is stored and when the dialog controller and its models read
     * it back.
     */
    public static final String KEY_HG_PROPERTY_SELECT_DATA = "HG_PROPERTY_SELECT_DATA";
    
    /**
     * ポート詳細情報
     */
   private SJmoPortDetail mPortDetail = null;
    
   /**
    * ホストグループ情報
    */
   private SJmoHostGroupInfo mHostGroupInfo = null;
   
   public SJctrHGPropertySelectData(){
   }

   /**
    * データセットします。
    * @param port ポート詳細情報
    * @param hostGroup ホストグループ情報
    */
   public void setData(final SJmoPortDetail port, final SJmoHostGroupInfo hostGroup){
	   
	   //初期化
	   mPortDetail = null;
	   mHostGroupInfo = null;
	   
	   // Both fields were cleared above, so a null port or host group leaves the object empty
	   // instead of half set.
	   if(null == port || null == hostGroup){
		   return;
	   }
	   
	   hostGroup.getAlHostGroupWwn();
	   
	   mPortDetail = port;
	   mHostGroupInfo = hostGroup;
	   
   }
   
   /**
    * ポート詳細情報を取得します。
    * @return ポート詳細
    */
   public SJmoPortDetail getPortDetail(){
	   return mPortDetail;
   }
   
   /**
    * ホストグループ情報を取得します。
    * @return ホストグループ情報
    */
   public SJmoHostGroupInfo getHostGroupInfo(){
	   return mHostGroupInfo;
   }
   
}
