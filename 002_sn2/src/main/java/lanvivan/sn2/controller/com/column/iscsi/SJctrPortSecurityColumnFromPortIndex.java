/*
 * Abstract port security column keyed by a port index taken from the row. Subclasses supply
 * getTargetPortIndex. getNeedModelData uses that index to binary-search the port detail list and
 * returns at most one matching detail. toDispString passes the result to the parent's display
 * logic. getObject gives the row's port index, substituting an empty index when the subclass
 * returns null.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public abstract class SJctrPortSecurityColumnFromPortIndex
    extends SJctrPortSecuritySwitchColumnFromPortDetail {

  public SJctrPortSecurityColumnFromPortIndex(String key) {
    super(key);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    super.initGuidance(util);
    setLabel(util.getGuidance("PORT_SEC"));
  }


  /**
   * ポート番号を含むモデルのオブジェクトからPortIndexを取得します。
   * @param rowInfo モデルのオブジェクト。
   * @return PortIndex型のオブジェクト。
   */
  protected abstract SJmoPortIndex getTargetPortIndex(Object rowInfo);

  @Override
  public List<?> getNeedModelData(Object index
      , Map<Class<?>, List<?>> modelData) {
    List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>();

    // The whole index object from the row is the search key here, rather than a new index built
    // from a single port number.
    SJmoPortIndex targetPort = getTargetPortIndex(index);

    List<SJmoPortDetail> portDtlList
    = (List<SJmoPortDetail>) modelData
    .get(SJmoGetPortDetail.class);
    // The port detail list must be sorted consistently with the SJmoPortIndex ordering. A miss
    // leaves the result empty, so the list holds zero or one entry.
    int portIndex = Collections.binarySearch(portDtlList, targetPort);
    if (portIndex >= 0) {
      // ポート情報
      SJmoPortDetail portDtl = portDtlList.get(portIndex);
      retList.add(portDtl);
    }
    return retList;
  }

  @Override
  public String toDispString(List<?> dataList) {
    String ret = "?";

    // An empty list shows "?". Subclasses in this package replace that with an empty string.
    if (dataList.size() > 0) {
      ret = super.toDispString(dataList);
    }
    return ret;
  }
  /**
   * SJmoPortIndexを取得する。<br>
   * 取得できない場合は空のSJmoPortIndexを返す。<br>
   * @param dat getViewData()に渡された一行分のテーブルデータ属性値。
   * @return SJmoPortIndex型を返す。
   */
  protected Object getObject(final Map<String, Object> dat) {
    // The row object is taken from the map by getPrimaryKeyObject. It is then passed to the
    // subclass's getTargetPortIndex.
    SJmoPortIndex ret = getTargetPortIndex(getPrimaryKeyObject(dat));
    if (ret == null) {
      ret = new SJmoPortIndex();
    }
    return ret;
  }
}
