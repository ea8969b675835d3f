/*
 * Shows an attribute column in the virtual storage system device list from virtual LDEV data.
 * getNeedModelKind asks for the virtual LDEV kind, and getNeedModelData delegates the row lookup
 * to SJctrRsgUtility.getTargetVssLdevList. toDispString formats the first virtual LDEV of that
 * list through the Rsg utility held by the table. It falls back to "?" when the list is null or
 * empty.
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
 * VIRTUAL STORAGE SYSTEM画面のContolCompnentの装置リストテーブルの属性カラムです。
 * </pre>
 *
 */
public class SJctrVssAttributeColumnFromVirtualLdev extends SJctrColumn {

    /** ガイダンスキー(ATTRIBUTE) */
    public static final String GUID_ATTRIBUTE = "ATTRIBUTE";

    /**
     * コンストラクタ
     */
    public SJctrVssAttributeColumnFromVirtualLdev(String key){
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility _guid) {
        super.initGuidance(_guid);
        // ラベルの取得
        this.setLabel(_guid.getGuidance(GUID_ATTRIBUTE));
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
    public List<?> getNeedModelData(Object obj, Map<Class<?>, List<?>> modelData) {
        // The returned list is what toDispString later receives, and only its first element is
        // used.
        return SJctrRsgUtility.getTargetVssLdevList(obj, modelData);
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
    @Override
    public String toDispString(List<?> dataList){
        // "?" remains the result for a null or empty list, so a row with no matching virtual LDEV
        // still renders.
        String rtn = "?";

        if(dataList != null && dataList.size() > 0){
            SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) dataList.get(0);
            // The element must be a virtual LDEV. The Rsg utility is reached through the owning
            // table, so the table must be set before display.
            rtn = getTable().getComUtility().getRsgUtility().toDispStringVssAttribute(wkLdev);
        }
        return rtn;
    }
}
