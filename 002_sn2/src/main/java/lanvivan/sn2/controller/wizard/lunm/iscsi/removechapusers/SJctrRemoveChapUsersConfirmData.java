/*
 * Carries the user-and-target pairs chosen for removal, plus the port detail data the confirmation
 * screen needs, from the wizard to the confirmation DC. It is Serializable so it can be stored in
 * the proxy cache.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * 認証ユーザー（ポートに紐づく）削除 確認画面に渡すデータ
 */
public class SJctrRemoveChapUsersConfirmData implements Serializable{
    private static final long serialVersionUID = 2722655806463476672L;

    /** CHAPユーザ削除確認画面のデータリスト */
    private List<SJctrChapUserWithTgInfo> editChapUserList = new ArrayList<>();
    /** モデルデータ作成に必要なデータ */
    private Map<String, List<?>> needDataMap = new HashMap<>();

    /**
     * CHAPユーザリスト(Getter)
     * @return    CHAPユーザリスト
     */
    public List<SJctrChapUserWithTgInfo> getChapUserList() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return editChapUserList;
    }

    /**
     * CHAPユーザリスト(Setter)
     * @param setChapList CHAPユーザリスト
     */
    public void setChapUserList(List<SJctrChapUserWithTgInfo> setChapList) {
        // Stores the given reference as it is.
        this.editChapUserList = setChapList;
    }

	public Map<String,List<?>> getNeedDataMap(){
		return needDataMap;
	}

	public void setNeedData(SJctrDataController dc){
		// Only the port detail data is collected. The utility fills needDataMap from the data
		// controller for the listed classes, and the confirm DC reads it back by class name.
		List<Class<?>> clazzList = Arrays.asList(
				SJmoGetPortDetail.class
				);
        SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
	}

}
