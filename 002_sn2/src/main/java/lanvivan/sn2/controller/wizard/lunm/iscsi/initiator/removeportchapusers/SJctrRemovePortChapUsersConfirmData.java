/*
 * Carries what the confirmation step needs across the wizard: the ports whose CHAP users are
 * removed, and prefetched lookup data stored as named lists. The sub-wizard fills both and caches
 * the object; the confirm DC and the AC read it.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * CHAPユーザ削除の確認データ。<br>
 * 
 */
public class SJctrRemovePortChapUsersConfirmData implements Serializable {
    
	/** シリアルバージョンID */
	private static final long serialVersionUID = 7550265875499260171L;
	
	/** 削除対象 */
	private List<SJmoPortDetail> removePortsList;
	/**
	 * Holds the prefetched lists. The confirm DC reads the port details under SJmoGetPortDetail's
	 * class name and copies every entry into its proxy cache.
	 */
	private Map<String, List<?>> needDataMap;

	/**
	 * コンストラクタ。
	 */
	public SJctrRemovePortChapUsersConfirmData() {
		removePortsList = new ArrayList<SJmoPortDetail>();
	    needDataMap = new HashMap<String ,List<?>>();
	}
	
	/**
	 * 削除対象を取得。
	 *
	 * @return 削除対象
	 */
	public List<SJmoPortDetail> getRemovePortsList() {
		return removePortsList;
	}
	
	/**
	 * 削除対象を設定。
	 *
	 * @param removePortsList 削除対象
	 */
	public void setRemovePortsList(List<SJmoPortDetail> removePortsList) {
		this.removePortsList = removePortsList;
	}
	
	
    /**
     *  必要情報取得
     *  @return 必要情報
     */
    public Map<String,List<?>> getNeedDataMap(){
    	return needDataMap;
    }
    
    /**
     * 必要データを設定
     * @param dc DC
     */
    public void setNeedData(SJctrDataController dc) {
        List<Class<?>> clazzList = Arrays.asList(new Class<?>[]
            {
        		SJmoGetPortDetail.class	// ポート情報
            });
        // Only SJmoGetPortDetail data is requested from the given DC.
        SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
    }
}
