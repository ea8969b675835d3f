/*
 * Port ID column for monitor screens built on SJctrPortNameColumnFromPortDetail. It keeps the
 * parent's display and model-data handling, requests no model kinds, and sets the PORT_ID guidance
 * string as its label. SJctrPortIDColumnFromMonitorLUN extends it for rows indexed by LUN info.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/*******************************************************************************
 * 監視用のポートIDのカラムを管理します.<br>
 * 
 */
public class SJctrPortIDColumnFromMonitorPortDetail extends
        SJctrPortNameColumnFromPortDetail {

    /**
     * <p>
     * SJctrColumn::getNeedModelKind.<br>
     * </p>
     * <p>
     * Web画面の表示情報（Color）を取得するモデルオブジェクトのSJmoGetKind_IFクラスを取得するメソッド.<br>
     * 本カラムでは取得不要.<br>
     * </p>
     * 
     * @return 空のリスト.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Returns a new empty list, so no model kinds are fetched for coloring this column.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * <p>
     * SJctrColumn::initGuidance.<br>
     * </p>
     * <p>
     * ポートIDのラベルを設定.<br>
     * </p>
     * 
     * @param util
     *            共通Utilityオブジェクト.
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        // The superclass initialization runs first, then setLabel writes PORT_ID, so this label is
        // the last one this method sets.
        super.initGuidance(util);
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.PORT_ID));
    }

    /**
     * テーブルのカラムキーを指定してクラスを生成.<br></br>
     * 
     * @param key
     *            カラムキー
     */
    public SJctrPortIDColumnFromMonitorPortDetail(final String key) {
        // The key is passed straight to the parent port name column, with no extra state of its
        // own.
        super(key);
    }
}
