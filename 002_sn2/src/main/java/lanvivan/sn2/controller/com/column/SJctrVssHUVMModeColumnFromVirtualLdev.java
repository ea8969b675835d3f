/*
 * Shows an HUVM mode column in the device list from virtual LDEV data. The constructor marks the
 * column as not supported. getNeedModelKind asks for the virtual LDEV kind, and getNeedModelData
 * delegates the row lookup to SJctrRsgUtility.getTargetVssLdevList. toDispString formats the first
 * returned entry through the Rsg utility and falls back to "?" for a null or empty list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * <pre>
 * Storage Virtual System ステータスモニタの装置リストテーブルの
 * 属性部分のVM列(HUVM:VIRTUALMODE列)を表すカラムクラスです。
 * </pre>
 *
 */
public class SJctrVssHUVMModeColumnFromVirtualLdev extends SJctrColumn{
    /** ガイダンスキー(HUVM_MODE) */
    public static final String GUID_HUVM_MODE = "HUVM_MODE";


    /**
     * コンストラクタ
     */
    public SJctrVssHUVMModeColumnFromVirtualLdev(String key) {
        super(key);
        // Unlike the attribute and device name columns, this one is flagged as not supported right
        // after construction.
        setSupportColumn(false);
    }

    @Override
    public void initGuidance(SJctrComUtility _guid) {
        super.initGuidance(_guid);
        // ラベルの取得
        this.setLabel(_guid.getGuidance(GUID_HUVM_MODE));
    }

    /**
     * 検索種別取得メソッド<br>
     * モデルと列メソッドのクラスごとにインスタンスが生成される前提です。<br>
     * @return 検索種別番号(プルダウン 未対応)
     */
    @Override
    public int getFilterType() {
        return 3;
    }


    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // The list returned here is what toDispString reads, and only its first element is used.
        return SJctrRsgUtility.getTargetVssLdevList(index, basicData);
    }

    @Override
    public ArrayList<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Returns ArrayList instead of List, which narrows the overridden return type.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetHUVMVirtualLdev.class);
        return list;
    }

    /**
     * ソート種別取得メソッド
     * @return ソート種別番号( 0=未対応)
     */
    @Override
    public int getSortType() {
        return 0;
    }

    /**
     * 表示用の文字列を取得し、返します。<br>
     * 表示用リストを引数として受け取ります。<br>
     *
     * @return 表示用文字列
     */
    public String toDispString(List<?> dataList) {
        // "?" is returned when the list is null or empty.
        String rtn = "?";

        if(dataList != null && dataList.size() > 0){
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) dataList.get(0);
            // The element must be a virtual LDEV. The Rsg utility comes from the owning table.
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssHUVMMode(wkLdev);
        }
        return rtn;
    }
}
