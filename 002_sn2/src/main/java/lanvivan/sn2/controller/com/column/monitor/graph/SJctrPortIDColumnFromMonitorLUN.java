/*
 * Port ID column for rows whose index object is a SJctrMonitorLUNInfo. It inherits the display,
 * label and empty model-kind list of SJctrPortIDColumnFromMonitorPortDetail. getNeedModelData
 * unwraps each LUN's SJmoPortDetail so the inherited display logic receives a port detail. The
 * comparator unwraps both LUNs before delegating to SJctrPortIndexComparator. Keep both overrides
 * in step: display works on port details, while sorting casts its arguments to LUN objects.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/*******************************************************************************
 * 監視グラフのテーブルの選択したデータのLUNのポートIDのカラムを管理します。
 * 
 */
public class SJctrPortIDColumnFromMonitorLUN extends
        SJctrPortIDColumnFromMonitorPortDetail {

    /**
     * テーブルのカラムキーを指定してクラスを生成.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrPortIDColumnFromMonitorLUN(final String key) {
        super(key);
    }

    /**
     * <p>
     * SJctrColumn::getNeedModelData.<br>
     * </p>
     * <p>
     * SJmoPortDetailクラスを取得します.本メソッドでは、第一引数で指定されたSJctrMonitorLUNInfoクラスより実際に
     * 表示に必要となるSJmoPortDetailクラスを取得します.<br>
     * </p>
     * 
     * @param index
     *            インデックス情報.
     * @param basicData
     *            Controllerクラスが保持するモデルオブジェクトクラスからキーとなるJava Beansクラスに対応するカラムの昇順に格納されたリスト.
     *            このリストの内容は、getBasicDataClassList()で指定されたクラスが先頭に格納されます.
     * @return SJmoPortDetailクラスを格納したリスト.
     */
    @Override
    public List<?> getNeedModelData(final Object index,
            final Map<Class<?>, List<?>> basicData) {
        // The index must be a SJctrMonitorLUNInfo, or the cast throws ClassCastException.
        SJctrMonitorLUNInfo monLun = (SJctrMonitorLUNInfo) index;
        // The port detail is taken from the LUN and added without a check. basicData is not read.
        SJmoPortDetail port = monLun.getPortDetail();
        // The result always holds exactly one element, the LUN's port detail.
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(port);

        return list;
    }

    /**
     * <p>
     * SJctrColumn::getObjectComparator.<br>
     * </p>
     * <p>
     * カラムに紐付くControllerクラスより、ソーティング対象となる本クラスが保持するモデルオブジェクトに対するComparatorを取得します。<br>
     * 本メソッドは、各LUN情報のポート情報を比較基準とするようにします。<br>
     * </p>
     * 
     * @return ソート対象のModelオブジェクトに対するComparator.
     */
    @Override
    protected Comparator<Object> createObjectComparator() {
        // An anonymous subclass reuses the port index ordering but accepts LUN objects as
        // arguments.
        return new SJctrPortIndexComparator() {

            @Override
            public int compare(Object o1, Object o2) {

                // Both arguments are cast to SJctrMonitorLUNInfo, so the rows being sorted must be
                // LUN infos, not port details.
                SJctrMonitorLUNInfo lun1 = (SJctrMonitorLUNInfo) o1;
                SJctrMonitorLUNInfo lun2 = (SJctrMonitorLUNInfo) o2;

                // Only the two ports decide the order. Fields of the LUNs other than their port
                // detail play no part in the comparison.
                return super.compare(lun1.getPortDetail(), lun2.getPortDetail());
            }
        };
    }

}
