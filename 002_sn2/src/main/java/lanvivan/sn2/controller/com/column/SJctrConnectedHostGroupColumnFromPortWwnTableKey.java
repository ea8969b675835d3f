/*
 * Decides for a port WWN row whether its WWN belongs to any host group on the same port, and shows
 * Yes or No. getNeedModelData passes the row key and the port host group list. toDispString finds
 * the port's entry in that list by binary search, then searches the WWN list of each of its host
 * groups until one contains the WWN. The label and filter type come from the parent class.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * WWN情報 接続先ホストグループ有無テーブルカラムクラス
 * ポートWWN情報の結合キーオブジェクト(SJctrPortWwnTableKey)からカラムを作成可能にします。
 *
 */
public class SJctrConnectedHostGroupColumnFromPortWwnTableKey extends
        SJctrConnectedHostGroupColumnFromPortHostGroupWwnTableKey {

    /**
     * コンストラクタ
     *
     * @param colName カラム内部名称
     */
    public SJctrConnectedHostGroupColumnFromPortWwnTableKey(final String colName) {
        super(colName);
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrKindModelUser#getNeedModelData(java.lang.Object, java.util.Map)
     */
    @Override
    public List<?> getNeedModelData(final Object rowKey, final Map<Class<?>, List<?>> allModelData) {
        // The row key goes first and the port host group list second, which is the order
        // toDispString reads them in.
        ArrayList<Object> list = new ArrayList<Object>();
        SJctrPortWwnTableKey ptWwnInfo = (SJctrPortWwnTableKey)rowKey;

        List<SJmoPortHostGroupInfo> ptHgList = (List<SJmoPortHostGroupInfo>)allModelData
                .get(SJmoGetPortHostGroupInfo.class);
        list.add(ptWwnInfo);
        list.add(ptHgList);
        return list;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.SJctrKindModelUser#getNeedModelKind()
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortHostGroupInfo.class);
        return list;
    }

    /*
     * (非 Javadoc)
     * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
     */
    @Override
    public String toDispString(final List<?> dataList) {
        // No is the default, kept when the port is not found or when none of its host groups
        // contains the WWN.
        String strConected = "No";

        SJctrPortWwnTableKey ptWwnTblKey = (SJctrPortWwnTableKey)dataList.get(0);
        SJmoPortWwnInfo ptWwn = ptWwnTblKey.getPortWwnInfo();
        SJmoWwn wwnInfo = ptWwnTblKey.getWwnInfo();

        @SuppressWarnings("unchecked")
        List<SJmoPortHostGroupInfo> ptHgList = (List<SJmoPortHostGroupInfo>)dataList.get(1);
        // toArray yields a new array, so sorting it leaves the shared model list in its original
        // order.
        Object[] ptHgObj = ptHgList.toArray();

        // ソートした配列を二分探索して対象ポートを探す
        Arrays.sort(ptHgObj);
        // Arrays.sort and binarySearch use natural ordering, so the port host group entries must
        // be comparable with each other and with the port WWN key; a negative index means the port
        // has no entry.
        int ptWwnIndex = Arrays.binarySearch(ptHgObj, ptWwn);

        if (0 <= ptWwnIndex) {
            SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo)ptHgObj[ptWwnIndex];
            ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();
            for (SJmoHostGroupInfo hgInfo : hgList) {
                ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();

                Object[] wwnObj = wwnList.toArray();

                // ソートした配列を二分探索して対象WWNを探す
                Arrays.sort(wwnObj);
                // Each host group's WWN list is copied and sorted again on every call; the loop
                // stops at the first group that contains the WWN.
                int wwnIndex = Arrays.binarySearch(wwnObj, wwnInfo);

                if (0 <= wwnIndex) {
                    strConected = "Yes";
                    break;
                }
            }
        }

        return strConected;
    }
}
