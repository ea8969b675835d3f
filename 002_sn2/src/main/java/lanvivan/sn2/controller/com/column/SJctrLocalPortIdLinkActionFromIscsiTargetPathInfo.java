/*
 * Builds the link action for a port ID cell. It takes the port number from the clicked row's
 * SJmoIscsiTargetPathInfo key and gathers the port detail and port attribute lists from the
 * table's basic data. It returns a three-element list: a notify state, the port properties dialog
 * class, and a parameter map.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties.SJctrPortPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ポートID<br>
 * （ISCSI NAME リンク アクション(SJctrColumnLinkActionインタフェース)）
 */
public class SJctrLocalPortIdLinkActionFromIscsiTargetPathInfo extends SJctrColumnLinkAction
{
  /**
   * 指定された行のSJmoIscsiTargetPathInfoデータからポートIDを取得し、
   * ポートプロパティダイアログのパラメータとして設定したリンクデータを返却します。<br>
   */
  @SuppressWarnings("unchecked")
  public List<Object> doLinkAction(Map<String, Object>rowData)
  {
    ArrayList<Object> linkActionData = new ArrayList<Object>();

    SJmoIscsiTargetPathInfo primaryKey =
      (SJmoIscsiTargetPathInfo)getColumn().getPrimaryKeyObject(rowData);

    // データコントローラからモデルデータを取得
    Map<Class<?>, List<?>> basicDataMap = getColumn().getTable().getBasicDataMap();
    List<SJmoPortDetail> portDetailList =
      (List<SJmoPortDetail>)getModelfromBasicDataMap(basicDataMap, SJmoGetPortDetail.class);
    List<SJmoPortAttributeInfo> portAttributeList =
      (List<SJmoPortAttributeInfo>)getModelfromBasicDataMap(basicDataMap, SJmoGetPortAttributeInfo.class);

    // 遷移パラメータを作成
    Short port = primaryKey.getSPort();
    List<Short> portList = new ArrayList<Short>();
    portList.add(port);
    Map<String, List<?>> param = new HashMap<String, List<?>>();
    // The selected port goes in as a one-element list because every map value is a list. The two
    // model lists are keyed by their get-kind class names.
    param.put("KEY_SELECTED_PORT_ID", portList);
    param.put(SJmoGetPortDetail.class.getName(), portDetailList);	
    param.put(SJmoGetPortAttributeInfo.class.getName(), portAttributeList);	
    // The list order is fixed: notify state first, then the dialog controller class, then the
    // parameter map.
    linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
    linkActionData.add(SJctrPortPropertiesDC.class); // 遷移ダイアログ生成
    linkActionData.add(param);
    return linkActionData;
  }

  // 指定モデルのデータが無い場合は例外とする
  private List<?> getModelfromBasicDataMap(Map<Class<?>, List<?>> map, Class<?> modelClass)
  {
    List<?> retList = map.get(modelClass);
    // A missing or empty list for either model kind throws the exception made from code 107001, so
    // no link data is returned without port data.
    if ( retList == null || retList.isEmpty() )
    {
      throw SJctrIscsiUtility.makeException(107001);
    }

    return retList;
  }
}
