/*
 * Shows the initiator CHAP user name of the port that matches a row keyed by an SJmoPortIndex.
 * getNeedModelKind asks the table for port detail data. getNeedModelData picks the one
 * SJmoPortDetail that matches the row key out of that data. toDispString then turns that detail
 * into text through SJctrIscsiUtility, and falls back to "?" when no port matched.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfoを継承し、列データを連想するための元となる
 * モデルデータに割り当てるLogicalIndex(テーブルを生成するデータの一行のキー)の型がSJmoPortIndex
 * のものです。
 *
 */
public class SJctrLocalPortChapUserNameColumnFromPortIndex
    extends SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo {

	/**
	 * コンストラクタ
	 * @param key 列IndexのKey
	 */
    public SJctrLocalPortChapUserNameColumnFromPortIndex(final String key) {
        super(key);
    }

    /**
     * 列データを連想するための元となるモデルデータを格納しているSJmoModelKeyのリストを
     * 返します。
     * @return 列データを連想するための元となるモデルデータを格納しているSJmoModelKeyのリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();

        list.add(SJmoGetPortDetail.class);
        return list;
    }

    /**
     * 行のキーに対応するポート詳細のモデルデータを返します。
     * @param index 行のキー(SJmoPortIndex)
     * @param modelData モデルデータ
     * @return 対応するポート詳細のリスト(見つからなければ空)
     */
    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>(1);
        SJmoPortIndex portIndex = (SJmoPortIndex)index;
        
        // The map must hold a list under SJmoGetPortDetail.class, which is the kind requested
        // above. binarySearch needs that list sorted ascending in the order in which port details
        // compare against an SJmoPortIndex; otherwise the result is undefined.
        List<SJmoPortDetail> portDetailModel = (List<SJmoPortDetail>)modelData.get(SJmoGetPortDetail.class);
        int indexNum = Collections.binarySearch(portDetailModel, portIndex);

        // A negative result means no port matched, so the list stays empty and toDispString shows
        // "?".
        if (indexNum >= 0) {
            retList.add(portDetailModel.get(indexNum));
        }

        return retList;
    }

    /**
     * getNeedModelData()で返すモデルデータを元に生成される表示用の文字列を返します。
     * @param dataList getNeedModelData()で返すモデルデータ
     * @return 表示用文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        if ((null != dataList) && (dataList.size() != 0)) {
            SJmoPortDetail portDetail = (SJmoPortDetail)dataList.get(0);
            ret = SJctrIscsiUtility.getInitiatorChapUserNameString(portDetail);
        }
        return ret;
    }
}
