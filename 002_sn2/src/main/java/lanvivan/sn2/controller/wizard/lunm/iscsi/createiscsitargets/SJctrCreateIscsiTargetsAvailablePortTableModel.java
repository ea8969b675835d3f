/*
 * Port table model for the iSCSI target creation screen. It keeps its own port list, which
 * setBasicDataList replaces and getBasicDataList returns for any class asked.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsAvailablePortsTableModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 *
 * ISCSIターゲット作成画面が持つポートテーブル用のTableModel<br>
 * <br>
 * ポート情報を保持する。<br>
 */
public class SJctrCreateIscsiTargetsAvailablePortTableModel extends SJctrCreateAltPathsAvailablePortsTableModel {

    // ---------------- Method ----------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> getBasicDataList(final Class<?> cls) {
        // Returns this class's own list reference, whatever class is passed.
        return basicDataList;
    }

    /**
     * Private, so it is reached only through the two methods here.
     */
    private List<SJmoPortDetail> basicDataList = new ArrayList<SJmoPortDetail>();
    /**
     * 表示対象のポート情報をセットする
     *
     * @param portKey ポート情報のリスト
     */
    public void setBasicDataList(final List<SJmoPortDetail> portKey) {
        // The caller's list is kept by reference and not copied.
        this.basicDataList = portKey;
    }
}
