/*
 * Handles a click on a CHAP user name cell by returning a request to open the CHAP user properties
 * dialog. It reads the clicked row's CHAP user and the iSCSI target and port detail lists from the
 * table's basic data, and packs them into a parameter map. It returns the notify state, the dialog
 * class and that map as a three-element list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.chapuserproperties.SJctrChapUserPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * カラムのLinkActionクラス<br>
 *
 * CHAPユーザープロパティの<BR>
 * ダイアログ呼び出しを行う<BR>
 *
 */
public class SJctrChapUserNameLinkAction extends SJctrColumnLinkAction {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        ArrayList<Object> linkActionData = new ArrayList<Object>();

        //-- 対象CHAPユーザ情報の取得
        SJmoChapUserInfo chapUserInfo = (SJmoChapUserInfo)getColumn().getPrimaryKeyObject(rowData);

        //-- 関連する基本情報の取得
        Map<Class<?>, List<?>> basicDataMap = getColumn().getTable().getBasicDataMap();

        // Both lists are fetched before anything is packed, so a missing or empty list throws and
        // no dialog request is returned.
        List<SJmoPortIscsiTargetInfo> portIscsiList = (List<SJmoPortIscsiTargetInfo>)getModelfromBasicDataMap(basicDataMap, SJmoGetPortIscsiTargetInfo.class);
        List<SJmoPortDetail> portDetailInfoList = (List<SJmoPortDetail>)getModelfromBasicDataMap(basicDataMap, SJmoGetPortDetail.class);

        // CHAPユーザープロパティ用引数
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The dialog takes a list of selected users; a link click here passes a list of exactly
        // one.
        List<SJmoChapUserInfo> chapUserInfoList = new ArrayList<SJmoChapUserInfo>();
        chapUserInfoList.add(chapUserInfo);

        param.put("KEY_SELECTED_CHAP_USERS",chapUserInfoList);
        // Model lists are keyed by the fully qualified name of their model-kind class.
        param.put(SJmoGetPortIscsiTargetInfo.class.getName(), portIscsiList);
        param.put(SJmoGetPortDetail.class.getName(), portDetailInfoList);

        linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
        linkActionData.add(SJctrChapUserPropertiesDC.class);
        linkActionData.add(param);

        return linkActionData;
    }

    /**
     * 基本情報から指定したモデルクラスの情報を取得する<BR>
     *
     * 1件も取得できなかった場合、例外をスローする<BR>
     *
     */
    private List<?> getModelfromBasicDataMap(
            Map<Class<?>, List<?>> map, Class<?> modelClass) {
        List<?> retList = map.get(modelClass);

        // Null and empty lists both end in the exception built from code 107001.
        if ((retList == null) || (retList.isEmpty())) {
            throw SJctrIscsiUtility.makeException(107001);
        }
        return retList;
    }
}
