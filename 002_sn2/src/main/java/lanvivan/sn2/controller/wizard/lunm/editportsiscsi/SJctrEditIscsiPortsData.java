package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * <pre>
 *
 * [機能説明]
 * iSCSIポート設定ウィザードで使用する情報
 * </pre>
 */
public class SJctrEditIscsiPortsData implements Serializable {

    /** キー：ポート属性情報クラス */
    public static final String KEY_EDIT_PORTS_DATA = "EDIT_PORTS_DATA";

    /** ポート属性情報リスト */
    List<SJmoPortAttributeInfo> mPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();

    /** ポート情報リスト */
    List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>();

    /** before-ポート情報リスト */
    List<SJmoPortDetail> beforePortDetailList = new ArrayList<SJmoPortDetail>();

    /** EditIscsiPortsの入力項目からCheckboxのもの */
    public enum CHECKBOX_ITEM {

        /** IPバージョンV4アドレス */
        IPV4_ADDR,
        /** IPバージョンV4サブネットマスク */
        IPV4_SUBNET,
        /** IPバージョンV4ゲートウェイ・アドレス */
        IPV4_GATEWAY,
        /** IPバージョン・モード */
        IPV6_MODE,
        /** IPバージョンV6リンク・ローカル・アドレス */
        IPV6_LOCAL_ADDR,
        /** IPバージョンV6グローバル・アドレス */
        IPV6_GLOVAL_ADDR,
        /** IPバージョンV6ゲートウェイ・アドレス */
        IPV6_GATEWAY_ADDR,
        /** 属性 */
        ATTRIBUTE,
        /** セキュリティ */
        SECURITY,
        /** 速度 */
        SPEED,
        /** TCPポート# */
        TCP_PORT_NUM,
        /** 選択肢確認応答（SACK）有効 */
        SEL_ACK,
        /** 遅延確認応答（DelayedACK）有効 */
        DEL_ACK,
        /** 最大ウィンドウサイズ */
        MAX_WIN_SIZE,
        /** MTUサイズ */
        MTU_SIZE,
        /** KEEP ALIVEタイマ値[秒] */
        KEEP_ALIVE_TIMER,
        /** VLAN ID */
        VLAN,
        /** iSNSモード */
        ISNS_MODE,
        /** IPアドレス */
        ISNS_IP,
        /** TCP Port Number */
        ISNS_TCP,
        /**CHAPユーザ名*/
        CHAP_USER_NAME,
        /**Secret*/
        SECRET,
        /** IPバージョンV6グローバル・アドレス1 */
        IPV6_GLOVAL_ADDR1,
        /**IPバージョンV6グローバル・アドレス2*/
        IPV6_GLOVAL_ADDR2;
    };
    
    /**
     * Holds only the checked items; an item absent from the set counts as unchecked, so membership
     * is the whole state and no false entries are kept.
     */
    HashSet<CHECKBOX_ITEM> mCheckBoxStatus = new HashSet<CHECKBOX_ITEM>();


    /**
     * ポート属性情報リストを入れる。
     *
     * @param portAttributeInfoList ポート属性情報リスト
     */
    public void setPortAttributeInfoList( List<SJmoPortAttributeInfo> portAttributeInfoList ) {
        // A null argument is ignored, so the field keeps its previous list and the getter never
        // returns null.
        if ( portAttributeInfoList != null ) {
            // The caller's list is stored as is, so later changes made through either reference
            // are seen by both.
            mPortAttributeInfoList = portAttributeInfoList;
        }
    }

    /**
     * ポート属性情報リストを投げる。
     *
     * @return mPortAttributeInfoList ポート属性情報リスト
     */
    public List<SJmoPortAttributeInfo> getPortAttributeInfoList() {
        return mPortAttributeInfoList;
    }
    /**
     * ポート情報リストを入れる。
     *
     * @param portDetailList ポート情報リスト
     */
    public void setPortDetailList( List<SJmoPortDetail> portDetailList ) {
        // As with the attribute list, null leaves the current list in place.
        if ( portDetailList != null ) {
            mPortDetailList = portDetailList;
        }
    }

    /**
     * ポート情報リストを投げる。
     *
     * @return mPortDetailList ポート情報リスト
     */
    public List<SJmoPortDetail> getPortDetailList() {
        return mPortDetailList;
    }
    
    
    /**
     * チェックボックスの入力状態を設定する。
     * @param checkbox チェックボックスを入れる。
     * @param select 選択状態
     */
    public void setCheckBoxStatus( CHECKBOX_ITEM checkbox, boolean select ) {
        // Passing false removes the item, so an unchecked item is not kept in the set.
        if ( select )
            mCheckBoxStatus.add( checkbox );
        else
            mCheckBoxStatus.remove( checkbox );
    }
    
    /**
     * 指定したチェックボックスのステータスを返却する。
     * @param checkbox チェック状態を確認するチェックボックス
     * @return ステータス
     */
    public boolean isEnableCheckBox( CHECKBOX_ITEM checkbox ) {
        return mCheckBoxStatus.contains( checkbox );
    }
    
    /**
     * チェックボックスのクラスを返却する。
     * @return 現在監理するチェックボックスのクラス
     */
    public HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> getCheckBoxSet() {
        // Returns the live set, not a copy; the apply controller reads this same set when it
        // builds the request.
        return mCheckBoxStatus;
    }
    /**
     * before-ポート情報リストを入れる。
     *
     * @param beforePortDetailList ポート情報リスト
     */
    public void setBeforePortDetailList( List<SJmoPortDetail> beforePortDetailList ) {
        // Null is ignored, so the earlier port list survives and the getter never returns null.
        if ( beforePortDetailList != null ) {
            this.beforePortDetailList = beforePortDetailList;
        }
    }
    /**
     * before-ポート情報リストを投げる。
     *
     * @return beforePortDetailList ポート情報リスト
     */
    public List<SJmoPortDetail> getBeforePortDetailList() {
        return beforePortDetailList;
    }

}
