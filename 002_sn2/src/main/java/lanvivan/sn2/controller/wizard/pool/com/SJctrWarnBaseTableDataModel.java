/*
 * Shared base for the pool warning tables. It registers a private marker class as the primary key,
 * so that a caller can load the row objects with setPrimaryKeyData. It provides a title that falls
 * back to a common guidance key, and no right-aligned columns. It returns null for both the range
 * and the filter, so the model does not narrow or range its data.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * <Strong>プール警告 テーブルデータモデル</Strong>
 * <br>
 */
public abstract class SJctrWarnBaseTableDataModel extends SJctrTableDataModel {

    /**
     * Empty marker type. Its Class object serves only as the key under which the primary row data
     * is stored in the basic data map.
     */
    private class primary_key{};
    
    /** プライマリ・キーのクラス定義  */
    private static final Class<?> PRIMARY_CLASS = primary_key.class;

    /**
     * コンストラクタ
     */
    public SJctrWarnBaseTableDataModel() {
        super(false);

        setPrimaryClass(PRIMARY_CLASS);
    }

    /**
     * Stores the caller-supplied row list under the marker key. Each element becomes the index
     * object that the columns receive in getNeedModelData.
     */
    public void setPrimaryKeyData( List<?> primaryKeyList )
    {
        setBasicData(PRIMARY_CLASS, primaryKeyList);
    }
    
    
    /**
     * テーブルの最上部に表示する表題ガイダンスキーを定義する
     * 戻り値がnullの時は 'COMMON' 'FAILD_ITEM_LIST'
     * @param なし
     * @return ガイダンス・キー
     */
    protected SJctrGuidance getTableTitleGuid() {
        return null;
    }
    
    /**
     * テーブルの最上部に表示する表題（タイトル）で使用する文字列
     * ガイダンス・メッセージ用のキーでメッセージを取得して、表示のためのタイトルとして表示する。
     * @param なし
     * @return タイトルに使用する文字列
     */
    public String getTableTitle() {
        String title = "";
        
        SJctrGuidance guid = getTableTitleGuid();
        // A null key from getTableTitleGuid, as in this base class, selects the common
        // failed-item-list guidance; subclasses override it to pick their own title.
        if ( guid == null ) {
            guid = new SJctrGuidance("COMMON", "FAILD_ITEM_LIST");
        }
        title = guid.getGuidance(getComUtility());
        
        return title;
    }

    /**
     * テーブルのカラム名の内、右寄せにするカラムのキーをリスト形式で取得する。
     * その際、親カラムを持つものについては、"親カラムKEY\t対象カラムキー" を設定すれば、特定の親カラムの時だけ右寄せが可能
     * @return 右寄せにするカラムキーのリスト
     */
    public List<String> getAlignRightColumnList( ) {
        // This is an immutable empty list, so a subclass that wants to add keys must build its own
        // list instead of adding to this one.
        return Collections.emptyList();
    }

    /**
     * このモデルで範囲情報を取得する場合、この指定で範囲情報の設定をかえることができる。
     * @param kindClass 範囲情報が取得できるかのチェック対象クラス
     * @return 常にnull
     */
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * このモデルで抽出範囲を狭くする設定は不要のため、常にnullを戻す。
     * @param kindClass 抽出範囲を指定する場合に、基本となるフィルタを設定する。
     * @return 常にnull
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }
}
